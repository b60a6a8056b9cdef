/*
 * Renders the grid key at a given index of items, and expects the index to be within the list,
 * since items[index] throws otherwise. Change flags for the scope and the index are ORed into
 * $dirty, and when p3.r rejects the result the item ends at p3.N() with nothing composed.
 * Otherwise a KeypadItemActions is built from the shared content, ignorePressed, snapshot state,
 * tone manager and dispatcher. onKeyPressed is kept in the composer behind an
 * IndexCallbackAdapter. Key then receives the style, the key data, the actions, that adapter and
 * an IndexClickHandler that calls the dispatcher before onKeyClick.
 */
package com.zalrelin.messenger.keypad

import androidx.compose.foundation.f1_2
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.snapshots.j0_2
import com.zalrelin.messenger.audio.ToneManager
import d1.a_2

class GridItemsRenderer(
    private val items: List<KeyData>,
    private val keyStyle: f1_2,
    private val onKeyPressed: (Int) -> Unit,
    private val content: ((Composer, Int) -> Unit)?,
    private val ignorePressed: Boolean,
    private val snapshotState: j0_2,
    private val toneManager: ToneManager?,
    private val dispatcher: a_2,
    private val onKeyClick: (Int) -> Unit
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(p1: LazyGridItemScope, p2: Int, p3: Composer, p4: Int) {
        val `$this$null`: LazyGridItemScope = p1
        val index: Int = p2
        var `$dirty`: Int = p4

        // Record which inputs changed since the last composition
        if ((p4 and 6) == 0) {
            // When p4 has neither of its two lowest bits set, 4 or 2 is ORed in depending on p3.W
            // for the scope; the index step below does the same with 32 or 16 from p3.d.
            `$dirty` = (if (p3.W(`$this$null`)) 4 else 2) or p4
        }
        if ((p4 and 48) == 0) {
            `$dirty` = `$dirty` or (if (p3.d(index)) 32 else 16)
        }

        // Worked example: with p4 = 0, W true and d false, $dirty is 4 or 16 = 20, and 20 and 147
        // = 16, which is not 146, so the first argument to p3.r is true.
        if (!p3.r((`$dirty` and 147) != 146, `$dirty` and 1)) {
            p3.N()
            return
        }

        if (ComposerKt.P()) {
            ComposerKt.Y(
                -1117249557,
                `$dirty`,
                -1,
                "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)"
            )
        }

        // Get the current key data
        val currentKey = items[index]

        // This outer X call is matched by the final p3.R after Key, while the callback block below
        // has its own inner X and R pair.
        p3.X(-1311882013)

        // Key item actions
        val itemActions = KeypadItemActions(
            content,
            ignorePressed,
            snapshotState,
            toneManager,
            dispatcher
        )

        // Remember onKeyPressed callback
        p3.X(-1427781804)
        // A new IndexCallbackAdapter is stored on the first pass or when p3.W(onKeyPressed) is
        // true; otherwise the stored adapter is reused and cast back to an Int callback.
        val changed = p3.W(onKeyPressed)
        var rememberedCallback = p3.D()
        if (changed || rememberedCallback == Composer.a.a()) {
            rememberedCallback = IndexCallbackAdapter(onKeyPressed)
            p3.v(rememberedCallback)
        }
        @Suppress("UNCHECKED_CAST")
        val onKeyPressedDerived = rememberedCallback as (Int) -> Unit
        p3.R()

        // Render key
        Key(
            null,
            keyStyle,
            currentKey,
            itemActions,
            onKeyPressedDerived,
            IndexClickHandler(dispatcher, onKeyClick),
            false,
            p3,
            0,
            65
        )
        // Closes the outer group opened before KeypadItemActions, after Key has been composed.
        p3.R()

        if (ComposerKt.P()) {
            ComposerKt.X()
        }
    }
}
