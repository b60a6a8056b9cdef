/*
 * Maps softphone caller ID options to string resources, one function for a short label and one for
 * a description. Both recognize the same three options and return R.string.unknown for any other
 * value.
 */
package com.zalrelin.messenger.clinic.myCallSettings

import androidx.annotation.StringRes
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.SoftphoneCallerID

/**
 * This is the label for the option itself, as opposed to the description resource below.
 */
@StringRes
fun SoftphoneCallerID.callerIdLabelRes(): Int =
    when (this) {
        SoftphoneCallerID.NO_CALLER_ID -> R.string.do_not_display_caller_id
        SoftphoneCallerID.REDACTED_NAME -> R.string.display_partial_name
        SoftphoneCallerID.FULL_NAME -> R.string.display_full_name
        else -> R.string.unknown
    }

/**
 * What callers see for each caller ID option.
 */
@StringRes
fun SoftphoneCallerID.callerIdDescriptionRes(): Int =
    when (this) {
        SoftphoneCallerID.NO_CALLER_ID -> R.string.do_not_display_caller_id_description
        SoftphoneCallerID.REDACTED_NAME -> R.string.display_partial_name_description
        SoftphoneCallerID.FULL_NAME -> R.string.display_full_name_description
        else -> R.string.unknown
    }
