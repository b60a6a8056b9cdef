/*
 * Places one entity into contact lists as a background WorkManager job. entitiesFlow fetches the
 * account's contact lists, moves an optional priority list to the front, then queries each list
 * for the entity in parallel and emits an EntitiesResult per network answer. performWork collects
 * that flow and may schedule one follow-up run, and the companion enqueues runs as unique work
 * keyed by the entity id.
 */
package com.zalrelin.messenger.contacts.list

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import androidx.hilt.work.HiltWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.communication.network.jobs.SessionCoroutineWorker
import com.zalrelin.messenger.domain.apollo.FilterEntitiesQuery
import com.zalrelin.messenger.domain.apollo.type.EntityListFilterInput
import com.zalrelin.messenger.domain.interactor.FetchContactFilters
import com.zalrelin.messenger.domain.interactor.FilterEntitiesUseCase
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltWorker
class EntityPlacer @AssistedInject constructor(
	@Assisted private val appContext: Context,
	@Assisted workerParams: WorkerParameters,
	private val filterEntities: FilterEntitiesUseCase,
	private val contactFilters: FetchContactFilters
) : SessionCoroutineWorker(appContext, workerParams) {
	/**
	 * Cold flow: each collection refetches the lists and reruns every query, and it throws if
	 * entity_id is missing.
	 */
	val entitiesFlow: Flow<EntitiesResult> = (channelFlow {
		val contactLists = mutableListOf<ListData>()
		val entityId = inputData.getString("entity_id")
			?: throw IllegalStateException("no entity id found")
		// Waits for the filters flow to complete; cached or failed results are skipped, and each
		// other result appends the first organization's lists.
		contactFilters.invoke().collect { result ->
			if (result.hasErrors() || result.isFromCache) {
				return@collect
			}
			result.data?.let { data ->
				data.contactFilters.account.onProviderAccount?.organizations?.firstOrNull()?.entity?.contactLists?.let {
					it.contactLists?.let { contactList ->
						contactLists += contactList.map {
							ListData(
								it.id,
								it.name,
								it.filter.spqlQueryFilter
							)
						}
					}
				}
			}
		}
		if (contactLists.isEmpty()) {
			// With no lists the channel is closed, and the loop below launches nothing.
			close()
		}
		val priorityListId = inputData.getString("priority_list_id")
		if (!priorityListId.isNullOrEmpty()) {
			val priorityIndex =
				contactLists.indexOfFirst { list -> list.id == priorityListId }
			// Move the priority list to the front
			if (priorityIndex > 0) {
				// Example: lists A, B, C, D with C at index 2 become C, D, A, B; index 0 or -1
				// (not found) leaves the order as it is.
				Collections.rotate(contactLists, -priorityIndex)
			}
		}
		for (contactList in contactLists) {
			// Each list's query runs in its own coroutine, so lists answer in any order and the
			// flow ends only when all of them finish.
			launch {
				ensureActive()
				filterEntities.execute(
					FilterEntitiesQuery(
						EntityListFilterInput(
							spqlQueryFilter = Optional.present(
								contactList.spqlQueryFilter?.let { "$it AND $entityId" } ?: entityId
							)
						),
						paginationToken = Optional.absent()
					)
				).collect { result ->
					if (result.hasErrors() || result.isFromCache) {
						return@collect
					}
					// totalAvailable is the number of lists fetched, not the number of entities.
					result.data?.let { data ->
						send(
							EntitiesResult(
								listId = contactList.id,
								name = contactList.name,
								totalAvailable = contactLists.size,
								data.filterEntities.entities
							)
						)
					}
				}
			}
		}
	})

	/**
	 * Runs the whole flow to completion on the default dispatcher; any exception ends the run as a
	 * failure carrying its text.
	 */
	override suspend fun performWork(): Result = withContext(Dispatchers.Default) {
		val entityIdStr =
			inputData.getString("entity_id") ?: run {
				return@withContext Result.failure(
					workDataOf(
						"failure_reason" to "no entity id found to work on"
					)
				)
			}
		return@withContext try {
			entitiesFlow.collect(EntityEmitter(this@EntityPlacer, entityIdStr))
			val iterationNumber = inputData.getInt("iteration_number", -1)
			// Only a run marked iteration 0 schedules another: 0 enqueues iteration 1, and 1 stops
			// because 2 is not below 2; the default -1 never does.
			if (iterationNumber >= 0 && iterationNumber + 1 < 2) {
				enqueuePlacement(
					entityIdStr,
					inputData.getString("priority_list_id"),
					iterationNumber + 1
				)
			}
			Result.success()
		} catch (e: Exception) {
			e.printStackTrace()
			Result.failure(
				workDataOf("failure_reason" to "exception ${e}")
			)
		}
	}
	
	companion object {
		fun observeContactLists(entityId: String): LiveData<WorkInfo> {
			return WorkManager.getInstance(MessengerApplication.getInstance()).getWorkInfosForUniqueWorkLiveData(entityId)
				.map {
					it.first()
				}
		}
		
		/**
		 * The first iteration starts at once and later ones after 5000 ms; retries back off
		 * linearly from 10000 ms, and a network connection is required.
		 */
		fun enqueuePlacement(entityId: String, priorityListId: String? = null, iterationNumber: Int = 0): LiveData<WorkInfo> {
			val workRequest = OneTimeWorkRequest.Builder(EntityPlacer::class.java)
				.setInitialDelay(if (iterationNumber == 0) { 0L } else { 5000L }, TimeUnit.MILLISECONDS)
				.setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
				.setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
				.setInputData(workDataOf(
					"entity_id" to entityId,
					"priority_list_id" to priorityListId,
					"iteration_number" to iterationNumber
				))
				.addTag(entityId)
				.build()
			
			// REPLACE cancels any work already queued or running under this entity id.
			WorkManager.getInstance(MessengerApplication.getInstance()).enqueueUniqueWork(entityId, ExistingWorkPolicy.REPLACE, workRequest).result
			return observeContactLists(entityId)
		}

		/**
		 * The filter may be null, in which case the query uses the entity id alone.
		 */
		data class ListData(val id: String, val name: String, val spqlQueryFilter: String?)
		/**
		 * One emission per answered list query, naming the list and carrying the entities it
		 * matched.
		 */
		data class EntitiesResult(val listId: String, val name: String, val totalAvailable: Int, val entities: List<FilterEntitiesQuery.Entity>)
	}
}
