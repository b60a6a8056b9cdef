/*
 * Drives a screen for porting phone numbers in: it keeps all UI data in one ScreenState inside a
 * StateFlow, loads brand registration and the port-in draft, and submits the chosen numbers.
 * refreshData runs the two refresh blocks and a third block side by side, waits for all three,
 * then clears loading and reads the provider permission again. Polling works in two steps:
 * pollAnvilForm or pollRegistration sets pollType and starts the PollViewModel polling, and each
 * fetchData tick then either refreshes again or pauses. The JS hook callbacks set flags that both
 * pause polling and stop later ticks from refreshing. The collector classes get this ViewModel so
 * that they can act on its state.
 */
package com.zalrelin.messenger.portNumber

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.telephony.PhoneNumberUtils
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.ServerUrls
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.communication.network.responses.DisallowPortInPhoneNumberReason
import com.zalrelin.messenger.domain.apollo.type.BrandRegistrationContext
import com.zalrelin.messenger.domain.apollo.type.ContactInfoInput
import com.zalrelin.messenger.domain.apollo.type.PortInContactsInput
import com.zalrelin.messenger.domain.interactor.BrandRegistrationInteractor
import com.zalrelin.messenger.domain.interactor.PortInContactsUseCase
import com.zalrelin.messenger.domain.interactor.PortInRequestDraftUseCase
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.PollViewModel
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies the saved state handle and the three use cases; construction itself starts the
 * first refreshData(true).
 */
