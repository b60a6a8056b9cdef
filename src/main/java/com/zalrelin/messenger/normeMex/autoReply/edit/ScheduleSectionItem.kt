/*
 * Emits the schedule lazy-list item: a preferenceCard whose content is a ScheduleSectionContent
 * built from the same onScheduleClick and screenState, followed by a spacer that separates it from
 * the next item. Nothing is read from the item scope; both values are handed through unchanged.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.ScheduleState
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.ScreenState
import com.zalrelin.messenger.clinic.myPreferences.PreferenceComposablesKt

/**
 * Lazy list item with the schedule section card, followed by a spacer
 */
internal class ScheduleSectionItem(
    private val onScheduleClick: ((ScheduleState) -> Unit),
    private val screenState: ScreenState
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(thisItem: LazyItemScope, composer: Composer, changed: Int) {
        // With mask 81, changed = 80 gives 80 and 81 = 80, which is not 16, so the body runs. Only
        // a masked value of exactly 16 lets composer.j() decide.
        if (changed and 81 != 16 || !composer.j()) {
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    686502981,
                    changed,
                    -1,
                    "com.zalrelin.messenger.normeMex.autoReply.edit.EditAutoReplyFragmentContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditAutoReplyFragmentScreen.kt:568)"
                )
            }
            // The content key 933699702 matches the value that ScheduleSectionContent passes to
            // ComposerKt.Y.
            PreferenceComposablesKt.preferenceCard(
                0L,
                null,
                v0.h_2.e(
                    933699702,
                    true,
                    ScheduleSectionContent(
                        onScheduleClick = onScheduleClick,
                        screenState = screenState
                    ), composer, 54
                ),
                composer,
                384,
                3
            )
            // The spacer is emitted after the card call returns, so it follows the card rather
            // than being inside it.
            SpacerKt.a(
                SizeKt.i(
                    Modifier.f,
                    a2.h_2.l(16f)
                ), composer, 6
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } else {
            composer.N()
        }
    }

}
