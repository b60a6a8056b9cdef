/*
 * Shows an error as text with clickable links: ErrorMapper turns the context and exception into
 * the message, and each clicked link's URI goes to the MessageSink's openUri.
 */
package com.zalrelin.messenger.dialpad.networkPreference

import android.content.Context
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.utils.LinkableText
import com.zalrelin.messenger.utils.ContextUriHandler as MessageSink
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.error.display.ErrorMapper

internal class ErrorTextContent(
    private val context: Context,
    private val exception: Exception,
    private val messageSink: MessageSink,
) : @Composable () -> Unit {
    
    @Composable
    override fun invoke() {
        // The message is mapped again on every recomposition.
        LinkableText(
            text = ErrorMapper.getErrorMessage(context, exception),
            textStyle = getNormalTextStyle(),
            onLinkClick = { messageSink.openUri(it) }
        )
    }
}
