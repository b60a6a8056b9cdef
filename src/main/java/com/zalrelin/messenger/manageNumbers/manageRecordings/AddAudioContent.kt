/*
 * Draws a description paragraph that ends in a tappable help link, followed by a button that adds
 * an audio file. The paragraph's text, styles and link target are built once and kept in the
 * composer's remembered slots. The text's tap callback looks up the tapped offset under the same
 * "learnMore" tag that the builder attached. The button's click handler is also remembered and is
 * rebuilt only when the onClick passed in differs from the previous one.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings

import a2.w_2
import android.net.Uri
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.x2_2
import androidx.compose.foundation.text.g1_2
import androidx.compose.material.n4_2
import androidx.compose.material.s1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.b2_2
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.u4_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.e0_2
import app.theme.SpruceColorProvider
import app.theme.SpruceUriHandlerProvider
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.audioCall.ui.IconTextButton
import kotlin.collections.l_2
import p1.e_2
import p1.i3_2
import p1.p2_2
import y1.j_2

internal class AddAudioContent(private val onClick: () -> Unit) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // With changed = 2 the mask gives 2, so a skipping composer skips the body; with changed =
        // 3 it gives 3, and the body always runs.
        if (changed and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-1676462170, changed, -1, "com.zalrelin.messenger.manageNumbers.manageRecordings.MainScreen.<anonymous>.<anonymous>.<anonymous> (GreetingsAndPromptsScreen.kt:174)")
        }

        val localContext = composer.consume(LocalContext)
        val uriHandler = SpruceUriHandlerProvider.getUriHandler(composer, 6)
        composer.startReplaceGroup(-482049578)
        var manageRecordingsNumbersUrl = composer.rememberedValue()
        // The URL is remembered once per composition slot, so a later change to
        // Session.getOrganizationId() is not picked up until this slot is recreated.
        if (manageRecordingsNumbersUrl == Composer.Empty) {
            manageRecordingsNumbersUrl = u4_2.i(Uri.parse("https://${MessengerApplication.getStringById(R.string.deeplink_domain)}").buildUpon().appendPath("org").appendPath(Session.getOrganizationId()).appendPath("settings").appendPath("phone-numbers").toString(), null, 2, null)
            composer.updateRememberedValue(manageRecordingsNumbersUrl)
        }
        composer.endReplaceGroup()

        val descriptionColor = SpruceColorProvider.getColors(composer, 6).bodyText
        val learnMoreColor = SpruceColorProvider.getColors(composer, 6).accent
        composer.startReplaceGroup(-482022602)
        var description = composer.rememberedValue()
        // Built only the first time this slot is composed, with no keys. The colors read above and
        // the localized strings are captured then, so later changes to bodyText, accent or those
        // strings do not rebuild the text until the slot is recreated.
        if (description == Composer.Empty) {
            val builder = e_2.b_2()
            val fontSize = w_2.i(14)
            val fontWeight = e0_2.d.g()
            builder.t(p2_2(descriptionColor, fontSize, fontWeight))
            val descriptionText = localContext.getString(R.string.greeting_prompts_description)
            builder.i(descriptionText)
            builder.i(" ")
            val learnMoreUrl = localContext.getString(R.string.greetings_prompts_help_url)
            // The tap handler below queries this same "learnMore" tag, so the two strings must
            // change together.
            builder.r("learnMore", learnMoreUrl)
            val subIndex = builder.t(p2_2(learnMoreColor))
            // The finally makes sure builder.p receives the index that builder.t returned, even if
            // getString throws, so those two calls stay paired.
            try {
                val learnMoreText = localContext.getString(R.string.learn_more)
                builder.i(learnMoreText)
            } finally {
                builder.p(subIndex)
            }
            builder.o()
            builder.o()
            description = u4_2.i(builder.u(), null, 2, null)
            composer.updateRememberedValue(description)
        }
        // The cast holds because, within this group, the slot is only ever filled with the holder
        // created above.
        val descriptionState = description as b2_2<e_2>
        composer.endReplaceGroup()

        val modifier = x2_2.h(h2_2.n(Modifier, a2.h_2.l(16)), 0.0F, 1, null)
        g1_2.d(
            descriptionState.value,
            modifier,
            i3_2.e(n4_2.a.c(composer, n4_2.b).c(), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, j_2.b.f(), 0, 0L, null, null, null, 0, 0, null, 16744447, null),
            false,
            0,
            0,
            null,
            { offset: Int ->
                // Opens the help link when the "learn more" annotation is tapped
                val range = l_2.o0(descriptionState.value.i("learnMore", offset, offset))
                // A null result leaves the tap unhandled.
                if (range != null) {
                    uriHandler.openUri(range.g())
                }
            },
            composer,
            48,
            120
        )

        s1_2.b(null, 0L, 0.0F, 0.0F, composer, 0, 15)
        val addAudioText = n1.g_2.b(R.string.add_audio_file, composer, 6)
        val color = SpruceColorProvider.getColors(composer, 6).accent
        composer.startReplaceGroup(-481943391)
        // composer.changed compares onClick with the value stored at the previous composition.
        // When it differs, a new lambda is stored, so the button always calls the current
        // callback.
        val onClickChanged = composer.changed(onClick)
        var clickHandler = composer.rememberedValue()
        if (onClickChanged || clickHandler == Composer.Empty) {
            clickHandler = { onClick() }
            composer.updateRememberedValue(clickHandler)
        }
        composer.endReplaceGroup()
        IconTextButton(Modifier, addAudioText, color, clickHandler as () -> Unit, 0, false, n1.c_2.c(R.drawable.ic_plus_new, composer, 6), composer, 2097158, 48)
        s1_2.b(null, 0L, 0.0F, 0.0F, composer, 0, 15)

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
