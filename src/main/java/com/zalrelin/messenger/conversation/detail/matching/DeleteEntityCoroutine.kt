/*
 * Deletes an entity through the DeleteEntityMutation use case and then in the local Realm store,
 * reporting the outcome through the view model. The coroutine collects the use case's response
 * flow with DeleteEntityCollector, which hands a Realm delete action to executeTransaction for
 * each emitted response. Only after the flow completes is entityDeleted signalled, and any failure
 * goes to error instead.
 */
package com.zalrelin.messenger.conversation.detail.matching

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.domain.apollo.DeleteEntityMutation
import com.zalrelin.messenger.domain.apollo.type.DeleteEntityInput
import com.zalrelin.messenger.domain.interactor.DeleteEntityUseCase
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.executeTransaction
import io.realm.Realm
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class DeleteEntityCoroutine(
    private val entityId: String,
    private val deleteEntity: DeleteEntityUseCase,
    private val viewModel: ViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            deleteEntity.deleteEntity(DeleteEntityInput(entityId)).collect(DeleteEntityCollector(entityId))
            // Reached only when collection finishes without throwing, so an empty flow still
            // signals deletion.
            viewModel.entityDeleted.value = Event(Unit)
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops normally instead of being reported
            // as an error.
            if (e is CancellationException) throw e
            Timber.d(e)
            viewModel.error.value = Event(e)
        }
    }
}

internal class DeleteEntityCollector(private val entityId: String) : FlowCollector<ApolloResponse<DeleteEntityMutation.Data>> {
    override suspend fun emit(value: ApolloResponse<DeleteEntityMutation.Data>) {
        onDeleteResponse(value)
    }

    private fun onDeleteResponse(response: ApolloResponse<DeleteEntityMutation.Data>) {
        executeTransaction(DeleteEntityRealmAction(entityId))
    }

    internal class DeleteEntityRealmAction(private val entityId: String) : Function1<Realm, Unit> {
        override fun invoke(realm: Realm) {
            // Removes every SimpleEntity whose id field matches, so a repeated response finds
            // nothing left and deletes nothing.
            realm.where(SimpleEntity::class.java).equalTo("id", entityId).findAll().deleteAllFromRealm()
        }
    }
}
