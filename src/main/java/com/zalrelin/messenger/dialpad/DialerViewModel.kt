/*
 * Starts voice calls from the dialer and tracks which call route to use. A stored route comes from
 * session preferences, and an override can take its place. Call results and failures are sent to
 * the UI as one-shot events through two separate LiveData fields.
 */
package com.zalrelin.messenger.dialpad

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.toCallRoute
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import com.zalrelin.messenger.domain.interactor.CreateVoiceCall
import com.zalrelin.messenger.utils.Event

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class DialerViewModel @Inject constructor(
    savedState: SavedStateHandle,
    call: CreateVoiceCall,
) : VoiceCallViewModel(
    call = call,
) {
    /**
     * Set only when createVoiceCallNow returns a non-null response.
     */
    val result = MutableLiveData<Event<VoiceCallViewModel.CreateVoiceCallResponse>>()

    /**
     * Holds any exception thrown while a call is being created, so the UI can react to it once.
     */
    val error = MutableLiveData<Event<Exception>>()

    /**
     * Read once, when the view model is made. If the session, the preferences or any nested value
     * is null, the route is UNKNOWN__.
     */
    var routeState: MutableState<CallRoute> = mutableStateOf(
        Session.getPreferences()?.callPreferences?.mobilePhonePreferences?.callRouteMobile?.toCallRoute()
            ?: CallRoute.UNKNOWN__,
    )
        private set

    /**
     * While this is null, currentRoute falls back to routeState.
     */
    var routeOverride: MutableState<CallRoute?> = mutableStateOf(null)
        private set

    /**
     * For example, if the override is null and the stored route is UNKNOWN__, the result is
     * UNKNOWN__. Setting any override replaces it.
     */
    val currentRoute: CallRoute
        get() = routeOverride.value ?: routeState.value

    /**
     * A null response leaves result unchanged and sends no error, so the UI gets neither event.
     */
    fun createVoiceCall(
        context: Context,
        args: CreateVoiceCallArgs,
        callRejected: (Boolean) -> Unit,
    ) = viewModelScope.launchAndTrackProgress {
        try {
            createVoiceCallNow(context, args, callRejected)
                ?.let { result.value = Event(it) }
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
        }
    }

    /**
     * callBack runs after the check, and after the refresh when one was made, so it always sees
     * the updated endpoints.
     */
    fun updateEndpointsIfRequired(callBack: () -> Unit) =
        viewModelScope.launchAndTrackProgress {
            if (hasInvalidFromEndpoint()) EndpointUtils.refreshEndpointsSilent()
            callBack()
        }
}