@Keep
@HiltViewModel
class ViewModel @Inject constructor(
    val savedState: SavedStateHandle,
    val portInContacts: PortInContactsUseCase,
    val portInRequestDraft: PortInRequestDraftUseCase,
    val brandRegistration: BrandRegistrationInteractor,
) : PollViewModel() {

    /**
     * A hand-written Parcelable, so the order of writeToParcel must match the order of reads in
     * createFromParcel. The type goes into the parcel as its enum name, so renaming a NumberType
     * constant makes valueOf throw when it reads a parcel written with the old name.
     */
    data class PortNumber constructor(val number: String, val label: String, val id: String, val type: NumberType) :
        Parcelable {

        /**
         * Formats with the country of the device's default locale, and falls back to the raw
         * number when formatNumber returns null.
         */
        fun getFormattedNumber(): String {
            val countryCode = Locale.getDefault().country
            return PhoneNumberUtils.formatNumber(number, countryCode) ?: number
        }

        /**
         * There are no file descriptors in the parcel, so the flags are 0.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(number)
            dest.writeString(label)
            dest.writeString(id)
            dest.writeString(type.name)
        }

        class PortNumberCreator : Parcelable.Creator<PortNumber> {
            /**
             * Each readString() is asserted non-null; this holds because all four fields are
             * non-null Strings when written.
             */
            override fun createFromParcel(parcel: Parcel): PortNumber =
                PortNumber(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    NumberType.valueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int): Array<PortNumber?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<PortNumber> = PortNumberCreator()
        }
    }

    /**
     * disallowReason and allow take their defaults from SessionUtils only when a ScreenState is
     * built with its defaults. copy() keeps the current values, so refreshData sets both fields
     * itself.
     */
    data class ScreenState constructor(
        val loading: Boolean = false,
        val portNumbers: List<PortNumber> = emptyList(),
        val portUrl: String? = null,
        val portInDraftRequestId: String? = null,
        val disallowReason: DisallowPortInPhoneNumberReason =
            SessionUtils.getProviderOrganization()?.allowPortInPhoneNumberPermission?.disallowReason
                ?: DisallowPortInPhoneNumberReason.UNKNOWN,
        val allow: Boolean = SessionUtils.getProviderOrganization()?.allowPortInPhoneNumberPermission?.allow ?: false,
        val formSubmitted: Boolean = false,
        val anvilHookInvoked: Boolean = false,
        val brandRegistrationSubmitted: Boolean = false,
        val brandRegistered: Boolean = false,
        val smsOptOut: Boolean = false,
        val phoneRegistrationHookInvoked: Boolean = false,
        val skipRegistration: Boolean = false,
        val newProcess: Boolean = true,
        val error: Exception? = null
    )

    val screenState = MutableStateFlow(ScreenState())

    /**
     * A one-shot Event that fires after updateOrAddPortNumberInList changes the list.
     */
    val numberUpdated = MutableLiveData<Event<Unit>>()

    /**
     * Appends the segments phone-registration and fullscreen to the web base URL. It is built
     * once, on first access.
     */
    val phoneRegistrationUrl: Uri by lazy {
        Uri.parse(ServerUrls.getWebBaseUrl()).buildUpon().appendPath("phone-registration").appendPath("fullscreen")
            .build()
    }

    /**
     * Set by pollAnvilForm or pollRegistration. While it is null, neither poll condition in
     * fetchData holds, so polling pauses.
     */
    private var pollType: PollType? = null

    init {
        refreshData(true)
    }

    enum class PollType {
        ANVIL_FORM,
        BRAND_REGISTRATION
    }

    fun onAnvilJsHookInvoked() {
        pausePolling()
        screenState.update {
            it.copy(anvilHookInvoked = true)
        }
    }

    fun onPhoneRegistrationJsHookInvoked() {
        pausePolling()
        screenState.update {
            it.copy(phoneRegistrationHookInvoked = true)
        }
    }

    /**
     * Example: pollType is ANVIL_FORM and neither formSubmitted nor anvilHookInvoked is set, so
     * refreshData(false) is launched and the tick returns without waiting for it. Once a hook flag
     * is set, or if pollType is null, the tick pauses polling instead.
     */
    override suspend fun fetchData() {
        val state = screenState.value
        val needsToPollForPortForm = pollType == PollType.ANVIL_FORM &&
                !state.formSubmitted && !state.anvilHookInvoked

        val needsToPollForBrandRegistrationStatus = pollType == PollType.BRAND_REGISTRATION &&
                !state.brandRegistered &&
                !state.brandRegistrationSubmitted &&
                !state.smsOptOut && !state.phoneRegistrationHookInvoked

        if (needsToPollForPortForm || needsToPollForBrandRegistrationStatus) {
            refreshData(false)
            return
        }

        pausePolling()
    }

    /**
     * pollType must be set before startPolling so that the first fetchData sees the right kind of
     * poll.
     */
    fun pollAnvilForm(lifecycle: Lifecycle) {
        pollType = PollType.ANVIL_FORM
        this.startPolling(lifecycle, initialDelayMaybe = 1500, maxDelayMaybe = 5000)
    }

    fun pollRegistration(lifecycle: Lifecycle) {
        pollType = PollType.BRAND_REGISTRATION
        this.startPolling(lifecycle, initialDelayMaybe = 1500, maxDelayMaybe = 5000)
    }

    /**
     * Any exception from the flow is stored in error and loading is cleared; other results are
     * passed to BrandRegistrationCollector with the init flag.
     */
    internal fun brandRegistration(init: Boolean) = viewModelScope.launchAndTrackProgress {
        try {
            brandRegistration.fetchBrandRegistration(BrandRegistrationContext.PHONE_PROVISIONING)
                .collect(BrandRegistrationCollector(this@ViewModel, init))
        } catch (exc: Exception) {
            screenState.update {
                it.copy(error = exc, loading = false)
            }
        }
    }

    /**
     * Each PortNumber becomes a ContactInfoInput with its id and label as present optionals. The
     * draft id is sent only when it is non-null.
     */
    fun portInContacts() = viewModelScope.launchAndTrackProgress {
        screenState.update {
            it.copy(loading = true)
        }
        try {
            val mappedContactInfos = screenState.value.portNumbers.map {
                ContactInfoInput(
                    id = Optional.present(it.id),
                    label = Optional.present(it.label),
                    type = toContactType(it.type),
                    value = it.number
                )
            }

            // With no numbers there is nothing to submit; loading was already set to true above
            // and is reset on this path.
            if (mappedContactInfos.isEmpty()) {
                screenState.update {
                    it.copy(loading = false)
                }
                return@launchAndTrackProgress
            }

            val portInContactsInput = PortInContactsInput(
                mappedContactInfos,
                Optional.presentIfNotNull(screenState.value.portInDraftRequestId),
                Optional.present(true)
            )

            portInContacts.portInContacts(portInContactsInput).collect(PortInContactsCollector(this@ViewModel))
        } catch (exc: Exception) {
            screenState.update {
                it.copy(error = exc, loading = false)
            }
        }
    }

    /**
     * Called once the UI has shown the error, so that the same error is not shown again.
     */
    fun errorShown() {
        screenState.update {
            it.copy(error = null)
        }
    }

    /**
     * Sets loading, then starts three child jobs and waits for all of them. loading therefore
     * stays true until the slowest of the three finishes.
     */
    fun refreshData(init: Boolean = false) = viewModelScope.launch {
        screenState.update {
            it.copy(loading = true)
        }
        listOf(
            launch(block = BrandRegistrationRefresher(this@ViewModel, init)),
            launch(block = PortInRequestDraftRefresher(this@ViewModel, init)),
            launch(block = RefreshDelayCoroutine())
        ).joinAll()
        // Reads the permission again because the organization may have changed during the refresh,
        // and copy() would otherwise keep the old values.
        screenState.update {
            it.copy(
                loading = false,
                disallowReason = SessionUtils.getProviderOrganization()?.allowPortInPhoneNumberPermission?.disallowReason
                    ?: DisallowPortInPhoneNumberReason.UNKNOWN,

                allow = SessionUtils.getProviderOrganization()?.allowPortInPhoneNumberPermission?.allow ?: false
            )
        }
    }

    /**
     * Removes the first element equal to portNumber under data-class equality, which compares all
     * four fields. If no element matches, the list stays the same.
     */
    fun removePortNumberFromList(portNumber: PortNumber) {
        val mutablePortNumbers = screenState.value.portNumbers.toMutableList()
        mutablePortNumbers.remove(portNumber)
        screenState.update {
            it.copy(portNumbers = mutablePortNumbers)
        }
    }

    /**
     * Matches by id only. Example: with [A(id=1), B(id=2)], an update with id=2 replaces B in
     * place, and one with id=3 is appended at the end.
     */
    fun updateOrAddPortNumberInList(portNumber: PortNumber) {
        val mutablePortNumbers = screenState.value.portNumbers.toMutableList()

        val index = mutablePortNumbers.indexOfFirst { port ->
            port.id == portNumber.id
        }

        if (index != -1) {
            mutablePortNumbers[index] = portNumber
        } else {
            mutablePortNumbers.add(portNumber)
        }
        screenState.update {
            it.copy(portNumbers = mutablePortNumbers)
        }
        numberUpdated.value = Event(Unit)
    }

    internal fun getPortInRequestDraft(
        init: Boolean
    ) = viewModelScope.launchAndTrackProgress {
        try {
            // Uses the NumberType stored under the key "NumberType", or PHONE when none is saved,
            // to pick the request type. The same type is passed on to the collector.
            val numberType = savedState.get<NumberType>("NumberType") ?: NumberType.PHONE
            val contactType = toPortInContactsRequestType(numberType)
            portInRequestDraft.execute(contactType)
                .collect(PortInRequestDraftCollector(init, this@ViewModel, numberType))
        } catch (exc: Exception) {
            screenState.update {
                it.copy(error = exc, loading = false)
            }
        }
    }
}
