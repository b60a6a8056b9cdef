/*
 * Runs a user-group membership update through an interactor's flow and reports the outcome through
 * LiveData values wrapped in Event. updateMembers launches the collection in viewModelScope, and a
 * nested collector posts each returned entity. Any exception is logged and posted to error. track
 * raises showProgress when a job starts and clears it when that job ends. syncMe runs two silent
 * refreshes at once and finishes when both have finished.
 */
package com.zalrelin.messenger.team.usergroups.edit

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.domain.apollo.UpdateUserGroupMembershipMutation
import com.zalrelin.messenger.domain.apollo.type.UpdateUserGroupMembershipInput
import com.zalrelin.messenger.domain.interactor.UpdateUserGroupMembershipInteractor
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

@Keep
class ViewModel(
    private val savedState: SavedStateHandle
) : androidx.lifecycle.ViewModel() {

    val error: MutableLiveData<Event<Exception>> = MutableLiveData()
    val showProgress: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val refresh: MutableLiveData<Event<Unit>> = MutableLiveData()
    val updateUserGroupMembersRes: MutableLiveData<Event<UpdateUserGroupMembershipMutation.Entity>> = MutableLiveData()

    // Shows progress until the job completes.
    private fun track(job: Job) {
        showProgress.value = Event(true)
        // invokeOnCompletion fires on success, failure or cancellation, so progress is cleared
        // even if viewModelScope is cancelled.
        job.invokeOnCompletion { showProgress.value = Event(false) }
    }

    /**
     * Both launches are children of the outer job, so the returned Job completes only after
     * joinAll sees both finish.
     */
    fun syncMe(): Job = viewModelScope.launch {
        listOf(
            launch { SessionUtils.updateMeSilent() },
            launch { EndpointUtils.refreshEndpointsSilent() }
        ).joinAll()
    }

    fun updateMembers(updateUserGroupMembers: UpdateUserGroupMembershipInteractor, input: UpdateUserGroupMembershipInput): Job {
        val job = viewModelScope.launch {
            try {
                // collect suspends until the flow ends, and each response goes to the collector.
                // Exceptions from the flow or the collector land in the catch below.
                updateUserGroupMembers.updateUserGroupMembership(input).collect(MyFlowCollector(this@ViewModel))
            }catch (e: Exception){
                Timber.d(e)
                error.value = Event(e)
            }
        }

        // If the job has already completed here, the completion handler runs at once, so
        // showProgress still ends as false.
        track(job)
        return job
    }

    private class MyFlowCollector(private val model: ViewModel) : FlowCollector<ApolloResponse<UpdateUserGroupMembershipMutation.Data>> {
        override suspend fun emit(value: ApolloResponse<UpdateUserGroupMembershipMutation.Data>) = handleMembershipResult(value)

        private suspend fun handleMembershipResult(response: ApolloResponse<UpdateUserGroupMembershipMutation.Data>) {
            // A response whose data, mutation field or entity is null posts nothing and raises no
            // error.
            response.data?.updateUserGroupMembership?.entity?.let { entity ->
                model.updateUserGroupMembersRes.value = Event(entity)
            }
        }
    }
}
