/*
 * Loads an organization's saved-message sections into LiveData. refresh launches a coroutine that
 * collects the interactor's flow, posting each response's sections to data and wrapping any
 * exception in an Event on error. The loading flag makes refresh ignore calls until the first
 * response arrives or the fetch fails, so a later call can start a new fetch while an earlier flow
 * is still being collected.
 */
package com.zalrelin.messenger.composer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.domain.apollo.SavedMessagesQuery
import com.zalrelin.messenger.domain.interactor.SavedMessagesInteractor
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.launch

class ComposerModelSavedMessages(
  private val organizationId: String,
  private val savedMessages: SavedMessagesInteractor,
) : ViewModel() {
  val data = MutableLiveData<List<SavedMessagesQuery.SavedMessageSection>>()
  val error = MutableLiveData<Event<Throwable>>()

  private var loading = false

  fun refresh() = viewModelScope.launch {
    if (loading) return@launch

    loading = true

    try {
      savedMessages
        .fetchSavedMessages(organizationId)
        .collect { response ->
          loading = false
          // A null at any level of the response sets data to null.
          data.value = response.data?.organization?.savedMessageSections
        }
    } catch (e: Exception) {
      loading = false

      error.value = Event(e)
    }
  }

  class ViewModelFactory(
    private val organizationId: String,
    private val messages: SavedMessagesInteractor,
  ) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
      ComposerModelSavedMessages(organizationId, messages) as T
  }
}
