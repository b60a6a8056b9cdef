/*
 * Renders one row of an indexed lazy list by casting the element at the given index to
 * SimpleUserMedia. In radio mode the row is a radio button that reports clicks through
 * RecordingClickAction. Otherwise it is a clickable container on the cardBackground color that
 * reports taps through RecordingTapAction. Both variants show PlayerControls with the same
 * playerState, and both are followed by the same s1_2.b call.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings

import androidx.compose.foundation.a0_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.x2_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.s1_2
import androidx.compose.material.t9_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.theme.SpruceColorProvider
import com.zalrelin.messenger.audioCall.ui.GeneralRadioButtonNew
import com.zalrelin.messenger.mediaPlayer.MediaPlayerState
import com.zalrelin.messenger.mediaPlayer.SimpleUserMedia

class IndexedItemContent(
    private val items: List<Any>,
    private val radioMode: Boolean,
    private val selectedMedia: SimpleUserMedia?,
    private val onRecordingClick: (SimpleUserMedia) -> Unit,
    private val playerState: MediaPlayerState,
    private val onRecordingTap: (SimpleUserMedia) -> Unit
): Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // dirty starts as the caller's flags and gains bits only for the parameters whose bits the
        // caller left clear.
        var dirty = changed
        // The composer is asked about itemScope and adds 4 if it changed or 2 if not. For example,
        // changed = 0 with an unchanged scope gives dirty = 2.
        if (changed and 6 == 0) {
            dirty = changed or if (composer.changed(itemScope)) 4 else 2
        }
        // index is handled the same way with 32 or 16, so changed = 0 with both values unchanged
        // gives dirty = 2 or 16 = 18.
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // dirty = 18 masked with 0x93 stays 18, not 146, so true is passed. Only a dirty whose
        // masked value is exactly 146 passes false.
        if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(2039820996, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)")
            }
            // Throws if index lies outside items or if the element there is not a SimpleUserMedia.
            val item = items[index] as SimpleUserMedia
            composer.startReplaceGroup(-918783583)
            if (radioMode) {
                composer.startReplaceGroup(-918788947)
                // The button is checked when selectedMedia's id equals item.id. A null
                // selectedMedia compares null with item.id.
                GeneralRadioButtonNew(
                    h2_2.p(x2_2.h(Modifier, 0.0F, 1, null), a2.h_2.l(4), 0.0F, 2, null),
                    selectedMedia?.id == item.id,
                    false,
                    RecordingClickAction(onRecordingClick, item),
                    v0.h_2.e(-493774857, true, RadioButtonContent(playerState, item), composer, 54),
                    composer,
                    24582,
                    4
                )
                s1_2.b(null, 0L, 0.0F, 0.0F, composer, 0, 15)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-918157012)
                t9_2.c(
                    a0_2.j(
                        x2_2.z(Modifier, null, false, 3, null),
                        false,
                        null,
                        null,
                        null,
                        RecordingTapAction(onRecordingTap, item),
                        15,
                        null
                    ),
                    null,
                    SpruceColorProvider.getColors(composer, 6).cardBackground,
                    0L,
                    null,
                    0.0F,
                    v0.h_2.e(-1617993362, true, RecordingItemContent(playerState, item), composer, 54),
                    composer,
                    1572864,
                    58
                )
                s1_2.b(null, 0L, 0.0F, 0.0F, composer, 0, 15)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()

            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
