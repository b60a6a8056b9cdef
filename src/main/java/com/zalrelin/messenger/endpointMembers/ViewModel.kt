/*
 * Loads the current organization's entities with their members and publishes them through
 * LiveData, along with one-shot Event payloads describing member and owner changes. The fetch runs
 * in viewModelScope and collects a flow from the use case, replacing the published list on each
 * emission that carries data. Any exception raised while collecting is logged and posted to error
 * as an Event. updateMembers and updateOwner convert caller input into SimpleEntity-based payloads
 * tagged with the caller's requestId.
 */
package com.zalrelin.messenger.endpointMembers

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.fromPlainEntityWithMembers as toSimpleEntity
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntityWithMembers
import com.zalrelin.messenger.domain.interactor.FetchPlainEntitiesWithMembersUseCase
import com.zalrelin.messenger.endpointOwner.ViewModel.OwnerData
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.launch
import timber.log.Timber

@Keep
class ViewModel(private val savedState: SavedStateHandle) : BaseViewModel() {

    val plainEntitiesWithMembers = MutableLiveData<List<PlainEntityWithMembers>>()
    val error = MutableLiveData<Event<Exception>>()
    /**
     * Writable only inside this class, with the read-only view below; wrapping in Event gives
     * observers a single-consumption value.
     */
    private val _updatedMembers = MutableLiveData<Event<UpdatedMembers>>()
    val updatedMembers: LiveData<Event<UpdatedMembers>> = _updatedMembers
    private val _newOwner = MutableLiveData<Event<UpdatedOwner>>()
    val newOwner: LiveData<Event<UpdatedOwner>> = _newOwner

    fun fetchPlainEntitiesWithMembers(plainEntitiesWithMembers: FetchPlainEntitiesWithMembersUseCase) = viewModelScope.launch {
        try {
            plainEntitiesWithMembers.fetchPlainEntitiesWithMembers(Session.getOrganizationId()).collect {
                // Emissions without data are skipped and the previous list stays; a null entities
                // list publishes null rather than an empty list.
                it.data?.let { data ->
                    this@ViewModel.plainEntitiesWithMembers.value = data.organization.entities?.map { entity -> entity.plainEntityWithMembers }
                }
            }
        } catch (exception: Exception) {
            Timber.d(exception)
            error.value = Event(exception)
        }
    }

    fun updateMembers(requestId: Int, addedMembers: List<PlainEntityWithMembers>? = emptyList(), removedMembers: List<PlainEntityWithMembers>? = emptyList()) {
        // A null list argument stays null in the payload instead of becoming empty, so observers
        // must tell null apart from the default emptyList.
        _updatedMembers.value = Event(UpdatedMembers(requestId, addedMembers?.map { it.toSimpleEntity() }, removedMembers?.map { it.toSimpleEntity() }))
    }

    fun updateOwner(requestId: Int, ownerData: OwnerData) {
        // Auto-assignment only applies when the owner is not the organization itself
        _newOwner.value = Event(UpdatedOwner(requestId, ownerData.selectedOwner, if (ownerData.selectedOwner.id != Session.getOrganizationId()) ownerData.autoAssignConversations else null))
    }

    data class UpdatedMembers(val requestId: Int, val addedMembers: List<SimpleEntity>?, val removedMembers: List<SimpleEntity>?)

    /**
     * requestId is copied unchanged from the caller of updateOwner.
     */
    data class UpdatedOwner(val requestId: Int, val newOwner: SimpleEntity, val autoAssignment: Boolean?)
}
