/*
 * Wraps a click callback as a composable lambda that draws a Material button whose content is the
 * shared OK label; invoke forwards the composer and flags to renderButton.
 */
package com.zalrelin.messenger.referral

import androidx.compose.material.ButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function2

internal class ReferralButtonContent(
    private val onClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    fun renderButton(composer: Composer, i: Int) {
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-2095805117, i, -1, "com.zalrelin.messenger.referral.ReferralProgramFragmentScreen.<anonymous>.<anonymous>.<anonymous> (ReferralProgramFragmentScreen.kt:128)")
        }
        // The onClick captured at construction is passed on every recomposition, so a different
        // callback needs a new instance of this class.
        ButtonKt.h(onClick, null, false, null, null, null, null, null, null, ReferralProgramScreenComposables.okButton, composer, 805306368, 510)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(composer: Composer, i: Int) {
        renderButton(composer, i)
    }
}
