/*
 * Holds the state of a screen that creates or edits a contact list: its name, tags and filter
 * expressions, plus the results of server calls. The three server methods run a use case's flow
 * inside viewModelScope.launchAndTrackProgress, copy each emitted response into a LiveData and
 * send any exception to error. Tags and title change only through the synchronous update methods,
 * which must run on the main thread because they set LiveData values directly.
 */
package com.zalrelin.messenger.contacts.lists.create

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.fragment.ContactList
import com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression
import com.zalrelin.messenger.domain.apollo.type.CreateContactListInput
import com.zalrelin.messenger.domain.apollo.type.ModifyContactListInput
import com.zalrelin.messenger.domain.interactor.CreateContactListUseCase
import com.zalrelin.messenger.domain.interactor.ModifyContactListInteractor
import com.zalrelin.messenger.domain.interactor.StructuredEntityListFilter2
import com.zalrelin.messenger.utils.Event
import timber.log.Timber

@Keep
class ViewModel(
    private val savedState: SavedStateHandle
) : BaseViewModel() {
    /**
     * The three server calls log any failure and then post it here, wrapped in an Event.
     */
    val error = MutableLiveData<Event<Exception>>()
    val createdContactList = MutableLiveData<ContactList>()
    val modifiedContactList = MutableLiveData<ContactList>()

    val filterName = MutableLiveData<String>()
    val currentTags = MutableLiveData<List<String>>()
    val listFilterExpressions = MutableLiveData<List<EntityListFilterExpression>>()

    var listFilterOptions: MutableList<Controller.FilterOption> = mutableListOf()

    fun createContactList(
        input: CreateContactListInput,
        createContactList: CreateContactListUseCase
    ) = viewModelScope.launchAndTrackProgress {
        try {
            // Each response the flow emits overwrites createdContactList. A response without data,
            // or with any nested field missing, sets it to null.
            createContactList.execute(input).collect { apolloResponse ->
                createdContactList.value = apolloResponse.data?.createContactList?.contactList?.contactList
            }
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
            return@launchAndTrackProgress
        }
    }

    fun modifyContactList(
        input: ModifyContactListInput,
        modifyContactList: ModifyContactListInteractor
    ) = viewModelScope.launchAndTrackProgress {
        try {
            // As with creation, each emitted response replaces modifiedContactList, which becomes
            // null when any nested field is absent.
            modifyContactList.execute(input).collect { apolloResponse ->
                modifiedContactList.value = apolloResponse.data?.modifyContactList?.contactList?.contactList
            }
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
            return@launchAndTrackProgress
        }
    }

    fun fetchStructuredEntityListFilter(query: String, structuredEntityListFilter: StructuredEntityListFilter2) = viewModelScope.launchAndTrackProgress {
        try {
            structuredEntityListFilter.invoke(query).collect {
                // Unwraps each expression to its entityListFilterExpression fragment. A missing
                // data or expressions field sets the list to null instead of keeping the previous
                // one.
                listFilterExpressions.value = it.data?.structuredEntityListFilter?.expressions?.map {
                    it.entityListFilterExpression
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
            return@launchAndTrackProgress
        }
    }

    fun updateTags(
        tagsToAdd: List<String>?,
        tagsToRemove: List<String>?
    ) {
        // Null arguments count as empty lists, and an unset currentTags starts out empty.
        val currentList = currentTags.value ?: listOf()
        // The list minus operator removes every occurrence of each given tag, and the additions
        // are then appended without a duplicate check. For example, [a, b, a] with remove [a] and
        // add [b] gives [b, b].
        val filtered = currentList - (tagsToRemove ?: listOf())
        currentTags.value = filtered + (tagsToAdd ?: listOf())
    }

    fun updateTitle(
        title: String?
    ) {
        // A null title is stored as it is, which clears filterName.
        filterName.value = title
    }
}
