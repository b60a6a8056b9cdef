/*
 * Draws the note item for one transcription source: a gap, one paragraph of annotated text,
 * another gap, then a list divider. The paragraph is built as the source's note string, a single
 * space, and the learn_more string wrapped in a link annotation. The annotation's target is the
 * source's URL string, and its click passes that target to uriHandler.openUri. The note and the
 * URL are each chosen by a when over source, so each enum value maps to one note resource and one
 * URL resource. VOICEMAIL reads the empty_string resource for both.
 */
package com.zalrelin.messenger.clinic.aiTranscription

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.a3_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.lazy.g_2
import androidx.compose.foundation.text.x0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import app.theme.ThemeColorProvider
import app.theme.ThemeTextStyleProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.notificationSettings.ListDivider
import com.zalrelin.messenger.utils.ContextUriHandler
import p1.c3_2
import p1.p2_2
import p1.q_2

/**
 * Renders the note for the transcription source, followed by a "Learn more" link
 * that opens the source's URL through the uri handler.
 */
internal class TranscriptionNoteContent(
    private val source: TranscriptionSource,
    private val uriHandler: ContextUriHandler,
) : Function3<g_2, Composer, Int, Unit> {
    override operator fun invoke(
        `$this$item`: g_2,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // Same skip test as the other item lambdas: masked flags equal to 16 with j() true call N
        // and return before anything is drawn.
        if ((`$changed` and 0x51) == 16 && `$composer`.j()) {
            `$composer`.N()
            return
        }
        if (ComposerKt.P()) {
            ComposerKt.Y(
                -2094213017,
                `$changed`,
                -1,
                "com.zalrelin.messenger.clinic.aiTranscription.ScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Composeables.kt:472)",
            )
        }
        a3_2.a(
            SizeKt.i(
                Modifier.f,
                a2.h_2.l(
                    16f,
                ),
            ),
            `$composer`,
            6,
        )
        // The when is used as a value with no else branch, so Kotlin requires it to cover every
        // TranscriptionSource. A new source will not compile until it gets a note resource here
        // and a URL resource below.
        val noteText =
            when (source) {
                TranscriptionSource.CALL_RECORDING -> {
                    `$composer`.X(2024584998)
                    val l = n1.g_2.b(R.string.call_recordings_note, `$composer`, 6)
                    `$composer`.R()
                    l
                }

                TranscriptionSource.VOICEMAIL -> {
                    `$composer`.X(2024588254)
                    val l = n1.g_2.b(R.string.empty_string, `$composer`, 6)
                    `$composer`.R()
                    l
                }

                TranscriptionSource.AUDIO_MESSAGE -> {
                    `$composer`.X(2024591397)
                    val l = n1.g_2.b(R.string.audio_messages_note, `$composer`, 6)
                    `$composer`.R()
                    l
                }
            }
        // Paragraph modifier built from Modifier.f with 16f. It is handed to x0_2.r together with
        // the finished text.
        val modifier =
            h2_2.p(
                SizeKt.h(
                    Modifier.f,
                    0.0f,
                    1,
                    null,
                ),
                a2.h_2.l(
                    16f,
                ),
                0.0f,
                2,
                null,
            )
        `$composer`.X(2024603758)
        // Append order fixes the layout of the paragraph: note first, then one space, then the
        // link text. The link therefore always trails the note.
        val builder = p1.e_2.b_2(0, 1, null)
        builder.i(noteText)
        builder.i(" ")
        // The resource string is used as the link target exactly as stored. Nothing here joins it
        // to a base address.
        val relativeUrl =
            when (source) {
                TranscriptionSource.CALL_RECORDING -> {
                    `$composer`.X(-1036197277)
                    val l = n1.g_2.b(R.string.call_recording_url, `$composer`, 6)
                    `$composer`.R()
                    l
                }

                TranscriptionSource.VOICEMAIL -> {
                    `$composer`.X(-1036193699)
                    val l = n1.g_2.b(R.string.empty_string, `$composer`, 6)
                    `$composer`.R()
                    l
                }

                TranscriptionSource.AUDIO_MESSAGE -> {
                    `$composer`.X(-1036190174)
                    val l = n1.g_2.b(R.string.audio_message_url, `$composer`, 6)
                    `$composer`.R()
                    l
                }
            }
        // The click lambda casts its argument to q_2.b_2 before reading e(). An argument of any
        // other type would throw ClassCastException instead of opening a URI.
        val link =
            q_2.b_2(
                relativeUrl,
                c3_2(
                    p2_2(
                        ThemeColorProvider.INSTANCE.getColors(`$composer`, 6).linkColor(),
                        0L,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        null,
                        65534,
                        null,
                    ),
                    null,
                    null,
                    null,
                    14,
                    null,
                ),
            ) { uriHandler.openUri((it as q_2.b_2).e()) }
        `$composer`.X(2024638347)
        // The finally block makes sure p(linkIndex) runs even if reading the learn_more string
        // throws, so the index from q is always passed back to the builder.
        val linkIndex = builder.q(link)
        try {
            val learnMoreString = n1.g_2.b(R.string.learn_more, `$composer`, 6)
            builder.i(learnMoreString)
        } finally {
            builder.p(linkIndex)
        }
        `$composer`.R()
        // u() is read only after the finally block, so the finished text holds the note, the space
        // and the learn_more string.
        val content = builder.u()
        `$composer`.R()
        // The paragraph uses the body style with secondaryTextColor. The link part also carries
        // the linkColor set on its annotation.
        x0_2.r(
            content,
            modifier,
            p1.i3_2.e(
                ThemeTextStyleProvider.INSTANCE.getTextStyle(
                    `$composer`,
                    6,
                ).bodyStyle(),
                ThemeColorProvider.INSTANCE.getColors(`$composer`, 6).secondaryTextColor(),
                0L,
                null,
                null,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                0L,
                null,
                null,
                null,
                0,
                0,
                null,
                16777214,
                null,
            ),
            null,
            0,
            false,
            0,
            0,
            null,
            null,
            null,
            `$composer`,
            48,
            0,
            2040,
        )
        // A trailing 16f gap and the divider below separate this note from the next list item.
        a3_2.a(
            SizeKt.i(
                Modifier.f,
                a2.h_2.l(
                    16f,
                ),
            ),
            `$composer`,
            6,
        )
        ListDivider(`$composer`, 0)
        if (ComposerKt.P()) {
            ComposerKt.X()
        }
    }
}
