/*
 * Holds the state of the provider account deactivation screen in one flow that the UI collects.
 * Starting collection triggers a fetch of the organization's teammates. The deleteAccount call
 * later stores the mutation result in the same state. Both requests set loading while running and
 * save any exception in error, which errorShown clears.
 */
package com.zalrelin.messenger.accountManagement.provider.nav

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.fromPlainEntity as toSimpleEntityFromPlain
import com.zalrelin.messenger.domain.apollo.DeleteAccountMutation
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.apollo.type.DeleteAccountInput
import com.zalrelin.messenger.domain.interactor.DeleteAccountInteractor
import com.zalrelin.messenger.domain.interactor.TeammatesInteractor
import com.zalrelin.messenger.utils.toOptional
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import timber.log.Timber

@HiltViewModel
class ProviderAccountDeactivationViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    val deleteAccount: DeleteAccountInteractor,
    val teammates: TeammatesInteractor,
) : BaseViewModel() {

    /**
     * Writes happen only through update, which applies each copy atomically, so the teammate fetch
     * and the delete request cannot overwrite each other's fields.
     */
    private val mutableScreenState = MutableStateFlow(ScreenState())
    /**
     * onStart runs every time stateIn starts the upstream. With WhileSubscribed(5000), a
     * subscriber that returns more than five seconds after the last one left triggers a new
     * teammate fetch. Until then, observers see a default ScreenState.
     */
    val screenState = mutableScreenState
        .onStart {
            getTeammates(Session.getOrganizationId())
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            ScreenState()
        )

    private fun getTeammates(organizationId: String) = viewModelScope.launchAndTrackProgress {
        try {
            mutableScreenState.update {
                it.copy(loading = true)
            }
            // Every emitted response replaces the teammate list. If data, organization or entities
            // is null, the emission is skipped and loading stays true.
            teammates.fetchTeammates(organizationId).collect { response ->
                response.data?.let {
                    val entities = it.organization?.onProviderOrganization?.entities

                    entities?.let {
                        var teammates = it.map { entity ->
                            var email =
                                entity.contacts.firstOrNull { it.type == ContactType.EMAIL }
                                    ?.displayValue ?: ""
                            TeammateData(
                                entity = entity.plainEntity.toSimpleEntityFromPlain(),
                                email = email
                            )
                        }

                        mutableScreenState.update {
                            // initialized becomes true once any non-null entity list arrives, even
                            // an empty one.
                            it.copy(loading = false, initialized = true, teammates = teammates)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            mutableScreenState.update {
                it.copy(
                    error = e,
                    loading = false
                )
            }
            Timber.d(e)
        }
    }

    /**
     * Call this after the UI has displayed the error, so it is not shown again on the next state
     * emission.
     */
    fun errorShown() {
        mutableScreenState.update { it.copy(error = null) }
    }

    data class ScreenState(
        val error: Exception? = null,
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val teammates: List<TeammateData> = emptyList(),
        val deleteAccount: DeleteAccountMutation.DeleteAccount? = null
    )

    data class TeammateData(
        val entity: SimpleEntity,
        val email: String
    )

    fun deleteAccount(
        passwordVerificationToken: String,
        twoFactorVerificationToken: String?,
        transferOwnershipToEntityID: String?,
    ) = viewModelScope.launchAndTrackProgress {
        try {
            // When the session account does not allow deletion, the function returns without
            // setting loading or error, so the UI receives no signal.
            if (!Session.getAccount().allowDeleteAccount) {
                return@launchAndTrackProgress
            }

            mutableScreenState.update {
                it.copy(loading = true)
            }

            val input = DeleteAccountInput(
                passwordVerificationToken = passwordVerificationToken,
                transferOwnershipToEntityIDs = Optional.present(listOfNotNull(transferOwnershipToEntityID)),
                twoFactorVerificationToken = twoFactorVerificationToken.toOptional()
            )

            deleteAccount.deleteAccount(input).collect { response ->

                val deleteAccount = response.data?.deleteAccount

                // Each response overwrites deleteAccount, which becomes null when the response
                // carries no data.
                mutableScreenState.update {
                    it.copy(loading = false, deleteAccount = deleteAccount)
                }
            }
        } catch (e: Exception) {
            mutableScreenState.update {
                it.copy(
                    error = e,
                    loading = false
                )
            }
            Timber.d(e)
        }
    }
}
