/*
 * Decides whether the self-service Evvi Via option is shown and publishes the result as one
 * ScreenState in a StateFlow. fetchData marks loading, collects the use case's responses and maps
 * the permission status to a flag. errorShown clears a reported error. Each change goes through
 * update, which applies it to the latest state.
 */
package com.zalrelin.messenger.manageNumbers.settings

import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.type.PermissionStatus
import com.zalrelin.messenger.domain.interactor.FetchSelfServiceEvviViaUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Keep
@HiltViewModel
class ViewModel @Inject constructor(
    val savedState: SavedStateHandle,
    val selfServiceEvviViaQuery: FetchSelfServiceEvviViaUseCase
) : BaseViewModel() {
    val screenState = MutableStateFlow(ScreenState())

    fun fetchData(): Job {
        return viewModelScope.launchAndTrackProgress {
            try {
                screenState.update { it.copy(loading = true) }

                selfServiceEvviViaQuery.fetchSelfServiceEvviVia().collect { response ->
                    val account = response.data?.allowSelfServiceEvviVia?.account
                    // A missing link in the account, organization or status path skips only this
                    // emission and leaves the state as is, so loading stays true until some
                    // emission gets through.
                    val providerAccount = account?.onProviderAccount ?: return@collect
                    // Only the first organization is read, and a null or empty list skips the
                    // emission.
                    val organization = providerAccount.organizations?.firstOrNull()
                    val providerOrganization =
                        organization?.onProviderOrganization ?: return@collect
                    val permissionStatus =
                        providerOrganization.selfServiceEvviViaPermissionStatus ?: return@collect

                    screenState.update {
                        it.copy(
                            loading = false,
                            initialized = true,
                            showSelfServiceEvviVia = permissionStatus == PermissionStatus.ALLOWED
                        )
                    }
                }
            } catch (error: Exception) {
                // Earlier flags are kept, so an initialized screen keeps its last result alongside
                // the error.
                screenState.update { it.copy(loading = false, error = error) }
            }
        }
    }

    /**
     * Call once the UI has shown the error, so the next state it collects no longer carries it.
     */
    fun errorShown() {
        screenState.update { it.copy(error = null) }
    }

    data class ScreenState(
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val showSelfServiceEvviVia: Boolean = false,
        val error: Exception? = null
    )
}
