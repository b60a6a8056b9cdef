/*
 * Deletes an entity on the server, then removes its locally stored SimpleEntity rows and signals
 * entityDeleted on the view model. The steps run in order, so a failure in the mutation flow
 * leaves the local rows in place, skips the signal and posts the exception to error instead.
 */
package com.zalrelin.messenger.contacts.detail

import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.domain.apollo.type.DeleteEntityInput
import com.zalrelin.messenger.domain.interactor.DeleteEntityUseCase
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.executeTransactionIfRealmPresent
import io.realm.Realm
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import timber.log.Timber

private fun deleteEntityRecord(id: String, realm: Realm) {
    // Removes every SimpleEntity whose id field equals the given id; when nothing matches, nothing
    // is deleted.
    realm.where(SimpleEntity::class.java).equalTo("id", id)
        .findAll().deleteAllFromRealm()
}

internal class DeleteEntityJob(
    private val entityId: String,
    private val deleteEntity: DeleteEntityUseCase,
    private val viewModel: ViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val input = DeleteEntityInput(entityId)
            deleteEntity.deleteEntity(input).collect()

            executeTransactionIfRealmPresent { realm -> deleteEntityRecord(entityId, realm) }

            viewModel.entityDeleted.value = Event(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.d(e)
            viewModel.error.value = Event(e)
        }
    }
}
