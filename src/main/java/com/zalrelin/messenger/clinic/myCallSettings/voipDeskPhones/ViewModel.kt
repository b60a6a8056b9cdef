/*
 * Loads the phone-type contact groups into a screen state flow as soon as the view model is
 * created. Each group becomes an id and display name pair. The single MutableStateFlow is the only
 * shared state. fetchData first sets loading. Each list the interactor emits then replaces
 * voipPhones and marks the state initialized. A thrown exception clears loading and keeps the
 * error until errorShown resets it.
 */
package com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones

import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.type.EntityType
import com.zalrelin.messenger.domain.interactor.ContactGroupsInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

@Keep
@HiltViewModel
class ViewModel @Inject constructor(
    val savedState: SavedStateHandle,
    val contactGroups: ContactGroupsInteractor,
) : BaseViewModel() {
    val screenState = MutableStateFlow(ScreenState())

    init {
        fetchData()
    }

    //region View Events

    fun errorShown() = screenState.update { it.copy(error = null) }

    fun fetchData() = viewModelScope.launchAndTrackProgress {
        try {
            screenState.update { it.copy(loading = true) }

            // collect keeps running, so every later emission from the interactor replaces the
            // phone list again, not only the first one.
            contactGroups.execute(listOf(
                EntityType.PHONE
            )).collect { groups ->
                val phones = groups.map {
                    VoIPDeskPhone(it.id, it.displayName)
                }

                screenState.update {
                    it.copy(loading = false, initialized = true, voipPhones = phones)
                }
            }
        } catch (ex: Exception) {
            // An exception thrown by the request or while collecting ends the collection, and the
            // list already shown is kept.
            screenState.update { it.copy(loading = false, error = ex) }
        }
    }

    //endregion

    data class ScreenState(
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val error: Exception? = null,
        val voipPhones: List<VoIPDeskPhone> = emptyList(),
    )

    data class VoIPDeskPhone(
        val id: String,
        val name: String,
    )
}
