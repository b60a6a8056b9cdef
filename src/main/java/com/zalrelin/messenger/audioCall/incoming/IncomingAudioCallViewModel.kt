/*
 * Holds the incoming-call screen state. It is seeded once from the CallInvite stored in the
 * SavedStateHandle, and updateInvite rewrites it when a newer invite arrives. The caller's name,
 * falling back to the number, becomes the displayed sender. The provisioned number and its display
 * name are copied alongside it.
 */
package com.zalrelin.messenger.audioCall.incoming

import androidx.lifecycle.SavedStateHandle
import com.zalrelin.messenger.audioCall.getProvisionedNumber
import com.zalrelin.messenger.audioCall.getProvisionedNumberDisplayName
import com.zalrelin.messenger.base.BaseViewModel
import com.twilio.voice.CallInvite
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class IncomingAudioCallViewModel(
    private val savedState: SavedStateHandle,
) : BaseViewModel() {
    
    /**
     * Declared before screenState so that its initializer can already read callParams.
     */
    private val callParams = CallParams.fromInvite(currentInvite())
    val screenState: MutableStateFlow<ScreenState> = MutableStateFlow(
        run {
            val name = callParams.name
            // A blank name falls back to the number. For example, with name " " and number
            // "12345", fromText is "12345".
            val from = if (name.isBlank()) callParams.number else name
            // With no stored invite, orEmpty leaves both provisioned fields as "".
            val provisioned = currentInvite()?.getProvisionedNumber().orEmpty()
            val displayName = currentInvite()?.getProvisionedNumberDisplayName().orEmpty()
            ScreenState(
                fromText = from,
                provisionedNumber = provisioned,
                provisionedNumberDisplayName = displayName,
                params = callParams,
            )
        }
    )

    /**
     * Reads the invite that was saved under the "call_invite" key, or null if none is stored.
     */
    private fun currentInvite(): CallInvite? = savedState.get<CallInvite>("call_invite")

    fun updateInvite(callInvite: CallInvite) {
        val params = CallParams.fromInvite(callInvite)
        screenState.update { current ->
            val name = params.name
            val from = if (name.isBlank()) params.number else name
            // copy keeps the current loading flag and replaces only the fields derived from the
            // new invite.
            current.copy(
                fromText = from,
                provisionedNumber = callInvite.getProvisionedNumber(),
                provisionedNumberDisplayName = callInvite.getProvisionedNumberDisplayName(),
                params = params
            )
        }
    }

    data class ScreenState(
        val loading: Boolean = false,
        val fromText: String = "",
        val provisionedNumber: String = "",
        val provisionedNumberDisplayName: String = "",
        val params: CallParams = CallParams("", "", "", ""),
    )
}
