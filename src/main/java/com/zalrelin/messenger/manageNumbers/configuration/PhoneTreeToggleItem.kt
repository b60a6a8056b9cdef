/*
 * Chooses one of two SectionCards. Both use R.string.call_flow_management_description and both are
 * followed by a3_2.a with a2.h_2.l(16f). When is247 is true the card takes
 * R.string.call_flow_phone_tree_off and a ManageCallFlowButtonContent. Otherwise it takes
 * R.string.call_flow_phone_tree_on and a PhoneTreeOnContent built from state, onManageCallFlow and
 * contact.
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

internal class PhoneTreeToggleItem(
    private val is247: Boolean,
    private val onManageCallFlow: (Fragment_contact) -> Unit,
    private val contact: Fragment_contact,
    private val showOnContent: Boolean,
    private val state: ViewModel.ScreenState,
) : Function3<g_2, Composer, Int, Unit> {

    override fun invoke(item: g_2, composer: Composer, i: Int) {
        if ((i and 0x51) == 0x10 && composer.j()) {
            composer.N()
            return
        }
        if (v_2.P()) {
            v_2.Y(632233531, i, -1, "com.zalrelin.messenger.manageNumbers.configuration.PhoneConfigurationFragmentScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PhoneConfigurationFragmentScreen.kt:510)")
        }
        // Each branch sits inside its own composer.X(key) and composer.R() pair, and the two pairs
        // use different keys.
        if (is247) {
            composer.X(-597368495)
            SectionCard(
                n1.g_2.b(R.string.call_flow_phone_tree_off, composer, 6),
                null,
                n1.g_2.b(R.string.call_flow_management_description, composer, 6),
                null,
                0L,
                null,
                h_2.e(
                    2088761651,
                    true,
                    ManageCallFlowButtonContent(onManageCallFlow, contact),
                    composer,
                    0x36,
                ) as Function2<Composer, Int, Unit>,
                composer,
                0x180000,
                58,
            )
            composer.R()
        } else {
            composer.X(-595956042)
            // PhoneTreeOnContent's is247 parameter receives showOnContent, not this class's is247,
            // which is always false on this path. Example: is247 = false with showOnContent = true
            // gives the phone-tree-on card, and its body shows the 24/7 menu row.
            SectionCard(
                n1.g_2.b(R.string.call_flow_phone_tree_on, composer, 6),
                null,
                n1.g_2.b(R.string.call_flow_management_description, composer, 6),
                null,
                0L,
                null,
                h_2.e(
                    -1818956022,
                    true,
                    PhoneTreeOnContent(
                        is247 = showOnContent,
                        state = state,
                        onManageCallFlow = onManageCallFlow,
                        contact = contact,
                    ),
                    composer,
                    0x36,
                ) as Function2<Composer, Int, Unit>,
                composer,
                0x180000,
                58,
            )
            composer.R()
        }
        a3_2.a(x2_2.i(Modifier, a2.h_2.l(16f)), composer, 6)
        if (v_2.P()) {
            v_2.X()
        }
    }
}
