/*
 * On each invoke, builds a new RalriRoContent from its three constructor values and hands it to
 * h_2.e under the key 1490079639. That key matches the first argument RalriRoContent passes to
 * v_2.Y. The result is cast to Function2 and given to SectionCard along with the strings for
 * R.string.numbers_to_ring and R.string.numbers_to_ring_description. This class never reads state,
 * contact or onManageNumbers itself.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import androidx.compose.foundation.layout.a3_2
import androidx.compose.foundation.layout.x2_2
import androidx.compose.foundation.lazy.g_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.v_2
import androidx.compose.ui.Modifier

import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact

import v0.h_2

/**
 * Lazy-list item wrapping RalriRoContent in a titled, described section card, with 16 of
 * vertical space after it.
 */
internal class RalriRoItem(
    private val state: ViewModel.ScreenState,
    private val contact: Fragment_contact,
    private val onManageNumbers: (String) -> Unit,
) : Function3<g_2, Composer, Int, Unit> {

    override fun invoke(item: g_2, composer: Composer, i: Int) {
        // This is the three-argument skip test: i masked with 0x51 must equal 0x10, and
        // composer.j() must return true. Example: i = 0x14 gives 0x10 and passes the mask, while i
        // = 0x41 gives 0x41 and the card is always built.
        if ((i and 0x51) == 0x10 && composer.j()) {
            composer.N()
            return
        }
        if (v_2.P()) {
            v_2.Y(-1883107996, i, -1, "com.zalrelin.messenger.manageNumbers.configuration.PhoneConfigurationFragmentScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PhoneConfigurationFragmentScreen.kt:576)")
        }
        SectionCard(
            n1.g_2.b(R.string.numbers_to_ring, composer, 6),
            null,
            n1.g_2.b(R.string.numbers_to_ring_description, composer, 6),
            null,
            0L,
            null,
            h_2.e(
                1490079639,
                true,
                RalriRoContent(
                    state = state,
                    contact = contact,
                    onManageNumbers = onManageNumbers,
                ),
                composer,
                0x36,
            ) as Function2<Composer, Int, Unit>,
            composer,
            0x180000,
            58,
        )
        a3_2.a(x2_2.i(Modifier, a2.h_2.l(16f)), composer, 6)
        if (v_2.P()) {
            v_2.X()
        }
    }
}
