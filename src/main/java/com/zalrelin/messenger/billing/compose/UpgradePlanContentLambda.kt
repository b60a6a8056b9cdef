/*
 * Renders the upgrade plan content as a card with rounded corners. The card's inner content is a
 * remembered composable lambda built from the context, address, view model and state holders given
 * to this object. It uses the same skip and trace steps as the other screen lambdas. The mutable
 * states are passed on unchanged, so the inner content reads and writes the same state objects
 * this lambda received.
 */
package com.zalrelin.messenger.billing.compose

import android.content.Context
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.t9_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.domain.apollo.fragment.BusinessAddress
import com.zalrelin.messenger.billing.compose.AddPaymentViewModel as BillingViewModel

internal class UpgradePlanContentLambda(
    private val context: Context,
    private val businessAddress: BusinessAddress,
    private val viewModel: BillingViewModel,
    private val showValidatedAddress: MutableState<BusinessAddress?>,
    private val showUpgradedDialog: MutableState<Boolean>,
    private val screenState: State<BillingViewModel.ScreenState>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        _unusedParamForComposableTransformation: Int,
    ) {
        // If the flag bits test gives 2 and the composer is skipping, no input changed, so nothing
        // is drawn and no trace event starts.
        if ((_unusedParamForComposableTransformation and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                585201296,
                _unusedParamForComposableTransformation,
                -1,
                "com.zalrelin.messenger.billing.compose.UpgradePlanScreen.<anonymous>.<anonymous>.<anonymous> (UpgradePlanFragmentCompose.kt:162)",
            )
        }
        // The card corners get a 4 dp radius. The container color, content color and elevation
        // below are passed as literal zeros rather than being read from a theme.
        val cardShape =
            RoundedCornerShape(4.dp)
        val cardContainerColor = 0L
        val cardContentColor = 0L
        val cardElevation = 0.0f
        // rememberComposableLambda keeps one lambda object for this key across recompositions and
        // refreshes the block it wraps. This way the card gets a stable content object instead of
        // a new one on every run.
        val innerLambda =
            rememberComposableLambda(
                99328204,
                true,
                UpgradePlanContentInnerLambda(
                    context,
                    businessAddress,
                    viewModel,
                    showValidatedAddress,
                    showUpgradedDialog,
                    screenState,
                ),
                composer,
                54,
            )
        // The card call gets Modifier unchanged, the shape, colors and elevation defined above,
        // and the remembered inner lambda as its content.
        t9_2.c(
            Modifier,
            cardShape,
            cardContainerColor,
            cardContentColor,
            null,
            cardElevation,
            innerLambda,
            composer,
            1572870,
            60,
        )
        // Closes the trace section opened at the start, but only while tracing is active.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
