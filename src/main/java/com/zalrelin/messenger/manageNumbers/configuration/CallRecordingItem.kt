/*
 * Acts as a Kotlin Function3 object that first checks whether it can return early through
 * composer.N(). Otherwise it puts a CallRecordingContent inside a SectionCard titled from
 * R.string.call_recording, then calls a3_2.a with a2.h_2.l(20f). The eight constructor values are
 * never read here. They pass unchanged, in declaration order, to CallRecordingContent, so the
 * three dialog holders and both callbacks are shared with that content.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import android.content.Context

import androidx.compose.foundation.layout.a3_2
import androidx.compose.foundation.layout.x2_2
import androidx.compose.foundation.lazy.g_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.b2_2
import androidx.compose.runtime.v_2
import androidx.compose.ui.Modifier

import com.zalrelin.messenger.R

import v0.h_2

internal class CallRecordingItem(
    private val state: ViewModel.ScreenState,
    private val onShowRecording: () -> Unit,
    private val onShowVoicemail: b2_2<Boolean>,
    private val showRecordingDialog: b2_2<Boolean>,
    private val context: Context,
    private val onDismiss: () -> Unit,
    private val showVoicemailDialog: b2_2<Boolean>,
    private val showCallRecordingDialog: b2_2<Boolean>,
) : Function3<g_2, Composer, Int, Unit> {

    override fun invoke(item: g_2, composer: Composer, i: Int) {
        // The early return needs both the mask test and composer.j(). With i = 0x10 the masked
        // value is 0x10 and the test passes. With i = 0x11 or i = 0x50 the masked value is 0x11 or
        // 0x50, so the item always goes on to build the card.
        if ((i and 0x51) == 0x10 && composer.j()) {
            composer.N()
            return
        }
        if (v_2.P()) {
            v_2.Y(1865014363, i, -1, "com.zalrelin.messenger.manageNumbers.configuration.PhoneConfigurationFragmentScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PhoneConfigurationFragmentScreen.kt:677)")
        }
        SectionCard(
            n1.g_2.b(R.string.call_recording, composer, 6),
            null,
            null,
            null,
            0L,
            null,
            h_2.e(
                1586049614,
                true,
                CallRecordingContent(
                    state,
                    onShowRecording,
                    onShowVoicemail,
                    showRecordingDialog,
                    context,
                    onDismiss,
                    showVoicemailDialog,
                    showCallRecordingDialog,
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
