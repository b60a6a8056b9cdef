/*
 * Turns an exception into a composable error message. ErrorMapper maps the exception to display
 * text using the given context, and the result is shown as link-aware text. Any tapped link string
 * is forwarded to the message sink.
 */
package com.zalrelin.messenger.referral

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zalrelin.messenger.utils.ComposeStringUtilsKt
import com.zalrelin.messenger.utils.MessageSink
import app.error.display.ErrorMapper
import kotlin.jvm.functions.Function2

internal class ReferralErrorContent(
    private val context: Context,
    private val exception: Exception,
    private val messageSink: MessageSink,
) : Function2<Composer, Int, Unit> {
    fun renderErrorText(composer: Composer, i: Int) {
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-437102145, i, -1, "com.zalrelin.messenger.referral.ReferralProgramFragmentScreen.<anonymous>.<anonymous>.<anonymous> (ReferralProgramFragmentScreen.kt:119)")
        }
        // The message is recomputed from the context and exception on every run that is not
        // skipped, and the click lambda passes the link string straight to messageSink.handle.
        ComposeStringUtilsKt.LinkText(ErrorMapper.getErrorMessage(context, exception), null, ComposeStringUtilsKt.linkTextStyle(composer, 0), 0L, { link: String -> messageSink.handle(link) }, composer, 0, 10)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(composer: Composer, i: Int) {
        renderErrorText(composer, i)
    }
}
