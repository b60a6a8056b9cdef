/*
 * Holds team state for the team screens. team() stores each fetched provider organization in
 * teamRes, and three mapped LiveData values derive lists from it. updateEntity and removeTeammate
 * run mutations and only post refresh events; they never touch teamRes. All three launch through
 * launchAndTrackProgress in viewModelScope and report any exception as an error event.
 */
package com.zalrelin.messenger.team

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.fromDetail as toSimpleEntity
import com.zalrelin.messenger.domain.apollo.TeamQuery
import com.zalrelin.messenger.domain.apollo.type.RemoveTeammateInput
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityInput
import com.zalrelin.messenger.domain.interactor.RemoveTeammateInteractor
import com.zalrelin.messenger.domain.interactor.TeamInteractor
import com.zalrelin.messenger.domain.interactor.UpdateEntityUseCase
import com.zalrelin.messenger.team.teammates.Controller.TeammateItem
import com.zalrelin.messenger.utils.Event
import timber.log.Timber

@Keep
class ViewModel(private val savedState: SavedStateHandle) : BaseViewModel() {
    val teamRes = MutableLiveData<TeamQuery.OnProviderOrganization>()

    /**
     * Recomputed on every teamRes value. For example, "carl" and "Bob" compare as "CARL" and
     * "BOB", so Bob comes first.
     */
    val entities = teamRes.map { it -> it.entities.map { it.entityDetail.toSimpleEntity() }.sortedWith(EntityNameComparator()) } as MutableLiveData<List<SimpleEntity>>
    val ralriRoLists = teamRes.map { it -> it.ralriRoLists }
    /**
     * Each entity's isAdmin flag is paired with its simple form and sorted by name the same way.
     */
    val entitiesWithAdminInfo = teamRes.map { it -> it.entities.map { TeammateItem(it.entityDetail.isAdmin, it.entityDetail.toSimpleEntity()) }.sortedWith(TeammateNameComparator()) } as MutableLiveData<List<TeammateItem>>

    val error = MutableLiveData<Event<Exception>>()
    val refresh = MutableLiveData<Event<Unit>>()

    fun team(team: TeamInteractor, organizationId: String) = viewModelScope.launchAndTrackProgress {
        try {
            team.fetchTeam(organizationId).collect {
                // The flow may emit several times; responses without data or a provider
                // organization are skipped, so teamRes keeps its previous value.
                it.data?.also {
                    val team = it.organization?.onProviderOrganization
                    if (team != null) {
                        teamRes.value = team
                    }
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
            // Failures from starting or collecting the flow end up here; teamRes is left
            // unchanged.
            error.value = Event(e)
        }
    }

    fun updateEntity(input: UpdateEntityInput, updateEntity: UpdateEntityUseCase) = viewModelScope.launchAndTrackProgress {
        try {
            updateEntity.execute(input).collect {
                // Fires once per emitted response, whatever its content.
                refresh.value = Event(Unit)
            }
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
        }
    }

    fun removeTeammate(input: RemoveTeammateInput, removeTeammate: RemoveTeammateInteractor) = viewModelScope.launchAndTrackProgress {
        try {
            removeTeammate.execute(input).collect {
                // Same as updateEntity: each emission posts a refresh, whatever the response
                // holds.
                refresh.value = Event(Unit)
            }
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
        }
    }
}
