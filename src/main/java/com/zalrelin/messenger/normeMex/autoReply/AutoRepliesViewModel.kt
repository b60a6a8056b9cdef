/*
 * Loads the session organization's auto-responder groups and exposes them to the screen as a
 * single StateFlow of ScreenState. The mode comes from saved state: in auto-welcome mode only
 * new-patient groups are kept, otherwise only away-message groups. Collecting screenState starts
 * the load through onStart. After the last collector leaves, stateIn waits 5 seconds before
 * stopping, and a later collector then loads again. refresh, replaceGroup and errorShown all
 * change the same mutableState, so their updates reach the same collectors.
 */
package com.zalrelin.messenger.normeMex.autoReply

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntity
import com.zalrelin.messenger.domain.interactor.AutoRespondersInteractor
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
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
class AutoRepliesViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val getAutoResponders: AutoRespondersInteractor,
) : BaseViewModel() {

    /**
     * A missing AUTO_WELCOME entry defaults to false, which puts the screen in away-message mode.
     */
    private val autoWelcome: Boolean = savedState["AUTO_WELCOME"] ?: false

    val isAutoWelcome
        get() = autoWelcome

    private val currentState = ScreenState(loading = true)
    private val mutableState = MutableStateFlow(currentState)
    /**
     * onStart runs again every time stateIn restarts the upstream collection, not only the first
     * time.
     */
    val screenState: StateFlow<ScreenState> = mutableState
        .onStart {
            mutableState.update { it.copy(loading = true) }
            loadAutoResponders(Session.getOrganizationId())
            // This runs only after loadAutoResponders returns, which happens once the fetch flow
            // completes or the error has been caught.
            mutableState.update { it.copy(loading = false) }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), currentState)


    // region Data
    data class AutoRespondersData(
        val autoResponders: ImmutableList<NormeMexGroup>,
        val teams: ImmutableList<PlainEntity>,
    )

    data class ScreenState(
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val autoRespondersData: AutoRespondersData? = null,
        val error: Exception? = null,
    )
    // endregion


    private suspend fun loadAutoResponders(organizationId: String) {
        try {
            mutableState.update { it.copy(loading = true) }

            // Cached emissions are ignored, so only network responses change the state.
            getAutoResponders.fetchAutoResponders(organizationId).collect { response ->
                if (!response.isFromCache) {

                    val account = response.data?.me?.account?.onProviderAccount
                    // Only the first organization is read. An empty organizations list makes
                    // get(0) throw, and the catch below turns that into an error state. Missing
                    // data skips the emission and leaves the state unchanged.
                    val organization = account?.organizations?.get(0)?.onProviderOrganization ?: return@collect
                    val normeMexGroups = organization.normeMexGroups ?: return@collect

                    // Keep only groups whose first trigger matches the screen's mode
                    // (new patient for auto welcome, away message otherwise)
                    val filtered = normeMexGroups.filter { normeMexGroup ->
                        val trigger = normeMexGroup.normeMexGroup.triggers.firstOrNull()
                        // For example, with auto welcome on, a group whose first trigger is
                        // new-patient is kept and an away-message one is dropped. A group with no
                        // triggers is dropped in both modes.
                        if (isAutoWelcome) {
                            trigger?.onNewPatientNormeMexTrigger != null
                        } else {
                            trigger?.onAwayMessageNormeMexTrigger != null
                        }
                    }.map { it.normeMexGroup }
                        .toImmutableList() ?: return@collect

                    val teams = organization
                        .entities
                        .map { it.plainEntity }
                        .toImmutableList()

                    // This replaces the previous data completely, but any pending error is left in
                    // place.
                    mutableState.update {
                        it.copy(
                            loading = false,
                            initialized = true,
                            autoRespondersData = AutoRespondersData(
                                autoResponders = filtered,
                                teams = teams
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine can still stop, for example when
            // WhileSubscribed ends collection.
            if (e is CancellationException) throw e
            Timber.d(e)
            mutableState.update { it.copy(loading = false, error = e) }
        }

    }

    /**
     * Call this once the UI has shown the error, so it is not shown again.
     */
    fun errorShown() {
        mutableState.update { it.copy(error = null) }
    }

    /**
     * Every group with the same id is swapped for the new one. If no id matches, the same list is
     * published again. Before any data has loaded, nothing happens.
     */
    fun replaceGroup(new: NormeMexGroup) {
        val normeMexData = screenState.value.autoRespondersData ?: return
        val autoResponders = normeMexData.autoResponders.toMutableList()

        val iterator = autoResponders.listIterator()
        while (iterator.hasNext()) {
            val toCompare = iterator.next()
            if (toCompare.id == new.id) {
                iterator.set(new)
            }
        }

        val newListRef = autoResponders.toImmutableList() ?: return
        mutableState.update {
            it.copy(
                autoRespondersData = normeMexData.copy(autoResponders = newListRef)
            )
        }
    }


    /**
     * Reloads even when no one is collecting, which differs from the onStart path.
     */
    fun refresh() = viewModelScope.launchAndTrackProgress {
        loadAutoResponders(Session.getOrganizationId())
    }

}
