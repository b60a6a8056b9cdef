/*
 * Holds the organization-deletion screen's state in one MutableStateFlow: teammates, loading,
 * error and the deletion mutation result. Public readers see it through stateIn with
 * WhileSubscribed(5000), and onStart loads the teammates whenever upstream collection begins.
 * deleteOrganization sends the delete mutation and stores its result, and errorShown clears a
 * reported error. Both network paths run through launchAndTrackProgress, and any exception is
 * recorded as the error with loading reset to false.
 */
package com.zalrelin.messenger.accountManagement.organization.nav

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.fromPlainEntity as toSimpleEntityFromPlain
import com.zalrelin.messenger.domain.apollo.DeleteOrganizationMutation
import com.zalrelin.messenger.domain.apollo.type.DeleteOrganizationInput
import com.zalrelin.messenger.domain.interactor.DeleteOrganizationUseCase
import com.zalrelin.messenger.domain.interactor.TeammatesInteractor
import com.zalrelin.messenger.SessionUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import timber.log.Timber

@HiltViewModel
internal class OrganizationDeletionViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    val deleteOrganization: DeleteOrganizationUseCase,
    val teammates: TeammatesInteractor,
) : BaseViewModel() {

    /**
     * The default instance is the starting value of both the private flow and the shared stateIn
     * flow.
     */
    data class ScreenState(
        val error: Exception? = null,
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val teammates: List<SimpleEntity> = emptyList(),
        val deleteOrganization: DeleteOrganizationMutation.DeleteOrganization? = null,
    )

    private val screenStateFlow = MutableStateFlow(ScreenState())

    val screenState = screenStateFlow
        .onStart {
            // Sharing restarts on the first subscriber, or after subscribers have been gone more
            // than 5 seconds, and each restart reloads the teammates.
            loadTeammatesFor(Session.getOrganizationId())
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ScreenState())

    private fun loadTeammatesFor(organizationId: String) = viewModelScope.launchAndTrackProgress {
        try {
            screenStateFlow.update {
                it.copy(loading = true)
            }
            teammates.fetchTeammates(organizationId).collect {
                // State changes only for a response that carries entities, and each such emission
                // replaces the teammate list wholesale.
                it.data?.organization?.onProviderOrganization?.entities?.let { plainEntities ->
                    val simpleEntities = plainEntities.map { e -> e.plainEntity.toSimpleEntityFromPlain() }
                    screenStateFlow.update { it.copy(loading = false, initialized = true, teammates = simpleEntities) }
                }
            }
        } catch (e: Exception) {
            screenStateFlow.update {
                it.copy(error = e, loading = false)
            }
            Timber.d(e)

        }
    }

    /**
     * Resets error to null so the dialog fed from screenState stops showing it.
     */
    fun errorShown() {
        screenStateFlow.update {
            it.copy(error = null)
        }

    }

    fun deleteOrganization(passwordVerificationToken: String, twoFactorVerificationToken: String?) = viewModelScope.launchAndTrackProgress {
        try {
            val providerOrg = SessionUtils.getProviderOrganization()
            // An organization that explicitly disallows deletion ends the call silently before
            // loading is set, while a null provider organization lets deletion proceed.
            if (providerOrg != null && !providerOrg.allowDelete) return@launchAndTrackProgress
            screenStateFlow.update {
                it.copy(loading = true)
            }


            // A missing organization id ends the call here without sending the mutation.
            val organizationId = Session.getOrganizationId() ?: return@launchAndTrackProgress
            val input = DeleteOrganizationInput(
                id = organizationId,
                passwordVerificationToken = passwordVerificationToken,
                twoFactorVerificationToken = Optional.presentIfNotNull(twoFactorVerificationToken),
            )
            deleteOrganization.deleteOrganization(input)
                .collect {
                    // also passes the result through even when it is null, so every emission
                    // clears loading and overwrites any earlier deletion result.
                    it.data?.deleteOrganization.also { result ->
                        screenStateFlow.update {
                            it.copy(loading = false, deleteOrganization = result)
                        }
                    }
                }
        } catch (e: Exception) {
            screenStateFlow.update {
                it.copy(error = e, loading = false)
            }
            Timber.d(e)

        }

    }
}
