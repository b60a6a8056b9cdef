/*
 * Loads the contact groups and ring list for the entity named in the saved state and exposes them
 * as screen state. Creating the view model starts the load at once. The use case's flow is
 * collected by ContactGroupsCollector, which writes contactGroups and screenState on each
 * emission. Failures are logged and reported both as a one-shot Event and in screenState.
 */
package com.zalrelin.messenger.contactGroups

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.type.EntityType
import com.zalrelin.messenger.domain.interactor.GetContactGroupsWithRingList
import com.zalrelin.messenger.domain.interactor.ContactGroupsWithRings
import com.zalrelin.messenger.domain.interactor.RingListEntityTypes
import com.zalrelin.messenger.utils.Event
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ContactGroupsViewModel @Inject constructor(
    val getContactGroupsWithRingList: GetContactGroupsWithRingList,
    val state: SavedStateHandle,
) : BaseViewModel() {

    val screenState = MutableStateFlow(ScreenState())
    val contactGroups = MutableLiveData<ContactGroupsWithRings>()
    val error = MutableLiveData<Event<Throwable>>()

    /**
     * Rendered snapshot: the lists start empty, and initialized stays false until the first
     * emission is handled.
     */
    data class ScreenState(
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val error: Exception? = null,
        val teammates: ImmutableList<RowData> = persistentListOf(),
        val teams: ImmutableList<RowData> = persistentListOf(),
        val voipPhones: ImmutableList<RowData> = persistentListOf(),
    )

    init {
        fetchContactGroupsWithRingList()
    }

    fun fetchContactGroupsWithRingList() = viewModelScope.launchAndTrackProgress {
        try {
            screenState.update { it.copy(loading = true) }
            // Missing arguments fall back to an empty id and an empty type list instead of
            // failing.
            val entityId = state.get<String>("entityID") ?: ""
            val entityTypes = state.get<List<EntityType>>("entityTypes") ?: ArrayList()
            val getContactGroupsWithRingListParam = RingListEntityTypes(entityId, entityTypes)

            // collect suspends until the flow completes or throws, so any failure lands in the
            // catch below.
            getContactGroupsWithRingList.getContactGroupsWithRingList(getContactGroupsWithRingListParam)
                .collect(ContactGroupsCollector(this@ContactGroupsViewModel))
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
            // loading is cleared here because the collector never ran its final update on this
            // path.
            screenState.update { it.copy(loading = false, error = e) }
        }
    }
}
