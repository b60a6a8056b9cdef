/*
 * Builds the body of an error dialog: when invoked as composable content, it looks up a message
 * for the stored exception and renders it.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import android.content.Context
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.utils.LinkableText
import com.zalrelin.messenger.utils.ContextUriHandler as MessageSink
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.error.display.ErrorMapper

// Shows the error's message as linkable text; clicked links are handed to the message sink.
internal class ErrorDialogContent(
    private val context: Context,
    private val exception: Exception,
    private val messageSink: MessageSink,
) : @Composable () -> Unit {
    /**
     * The class implements a composable function type, so an instance can serve directly as
     * composable content, and this override must also be composable.
     */
    @Composable
    override fun invoke() {
        // The message is looked up again on every invocation.
        LinkableText(
            text = ErrorMapper.getErrorMessage(context, exception),
            textStyle = getNormalTextStyle(),
            onLinkClick = { clickedText ->
                messageSink.openUri(clickedText)
            },
        )
    }
}
