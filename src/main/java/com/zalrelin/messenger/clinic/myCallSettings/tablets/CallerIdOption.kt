/*
 * Pairs a display title and description with the SoftphoneCallerID value that choosing this caller
 * ID option selects.
 */
package com.zalrelin.messenger.clinic.myCallSettings.tablets

import com.zalrelin.messenger.domain.apollo.type.SoftphoneCallerID

data class CallerIdOption(val title: String, val description: String, val softphoneCallerID: SoftphoneCallerID) {
    override fun toString(): String =
        "SoftphoneCallerIdOption(title=$title, description=$description, softphoneCallerID=$softphoneCallerID)"
}
