/*
 * Shows and edits the user's list of blocked inbound endpoints of one type: phone numbers, fax
 * numbers or other values. At creation it loads the list for the type passed in through saved
 * state and keeps it in the Compose-observed uiState. The block and unblock lambdas both go
 * through one modify coroutine. That coroutine removes unblocked entries from the list at once,
 * then replaces the list with the server's reply. screenState reports the add screen's progress,
 * and failures are sent once each through the error LiveData.
 */
package com.zalrelin.messenger.numberBlocking

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.apollographql.apollo3.api.Optional
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import com.zalrelin.messenger.domain.apollo.type.InboundEndpointInput
import com.zalrelin.messenger.domain.apollo.type.ModifyBlockedInboundEndpointsInput
import com.zalrelin.messenger.domain.interactor.BlockedInboundEndpointsInteractor
import com.zalrelin.messenger.domain.interactor.ModifyBlockedInboundEndpointsConcatInteractor
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.Event

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    val blockedNumbers: BlockedInboundEndpointsInteractor,
    val modifyBlockedInboundEndpointsConcat: ModifyBlockedInboundEndpointsConcatInteractor
) : BaseViewModel() {

    /**
     * Falls back to PHONE when the navigation argument is absent, so the type is never null.
     */
    val selectedType = savedState.get<BlockedInboundEndpointType>(BlockedNumbersCompose.ENDPOINT_TYPE_ARG)
        ?: BlockedInboundEndpointType.PHONE

    init {
        // Only the selected type is loaded, so the list holds endpoints of a single type.
        fetchBlockedEndpoints(listOf(selectedType))
    }

    data class BlockedNumberData(
        val formattedNumber: String,
        val unformattedNumber: String,
        val type: BlockedInboundEndpointType,
        val key: String,
        val unblock: () -> Unit
    )

    data class BlockedNumbersUiState(
        val blockedNumberDataList: List<BlockedNumberData> = listOf(),
        val isLoading: Boolean = true,
        val snackbarMessage: String? = null
    )

    data class AddBlockedNumberScreenState(
        val loading: Boolean = false,
        val success: Boolean = false
    )

    private val phoneNumberUtil by lazy { PhoneNumberUtil.getInstance() }

    var uiState by mutableStateOf(BlockedNumbersUiState())
        private set

    /**
     * Clears only the snackbar message; isLoading and the list are left as they are.
     */
    fun hideLoading() {
        uiState = uiState.copy(snackbarMessage = null)
    }

    val error = MutableLiveData<Event<Throwable>>()

    /**
     * Private and wrapped per row in BlockedNumberData.unblock, so each row's unblock call sends
     * that row's raw value and type.
     */
    private val unblockFunction: (String, BlockedInboundEndpointType) -> Unit = { endpoint, typeToUnblock ->
        modifyBlockedInboundEndpointsAndUpdate(
            endpointsToUnblock = listOf(InboundEndpointInput(typeToUnblock, endpoint))
        )
    }

    val blockFunction: (String, BlockedInboundEndpointType) -> Unit = { endpoint, typeToBlock ->
        modifyBlockedInboundEndpointsAndUpdate(
            endpointsToBlock = listOf(InboundEndpointInput(typeToBlock, endpoint))
        )
    }

    // Only the results of the most recent modify request are applied to the state.
    private var lastRequestTime: Long = 0L

    /**
     * Each emission of the flow replaces the whole list and ends loading. Every value is formatted
     * as types.first(), so passing several types would label all entries with the first.
     */
    private fun fetchBlockedEndpoints(types: List<BlockedInboundEndpointType>) =
        viewModelScope.launchAndTrackProgress {
            try {
                blockedNumbers.fetchBlockedInboundEndpoints(types).collect { endpoints ->
                    uiState = uiState.copy(
                        blockedNumberDataList = formatFunction(endpoints, types.first()),
                        isLoading = false
                    )
                }
            } catch (e: Exception) {
                Timber.d(e)
                uiState = uiState.copy(isLoading = false)
                error.value = Event(e)
            }
        }

    /**
     * A new UUID is drawn for every entry on each call, so rows get new keys whenever the list is
     * rebuilt.
     */
    val formatFunction = { list: List<String>, type: BlockedInboundEndpointType ->
        list.map {
            try {
                val formattedNumber = when (type) {
                    BlockedInboundEndpointType.PHONE, BlockedInboundEndpointType.FAX -> {
                        // Numbers without a country code are read as US numbers.
                        val parsed = phoneNumberUtil.parse(it, "US")
                        // For example, "2025550123" would be shown in national form as "(202)
                        // 555-0123".
                        phoneNumberUtil.format(parsed, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                    }
                    else -> it
                }
                BlockedNumberData(
                    formattedNumber = formattedNumber,
                    unformattedNumber = it,
                    type = type,
                    key = ContactUtils.newUuid(),
                    unblock = { unblockFunction(it, type) }
                )
            } catch (e: Exception) {
                // If parsing fails, the raw string is shown instead, so one bad value never drops
                // the row or the whole list.
                Timber.d(e)
                BlockedNumberData(
                    formattedNumber = it,
                    unformattedNumber = it,
                    type = type,
                    key = ContactUtils.newUuid(),
                    unblock = { unblockFunction(it, type) }
                )
            }
        }
    }

    val screenState = MutableStateFlow(AddBlockedNumberScreenState())

    private fun modifyBlockedInboundEndpointsAndUpdate(
        endpointsToUnblock: List<InboundEndpointInput>? = null,
        endpointsToBlock: List<InboundEndpointInput>? = null
    ) = viewModelScope.launchAndTrackProgress {
        // lastRequestTime only moves forward. Two requests started in the same millisecond share a
        // time, and both apply their results.
        val requestTime = System.currentTimeMillis()
        if (requestTime > lastRequestTime) {
            lastRequestTime = requestTime
        }

        // Unblock input wins over block input, and selectedType is the fallback. Blocking a FAX
        // entry with no unblocks gives FAX.
        val type = endpointsToUnblock?.firstOrNull()?.type
            ?: endpointsToBlock?.firstOrNull()?.type
            ?: selectedType

        try {
            // Removes the entry from the list before the server answers, so an unblocked row
            // disappears at once. The server reply later overwrites this list.
            val currentList = uiState.blockedNumberDataList.toMutableList()
            val unblockedValues = endpointsToUnblock?.map { it.value } ?: listOf()
            uiState = uiState.copy(
                blockedNumberDataList = currentList.filter {
                    // Matches on the raw value, not the formatted one, since the raw value is what
                    // the request carries.
                    it.unformattedNumber !in unblockedValues
                }
            )
            screenState.update { it.copy(loading = true, success = false) }
            modifyBlockedInboundEndpointsConcat.execute(
                ModifyBlockedInboundEndpointsInput(
                    endpointsToBlock = Optional.presentIfNotNull(endpointsToBlock),
                    endpointsToUnblock = Optional.presentIfNotNull(endpointsToUnblock)
                ), listOf(type)
            ).collect { number ->
                if (requestTime == lastRequestTime) {
                    // Only the newest request may replace the list, so a slow older reply cannot
                    // overwrite a newer one.
                    uiState = uiState.copy(
                        blockedNumberDataList = formatFunction(number, type),
                        isLoading = false
                    )
                    screenState.update { it.copy(loading = false, success = true) }
                }
            }
        } catch (e: Exception) {
            // Failures of superseded requests are dropped without logging. The optimistically
            // filtered list stays as it is until a later reply.
            if (requestTime == lastRequestTime) {
                Timber.d(e)
                error.value = Event(e)
                uiState = uiState.copy(isLoading = false)
                screenState.update { it.copy(loading = false, success = false) }
            }
        }
    }

    fun showSnackbar(newMessage: String?) {
        // Also ends any loading or success state on the add screen, so showing a message acts as a
        // reset.
        screenState.update { it.copy(loading = false, success = false) }
        uiState = uiState.copy(
            snackbarMessage = newMessage
        )
    }
}
