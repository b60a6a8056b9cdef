/*
 * Runs as a background worker that looks up one entity within one contact list on the server and
 * hands each response to an EntityEmitter. It checks the list_id and entity_id inputs, issues a
 * filtered query asking for a single entity with the entity id as text filter, turns each usable
 * response into an EntitiesResult and collects the flow. The emitter then updates Realm and sets
 * this worker's progress.
 */
package com.zalrelin.messenger.contacts.list

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.FilterEntitiesQuery
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.mapNotNull
import timber.log.Timber

class EntityPlacer(
    context: Context,
    private val params: WorkerParameters,
    private val apollo: ApolloClientRepo,
    private val prefs: SharedPrefs
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        ChannelLogic().note(mapOf("Worker" to "entity placer"))
        // A missing list id becomes an empty string, so the blank check below rejects it.
        val listId = inputData.getString("list_id") ?: ""
        var entityId = inputData.getString("entity_id")
        if (entityId.isNullOrBlank() || listId.isBlank()) {
            val message =
                ">> worker started without entity id or person id: entity id = ${entityId} list id = ${listId}"
            ChannelLogic().note(
                mapOf(
                    "EntityPlacerError" to message
                )
            )
            Timber.w(message)
            return Result.failure()
        }

        val result = apollo.getAPI()
            ?.query(
                FilterEntitiesQuery(
                    entitiesSize = Optional.presentIfNotNull(1),
                    listId = listId,
                    textFilter = entityId
                )
            )
            ?.asFlow()
            ?.catch {
                // Errors thrown by the flow are only noted; the flow ends and the work still
                // reaches success.
                ChannelLogic().note(
                    mapOf(
                        "AddEntityError" to (it.message ?: "")
                    )
                )
            }
            ?.mapNotNull { response ->
                when {
                    // Responses carrying entity data are used even if errors are also present;
                    // only data-less responses with errors are logged.
                    response.data?.fetchFilteredEntities?.fetchFilteredEntities?.filteredEntity != null -> {
                        EntitiesResult(
                            entities = response.data?.fetchFilteredEntities?.fetchFilteredEntities?.filteredEntity
                                ?: emptyList(),
                            nextLink = response.data?.fetchFilteredEntities?.fetchFilteredEntities?.nextLink,
                            listId = listId,
                            totalAvailable = response.data?.fetchFilteredEntities?.fetchFilteredEntities?.totalEntities
                                ?: 0
                        )
                    }
                    response.errors?.isNotEmpty() == true -> {
                        ChannelLogic().note(
                            mapOf(
                                "Errors from server response when fetching background contact list" to response.errors?.typename()
                            )
                        )
                        null
                    }
                    else -> {
                        // Responses with neither data nor errors are dropped.
                        null
                    }
                }
            }
            ?.collect(EntityEmitter(placer = this, entityId = entityId))

        // Also reached when getAPI() returns null, since the safe-call chain then skips the query
        // entirely.
        return Result.success()
    }

    companion object {
        data class EntitiesResult(
            val entities: List<FilterEntitiesQuery.Entity>,
            val listId: String,
            val nextLink: String? = null,
            val totalAvailable: Int = 0
        )
    }
}
