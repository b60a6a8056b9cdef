/*
 * Backs a screen that shows an organization's managed custom fields and lets the user create,
 * delete, modify and reorder them. The list is a repository query for the session's organization,
 * turned into a StateFlow that the UI observes. Each mutation method launches a tracked coroutine
 * that drains a use-case flow for the same organization. None of them writes to the list; changes
 * reach it only through the query. Failures from the query or any mutation are posted to error.
 */
package com.zalrelin.messenger.clinic.additionalContactsFields

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.fragment.ManagedCustomField
import com.zalrelin.messenger.domain.apollo.type.CreateManagedCustomFieldInput
import com.zalrelin.messenger.domain.apollo.type.DeleteManagedCustomFieldInput
import com.zalrelin.messenger.domain.apollo.type.ModifyManagedCustomFieldInput
import com.zalrelin.messenger.domain.apollo.type.ModifyManagedCustomFieldsOrderInput
import com.zalrelin.messenger.domain.interactor.DeleteManagedCustomFieldUseCase
import com.zalrelin.messenger.domain.interactor.FetchManagedCustomFields
import com.zalrelin.messenger.domain.interactor.ManagedCustomFieldInteractor
import com.zalrelin.messenger.domain.interactor.ModifyManagedCustomFieldInteractor
import com.zalrelin.messenger.domain.interactor.ModifyManagedCustomFieldsOrder
import com.zalrelin.messenger.utils.Event
import timber.log.Timber
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@Keep
@HiltViewModel
class ViewModel @Inject constructor(
    val managedCustomFields: FetchManagedCustomFields,
    val createManagedCustomField: ManagedCustomFieldInteractor,
    val deleteManagedCustomField: DeleteManagedCustomFieldUseCase,
    val modifyManagedCustomField: ModifyManagedCustomFieldInteractor,
    val modifyManagedCustomFieldsOrder: ModifyManagedCustomFieldsOrder,
    private val savedState: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Written by the query's catch and by each mutation's catch. Both run in viewModelScope, which
     * runs on the main thread, so setting value directly is allowed.
     */
    val error = MutableLiveData<Event<Exception>>()

    // Last loaded list, emitted again when the query fails
    private var putBack: List<ManagedCustomField>? = null
    /**
     * The organization id is read once, when the view model is built. WhileSubscribed(5000) keeps
     * the query running for 5 s after the last observer leaves, so a quick rotation does not
     * restart it. Observers see an empty list until the first response arrives.
     */
    val fieldsFlow: StateFlow<List<ManagedCustomField>> =
        // The watching query: the fields each change loads again reach the cache, and the rows follow them.
        createManagedCustomField.repository.customFields(Session.getOrganizationId())
            .mapNotNull { response ->
                response.data?.organization?.onProviderOrganization?.managedCustomFields?.managedCustomFields?.map {
                    // mapNotNull skips a response when any link in this chain is null, so the last
                    // good list stays shown.
                    it.managedCustomField
                }
            }
            .onEach { putBack = it }
            .catch {
                Timber.d(it)
                error.value = Event(it as java.lang.Exception)
                // The flow completes after this emission, so the list no longer follows the cache.
                emit(putBack ?: listOf())
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), listOf())

    /**
     * collect() drains the flow so the request runs; its result is dropped because the list
     * updates through the query.
     */
    fun createField(input: CreateManagedCustomFieldInput) =
        viewModelScope.launchAndTrackProgress {
            try {
                createManagedCustomField.createManagedCustomField(input, Session.getOrganizationId())
                    .collect()
            } catch (e: Exception) {
                Timber.d(e)
                error.value = Event(e)
            }
        }

    /**
     * Works like createField, with a delete input.
     */
    fun deleteField(input: DeleteManagedCustomFieldInput) =
        viewModelScope.launchAndTrackProgress {
            try {
                deleteManagedCustomField.deleteManagedCustomField(input, Session.getOrganizationId())
                    .collect()
            } catch (e: Exception) {
                Timber.d(e)
                error.value = Event(e)
            }
        }

    /**
     * Works like createField; the input says which field changes.
     */
    fun modifyField(input: ModifyManagedCustomFieldInput) =
        viewModelScope.launchAndTrackProgress {
            try {
                modifyManagedCustomField.modifyManagedCustomField(input, Session.getOrganizationId())
                    .collect()
            } catch (e: Exception) {
                Timber.d(e)
                error.value = Event(e)
            }
        }

    /**
     * The new order comes back through the query, like the other changes.
     */
    fun modifyFieldsOrder(input: ModifyManagedCustomFieldsOrderInput) =
        viewModelScope.launchAndTrackProgress {
            try {
                modifyManagedCustomFieldsOrder.modifyManagedCustomFieldsOrder(input, Session.getOrganizationId())
                    .collect()
            } catch (e: Exception) {
                Timber.d(e)
                error.value = Event(e)
            }
        }
}
