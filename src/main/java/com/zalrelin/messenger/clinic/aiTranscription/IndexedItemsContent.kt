/*
 * Builds one row of an indexed lazy list of transcription options from the row's receiver, index,
 * composer and change flags. The row's item is read from items at that index. The radio is
 * selected when the item's option equals selectedOption, and its enabled state comes from the
 * item. A new PermissionClickAction is built for each row from that item, with the screen state,
 * permissions, selection callback and both dialogue flags passed straight through. The radio's
 * label is a RadioOptionContent for the same item.
 */
package com.zalrelin.messenger.clinic.aiTranscription

import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.y_2
import androidx.compose.foundation.lazy.g_2
import androidx.compose.material.s1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.b2_2
import androidx.compose.ui.Modifier
import com.zalrelin.messenger.audioCall.ui.GeneralRadioButtonNew
import com.zalrelin.messenger.clinic.aiTranscription.TranscriptionSettings.ScreenState
import com.zalrelin.messenger.domain.apollo.type.PermissionStatus
import em.c_2
import v0.ComposableLambdaKt

/**
 * Renders each transcription option row: a radio button whose click is handled by
 * [PermissionClickAction], followed by a divider except after the last row.
 */
class IndexedItemsContent(
    private val items: List<TranscriptionOptionItem>,
    private val selectedOption: TranscriptionOption,
    private val itemList: List<TranscriptionOptionItem>,
    private val screenState: ScreenState,
    private val permissions: c_2<PermissionStatus>,
    private val onOptionSelected: Function1<TranscriptionOption, Unit>,
    private val upgradeDialogueVisible: b2_2<Boolean>,
    private val turnOffDialogueVisible: b2_2<Boolean>,
) : Function4<g_2, Int, Composer, Int, Unit> {
    override operator fun invoke(
        `$this$itemsIndexed`: g_2,
        index: Int,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // composerChanged starts from the caller's flags, and one bit is added for each argument
        // whose bits are still unset; composerChanged1 holds the bit picked for the receiver.
        val composerChanged1: Int
        var composerChanged = `$changed`
        // The W check on the receiver runs only when neither bit under mask 6 is set. It picks 4
        // or 2. Otherwise the caller's bits are kept unchanged.
        if ((`$changed` and 6) == 0) {
            composerChanged1 =
                if (`$composer`.W(`$this$itemsIndexed`)) {
                    4
                } else {
                    2
                }
            composerChanged = composerChanged or composerChanged1
        }
        // The index is handled the same way under mask 0x30: d(index) picks 0x20 or 16. For
        // example, flags of 0 with both checks picking the low value end at 2 or 16 = 18.
        if ((`$changed` and 0x30) == 0) {
            composerChanged =
                composerChanged or
                if (`$composer`.d(index)) {
                    0x20
                } else {
                    16
                }
        }
        // The first argument is false only when the bits under 0x93 equal exactly 0x92. For
        // example, 0x92 gives false, while 0x93 or 0x12 gives true.
        if (`$composer`.r((composerChanged and 0x93) != 0x92, composerChanged and 1)) {
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    2039820996,
                    composerChanged,
                    -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)",
                )
            }
            // A plain list index, so an index outside items throws IndexOutOfBoundsException
            // instead of skipping the row.
            val item: TranscriptionOptionItem = items[index]
            `$composer`.X(-1659360121)
            // Selection is a plain equality test, so every row whose option equals selectedOption
            // shows as selected, even if items repeats an option.
            GeneralRadioButtonNew(
                h2_2.o(
                    Modifier.f,
                    a2.h_2.l(
                        16f,
                    ),
                    a2.h_2.l(
                        12f,
                    ),
                ),
                item.option == selectedOption,
                item.enabled,
                PermissionClickAction(
                    item,
                    screenState,
                    permissions,
                    onOptionSelected,
                    upgradeDialogueVisible,
                    turnOffDialogueVisible,
                ),
                ComposableLambdaKt.e(-1851511269, true, RadioOptionContent(item), `$composer`, 54)
                    as Function3<y_2, Composer, Int, Unit>,
                `$composer`,
                24582,
                0,
            )
            `$composer`.X(2024800408)
            // This test measures itemList, not items, so the divider rule follows itemList's
            // length. With three entries, indices 0 and 1 get a divider and 2 does not. An empty
            // itemList gives a bound of -1, so no row gets one.
            if (index < itemList.size - 1) {
                s1_2.b(
                    null,
                    0L,
                    0.0f,
                    0.0f,
                    `$composer`,
                    0,
                    15,
                )
            }
            // The branch calls X twice and R twice. Content added between them needs the same
            // matching.
            `$composer`.R()
            `$composer`.R()
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } else {
            `$composer`.N()
        }
    }
}
