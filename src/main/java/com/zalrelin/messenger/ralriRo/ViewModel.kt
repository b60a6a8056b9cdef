/*
 * Shows and edits the entries of one ring list whose id comes from the saved state handle. The use
 * case's flow passes through UiStateFlowMapper, and each result is cached with setUiState. A
 * failure is logged, posted to error and replaced by the cached or an empty state before stateIn
 * shares the flow in viewModelScope. entryListMapper pairs each entry with SubmitEntryAction and
 * SetEntryEnabledAction objects bound to this view model and the list id. deleteEntry and
 * enableEntry build a ModifyRalriRoListInput that launchModify hands to
 * ModifyRalriRoListCoroutine, while a coroutine started at construction keeps hasContactGroups in
 * step with phone contact groups.
 */
package com.zalrelin.messenger.ralriRo

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.fragment.RalriRoList
import com.zalrelin.messenger.domain.apollo.type.EntityType
import com.zalrelin.messenger.domain.apollo.type.ModifyRalriRoListInput
import com.zalrelin.messenger.domain.apollo.type.RalriRoEntryInput
import com.zalrelin.messenger.domain.apollo.type.RalriRoEntryType
import com.zalrelin.messenger.domain.interactor.ContactGroupsInteractor
import com.zalrelin.messenger.domain.interactor.GetRalriRoUseCase
import com.zalrelin.messenger.domain.interactor.ModifyRalriRoListUseCase
import com.zalrelin.messenger.utils.AvatarImage
import com.zalrelin.messenger.utils.Event
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

class ViewModel(
    private val getRalriRo: GetRalriRoUseCase,
    val modifyRalriRoListUseCase: ModifyRalriRoListUseCase,
    val getContactGroups: ContactGroupsInteractor,
    private val state: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Errors from both the list flow and the contact-group load are posted here, wrapped in Event.
     */
    val error: MutableLiveData<Event<Throwable>> = MutableLiveData()

    init {
        loadPhones()
    }

    /**
     * Starts false and becomes true whenever the latest emission of phone contact groups is
     * non-empty.
     */
    val hasContactGroups = MutableStateFlow(false)

    internal var ralriRoList: RalriRoList? = null

    data class EntryData(
        val entryId: String,
        val enabled: Boolean,
        val value: String,
        val entryType: RalriRoEntryType,
        val imageRequest: AvatarImage,
        val label: String?=null,
        val displayNumber: String
    )

    /**
     * Compose state holding the last UI state emitted by ralriRoUiStateFlow, null until the first
     * one arrives.
     */
    private val uiState = mutableStateOf<RalriRoUiState?>(
        null
    )

    /**
     * A missing "number_to_ring_list_id" entry becomes an empty string before reaching the use
     * case. Upstream stays active for five seconds after the last subscriber leaves, and the
     * initial value is an empty list with isLoading true.
     */
    val ralriRoUiStateFlow = state.get<String?>("number_to_ring_list_id").let { ralriRoListId ->
        getRalriRo(ralriRoListId ?: "")
    }.let { flow ->
        UiStateFlowMapper(flow, this)
    }.onEach {
        // Caching every emitted state lets the catch block below fall back to the last good one.
        setUiState(it)
    }.catch {
        Timber.e(it)
        error.value = Event(it)
        // An error ends the upstream flow, so this fallback is the final value: the cached state
        // if one was seen, otherwise an empty list with isLoading left at its default true.
        emit(getUiState() ?: RalriRoUiState(persistentListOf()))
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), RalriRoUiState(persistentListOf()))

    private fun loadPhones() = viewModelScope.launchAndTrackProgress {
        try {
            // collect suspends for as long as the group flow keeps emitting and updates the flag
            // on each emission. Exceptions from it are caught below instead of reaching the scope.
            getContactGroups(listOf(EntityType.PHONE)).collect { groups ->
                hasContactGroups.value = groups.isNotEmpty()
            }
        } catch (t: Exception) {
            Timber.e(t)
            error.value = Event(t)
        }
    }

    /**
     * Maps a list's entries to rows in their original order. Each row's delete and enableDisable
     * actions are bound to that row's entry data and the given list id.
     */
    val entryListMapper =
        { ralriRoListId: String, entries: List<RalriRoList.Entry> ->
            entries.map { entry ->
                val entryData = entry.ralriRoEntry.toEntryData()
                RalriRoEntryData(
                    entryData,
                    delete = SubmitEntryAction(entryData, this, ralriRoListId),
                    enableDisable = SetEntryEnabledAction(entryData, this, ralriRoListId)
                )
            }.toImmutableList()
        }


    /////////////////////
    // Data Classes
    /////////////////////
    data class RalriRoUiState(
        val ralriRoList: ImmutableList<RalriRoEntryData>,
        val allowTeammateEntries: Boolean = false,
        val ringListId: String = "",
        val isLoading: Boolean = true
    )
    /**
     * entryData is nullable, so a row can exist without entry details.
     */
    data class RalriRoEntryData(
        val entryData: EntryData?,
        val delete: () -> Unit,
        val enableDisable: (enable: Boolean) -> Unit,
    )

    /**
     * Returns null before the first successful emission.
     */
    internal fun getUiState() = uiState.value
    internal fun setUiState(c: RalriRoUiState) {
        uiState.value = c
    }

    /////////////////
    // Entry Actions
    /////////////////
    /**
     * @param entryId id of the entry to delete
     * @param ringListId id of list to remove from
     */
    internal fun deleteEntry(entryId: String, ringListId: String) = launchModify {
        // Removes exactly one entry and adds none.
        ModifyRalriRoListInput(
            removeEntries = Optional.present(listOf(entryId)),
            listId = ringListId
        )
    }

    /**
     * @param entryData Entry data class to toggle
     * @param enabled New status of entry, true if enabled
     * @param ringListId id of the list to make change
     */
    internal fun enableEntry(entryData: EntryData, enabled: Boolean, ringListId: String) = launchModify {
        // Enabling or disabling is sent as an addEntries input that reuses the entry's id, value,
        // type and label, changing only entryEnabled. A null label is sent as absent.
        ModifyRalriRoListInput(
            listId = ringListId,
            addEntries = Optional.present(listOf(RalriRoEntryInput(
                entryEnabled = enabled,
                entryId = Optional.present(entryData.entryId),
                label = Optional.presentIfNotNull(entryData.label),
                entryType = entryData.entryType,
                value = entryData.value
            )))
        )
    }

    /**
     * launch the list modify coroutine
     * @param modifySettings builds the input for the list modification
     */
    private fun launchModify(modifySettings: () -> ModifyRalriRoListInput) = viewModelScope.launchAndTrackProgress(
        coroutine = ModifyRalriRoListCoroutine(modifySettings, this)
    )

}
