/*
 * Pairs a string resource that describes a choice with the phone and fax number decision made
 * during cancellation.
 */
package com.zalrelin.messenger.billing.cancel

import androidx.annotation.StringRes
import com.zalrelin.messenger.domain.apollo.type.PhoneFaxNumbersDecisionDuringCancellation

data class TransferOption(
    @StringRes val description: Int,
    val decision: PhoneFaxNumbersDecisionDuringCancellation,
)
