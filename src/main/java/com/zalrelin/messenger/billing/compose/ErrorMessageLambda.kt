/*
 * Shows an exception as linked text whose message comes from ErrorMapper for the given context.
 */
package com.zalrelin.messenger.billing.compose

import android.content.Context
import androidx.compose.runtime.Composable
import app.theme.SpruceColorProvider
import com.zalrelin.messenger.utils.ContextUriHandler
import com.zalrelin.messenger.utils.LinkableText
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.error.display.ErrorMapper

internal class ErrorMessageLambda(
    private val context: Context,
    private val exception: Exception,
    private val contextUriHandler: ContextUriHandler
) :
    @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Styles the text with the normal text style recolored to the theme's primary text color.
        LinkableText(
            text = ErrorMapper.getErrorMessage(context, exception),
            textStyle = getNormalTextStyle().copy(color = SpruceColorProvider.colors.textPrimary),
            onLinkClick = { this.forwardText(contextUriHandler, it) })
    }

    /**
     * Any link the user taps in the message is passed as is to contextUriHandler.openUri.
     */
    private fun forwardText(
        contextUriHandler: ContextUriHandler,
        it: String,
    ) {
        contextUriHandler.openUri(it)
    }
}
