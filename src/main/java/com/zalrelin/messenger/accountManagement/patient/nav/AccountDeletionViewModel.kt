/*
 * Holds the state for the account-deletion screen and runs its two requests. Collecting
 * screenState starts a fetch of the organizations connected to the session's current organization.
 * deleteAccount sends the deletion request. Both coroutines write their loading flag, error and
 * results into the one shared mutableScreenState, and the UI reads only the read-only screenState.
 * An error stays in the state until errorShown clears it.
 */
package com.zalrelin.messenger.accountManagement.patient.nav

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.conversation.Avatar
import com.zalrelin.messenger.conversation.toAvatar
import com.zalrelin.messenger.domain.apollo.DeleteAccountMutation
import com.zalrelin.messenger.domain.apollo.type.DeleteAccountInput
import com.zalrelin.messenger.domain.interactor.ConnectedOrganizationsSimpleUseCase
import com.zalrelin.messenger.domain.interactor.DeleteAccountInteractor
import com.zalrelin.messenger.utils.toOptional
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import timber.log.Timber

@HiltViewModel
class AccountDeletionViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    val deleteAccount: DeleteAccountInteractor,
    val connectedOrgs: ConnectedOrganizationsSimpleUseCase,
) : BaseViewModel() {

    private val mutableScreenState = MutableStateFlow(ScreenState())
    /**
     * onStart runs each time the upstream collection restarts. Under WhileSubscribed(5_000L), that
     * collection stops five seconds after the last subscriber leaves, so a later subscriber
     * triggers a new fetch, while one arriving sooner reuses the running state. Until the first
     * emission, subscribers see a default ScreenState().
     */
    val screenState: StateFlow<ScreenState> =
        mutableScreenState
            .onStart {
                fetchConnectedOrganizations()
            }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5_000L),
                ScreenState(),
            )

    /**
     * Called once the UI has displayed the error, so the same error is not reported again.
     */
    fun errorShown() {
        mutableScreenState.update { it.copy(error = null) }
    }

    private fun fetchConnectedOrganizations() = viewModelScope.launchAndTrackProgress {
        try {
            // Any earlier error is cleared and loading is raised before the request starts.
            mutableScreenState.update { it.copy(error = null, loading = true) }
            connectedOrgs.execute()
                .collect { response ->
                    val account = response.data?.me?.account?.onPatientAccount ?: return@collect
                    // The organization whose id matches the session's organization id is used; if
                    // several match, the first one wins.
                    val ourOrg = account.organizations?.firstOrNull { it.id == Session.getOrganizationId() } ?: return@collect
                    val organizationData = ourOrg.onPatientOrganization?.connectedOrganizations?.map {
                        ConnectedOrganizationData(
                            name = it.displayName,
                            avatar = it.avatarObject.avatar.toAvatar(),
                        )
                    } ?: return@collect
                    mutableScreenState.update {
                        it.copy(loading = false, organizations = organizationData)
                    }
                }
        } catch (e: Exception) {
            // On failure only the error is set, and the loading flag keeps its current value.
            mutableScreenState.update { it.copy(error = e) }
            Timber.d(e)
        }
    }

    fun deleteAccount(
        passwordVerificationToken: String,
        twoFactorVerificationToken: String?,
        transferOwnershipToEntityID: String? = null,
    ) = viewModelScope.launchAndTrackProgress {
        try {
            // An account without deletion permission returns at once, with no state change and no
            // request sent.
            if (!Session.getAccount().allowDeleteAccount)
                return@launchAndTrackProgress
            mutableScreenState.update { it.copy(loading = true) }
            val input = DeleteAccountInput(
                passwordVerificationToken = passwordVerificationToken,
                transferOwnershipToEntityIDs = if (transferOwnershipToEntityID != null) Optional.present(listOf(transferOwnershipToEntityID)) else Optional.Absent,
                twoFactorVerificationToken = twoFactorVerificationToken.toOptional(),
            )
            // Each response clears loading and stores its deleteAccount payload, which is null
            // when the response has no data. DeleteAccountFilterFlow passes on only states where
            // this payload is non-null and loading is false.
            deleteAccount.deleteAccount(input).collect { response ->
                val ourDeleteAccount = response.data?.deleteAccount
                mutableScreenState.update {
                    it.copy(loading = false, deleteAccount = ourDeleteAccount)
                }
            }
        } catch (e: Exception) {
            // Unlike the organization fetch, a failed deletion also clears loading, so the screen
            // leaves its loading state.
            mutableScreenState.update { it.copy(error = e, loading = false) }
            Timber.d(e)
        }
    }

    /**
     * Starts with no error, not loading, no delete result and an empty organization list until the
     * requests fill them in.
     */
    data class ScreenState(
        val error: Exception? = null,
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val deleteAccount: DeleteAccountMutation.DeleteAccount? = null,
        val organizations: List<ConnectedOrganizationData> = emptyList(),
    )

    /**
     * Built for each connected organization from its display name and its converted avatar.
     */
    data class ConnectedOrganizationData(
        val name: String,
        val avatar: Avatar,
    )
}
