/*
 * Deletes one entity on the server and mirrors the deletion locally. It runs as a suspend function
 * that collects the delete use case's flow, removes the matching SimpleEntity rows from Realm on
 * each emission, and then signals entityDeleted on the view model. Any other failure is logged and
 * posted to the view model's error event.
 */
package com.zalrelin.messenger.conversation.detail.matching

import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.domain.apollo.type.DeleteEntityInput
import com.zalrelin.messenger.domain.interactor.DeleteEntityUseCase
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.executeTransaction
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class DeleteEntitySuspendLambda(
    private val entityId: String,
    private val viewModel: ViewModel,
    private val deleteEntity: DeleteEntityUseCase,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            deleteEntity.deleteEntity(DeleteEntityInput(entityId)).collect {
                // drop the deleted entity from the local database
                executeTransaction { realm ->
                    realm
                        .where(SimpleEntity::class.java)
                        .equalTo("id", entityId)
                        .findAll()
                        .deleteAllFromRealm()
                }
            }
            viewModel.entityDeleted.value = Event(Unit)
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops, rather than being reported to the
            // screen as an error.
            if (e is CancellationException) throw e
            Timber.d(e)
            viewModel.error.value = Event(e)
        }
    }
}
