/*
 * Renders an exception as linkable text: the error mapper derives the message from the exception
 * and context, and tapped links open through the given URI handler.
 */
package com.zalrelin.messenger.billing.compose

import android.content.Context
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.utils.ContextUriHandler
import com.zalrelin.messenger.utils.LinkableText
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.error.display.ErrorMapper

internal class ErrorMessageContent(
    private val context: Context,
    private val exception: Exception,
    private val uriHandler: ContextUriHandler,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The message is mapped again on every recomposition, since nothing here remembers it.
        LinkableText(
            text = ErrorMapper.getErrorMessage(context, exception),
            textStyle = getNormalTextStyle(),
            onLinkClick = uriHandler::openUri
        )
    }
}
