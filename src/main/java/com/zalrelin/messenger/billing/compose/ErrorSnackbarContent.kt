/*
 * Shows an exception as link-aware text. ErrorMapper builds the message from the context and
 * exception, it is drawn in the normal text style, and each URI text that LinkText reports is
 * passed to the ContextUriHandler.
 */
package com.zalrelin.messenger.billing.compose

import android.content.Context
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.utils.ContextUriHandler
import com.zalrelin.messenger.utils.LinkText
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.error.display.ErrorMapper

internal class ErrorSnackbarContent(private val context: Context, private val exception: Exception, private val uriHandler: ContextUriHandler) : @Composable () -> Unit {
    /**
     * Hands the reported text unchanged to the handler.
     */
    private fun forwardText(handler: ContextUriHandler, text: String) {
        handler.handle(text)
    }

    @Composable
    override operator fun invoke() {
        val errorMessage = ErrorMapper.getErrorMessage(context, exception)
        val normalTextStyle = getNormalTextStyle()
        LinkText(
            text = errorMessage,
            style = normalTextStyle,
            onNewUri = { text ->
                forwardText(uriHandler, text)
            }
        )
    }
}
