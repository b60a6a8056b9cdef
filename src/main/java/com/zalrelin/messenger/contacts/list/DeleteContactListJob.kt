/*
 * Deletes a contact list from a coroutine: it cancels the unique WorkManager work named by the
 * list id, waits for that, then collects the mutation flow into DeleteContactListCollector; other
 * failures are logged and posted as an error event.
 */
package com.zalrelin.messenger.contacts.list

import androidx.concurrent.futures.await
import androidx.work.WorkManager
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.domain.apollo.type.DeleteContactListInput
import com.zalrelin.messenger.domain.interactor.DeleteContactListInteractor
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class DeleteContactListJob(
    private val deleteContactListInput: DeleteContactListInput,
    private val deleteContactList: DeleteContactListInteractor,
    private val viewModel: ViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val contactListId = deleteContactListInput.id

            // Awaiting the cancellation makes sure that work is stopped before the delete request
            // starts.
            WorkManager.getInstance(MessengerApplication.getInstance()).cancelUniqueWork(contactListId).result.await()

            deleteContactList.deleteContactList(deleteContactListInput).collect(
                DeleteContactListCollector(
                    contactListId,
                    viewModel
                )
            )
        } catch (e: Exception) {
            // Rethrowing keeps cancellation working instead of reporting it as an error.
            if (e is CancellationException) throw e
            Timber.d(e)
            viewModel.error.value = Event(e)
        }
    }
}
