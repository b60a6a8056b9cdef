/*
 * Renders the voicemail toggle with a title and description that depend on callFlowOff. When the
 * user flips the switch, the new value is first written into the shared voicemailSetState and then
 * passed to onToggle with the contact. Writing the state first makes the switch show the new
 * position even before any outside update arrives.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact
import n1.g_2

/**
 * voicemailSetState is owned by VoicemailSettingContent, which replaces it when its data changes.
 * Writes made here survive only until that happens.
 */
internal class VoicemailToggleContent(
    val callFlowOff: Boolean,
    val voicemailSetState: MutableState<Boolean?>,
    val onToggle: (Boolean, Fragment_contact) -> Unit,
    private val contact: Fragment_contact
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // If the masked bits of changed equal 2 and skipping is allowed, the toggle keeps its last
        // output.
        if (changed and 0b1011 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        if (isTraceInProgress()) {
            traceEventStart(
                1381172845,
                changed,
                -1,
                "com.zalrelin.messenger.manageNumbers.configuration.PhoneConfigurationFragmentScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PhoneConfigurationFragmentScreen.kt:484)"
            )
        }

        // With callFlowOff true, the "send calls directly to voicemail" title is used. Otherwise
        // the plain "send calls to voicemail" title is used.
        val voicemailTitle = when (callFlowOff) {
            true -> {
                composer.startReplaceGroup(54907744)
                val title = g_2.b(R.string.send_calls_directly_to_voicemail, composer, 6)
                composer.endReplaceGroup()
                title
            }

            else -> {
                composer.startReplaceGroup(55049321)
                val title = g_2.b(R.string.send_calls_to_voicemail, composer, 6)
                composer.endReplaceGroup()
                title
            }
        }

        // The description follows the same callFlowOff choice. Each string lookup sits in its own
        // keyed group so the two branches keep separate composition slots.
        val voicemailDescription = when (callFlowOff) {
            true -> {
                composer.startReplaceGroup(55246543)
                val description = g_2.b(R.string.send_calls_to_voicemail_description_call_flow_off, composer, 6)
                composer.endReplaceGroup()
                description
            }

            else -> {
                composer.startReplaceGroup(55405232)
                val description = g_2.b(R.string.send_calls_to_voicemail_description_call_flow_on, composer, 6)
                composer.endReplaceGroup()
                description
            }
        }

        // A null state value shows as unchecked, since only true counts as checked. On a change,
        // the state is set before onToggle runs, so a caller reading voicemailSetState inside
        // onToggle already sees the new value.
        ToggleWithTitleDescription(
            title = voicemailTitle,
            description = voicemailDescription,
            check = voicemailSetState.value == true,
            onCheckChanged = { checked: Boolean ->
                voicemailSetState.value = checked
                onToggle(checked, contact)
            },
            composer,
            0,
            0
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
