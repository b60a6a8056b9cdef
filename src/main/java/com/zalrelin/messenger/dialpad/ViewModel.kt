/*
 * Holds the dialpad's state for placing a voice call: the dialed text, the contact it was picked
 * from, the outbound "from" endpoint and the call route. updateEndpointsIfRequired refreshes the
 * endpoint repository when the voice endpoint lists look unusable, then chooses a from endpoint
 * once and runs the caller's callback. initializeData, contactPicked and clearText set the dialed
 * text through updateTextState, which rechecks whether the text still matches the picked contact.
 * createVoiceCall checks connectivity, marks screenState as loading and hands the work to a
 * coroutine. resetScreenState and errorShown clear result fields once the UI has handled them.
 */
package com.zalrelin.messenger.dialpad

import android.content.Context
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.EndpointRepository
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.communication.network.responses.toCallRoute
import com.zalrelin.messenger.domain.apollo.CreateVoiceCallMutation
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import com.zalrelin.messenger.domain.apollo.type.CreateVoiceCallInput
import com.zalrelin.messenger.domain.apollo.type.UpdateProviderUserEducationInput
import com.zalrelin.messenger.domain.interactor.UpdateProviderPreferencesInteractor
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationInteractor
import com.zalrelin.messenger.domain.interactor.VoiceCallRequest
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.ConnectivityUtils
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import timber.log.Timber
import com.google.i18n.phonenumbers.PhoneNumberUtil

