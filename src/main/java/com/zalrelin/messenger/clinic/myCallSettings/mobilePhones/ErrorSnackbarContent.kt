/*
 * Shows the message for an exception as text with clickable links and sends each tapped link to
 * the given UriHandler. It is a composable function object, so it can be passed anywhere a
 * @Composable () -> Unit is expected.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import android.content.Context
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.utils.LinkableText
import androidx.compose.ui.platform.UriHandler
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.error.display.ErrorMapper

internal class ErrorSnackbarContent(
    private val context: Context,
    private val exception: Exception,
    private val messageSink: UriHandler
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The message text comes from ErrorMapper on every composition, using the stored context
        // and exception.
        LinkableText(
            text = ErrorMapper.getErrorMessage(context, exception),
            textStyle = getNormalTextStyle(),
            onLinkClick = { messageSink.openUri(it) }
        )
    }
}
