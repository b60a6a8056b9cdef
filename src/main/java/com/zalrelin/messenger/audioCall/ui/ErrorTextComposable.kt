/*
 * Shows the message that ErrorMapper builds for the stored exception as linkable text in the
 * normal style. The text of any link the user taps is passed to the given handler and opened as a
 * URI.
 */
package com.zalrelin.messenger.audioCall.ui

import android.content.Context
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.utils.ContextUriHandler
import com.zalrelin.messenger.utils.LinkableText
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.error.display.ErrorMapper

internal class ErrorTextComposable(
    private val context: Context, private val exception: Exception,
    private val uriHandler: ContextUriHandler,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LinkableText(
            ErrorMapper.getErrorMessage(context, exception),
            textStyle = getNormalTextStyle(),
            onLinkClick = { text ->
                reportText(uriHandler, text)
            })
    }

    private fun reportText(uriHandler: ContextUriHandler, text: String) {
        uriHandler.openUri(text)
    }
}
