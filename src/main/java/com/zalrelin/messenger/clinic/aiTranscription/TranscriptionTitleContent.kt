/*
 * Draws the screen title for one transcription source as a single text inside a layout node that
 * is emitted directly through the composer. The node gets its measure policy from ColumnKt.a with
 * the given Arrangement and Alignment values, and a modifier built on Modifier.f. The node is
 * either built from nodeFactory or reused. Then its measure policy, local map, composite key hash
 * and modifier are written through an Updater, in that order. After that the source-specific title
 * string is drawn in the primary text colour.
 */
package com.zalrelin.messenger.clinic.aiTranscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.theme.ThemeColorProvider
import com.zalrelin.messenger.R

/**
 * Renders the screen title for the transcription source inside a full-width column.
 */
internal class TranscriptionTitleContent(private val source: TranscriptionSource) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // This lambda has no receiver, and its skip test masks the flags with 0xb and compares
        // them to 2. Flags of 2 skip when j() is true, and flags of 3 always draw.
        if ((`$changed` and 0xb) == 2 && `$composer`.j()) {
            `$composer`.N()
            return
        }
        if (ComposerKt.P()) {
            ComposerKt.Y(
                -1570972494,
                `$changed`,
                -1,
                "com.zalrelin.messenger.clinic.aiTranscription.ScreenContent.<anonymous>.<anonymous> (Composeables.kt:413)",
            )
        }
        val modifier = SizeKt.h(Modifier.f, 0.0f, 1, null)
        // Column layout node: measure policy, node creation and node updates
        val measurePolicy = ColumnKt.a(Arrangement.a.i(), Alignment.a.k(), `$composer`, 0)
        // The key hash is taken before the node is emitted. It is compared below to decide whether
        // it has to be written again.
        val compositeKeyHash = ComposablesKt.b(`$composer`, 0).hashCode()
        val localMap = `$composer`.t()
        val materializedModifier = ComposedModifierKt.e(`$composer`, modifier)
        val nodeCompanion = ComposeUiNode.i
        val nodeFactory = nodeCompanion.a()
        if (`$composer`.k() == null) {
            ComposablesKt.d()
        }
        `$composer`.J()
        // g() decides whether a new node is built from nodeFactory or u() is called instead. The
        // Updater writes that follow run in both cases.
        if (`$composer`.g()) {
            `$composer`.G(nodeFactory)
        } else {
            `$composer`.u()
        }
        val updater = Updater.b(`$composer`)
        Updater.e(updater, measurePolicy, nodeCompanion.e())
        Updater.e(updater, localMap, nodeCompanion.g())
        val setCompositeKeyHash = nodeCompanion.b()
        // The hash is written when g() is true or when D() differs from the current hash. A reused
        // node with an unchanged hash skips the write.
        if (updater.g() || updater.D() != compositeKeyHash) {
            updater.v(compositeKeyHash)
            updater.o(compositeKeyHash, setCompositeKeyHash)
        }
        Updater.e(updater, materializedModifier, nodeCompanion.f())
        // The when is used as a value with no else branch, so every TranscriptionSource needs its
        // own title resource here.
        val title =
            when (source) {
                TranscriptionSource.CALL_RECORDING -> {
                    `$composer`.X(2063601250)
                    val l = n1.g_2.b(R.string.call_recordings, `$composer`, 6)
                    `$composer`.R()
                    l
                }

                TranscriptionSource.VOICEMAIL -> {
                    `$composer`.X(2063604477)
                    val l = n1.g_2.b(R.string.voicemails, `$composer`, 6)
                    `$composer`.R()
                    l
                }

                TranscriptionSource.AUDIO_MESSAGE -> {
                    `$composer`.X(2063607681)
                    val l = n1.g_2.b(R.string.audio_messages, `$composer`, 6)
                    `$composer`.R()
                    l
                }
            }
        // The colour is looked up again on each call. The value 20 and the literal 1 are the only
        // fixed numbers this text gets.
        TextKt.l(
            title,
            null,
            ThemeColorProvider.INSTANCE.getColors(`$composer`, 6).primaryTextColor(),
            a2.w_2.i(20),
            null,
            androidx.compose.ui.text.font.e0_2.d.h(),
            null,
            0L,
            null,
            null,
            0L,
            y1.v_2.a.b(),
            false,
            1,
            0,
            null,
            null,
            `$composer`,
            199680,
            3120,
            120786,
        )
        `$composer`.x()
        if (ComposerKt.P()) {
            ComposerKt.X()
        }
    }
}
