/*
 * Draws the action button of the upgrade plan screen as a composable function object. It lets
 * Compose skip the group when allowed, brackets the work in trace events while tracing is active,
 * and passes the stored click handler and the OK text content to the button call.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.material.k0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class UpgradePlanActionButtonLambda(
    private val onClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        _unusedParamForComposableTransformation: Int,
    ) {
        // When the flag bits test gives 2 and the composer reports that it is skipping, the whole
        // group is skipped, and no trace event is opened.
        if ((_unusedParamForComposableTransformation and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1968589953,
                _unusedParamForComposableTransformation,
                -1,
                "com.zalrelin.messenger.billing.compose.UpgradePlanScreen.<anonymous>.<anonymous>.<anonymous> (UpgradePlanFragmentCompose.kt:233)",
            )
        }

        k0_2.h(
            onClick,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            UpgradePlanComposables.getOkTextButton(),
            composer,
            805306368,
            510,
        )
        // Ends the trace section that was opened before the button call, but only while tracing is
        // active.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
