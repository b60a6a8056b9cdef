package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.layout.v2_2
import androidx.compose.material.w3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.v_2

/**
 * Builds the action content of the schedule period top bar. It wraps onNavClick in a click lambda
 * kept in a composer slot, and passes that lambda with the save content to w3_2.b.
 */
internal class SchedulePeriodTopBar(
    private val onNavClick: () -> Unit,
) : Function3<v2_2, Composer, Int, Unit> {

    override fun invoke(
        sprucetopappbar: v2_2,
        composer: Composer,
        changed: Int,
    ) {
        // Mask 0b1010001 is 81, and it equals 16 only when bit 4 is set and bits 0 and 6 are
        // clear. For example, changed = 16 takes composer.N() if composer.j() is true.
        if ((changed and 0b1010001) == 0b10000 && composer.j()) {
            composer.N()
        } else {
            if (v_2.P()) {
                v_2.Y(
                    546895601,
                    changed,
                    -1,
                    "com.zalrelin.messenger.normeMex.autoReply.edit.SelectSchedulePeriodFragmentContent.<anonymous>.<anonymous> (SelectSchedulePeriodFragment.kt:214)",
                )
            }
            composer.X(-581324403)
            val isChanged = composer.W(onNavClick)
            val navClick = onNavClick
            var nextSlot = composer.D()
            // The lambda is rebuilt only when composer.W(onNavClick) is true or the slot still
            // holds Composer.Companion.a(). Otherwise the stored lambda is reused, so its captured
            // callback stays the one from when it was built.
            if (isChanged || nextSlot == Composer.Companion.a()) {
                nextSlot = { invokeNavClick(navClick) }
                composer.v(nextSlot)
            }
            val onClick = nextSlot as () -> Unit
            composer.R()
            // The content passed is SelectSchedulePeriodComposableSingletons.INSTANCE.getSave(),
            // and 24576 is the bit mask sent along with it.
            w3_2.b(
                onClick,
                null,
                false,
                null,
                SelectSchedulePeriodComposableSingletons.INSTANCE.getSave(),
                composer,
                24576,
                14,
            )
            if (v_2.P()) {
                v_2.X()
            }
        }
    }

    private companion object {

        /**
         * Calls the captured callback. The cached lambda goes through this function rather than
         * calling onNavClick directly.
         */
        private fun invokeNavClick(onNavClick: () -> Unit) {
            onNavClick()
        }
    }
}
