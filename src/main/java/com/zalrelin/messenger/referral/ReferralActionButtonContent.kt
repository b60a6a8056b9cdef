/*
 * Wraps a click callback as a composable lambda that draws one themed SpruceButton whose content
 * is the shared uppercase OK label. It skips recomposition when allowed and brackets the draw with
 * trace events only while tracing is active.
 */
package com.zalrelin.messenger.referral

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.theme.ThemeKt
import kotlin.jvm.functions.Function2

internal class ReferralActionButtonContent(
    private val onClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    fun renderActionButton(composer: Composer, i: Int) {
        // When the changed flags pass this test and the composer allows skipping, the group is
        // skipped so the previously drawn button stays.
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(744541087, i, -1, "com.zalrelin.messenger.referral.ReferralProgramMain.<anonymous>.<anonymous>.<anonymous> (ReferralProgramFragmentScreen.kt:208)")
        }
        ThemeKt.SpruceButton(onClick, null, false, null, null, null, null, null, null, ReferralProgramScreenComposables.uppercaseOkButton, composer, 805306368, 510)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(composer: Composer, i: Int) {
        renderActionButton(composer, i)
    }
}
