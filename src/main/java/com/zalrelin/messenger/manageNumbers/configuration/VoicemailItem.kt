/*
 * Places a VoicemailContent inside a SectionCard titled from R.string.voicemail, with null for the
 * third argument, then calls a3_2.a with a2.h_2.l(20f). That 20f spacing matches CallRecordingItem
 * rather than the 16f used after the phone-tree and numbers-to-ring cards. The six constructor
 * values, including the onData and onSave callbacks and the showDialog holder, pass unchanged and
 * in declaration order to VoicemailContent. This class reads none of them itself.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import androidx.compose.foundation.layout.a3_2
import androidx.compose.foundation.layout.x2_2
import androidx.compose.foundation.lazy.g_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.b2_2
import androidx.compose.runtime.v_2
import androidx.compose.ui.Modifier

import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.ProvisionedNumberSettingsScreenQuery
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact

import v0.h_2

internal class VoicemailItem(
    private val is247: Boolean,
    private val contact: Fragment_contact,
    private val state: ViewModel.ScreenState,
    private val onData: (ProvisionedNumberSettingsScreenQuery.Data) -> Unit,
    private val onSave: () -> Unit,
    private val showDialog: b2_2<Boolean>,
) : Function3<g_2, Composer, Int, Unit> {

    override fun invoke(item: g_2, composer: Composer, i: Int) {
        // The item returns early only when i masked with 0x51 is 0x10 and composer.j() is true.
        // Otherwise the card is built again with a new VoicemailContent.
        if ((i and 0x51) == 0x10 && composer.j()) {
            composer.N()
            return
        }
        if (v_2.P()) {
            v_2.Y(-615778564, i, -1, "com.zalrelin.messenger.manageNumbers.configuration.PhoneConfigurationFragmentScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PhoneConfigurationFragmentScreen.kt:630)")
        }
        SectionCard(
            n1.g_2.b(R.string.voicemail, composer, 6),
            null,
            null,
            null,
            0L,
            null,
            h_2.e(
                -894743313,
                true,
                VoicemailContent(
                    is247,
                    contact,
                    state,
                    onData,
                    onSave,
                    showDialog,
                ),
                composer,
                0x36,
            ) as Function2<Composer, Int, Unit>,
            composer,
            0x180000,
            62,
        )
        a3_2.a(x2_2.i(Modifier, a2.h_2.l(20f)), composer, 6)
        if (v_2.P()) {
            v_2.X()
        }
    }
}
