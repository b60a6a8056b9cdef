/*
 * Holds the dialpad screen state for placing an outgoing voice call. Arguments read from
 * SavedStateHandle seed the starting digits and the callee info. Each time sharing of screenState
 * starts, the onStart block keeps only voice endpoints and picks a from-endpoint, but only if none
 * is chosen yet. Call creation, route changes and endpoint picks all write into one
 * MutableStateFlow through update. The UI then clears one-off results with errorShown,
 * clearSelection and resetState.
 */
package com.zalrelin.messenger.dialpad

import android.content.Context
import android.os.Parcelable

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.communication.network.responses.toCallRoute
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import com.zalrelin.messenger.domain.apollo.type.UpdateProviderUserEducationInput
import com.zalrelin.messenger.domain.interactor.UpdateProviderPreferencesUseCase
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase
import com.zalrelin.messenger.domain.interactor.CreateVoiceCall
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.zalrelin.messenger.utils.AnalyticsTracker
import com.zalrelin.messenger.utils.SystemInformation

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize
import timber.log.Timber

@HiltViewModel
class DialpadViewModel @Inject constructor(
    savedState: SavedStateHandle,
    private val updateProviderPreferences: UpdateProviderPreferencesUseCase,
    val updateProviderUserEducation: UpdateProviderUserEducationUseCase,
    call: CreateVoiceCall,
) : VoiceCallViewModel(call) {

    /**
     * Read once at construction; a missing key yields null, and each key must match the argument
     * name used when navigating here.
     */
    private val toEndpoint = savedState.get<Endpoint>("to_endpoint")
    private val preSelectOutboundEndpoint = savedState.get<Endpoint>("selected_outbound_endpoint")
    private val preferredFromEndpointId = savedState.get<String>("preferred_from_endpoint_id")
    private val numberToDial = savedState.get<String>("number_to_dial")
    private val toName = savedState.get<String>("to_name")

    /**
     * Both are first read by the _screenState initializer below, so the saved-state fields above
     * must stay declared before _screenState or they would still be null then.
     */
    private val initialTextValue by lazy { createInitialTextValue() }
    private val entityInfo by lazy { createEntityInfo() }

    private val _screenState = MutableStateFlow(
        ScreenState(
            entityInfo = entityInfo,
            initialTextValue = initialTextValue,
        )
    )

    /**
     * onStart runs when the first subscriber arrives, and again after subscribers have been gone
     * longer than 5 s; until it updates the flow, collectors see the construction-time snapshot.
     */
    val screenState: StateFlow<ScreenState> = _screenState.onStart {
        // The refresh runs before the endpoint lists below are read.
        if (hasInvalidFromEndpoint()) {
            EndpointUtils.refreshEndpointsSilent()
        }

        // Both lists drop every endpoint whose channel is not VOICE.
        val availableOutboundEndpoints = EndpointUtils.currentEndpoints.availableOutboundEndpoints.filter {
            it.channelEnum == ChannelType.VOICE
        }.toImmutableList()

        val defaultOutboundEndpoints = EndpointUtils.currentEndpoints.defaultOutboundEndpoints.filter {
            it.channelEnum == ChannelType.VOICE
        }.toImmutableList()

        resolveEndpoint(
            preSelectOutboundEndpoint,
            preferredFromEndpointId ?: "",
            VoiceOutboundEndpoints(availableOutboundEndpoints, defaultOutboundEndpoints)
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = _screenState.value
    )

    private fun createEntityInfo() = EntityInfo(toEndpoint, toName)

    private fun createInitialTextValue(): TextFieldValue {
        // Digits only, so "(555) 123-4567" becomes "5551234567"; when toEndpoint has a
        // displayValue with no digits the result is "" and numberToDial is not used.
        val selectedFromPhoneNumberExternal =
            toEndpoint?.displayValue?.filter { it.isDigit() } ?: numberToDial ?: ""
        return TextFieldValue(
            selectedFromPhoneNumberExternal,
            selection = TextRange(selectedFromPhoneNumberExternal.length)
        )
    }

    private fun resolveEndpoint(
        preSelectOutboundEndpoint: Endpoint?,
        preferredFromEndpointId: String,
        voiceOutboundEndpoints: VoiceOutboundEndpoints
    ) {
        // The endpoint lists are replaced on every start, even when a from-endpoint is already
        // chosen.
        _screenState.update { it.copy(voiceEndpoints = voiceOutboundEndpoints) }

        // Reads the state after the update above; an endpoint chosen earlier, for example by the
        // user, survives later restarts of sharing.
        if (_screenState.value.currentFromEndpoint == null) {
            // Precedence is the pre-selected endpoint, then an available one matching the
            // preferred id, then the first default. For example, preferred id "abc" with no match
            // picks the first default; empty defaults leave nothing selected.
            var endpoint = preSelectOutboundEndpoint
            if (endpoint == null) {
                if (preferredFromEndpointId.isNotEmpty()) {
                    // Falls back to the default endpoints when the preferred one is not available
                    endpoint = voiceOutboundEndpoints.availableOutboundEndpoints.filter {
                        it.id == preferredFromEndpointId &&
                            it.channelEnum == ChannelType.VOICE
                    }.ifEmpty {
                        voiceOutboundEndpoints.defaultOutboundEndpoints
                    }.firstOrNull()
                } else {
                    endpoint = voiceOutboundEndpoints.defaultOutboundEndpoints.firstOrNull()
                }
            }

            endpoint?.let { selectEndpoint(it) }
        }
    }

    private fun setEntityInfo(entityInfo: EntityInfo) {
        _screenState.update { it.copy(entityInfo = entityInfo) }
    }

    data class ScreenState(
        val createVoiceCallResponse: CreateVoiceCallResponse? = null,
        val createVoiceCallError: CreateVoiceCallError? = null,
        val voiceEndpoints: VoiceOutboundEndpoints = VoiceOutboundEndpoints(),
        val currentFromEndpoint: Endpoint? = null,
        val entityInfo: EntityInfo = EntityInfo(),
        val initialTextValue: TextFieldValue? = null,
        val currentRoute: CallRoute =
            Session.getPreferences()?.callPreferences?.mobilePhonePreferences?.callRouteMobile?.toCallRoute()
                ?: CallRoute.UNKNOWN__,
        val forceCallRoute: CallRoute? = null,
        val loading: Boolean = false,
        val error: Exception? = null,
    )

    data class VoiceOutboundEndpoints(
        val availableOutboundEndpoints: ImmutableList<Endpoint> = persistentListOf(),
        val defaultOutboundEndpoints: ImmutableList<Endpoint> = persistentListOf(),
    )

    /**
     * Clears only error; createVoiceCallError stays until clearSelection.
     */
    fun errorShown() {
        _screenState.update { it.copy(error = null) }
    }

    /**
     * Only the forced route is dropped; currentRoute is kept.
     */
    fun resetState() {
        _screenState.update {
            it.copy(
                forceCallRoute = null,
            )
        }
    }

    fun updateEntityInfo(toEndpoint: Endpoint, toName: String?) {
        setEntityInfo(EntityInfo(toEndpoint, toName))
    }

    fun createVoiceCall(
        context: Context,
        args: CreateVoiceCallArgs,
        callRejected: (Boolean) -> Unit,
    ) = viewModelScope.launchAndTrackProgress {
        // loading is cleared when a response is returned or an exception is caught; a null result
        // from createVoiceCallNow leaves it as set here.
        try {
            _screenState.update { it.copy(loading = true) }
            AnalyticsTracker.trackEventWith("createVoiceCall") {
                put(
                    "uuid",
                    args.input.uuid,
                )
                put(
                    "forceCallRoute",
                    args.input.forceCallRoute.getOrNull()?.value?.name ?: ""
                )
                putAll(SystemInformation.collectNetworkInfo(context))
            }
            createVoiceCallNow(context, args, callRejected)?.let { response ->
                _screenState.update { state ->
                    state.copy(createVoiceCallResponse = response, loading = false)
                }
            }
        } catch (e: Exception) {
            // The failure is stored twice: as createVoiceCallError for the call result and as
            // error for the one-off message.
            _screenState.update {
                it.copy(
                    createVoiceCallError = CreateVoiceCallError(e),
                    loading = false,
                    error = e
                )
            }
            Timber.d(e)
        }
    }

    fun markEducationAsShown(input: UpdateProviderUserEducationInput) = viewModelScope.launchAndTrackProgress {
        try {
            // The empty collect drains the flow so the update actually runs; failures are only
            // logged.
            updateProviderUserEducation.execute(input)
                .collect { }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Resets only the call result and loading, keeping endpoints, routes and callee info.
     */
    fun clearSelection() {
        _screenState.update { state ->
            state.copy(
                createVoiceCallResponse = null,
                createVoiceCallError = null,
                loading = false
            )
        }
    }

    /**
     * Both routes are set together; a null route removes any forced route.
     */
    fun updateRoutes(currentRoute: CallRoute, route: CallRoute?) {
        _screenState.update { it.copy(currentRoute = currentRoute, forceCallRoute = route) }
    }

    fun selectEndpoint(endpoint: Endpoint) {
        _screenState.update { it.copy(currentFromEndpoint = endpoint) }
    }

    /**
     * Parcelize generates the Parcelable implementation, so the callee info can be stored in a
     * Bundle.
     */
    @Parcelize
    data class EntityInfo(
        val toEndpoint: Endpoint? = null,
        val toName: String? = null,
    ) : Parcelable
}
