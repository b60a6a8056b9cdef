/*
 * Shows the send-calls-to-voicemail setting as a card followed by a spacer. The current on/off
 * value is read from state.data into remembered MutableState. That state is handed to
 * VoicemailToggleContent, which changes it on each toggle. Because the state is keyed on
 * state.data, a new data object replaces any local toggle value with the one freshly read from
 * data.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.x2_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact

internal class VoicemailSettingContent(
    private val state: ViewModel.ScreenState,
    private val callFlowOff: Boolean,
    private val onToggle: (Boolean, Fragment_contact) -> Unit,
    private val contact: Fragment_contact
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // When the masked bits of changed equal 16 and skipping is allowed, the card and its
        // remembered state are left untouched.
        if (changed and 0b1010001 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                -1282397122,
                changed,
                -1,
                "com.zalrelin.messenger.manageNumbers.configuration.PhoneConfigurationFragmentScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PhoneConfigurationFragmentScreen.kt:480)"
            )
        }

        /**
         * value of the set data
         */
        composer.startReplaceGroup(534861402)
        // The remembered toggle value is rebuilt only when state.data differs from the last
        // composition's value, or on first composition.
        val dataChanged = composer.changed(state.data)
        var voicemailSetValue = composer.rememberedValue()
        if (dataChanged || voicemailSetValue === Composer.Empty) {
            // The value becomes null when data is null or when extractSendCallsToVoicemailValue
            // returns null. The toggle then treats null as off.
            voicemailSetValue = mutableStateOf(
                state.data?.let { data ->
                    extractSendCallsToVoicemailValue(
                        fragmentSettingValue = data
                    )?.set
                }
            )
            composer.updateRememberedValue(voicemailSetValue)
        }
        @Suppress("UNCHECKED_CAST")
        val voicemailSetState = voicemailSetValue as MutableState<Boolean?>
        composer.endReplaceGroup()

        // The same MutableState instance goes into VoicemailToggleContent, so a toggle updates the
        // switch immediately without waiting for new data.
        BasicCard(
            0L,
            null,
            v0.h_2.e(
                1381172845,
                true,
                VoicemailToggleContent(callFlowOff, voicemailSetState, onToggle, contact),
                composer,
                54
            ),
            composer,
            384,
            3
        )

        // A spacer always follows the card, whatever the toggle value is.
        Spacer(
            x2_2.i(Modifier, a2.h_2.l(16)),
            composer,
            6
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
