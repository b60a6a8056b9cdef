/*
 * Backs a screen that lists an organization's teammates and removes one while naming another
 * teammate to transfer to. Both operations run in viewModelScope, collect a flow from an
 * interactor, and write their results into one private MutableStateFlow of ScreenState through
 * update. The UI reads screenState, whose onStart fetches the teammates when sharing begins, and
 * calls errorShown after it has displayed an error.
 */
package com.zalrelin.messenger.accountManagement.teammate.nav

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.fromPlainEntity as toSimpleEntityFromPlain
import com.zalrelin.messenger.domain.apollo.RemoveTeammateMutation
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.apollo.type.RemoveTeammateInput
import com.zalrelin.messenger.domain.interactor.RemoveTeammateInteractor
import com.zalrelin.messenger.domain.interactor.TeammatesInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import timber.log.Timber

@HiltViewModel
class TeammateAccountDeactivationViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    val teammates: TeammatesInteractor,
    val removeTeammate: RemoveTeammateInteractor
) : BaseViewModel() {

    private val mutableState = MutableStateFlow(ScreenState())

    /**
     * Sharing stays active for 5000 ms after the last subscriber leaves; a collector that returns
     * later restarts the upstream, so onStart fetches the teammate list again.
     */
    val screenState: StateFlow<ScreenState> = mutableState
        .onStart { getTeammates(Session.getOrganizationId()) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ScreenState())

    private fun getTeammates(organizationId: String): Job = viewModelScope.launchAndTrackProgress {
        try {
            mutableState.update { it.copy(loading = true) }
            // Each emitted response replaces the whole teammate list, so if the flow emits twice,
            // only the later list is shown.
            teammates.fetchTeammates(organizationId)
                .collect { response ->
                    val entities =
                        response.data?.organization?.onProviderOrganization?.entities ?: run {
                            mutableState.update { it.copy(loading = false) }
                            return@collect
                        }
                    val teammateData = entities.map { entity ->
                        val simpleEntity = entity.plainEntity.toSimpleEntityFromPlain()
                        // The first e-mail contact, or empty when the teammate has none
                        val email =
                            entity.contacts.find { it.type == ContactType.EMAIL }?.displayValue.orEmpty()
                        TeammateData(simpleEntity, email)
                    }

                    mutableState.update {
                        it.copy(loading = false, initialized = true, teammates = teammateData)
                    }
                }
        } catch (e: Exception) {
            // Any exception, whether from the fetch or from the mapping, ends loading and keeps
            // the error in state until errorShown clears it.
            mutableState.update { it.copy(error = e, loading = false) }
            Timber.d(e)
        }
    }

    fun errorShown() {
        mutableState.update { it.copy(error = null) }
    }

    fun removeTeammate(entityToRemove: SimpleEntity, entityToTransferTo: SimpleEntity): Job =
        viewModelScope.launchAndTrackProgress {
            try {
                mutableState.update { it.copy(loading = true) }
                // The transfer target is always sent as present; Optional.present marks the field
                // as explicitly set in the mutation input.
                val input = RemoveTeammateInput(entityToRemove.id, Optional.present(entityToTransferTo.id))
                removeTeammate.execute(input)
                    .collect { response ->
                        val removeTeammate = response.data?.removeTeammate
                        // A response without data stores null here, overwriting any earlier
                        // removal result.
                        mutableState.update { it.copy(loading = false, removeTeammate = removeTeammate) }
                    }
            } catch (e: Exception) {
                mutableState.update { it.copy(error = e, loading = false) }
                Timber.d(e)
            }
        }

    /**
     * Immutable snapshot of the screen; every change goes through copy inside update, so fields
     * that are not named keep their values.
     */
    data class ScreenState(
        val error: Exception? = null,
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val teammates: List<TeammateData> = emptyList(),
        val removeTeammate: RemoveTeammateMutation.RemoveTeammate? = null
    )

    data class TeammateData(
        val simpleEntity: SimpleEntity,
        val email: String
    )
}
