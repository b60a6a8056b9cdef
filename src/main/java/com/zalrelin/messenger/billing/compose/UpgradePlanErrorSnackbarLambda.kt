/*
 * Shows the message for a stored exception as linkable text. ErrorMapper turns the exception into
 * text using the given context. The text is drawn in the normal text style, and any link the user
 * taps in it is forwarded to the URI handler. It skips and traces the same way as the other screen
 * lambdas.
 */
package com.zalrelin.messenger.billing.compose

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zalrelin.messenger.utils.ContextUriHandler
import com.zalrelin.messenger.utils.LinkableText
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.error.display.ErrorMapper

internal class UpgradePlanErrorSnackbarLambda(
    private val context: Context,
    private val exception: Exception,
    private val uriHandler: ContextUriHandler,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        _unusedParamForComposableTransformation: Int,
    ) {
        // When the flag bits test gives 2 and the composer is skipping, the error text is not
        // redrawn and no trace event starts.
        if ((_unusedParamForComposableTransformation and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                765790461,
                _unusedParamForComposableTransformation,
                -1,
                "com.zalrelin.messenger.billing.compose.UpgradePlanScreen.<anonymous>.<anonymous>.<anonymous> (UpgradePlanFragmentCompose.kt:224)",
            )
        }
        // The style is read from the composer on each run, before the text call that uses it.
        val normalTextStyle = getNormalTextStyle(composer, 0)
        LinkableText(
            ErrorMapper.getErrorMessage(context, exception),
            null,
            normalTextStyle,
            0L,
            { message ->
                uriHandler.forward(message)
            },
            composer,
            0,
            10,
        )
        // Ends the trace section begun above, but only while tracing is active.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
