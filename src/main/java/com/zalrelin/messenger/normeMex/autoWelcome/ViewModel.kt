/*
 * Holds the auto-responder list and error state and runs the fetch, delete and schedule changes in
 * viewModelScope. Delete and schedule changes first register their job in mutationJobs and
 * snapshot the current data. They then apply the change locally, run the mutation, and restore the
 * snapshot and post an error if an exception is thrown. A fetch waits for active registered
 * mutations before querying. It then routes every response through AutoRespondersCollector, which
 * writes autoRespondersData.
 */
package com.zalrelin.messenger.normeMex.autoWelcome

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.AutoRespondersQuery
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntity
import com.zalrelin.messenger.domain.apollo.type.DeleteNormeMexGroupInput
import com.zalrelin.messenger.domain.apollo.type.UpdateNormeMexGroupScheduleInput
import com.zalrelin.messenger.domain.interactor.AutoRespondersInteractor
import com.zalrelin.messenger.domain.interactor.DeleteNormeMexGroupInteractor
import com.zalrelin.messenger.domain.interactor.UpdateNormeMexScheduleUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

@Keep
class ViewModel : BaseViewModel() {

  /**
   * Pairs the groups with the organization's plain entities, as built by AutoRespondersCollector.
   */
  data class AutoRespondersData(
    val autoResponders: List<AutoRespondersQuery.NormeMexGroup>,
    val teams: List<PlainEntity>
  )

  val error = MutableLiveData<com.zalrelin.messenger.utils.Event<Exception>>()
  val autoRespondersData = MutableLiveData<AutoRespondersData>()
  /**
   * Copy-on-write lets a fetch iterate a snapshot while new mutations add their jobs concurrently.
   */
  private val mutationJobs = CopyOnWriteArrayList<Job>()

  fun autoResponders(autoResponders: AutoRespondersInteractor, organizationId: String) = viewModelScope.launchAndTrackProgress {
    try {
      // Wait for pending mutations before fetching
      mutationJobs.forEach {
        if (it.isActive) {
          it.join()
        }
      }
      // Prunes finished jobs; jobs registered after the join loop stay in the list.
      mutationJobs.removeAll { it.isCompleted }
      // Collecting suspends until the query flow completes, with each response passed to the
      // collector.
      autoResponders.fetchAutoResponders(organizationId)
        .collect(AutoRespondersCollector(this@ViewModel))
    } catch (e: Exception) {
      Timber.d(e)
      error.value = com.zalrelin.messenger.utils.Event(e)
    }
  }

  fun deleteNormeMex(deleteNormeMexUseCase: DeleteNormeMexGroupInteractor, normeMexId: String) = viewModelScope.launchAndTrackProgress {
    // Registered before any suspension, so a fetch started afterwards waits for this deletion.
    coroutineContext[Job]?.let { mutationJobs.add(it) }
    // Snapshot used for rollback; when no data has loaded yet, nothing changes and no mutation is
    // sent.
    val data = autoRespondersData.value
    data?.autoResponders?.let {
      try {
        // Removed locally first; the previous data is restored on failure
        autoRespondersData.value = data.copy(autoResponders = it.toMutableList().apply {
          removeAll { responder ->
            matchesGroupId(normeMexId, responder)
          }
        })
        // collect() drives the mutation flow to completion and discards its results.
        deleteNormeMexUseCase.deleteNormeMexGroup(DeleteNormeMexGroupInput(normeMexId)).collect()
      } catch (e: java.lang.Exception) {
        // Rolls back to the snapshot, so the removed group reappears.
        autoRespondersData.value = data
        Timber.d(e)
        error.value = com.zalrelin.messenger.utils.Event(e)
      }
    }
  }

  fun modifySchedule(updateSchedule: UpdateNormeMexScheduleUseCase, input: UpdateNormeMexGroupScheduleInput) = viewModelScope.launchAndTrackProgress {
    coroutineContext[Job]?.let { mutationJobs.add(it) }
    val data = autoRespondersData.value
    data?.autoResponders?.let {
      try {
        // Updated locally first; the previous data is restored on failure
        autoRespondersData.value = data.copy(autoResponders = it.toMutableList().apply {
          // Matching groups are replaced in place through the iterator, so every group with the id
          // is updated.
          listIterator().apply {
            while (hasNext()) {
              val group = next()
              if (group.normeMexGroup.id == input.normeMexGroupID) {
                val schedule = group.normeMexGroup.schedule
                // Anything other than exactly true from the optional value, including null, stores enabled as
                // false.
                val updatedSchedule = schedule?.schedule?.copy(enabled = input.enabled.getOrNull() == true)
                set(
                  group.copy(
                    normeMexGroup = group.normeMexGroup.copy(
                      schedule = if (schedule != null && updatedSchedule != null) {
                        // If the group has no schedule, or the schedule has no inner schedule, the
                        // group's schedule becomes null.
                        group.normeMexGroup.schedule?.copy(
                          schedule = updatedSchedule
                        )
                      } else {
                        null
                      }
                    )
                  )
                )
              }
            }
          }
        })
        // The local change is already visible while this mutation runs.
        updateSchedule.updateNormeMexSchedule(input).collect()
      } catch (e: java.lang.Exception) {
        // Restores the snapshot, so the enabled flag reverts on screen.
        autoRespondersData.value = data
        Timber.d(e)
        error.value = com.zalrelin.messenger.utils.Event(e)
      }
    }
  }

  /**
   * Matches by exact string equality of the group id.
   */
  private fun matchesGroupId(id: String, responder: AutoRespondersQuery.NormeMexGroup): Boolean {
    return responder.normeMexGroup.id == id
  }

}
