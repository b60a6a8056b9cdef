/*
 * Loads the contact groups of phone entity type and exposes them as desk phones in one observable
 * screen state. Creating the view model starts the fetch at once. Loading is set before the
 * interactor's flow is collected, and each emission maps the groups to id and display name. A
 * failure stores the exception in the state until errorShown clears it.
 */
package com.zalrelin.messenger.clinic.myPreferences.incomingCall.voipDeskPhones

import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.type.EntityType
import com.zalrelin.messenger.domain.interactor.ContactGroupsInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Keep
class ViewModel(
  val savedState: SavedStateHandle,
  val contactGroups: ContactGroupsInteractor,
) : BaseViewModel() {

  data class VoIPDeskPhone(
    val id: String,
    val name: String,
  )

  data class ScreenState(
    val loading: Boolean = false,
    val initialized: Boolean = false,
    val error: Exception? = null,
    val voipPhones: List<VoIPDeskPhone> = emptyList(),
  )

  val screenState = MutableStateFlow(ScreenState())

  /**
   * The fetch starts here, so the data loads once per view model instance, not each time a screen
   * observes it.
   */
  init {
    fetchData()
  }

  fun errorShown() {
    screenState.update { it.copy(error = null) }
  }

  fun fetchData(): Job {
    return viewModelScope.launchAndTrackProgress {
      try {
        screenState.update { it.copy(loading = true) }
        contactGroups.fetch(
          listOf(
            EntityType.PHONE
          )
        )
          .collect { voipDeskPhones ->
            screenState.update {
              // Each emission replaces the whole list rather than appending to it, and clears
              // loading.
              it.copy(
                loading = false,
                initialized = true,
                voipPhones = voipDeskPhones.map { groupDTO -> VoIPDeskPhone(groupDTO.id, groupDTO.displayName) }
              )
            }
          }
      } catch (e: Exception) {
        // Only loading and error change here, so a list from an earlier emission stays visible
        // beside the error.
        screenState.update { it.copy(loading = false, error = e) }
      }
    }
  }
}