@Keep
class ViewModel(
    private val savedState: SavedStateHandle,
    val updateProviderPreferences: UpdateProviderPreferencesInteractor
) : BaseViewModel() {

    val error = MutableLiveData<Event<Exception>>()
    val createVoiceCallRes = MutableLiveData<Event<CreateVoiceCallResponse>>()

    val screenState: MutableStateFlow<ScreenState> = MutableStateFlow(ScreenState())

    var initialized = false
    /**
     * Starts from the session's mobile call route preference and falls back to UNKNOWN__ when any
     * link in that chain is null.
     */
    var currentRoute: MutableState<CallRoute> = mutableStateOf(
        Session.entityPreferences()?.callPreferences?.mobilePhonePreferences?.callRouteMobile?.toCallRoute()
            ?: CallRoute.UNKNOWN__
    )
    /**
     * While non-null this overrides currentRoute in getEffectiveRoute.
     */
    var forceCallRoute: MutableState<CallRoute?> = mutableStateOf(null)
    var originatingNumber: MutableState<String?> =
        mutableStateOf(Session.getOrganization()?.originatingPhoneNumber)

    /**
     * initializeCurrentOutboundEndpoint fills this only while it is null, so later endpoint
     * updates do not replace an endpoint that is already set.
     */
    var currentFromEndpoint by mutableStateOf<Endpoint?>(null)
    var textState: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue())
    var entityInfo: MutableState<EntityInfo> = mutableStateOf(EntityInfo())
    /**
     * True only when the dialed text equals the digits of the picked endpoint's displayValue;
     * updateShouldUseEntityInfo recomputes it after every text change.
     */
    var shouldUseEntityInfo: MutableState<Boolean> = mutableStateOf(false)

    fun updateEndpointsIfRequired(
        selectedFromEndpoint: Endpoint? = null,
        preferredFromEndpointID: String = "",
        callBack: () -> Unit
    ) = viewModelScope.launchAndTrackProgress {
        // The refresh call comes before the lists are read below, so the endpoint selection reads
        // them after it.
        if (hasInvalidFromEndpoint()) {
            EndpointRepository.refresh()
        }
        val availableVoiceOutboundEndpoints = getAvailableVoiceOutboundEndpoints()
        val defaultVoiceOutboundEndpoints = getDefaultVoiceOutboundEndpoints()
        initializeCurrentOutboundEndpoint(
            selectedFromEndpoint,
            preferredFromEndpointID,
            VoiceOutboundEndpoints(availableVoiceOutboundEndpoints, defaultVoiceOutboundEndpoints)
        )
        // Runs inside the launched coroutine, after the from endpoint has been chosen.
        callBack.invoke()
    }

    private fun hasInvalidFromEndpoint(): Boolean {
        val availableVoiceOutboundEndpoints = getAvailableVoiceOutboundEndpoints()
        val defaultVoiceOutboundEndpoints = getDefaultVoiceOutboundEndpoints()
        val allOutboundEndpoints = (availableVoiceOutboundEndpoints + defaultVoiceOutboundEndpoints)
        // Triggers a refresh when both lists are empty or when even one endpoint has an empty
        // addressableValue, even if all the others are usable.
        return allOutboundEndpoints.isEmpty() || allOutboundEndpoints.any { it.addressableValue.isEmpty() }
    }

    private fun initializeCurrentOutboundEndpoint(
        selectedFromEndpoint: Endpoint?,
        preferredFromEndpointID: String,
        voiceOutboundEndpoints: VoiceOutboundEndpoints
    ) {
        // Does nothing once an endpoint is set, so the arguments only matter on the first
        // successful call.
        if (currentFromEndpoint == null) {
            currentFromEndpoint = selectedFromEndpoint ?: run {
                // An explicitly selected endpoint wins. Next comes an available voice endpoint
                // whose id equals preferredFromEndpointID. For example, an id of "abc" that
                // matches no available endpoint falls back to the first default endpoint.
                if (preferredFromEndpointID.isNotEmpty()) {
                    val availableEndpoints =
                        voiceOutboundEndpoints.availableOutboundEndpoints.filter { it.id == preferredFromEndpointID && it.channelEnum == ChannelType.VOICE }
                    // If the fallback list is empty, first() throws NoSuchElementException inside
                    // the coroutine.
                    availableEndpoints.ifEmpty { voiceOutboundEndpoints.defaultOutboundEndpoints }
                        .first()
                } else {
                    voiceOutboundEndpoints.defaultOutboundEndpoints.first()
                }
            }
        }
    }

    fun getAvailableVoiceOutboundEndpoints(): List<Endpoint> =
        EndpointRepository.endpoints().available().filter { it.channelEnum == ChannelType.VOICE }

    fun getDefaultVoiceOutboundEndpoints(): List<Endpoint> =
        EndpointRepository.endpoints().default().filter { it.channelEnum == ChannelType.VOICE }

    fun getFormattedNumber(phoneNumber: String): String {
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        var formattedNumber = phoneNumber

        // Only text that ContactUtils accepts as a phone number is parsed. Anything else, or any
        // parse failure, comes back unchanged.
        if (ContactUtils.looksLikePhoneNumber(phoneNumber)) {
            try {
                // The text is parsed with "US" as the default region and printed in national
                // format, so "4155550123" becomes "(415) 555-0123".
                val numberProto = phoneNumberUtil.parse(phoneNumber, "US")
                formattedNumber = phoneNumberUtil.format(
                    numberProto,
                    PhoneNumberUtil.PhoneNumberFormat.NATIONAL
                )
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
        return formattedNumber
    }

    fun getEffectiveRoute(): CallRoute {
        // A forced route takes precedence over the stored preference route.
        return forceCallRoute.value ?: currentRoute.value
    }

    fun markEducationAsShown(
        updateProviderUserEducation: UpdateProviderUserEducationInteractor,
        input: UpdateProviderUserEducationInput
    ) = viewModelScope.launchAndTrackProgress(
        coroutine = MarkEducationShownCoroutine(updateProviderUserEducation, input)
    )

    fun initializeData(
        toEndpoint: Endpoint?,
        toPhoneNumber: String?,
        fromName: String?
    ) {
        // The flag makes every later call a no-op, so text the user has already edited is not
        // overwritten.
        if (!initialized) {
            initialized = true

            entityInfo.value = EntityInfo(
                toEndpoint,
                fromName
            )

            // Prefers the digits of the endpoint's display value, so "(415) 555-0123" becomes
            // "4155550123". It uses toPhoneNumber only when there is no endpoint or display value.
            // If both are null, the text is left as it is.
            val number = toEndpoint?.displayValue?.filter { it.isDigit() } ?: toPhoneNumber

            number?.let {
                updateTextState(it)
            }
        }
    }

    fun updateTextState(digits: String) {
        textState.value = textState.value.copy(
            text = digits,
            selection = TextRange(digits.length) // moves cursor to end
        )

        updateShouldUseEntityInfo()
    }

    fun contactPicked(toEndpoint: Endpoint, fromName: String?) {
        entityInfo.value = EntityInfo(
            toEndpoint,
            fromName
        )
        // Replaces the dialed text with the contact's digits, so shouldUseEntityInfo becomes true
        // right after a pick.
        updateTextState(toEndpoint.displayValue.filter { it.isDigit() })
    }

    fun clearText() {
        // Clearing the contact before the text means the recompute compares "" with null, which
        // leaves shouldUseEntityInfo false.
        entityInfo.value = EntityInfo()
        updateTextState("")
    }

    fun updateShouldUseEntityInfo() {
        val dialpadNumber = textState.value.text
        val entityNumber = entityInfo.value.toEndpoint?.displayValue?.filter { it.isDigit() }
        // A null entity number never equals the String, so this is false when no contact is
        // picked. Typing one more digit after picking "(415) 555-0123" also makes it false,
        // because "41555501234" no longer matches.
        shouldUseEntityInfo.value = dialpadNumber == entityNumber
    }

    /**
     * Creates and initiates a voice call, updates state, and executes a coroutine.
     *
     * @param context context required to check for network connectivity
     * @param call call information
     * @param args Arguments required for the call, including phone numbers and the voice call input.
     * @param callRejected Callback for the case wherein a call cannot be initiated. Typically due to lack or loss of connectivity.
     */
    fun createVoiceCall(
        context: Context,
        call: VoiceCallRequest,
        args: CreateVoiceCallArgs,
        callRejected: (Boolean) -> Unit
    ) {
        // When offline, the callback gets false and returns early, without setting loading or
        // launching anything.
        if (ConnectivityUtils.isOffline(context)) {
            callRejected.invoke(false)
            return
        }

        // Loading is set before the coroutine starts, and the coroutine receives this view model
        // itself.
        screenState.update {
            it.copy(loading = true)
        }
        viewModelScope.launchAndTrackProgress(
            coroutine = CreateVoiceCallCoroutine(call, args, this)
        )
    }

    fun resetScreenState() {
        // Clears only the call result and call error; the loading and error fields keep their
        // values.
        screenState.update {
            it.copy(createVoiceCallResponse = null, createVoiceCallError = null)
        }
    }

    fun errorShown() {
        screenState.update {
            it.copy(error = null)
        }
    }

    data class VoiceOutboundEndpoints(
        val availableOutboundEndpoints: List<Endpoint>,
        val defaultOutboundEndpoints: List<Endpoint>
    )

    data class CreateVoiceCallError(val error: Exception)

    data class CreateVoiceCallResponse(
        val args: CreateVoiceCallArgs,
        val res: CreateVoiceCallMutation.CreateVoiceCall
    )

    data class CreateVoiceCallArgs(
        val toPhoneNumber: String? = null,
        val toEndpoint: Endpoint? = null,
        val fromEndpoint: Endpoint,
        val input: CreateVoiceCallInput
    ) {
        /**
         * The delegate recomputes the pair from the current fields on every read.
         */
        val titleSubtitlePair: Pair<String, String> by TitleSubtitlePairDelegate()
    }

    data class ScreenState(
        val createVoiceCallResponse: CreateVoiceCallResponse? = null,
        val createVoiceCallError: CreateVoiceCallError? = null,
        val loading: Boolean = false,
        val error: Exception? = null,
    )

    class TitleSubtitlePairDelegate : ReadOnlyProperty<CreateVoiceCallArgs, Pair<String, String>> {
        override fun getValue(
            thisRef: CreateVoiceCallArgs,
            property: KProperty<*>
        ): Pair<String, String> {
            // The title is the endpoint's display value, then the raw phone number, then "". The
            // subtitle is the endpoint's label or "".
            return Pair<String, String>(
                thisRef.toEndpoint?.displayValue ?: thisRef.toPhoneNumber ?: "",
                thisRef.toEndpoint?.label ?: ""
            )
        }
    }

    @Parcelize
    data class EntityInfo(val toEndpoint: Endpoint? = null, val toName: String? = null) : Parcelable
}
