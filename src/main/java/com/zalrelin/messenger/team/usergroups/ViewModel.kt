/*
 * Runs user group creation, user group deletion and entity updates in viewModelScope, and each
 * call returns its Job so callers can cancel or join it. Every call goes through track, which
 * raises showProgress before the work and lowers it when the job ends. Failures are logged and
 * reported through error rather than rethrown. Successful results surface as createUserGroupRes
 * for a new group, or as refresh for deletes and updates.
 */
package com.zalrelin.messenger.team.usergroups

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.fromDetail as toSimpleEntityFromDetail
import com.zalrelin.messenger.domain.apollo.type.CreateUserGroupInput
import com.zalrelin.messenger.domain.apollo.type.DeleteUserGroupInput
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityInput
import com.zalrelin.messenger.domain.interactor.CreateUserGroupInteractor
import com.zalrelin.messenger.domain.interactor.DeleteUserGroup
import com.zalrelin.messenger.domain.interactor.UpdateEntityUseCase
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

@Keep
class ViewModel(private val savedState: SavedStateHandle) : androidx.lifecycle.ViewModel() {

    /**
     * Receives any Exception caught by the three calls, after it has been logged at debug level.
     */
    val error = MutableLiveData<Event<Exception>>()
    val showProgress = MutableLiveData<Event<Boolean>>()
    val refresh = MutableLiveData<Event<Unit>>()
    val createUserGroupRes = MutableLiveData<Event<SimpleEntity>>()

    // Shows progress until the job completes.
    private fun track(job: Job) {
        showProgress.value = Event(true)
        // The handler runs whether the job completes normally, fails or is cancelled, so progress
        // is lowered once for each tracked job.
        job.invokeOnCompletion {
            showProgress.value = Event(false)
        }
    }

    fun createUserGroup(
        createUserGroup: CreateUserGroupInteractor,
        input: CreateUserGroupInput
    ): Job {
        val job = viewModelScope.launch {
            try {
                // Every emitted response that carries a created entity produces its own event; a
                // response where data, createUserGroup or entity is null is skipped without
                // setting error.
                createUserGroup.execute(input)
                    .collect { response ->
                        response
                            .data
                            ?.createUserGroup
                            ?.entity
                            ?.let {
                                createUserGroupRes.value =
                                    Event(it.entityDetail.toSimpleEntityFromDetail())
                            }
                    }
            } catch (exception: Exception) {
                Timber.d(exception)
                error.value = Event(exception)
            }
        }
        track(job)
        return job
    }

    fun deleteUserGroup(
        deleteUserGroup: DeleteUserGroup,
        input: DeleteUserGroupInput
    ): Job {
        val job = viewModelScope.launch {
            try {
                deleteUserGroup.invoke(input)
                    .collect {
                        // A result whose success is false ends silently, setting neither refresh
                        // nor error.
                        it.data?.deleteUserGroup?.let { deletedUserGroup ->
                            if (deletedUserGroup.success) {
                                refresh.value = Event(Unit)
                            }
                        }
                    }
            } catch (exception: Exception) {
                Timber.d(exception)
                error.value = Event(exception)
            }
        }
        track(job)
        return job
    }

    fun updateEntity(
        input: UpdateEntityInput,
        updateEntity: UpdateEntityUseCase
    ): Job {
        val job = viewModelScope.launch {
            try {
                // collect() drains the flow and discards its values, so refresh fires once, only
                // after the flow completes without throwing, whatever the responses held.
                updateEntity.execute(input).collect()
                refresh.value = Event(Unit)
            } catch (exception: Exception) {
                Timber.d(exception)
                error.value = Event(exception)
            }
        }
        track(job)
        return job
    }

}
