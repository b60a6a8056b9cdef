/*
 * Emits the top-bar action button whose click calls setSearchActive with true on the searchActive
 * state. The click handler is remembered inside a replace group, so the same lambda reaches the
 * button on every pass. The RowScope receiver is accepted to fit the top bar's action slot but is
 * not read.
 */
package com.zalrelin.messenger.contactGroups

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.w3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.b2_2
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Action button in the picker's top bar; clicking it sets [searchActive] to true.
 */
internal class PickerTopBarContent(
    private val searchActive: b2_2<Boolean>,
) : Function3<RowScope, Composer, Int, Unit> {
    fun Content(topAppBar: RowScope, composer: Composer, changed: Int) {
        // Mask 0x51 keeps bits 1, 16 and 64. Changed = 16 skips when the composer is skipping, and
        // changed = 17 runs the body.
        if ((changed and 0x00000051) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                367053401,
                changed,
                -1,
                "com.zalrelin.messenger.contactGroups.ContactGroupsPickerScreen.<anonymous>.<anonymous> (ContactGroupsPickerScreen.kt:178)"
            )
        }
        composer.startReplaceGroup(1080514663)
        val state = searchActive
        // Click handler is created once and remembered.
        var onClick = composer.rememberedValue()
        // Only the Empty check guards this slot. The handler built in the first composition, with
        // the state captured then, is reused on every later pass.
        if (onClick == Composer.Empty) {
            onClick = {
                setSearchActive(state, true)
            }
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        // The button's icon is PickerComposables.searchIcon.
        w3_2.b(
            onClick as () -> Unit,
            null,
            false,
            null,
            PickerComposables.searchIcon,
            composer,
            24582,
            14
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(
        topAppBar: RowScope,
        composer: Composer,
        changed: Int
    ) {
        Content(topAppBar, composer, changed)
    }
}
