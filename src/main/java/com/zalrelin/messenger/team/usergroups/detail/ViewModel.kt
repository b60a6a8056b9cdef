/*
 * Holds fetched member lists keyed by group id, and exposes progress and errors as one-shot
 * events. entityMembers collects the use case's flow in a coroutine and merges each result into
 * the map. track brackets that job with a show event and a hide event.
 */
package com.zalrelin.messenger.team.usergroups.detail

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.fromDetail as toSimpleEntityFromDetail
import com.zalrelin.messenger.domain.interactor.FetchEntityMembersUseCase
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

@Keep
class ViewModel(private val savedState: SavedStateHandle) : androidx.lifecycle.ViewModel() {

   val error = MutableLiveData<Event<Exception>>()
   val showProgress = MutableLiveData<Event<Boolean>>()
   val refresh = MutableLiveData<Event<Unit>>()

   val entityMembersRes = MutableLiveData<MutableMap<String, List<SimpleEntity>>>()

   private fun track(job: Job) {
      showProgress.value = Event(true)
      // Runs when the job ends, whether it finished normally, threw or was cancelled.
      job.invokeOnCompletion { showProgress.value = Event(false) }
   }

   fun entityMembers(userGroupMembers: FetchEntityMembersUseCase, organizationId: String) = viewModelScope.launch {
      try {
         userGroupMembers.fetchEntityMembers(organizationId)
               .collect {
                  val entity = it.data?.entity ?: return@collect
                  // The same map instance is mutated and then reassigned. Earlier groups' lists
                  // are kept, and observers are notified again. Emissions without data were
                  // already skipped above.
                  entityMembersRes.value = (entityMembersRes.value ?: mutableMapOf()).also { map ->
                     val key = entity.id
                     // Sorting by the upper-cased name ignores case: "bob" becomes "BOB" and sorts
                     // before "CAROL".
                     val value = entity.members.map { it.entityDetail.toSimpleEntityFromDetail() }.sortedBy { it.name.uppercase(Locale.US) }
                     map[key] = value
                  }
               }
      } catch (e: Exception) {
         Timber.v(e)
         error.value = Event(e)
      }
   }.also { track(it) }

}
