/*
 * Shows the message that ErrorMapper.getErrorMessage produces for the stored exception, as
 * linkable text in the normal text style. Each clicked link is sent to messageSink.openUri.
 * Context, exception and sink are fixed at construction. invoke forwards to Content, which returns
 * without emitting when the mask test on i passes and composer.j() is true.
 */
package com.zalrelin.messenger.dialpad

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.utils.ContextUriHandler
import com.zalrelin.messenger.utils.LinkableText
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.error.display.ErrorMapper

internal class DialpadErrorMessage(
    private val context: Context,
    private val exception: Exception,
    private val messageSink: ContextUriHandler,
) : Function2<Composer, Int, Unit> {
    /**
     * Passes the clicked link string unchanged to openUri; this is the only route by which links
     * leave the text.
     */
    private fun handleText(
        messageSink: ContextUriHandler,
        text: String,
    ) {
        messageSink.openUri(text)
    }

    fun Content(
        composer: Composer,
        i: Int,
    ) {
        // Passes only when the bits under mask 0xB are exactly 0x2. For example, i = 0xA masks to
        // 0x2 and goes on to the j() check.
        if (((i and 0xB) xor 0x2) == 0) {
            if (composer.j()) {
                composer.N()
                return
            }
        }
        if (androidx.compose.runtime.ComposerKt.P()) {
            androidx.compose.runtime.ComposerKt.Y(
                -933460311,
                i,
                -1,
                "com.zalrelin.messenger.dialpad.DialpadContent.<anonymous>.<anonymous>.<anonymous> (DialpadScreen.kt:614)",
            )
        }
        // The message is mapped again on every run of Content, since nothing here is cached in the
        // composer. The click lambda is also recreated on each run.
        LinkableText(
            text = ErrorMapper.getErrorMessage(context, exception),
            modifier = null,
            style = getNormalTextStyle(composer, 0),
            linkColor = 0L,
            onUrlClick = { handleText(messageSink, it) },
            composer = composer,
            i = 0,
            i1 = 0xA,
        )
        if (androidx.compose.runtime.ComposerKt.P()) {
            androidx.compose.runtime.ComposerKt.X()
        }
    }

    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        Content(composer, i)
    }
}
