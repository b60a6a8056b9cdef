/*
 * Renders an exception as linkable text that can be called as a composable lambda. ErrorMapper
 * turns the context and exception into the message text, drawn in the normal text style. The text
 * of each clicked link goes to the message sink's openUri. Nothing is cached, so every
 * recomposition asks ErrorMapper for the message again.
 */
package com.zalrelin.messenger.numberTranscription

import android.content.Context
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.utils.LinkableText
import com.zalrelin.messenger.utils.ContextUriHandler as MessageSink
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.error.display.ErrorMapper

internal class ErrorSnackbarContent(
    private val context: Context,
    private val exception: Exception,
    private val messageSink: MessageSink
) : @Composable () -> Unit {
    /**
     * Passes the clicked link text to openUri unchanged. The sink comes in as a parameter, and the
     * only caller passes the field.
     */
    private fun submitText(messageSinkComponent: MessageSink, textComponent: String) {
        messageSinkComponent.openUri(textComponent)
    }

    @Composable
    fun renderErrorSnackbar() {
        // Clicked links in the error message are forwarded to the message sink
        LinkableText(
            ErrorMapper.getErrorMessage(context, exception),
            textStyle = getNormalTextStyle(),
            onLinkClick = { text -> submitText(messageSink, text) }
        )
    }

    @Composable
    override fun invoke() {
        renderErrorSnackbar()
    }
}
