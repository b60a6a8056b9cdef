/*
 * Renders an exception as snackbar text whose message comes from ErrorMapper with the current
 * context, in the normal text style, and sends any clicked link to the error reporter to open as a
 * URI.
 */
package com.zalrelin.messenger.portNumber

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.zalrelin.messenger.utils.ContextUriHandler as ErrorReporter
import com.zalrelin.messenger.utils.LinkableText
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.error.display.ErrorMapper

internal class ErrorSnackbarContent(
    private val exception: Exception,
    private val errorReporter: ErrorReporter,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        LinkableText(
            text = ErrorMapper.getErrorMessage(LocalContext.current, exception),
            textStyle = getNormalTextStyle(),
            onLinkClick = {
                reportText(errorReporter, it)
            },
        )
    }

    /**
     * Gets the link text from LinkableText's click callback and passes it on unchanged.
     */
    private fun reportText(errorReporter: ErrorReporter, text: String) {
        errorReporter.openUri(text)
    }
}
