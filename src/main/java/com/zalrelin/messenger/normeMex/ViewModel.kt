/*
 * Holds the auto-responder screen state and runs its load, delete and schedule-toggle requests in
 * viewModelScope with progress tracking. Loading first waits for the tracked mutation jobs, then
 * streams query responses through AutoRespondersCollector into autoRespondersData. Delete and
 * schedule changes update autoRespondersData at once, put back the earlier snapshot if the request
 * throws, and stay in mutationJobs until they complete. Every caught failure is logged and posted
 * to error.
 */
package com.zalrelin.messenger.normeMex

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.AutoRespondersQuery
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntity
import com.zalrelin.messenger.domain.apollo.type.DeleteNormeMexGroupInput
import com.zalrelin.messenger.domain.apollo.type.UpdateNormeMexGroupScheduleInput
import com.zalrelin.messenger.domain.interactor.DeleteNormeMexUseCase
import com.zalrelin.messenger.domain.interactor.UpdateNormeMexScheduleUseCase
import com.zalrelin.messenger.domain.interactor.AutoRespondersUseCase
import com.zalrelin.messenger.utils.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import java.util.concurrent.CopyOnWriteArrayList

@Keep
class ViewModel : BaseViewModel() {

    /**
     * One loaded result: the groups and the entities of the same organization, with copy used to
     * replace only the group list.
     */
    data class AutoRespondersData(
        val autoResponders: List<AutoRespondersQuery.NormeMexGroup>,
        val teams: List<PlainEntity>
    )

    val error = MutableLiveData<Resource<Exception>>()

    val autoRespondersData = MutableLiveData<AutoRespondersData>()

    /**
     * Running delete and schedule jobs; the copy-on-write list lets completion handlers remove
     * entries while autoResponders iterates over a snapshot.
     */
    private val mutationJobs = CopyOnWriteArrayList<Job>()

    fun autoResponders(autoResponders: AutoRespondersUseCase, organizationId: String) =
        viewModelScope.launchAndTrackProgress {
            try {
                // Let pending mutations finish before loading fresh data
                mutationJobs.forEach { if(it.isActive) it.join() }
                // collect suspends until the flow ends, so exceptions from the query or the
                // collector, such as an empty organizations list, reach the catch below.
                autoResponders.execute(organizationId)
                    .collect(AutoRespondersCollector(this@ViewModel))
            } catch (cause: Exception) {
                timber.log.Timber.d(cause)
                error.value = Resource(cause)
            }
        }

    /**
     * The returned job is tracked in mutationJobs until it completes, so a later autoResponders
     * call waits for it.
     */
    fun deleteNormeMex(deleteNormeMexUseCase: DeleteNormeMexUseCase, normeMexId: String) =
        viewModelScope.launchAndTrackProgress {
            // Taken before the list changes so the catch can restore exactly this state.
            val prev = autoRespondersData.value
            try {
                // With nothing loaded there is nothing to remove, so the job ends without sending
                // the mutation.
                val autoResponders = prev?.autoResponders ?: return@launchAndTrackProgress
                val list = autoResponders.toMutableList()
                list.removeAll { it.isGroupWithId(normeMexId) }
                // Show the removal right away; restored below if the request fails
                autoRespondersData.value = prev.copy(autoResponders = list)
                // collect drains the mutation flow; only an exception from it leads to the
                // rollback.
                deleteNormeMexUseCase.execute(DeleteNormeMexGroupInput(normeMexId)).collect()
            } catch (cause: Exception) {
                autoRespondersData.value = prev
                timber.log.Timber.d(cause)
                error.value = Resource(cause)
            }
        }.also { job -> mutationJobs.add(job); job.invokeOnCompletion { mutationJobs.remove(job) } }

    private fun AutoRespondersQuery.NormeMexGroup.isGroupWithId(normeMexId: String): Boolean =
        normeMexGroup.id == normeMexId

    fun modifySchedule(updateSchedule: UpdateNormeMexScheduleUseCase, input: UpdateNormeMexGroupScheduleInput) =
        viewModelScope.launchAndTrackProgress {
            val prev = autoRespondersData.value
            try {
                val autoResponders = prev?.autoResponders ?: return@launchAndTrackProgress
                val list = autoResponders.toMutableList()
                // The list iterator lets each group whose id matches input.normeMexGroupID be
                // replaced in place with set.
                val i = list.listIterator()
                while (i.hasNext()) {
                    val allData = i.next()
                    if (allData.normeMexGroup.id == input.normeMexGroupID) {
                        // Only the enabled flag of the inner schedule changes; copy keeps its
                        // other fields.
                        var resource = allData.normeMexGroup.schedule?.schedule
                        resource = resource?.copy(enabled = input.enabled.a() == true)
                        val schedule = resource?.let {
                            allData.normeMexGroup.schedule?.copy(schedule = it)
                        }
                        val normeMexGroup = allData.normeMexGroup.copy(schedule = schedule)
                        i.set(allData.copy(normeMexGroup = normeMexGroup))
                    }
                }
                // Show the new schedule state right away; restored below if the request fails
                autoRespondersData.value = prev.copy(autoResponders = list)
                updateSchedule.execute(input).collect()
            } catch (cause: Exception) {
                // Restores the snapshot from before the change, so the screen again shows the
                // state the server still has.
                autoRespondersData.value = prev
                timber.log.Timber.d(cause)
                error.value = Resource(cause)
            }
        }.also { job -> mutationJobs.add(job); job.invokeOnCompletion { mutationJobs.remove(job) } }
}
