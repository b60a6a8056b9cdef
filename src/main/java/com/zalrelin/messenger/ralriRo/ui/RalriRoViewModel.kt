/*
 * Backs a screen that shows the entries of one list, named by the saved-state key "ring_list_id",
 * and lets the user delete, enable, disable or add entries. Collecting screenState emits a loading
 * state and starts two concurrent loads: contact groups for PHONE entities and the list itself.
 * Each load is collected by a collector object that receives this view model. Edits are built as
 * ModifyRalriRoListInput values and run through modifyList. Failures are logged and stored in
 * uiState as an error with isLoading set to false.
 */
package com.zalrelin.messenger.ralriRo.ui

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
import com.zalrelin.messenger.domain.interactor.RalriRoListInteractor as GetRalriRo
import com.zalrelin.messenger.domain.interactor.ModifyRalriRoList
import com.zalrelin.messenger.utils.ImageRequest
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RalriRoViewModel @Inject constructor(
    val getRalriRo: GetRalriRo,
    val modifyRalriRoListUseCase: ModifyRalriRoList,
    val getContactGroups: ContactGroupsInteractor,
    val state: SavedStateHandle,
) : BaseViewModel() {
    data class Usage(
        val resourceId: String,
        val name: String,
    )

    /**
     * One row of the list: its data plus callbacks already bound to that entry and list id by
     * mapEntries. When entryData is null, both callbacks return without doing anything.
     */
    data class RalriRoEntryData(
        val entryData: EntryData?,
        val delete: () -> Unit,
        val enableDisable: (isEnabled: Boolean) -> Unit,
    )

    /**
     * Sets snackbarData to null and keeps every other field, so the UI can mark the message as
     * consumed; errorShown does the same for error.
     */
    fun clearSnackbar() {
        uiState.update {
            it.copy(snackbarData = null)
        }
    }

    fun errorShown() {
        uiState.update {
            it.copy(error = null)
        }
    }

    val loading = MutableStateFlow(false)

    internal var entryList: ImmutableList<RalriRoEntryData> = persistentListOf()
    internal val uiState = MutableStateFlow(RalriRoUiState(persistentListOf()))
    internal var loadedList: RalriRoList? = null
    /**
     * Held as a function value so code outside this class can map fetched entries without reaching
     * the private mapEntries. For example, two entries for list "a" give two rows whose callbacks
     * all act on list "a".
     */
    val entryMapper =
        { ringListId: String, entries: List<RalriRoList.Entry> ->
            mapEntries(
                vm = this,
                ringListId = ringListId,
                entries = entries,
            )
        }

    /**
     * A newly built state has isLoading true and initialized false until a copy changes them.
     */
    data class RalriRoUiState(
        val ralriRoList: ImmutableList<RalriRoEntryData>,
        val usages: ImmutableList<Usage> = persistentListOf(),
        val allowTeammateEntries: Boolean = false,
        val ringListId: String = "",
        val isLoading: Boolean = true,
        val initialized: Boolean = false,
        val error: Exception? = null,
        val snackbarData: String? = null,
    )

    // Collecting starts with a loading state and triggers both loads
    val screenState: StateFlow<RalriRoUiState> =
        uiState
            .onStart {
                // Runs every time the upstream is restarted. With WhileSubscribed(5000), that
                // happens on the first subscription and again after subscribers have been gone for
                // more than five seconds, so both loads run again then.
                emit(
                    RalriRoUiState(
                        ralriRoList = persistentListOf(),
                        isLoading = true,
                    ),
                )
                // Both calls only launch coroutines, so onStart returns at once and the two loads
                // run side by side.
                loadPhones()
                loadRalriRo()
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue =
                    RalriRoUiState(
                        ralriRoList = persistentListOf(),
                    ),
            )

    /**
     * Catches exceptions from both the execute call and the collection.
     */
    internal fun loadPhones() =
        viewModelScope.launchAndTrackProgress {
            try {
                getContactGroups
                    .execute(listOf(EntityType.PHONE))
                    .collect(EntityGroupsCollector(this@RalriRoViewModel))
            } catch (e: Exception) {
                Timber.d(e)
                uiState.update { it.copy(isLoading = false, error = e) }
            }
        }

    internal fun loadRalriRo() =
        viewModelScope.launchAndTrackProgress {
            // A missing key is replaced with an empty string before the fetch.
            val ringListId = state.get<String>("ring_list_id") ?: ""
            val ralriRo =
                getRalriRo
                    .fetchRalriRoList(
                        params = ringListId,
                    )
            try {
                ralriRo.collect(RalriRoListCollector(this@RalriRoViewModel))
            } catch (e: Exception) {
                Timber.d(e)
                uiState.update {
                    it.copy(isLoading = false, error = e)
                }
            }
        }

    /**
     * The input is passed as a lambda, not a built value, and is handed with this view model to
     * ModifyRalriRoListCoroutine as the launched block.
     */
    internal fun modifyList(input: () -> ModifyRalriRoListInput) =
        viewModelScope.launchAndTrackProgress(block = ModifyRalriRoListCoroutine(input, this))

    private fun removeNumber(
        entryId: String,
        ringListId: String,
    ) = modifyList {
        // Removes a single entry by id and leaves every other optional field absent.
        ModifyRalriRoListInput(
            entriesToRemove = Optional.present(listOf(entryId)),
            id = ringListId,
        )
    }

    private fun setEntryEnabled(
        entry: EntryData,
        enabled: Boolean,
        ringListId: String,
    ) = modifyList {
        // Sends the entry's existing id, label, type and value again, with only the enabled flag
        // changed. presentIfNotNull leaves the label absent when it is null. The arguments are
        // positional, so their order must match RalriRoEntryInput.
        ModifyRalriRoListInput(
            entriesToUpdate =
                Optional.present(
                    listOf(
                        RalriRoEntryInput(
                            enabled,
                            Optional.present(entry.entryId),
                            Optional.presentIfNotNull(entry.label),
                            entry.entryType,
                            entry.value,
                        ),
                    ),
                ),
            id = ringListId,
        )
    }

    data class EntryData(
        val entryId: String,
        val enabled: Boolean,
        val value: String,
        val entryType: RalriRoEntryType,
        val imageRequest: ImageRequest,
        val label: String? = null,
        val displayNumber: String,
    )

    /**
     * Saves a new entry by launching AddEntryCoroutine with the input, the list id, this view
     * model and the optional display numbers.
     */
    fun saveEntry(
        entryInput: RalriRoEntryInput,
        ringListId: String,
        displayNumbers: String?,
    ) = viewModelScope.launchAndTrackProgress(
        block = AddEntryCoroutine(entryInput, ringListId, this, displayNumbers),
    )

    private fun mapEntries(
        vm: RalriRoViewModel,
        ringListId: String,
        entries: List<RalriRoList.Entry>,
    ) = entries
        .map {
            // Converts the fetched entry into EntryData; the callbacks below capture the result
            // together with vm and ringListId.
            val entryData = it.ralriRoEntry.toEntryItem()
            RalriRoEntryData(
                entryData = entryData,
                delete = { deleteEntry(entryData, vm = vm, ringListId = ringListId) },
                enableDisable = {
                    enableDisableEntry(entry = entryData, vm = vm, ringListId = ringListId, it)
                },
            )
        }.toImmutableList()

    private fun deleteEntry(
        entry: RalriRoViewModel.EntryData?,
        vm: RalriRoViewModel,
        ringListId: String,
    ) {
        // entryId is a non-null String, so this returns early only when the entry itself is null.
        entry?.entryId ?: return
        vm.removeNumber(entry.entryId, ringListId)
    }

    private fun enableDisableEntry(
        entry: RalriRoViewModel.EntryData?,
        vm: RalriRoViewModel,
        ringListId: String,
        isEnabled: Boolean,
    ) {
        // Returns early for a null entry; otherwise the Boolean from the row's enableDisable
        // callback becomes the new enabled value.
        entry ?: return
        vm.setEntryEnabled(entry, isEnabled, ringListId)
    }
}
