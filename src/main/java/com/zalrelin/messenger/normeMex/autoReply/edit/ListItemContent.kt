/*
 * Renders one row of a lazy list of Card items, chosen by the row's index. It fills in the missing
 * bits of changed from composer.W(item) and composer.d(index), then lets composer.r decide whether
 * to build the row or take composer.N(). The row shows the card's isSelected value and receives a
 * SelectionToggleHandler. That handler is kept in a composer slot and rebuilt only when onToggle
 * or the card changes. An s1_2.b call is added after each row.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.layout.x2_2
import androidx.compose.foundation.lazy.g_2
import androidx.compose.material.s1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.v_2
import androidx.compose.ui.Modifier
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.Card

class ListItemContent(
    private val items: List<Card>,
    private val onToggle: (Card, Boolean) -> Unit,
) : (g_2, Int, Composer, Int) -> Unit {

    fun renderItem(item: g_2, index: Int, composer: Composer, changed: Int) {
        var effectiveChanged = changed
        // Only when both of bits 1–2 are clear does it OR in 4 (composer.W(item) true) or 2. The
        // index bits 4–5 are filled in the same way, with 32 or 16.
        if ((changed and 0b110) == 0) {
            effectiveChanged = effectiveChanged or if (composer.W(item)) 4 else 2
        }
        if ((changed and 0b110000) == 0) {
            effectiveChanged = effectiveChanged or if (composer.d(index)) 32 else 16
        }
        // Mask 0b10010011 is 147, and the first argument is false only when the masked value
        // equals 146. For example, changed = 0 with 2 and 16 ORed in gives 18, which masks to 18,
        // so the first argument is true.
        if (composer.r(
                effectiveChanged and 0b10010011 != 0b10010010,
                effectiveChanged and 0b1,
            )
        ) {
            if (v_2.P()) {
                v_2.Y(
                    802480018,
                    effectiveChanged,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)",
                )
            }
            // The index must be within items, or the lookup throws.
            val selectionItem = this@ListItemContent.items[index]
            composer.X(-363137495)
            val selectionRowModifier =
                x2_2.h(
                    Modifier,
                    0.0f,
                    1,
                    null,
                )
            val isSelected = selectionItem.isSelected
            composer.X(-1258632582)
            // The non-short-circuit or checks both values with composer.W. If either has changed,
            // a new handler replaces the one in the slot.
            val isChanged =
                composer.W(this@ListItemContent.onToggle) or composer.W(selectionItem)
            var nextSlot = composer.D()
            if (isChanged || nextSlot == Composer.Companion.a()) {
                nextSlot =
                    SelectionToggleHandler(this@ListItemContent.onToggle, selectionItem)
                composer.v(nextSlot)
            }
            composer.R()
            selectionRow(
                selectionRowModifier,
                selectionItem,
                isSelected,
                nextSlot as (Boolean) -> Unit,
                composer,
                6,
                0,
            )
            // Adds the s1_2.b element after the row, inside the group opened above. It comes
            // before the composer.R() that closes that group.
            s1_2.b(null, 0L, 0.0f, 0.0f, composer, 0, 15)
            composer.R()
            if (v_2.P()) {
                v_2.X()
            }
        } else {
            composer.N()
        }
    }

    override fun invoke(
        p1: g_2,
        p2: Int,
        p3: Composer,
        p4: Int,
    ) {
        renderItem(p1, p2, p3, p4)
    }
}
