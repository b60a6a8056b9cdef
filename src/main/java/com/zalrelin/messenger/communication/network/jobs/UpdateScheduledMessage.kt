/*
 * Sends the user's edit of an already scheduled message to the server as background work. It loads
 * a detached copy of the stored draft by `uuid` and converts it into
 * `UpdateScheduledMessageInput`. It then collects the interactor's response flow. On success the
 * draft is deleted and the returned scheduled messages are stored against the draft's thread.
 * Other problems end as success carrying a `failed` flag, except network errors, which are retried
 * a limited number of times.
 */
package com.zalrelin.messenger.communication.network.jobs

import androidx.hilt.work.HiltWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import com.apollographql.apollo3.exception.ApolloNetworkException
import app.events.AttachmentDeleteRequest
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.composer.models.realm.MessageDraft
import com.zalrelin.messenger.conversation.messages.repository.ScheduledMessage
import com.zalrelin.messenger.domain.apollo.type.AttachmentInput
import com.zalrelin.messenger.domain.apollo.type.MessageInput
import com.zalrelin.messenger.domain.apollo.type.UpdateScheduledMessageInput
import com.zalrelin.messenger.domain.interactor.UpdateScheduledMessageInteractor
import com.zalrelin.messenger.utils.EventBus
import com.zalrelin.messenger.utils.RealmProvider
import com.zalrelin.messenger.utils.executeTransactionIfRealmPresent
import app.error.DetailedException
import app.error.GraphQlErrorsException
import io.realm.RealmList
import kotlinx.coroutines.flow.transform
import timber.log.Timber

@HiltWorker
class UpdateScheduledMessage @AssistedInject constructor(
  @Assisted private val appContext: Context,
  @Assisted workerParams: WorkerParameters,
  private val updateScheduledMessage: UpdateScheduledMessageInteractor,
) :
  SessionCoroutineWorker(appContext, workerParams) {
  override suspend fun performWork(): Result {
    try {
      // Only the first array element is read. A missing key or empty array ends the work as a
      // plain success, so it is neither retried nor flagged.
      val uuid = inputData.getStringArray("uuid")?.firstOrNull()
        ?: return Result.success()
      val scheduledMessageId = inputData.getStringArray("scheduledMessageId")?.firstOrNull()
        ?: return Result.success()
      // `use` closes this Realm even on the early return inside the lambda. `copyFromRealm` gives
      // an unmanaged copy that can still be read and changed afterwards.
      val messageDraft = RealmProvider.getRealm().use {
        val managedMessageDraft = it.where(MessageDraft::class.java)
          .equalTo("uuid", uuid)
          .findFirst()
          ?: return Result.success()

        it.copyFromRealm(managedMessageDraft)
      }

      val threadId = messageDraft.threadId ?: return Result.success()

      // A delete request is posted for every audio before the upload check below, so they are
      // posted even when the work then reports failure.
      messageDraft.audios.forEach {
        EventBus.post(AttachmentDeleteRequest(it.uuid))
      }

      // A failed upload is reported through the `failed` output flag instead of a retry.
      if (messageDraft.attachmentUploadFailed()) {
        return Result.success(Data.Builder().put("failed", true).build())
      }

      // The draft stores milliseconds and the API takes seconds, e.g. 1700000000500 becomes
      // 1700000000 after integer division.
      val schedule = Optional.present((messageDraft.schedule / 1000).toInt())
      val internal = messageDraft.internal
      val text = messageDraft.text ?: ""
      val attachments = if (messageDraft.hasAttachments()) {
        // Attachments without a server id are dropped without notice. The same server id fills
        // both `attachmentID` and `mediaID`.
        messageDraft.attachments().flatten().filter { it.hasAttachmentServerId() }.map {
          AttachmentInput(
            attachmentID = Optional.present(it.attachmentServerId()),
            attachmentType = it.inputType(),
            mediaID = Optional.present(it.attachmentServerId()),
            title = Optional.present(it.title())
          )
        }
      } else {
        // With `presentIfNotNull`, null makes the attachments field absent instead of an empty
        // list.
        null
      }

      val messageInput = MessageInput(
        attachments = Optional.presentIfNotNull(attachments),
        internal = internal,
        text = text,
        uuid = Optional.present(messageDraft.uuid)
      )

      val updateScheduledMessageInput = UpdateScheduledMessageInput(
        id = scheduledMessageId,
        message = Optional.present(messageInput),
        scheduledForTimestamp = schedule,
        threadID = threadId
      )

      updateScheduledMessage.updateScheduledMessage(updateScheduledMessageInput)
        .transform { response ->
          if (response.hasErrors()) {
            throw GraphQlErrorsException(response.errors)
          }

          emit(response.data?.updateScheduledMessage ?: throw DetailedException())
        }.collect { response ->
          if (!response.success) {
            // The failed flag is saved before throwing, so the draft survives for the user. The
            // throw then leads to a "failed" result unless it is a ApolloNetworkException.
            messageDraft.sendFailed = true
            executeTransactionIfRealmPresent { r ->
              r.copyToRealmOrUpdate(messageDraft)
            }
            throw DetailedException("unable to re-schedule message")
          }

          messageDraft.sent = true
          // The draft is written as sent and then deleted, both inside one transaction.
          executeTransactionIfRealmPresent { r ->
            r.copyToRealmOrUpdate(messageDraft)
            r.where(MessageDraft::class.java)
              .equalTo("uuid", uuid)
              .findFirst()
              ?.deleteFromRealm()
            // When the response has no list, no `ScheduledMessage` rows are written.
            response.scheduledMessages?.let {
              val scheduledMessages = RealmList<ScheduledMessage>()

              scheduledMessages.addAll(it.map {
                val scheduledMessage = it.scheduledMessage
                ScheduledMessage(scheduledMessage.id, threadId)
              })

              r.insertOrUpdate(scheduledMessages)
            }
          }
        }

      return Result.success()
    } catch (e: Exception) {
      Timber.d(e)

      // `runAttemptCount` starts at 0, so this allows up to four retries.
      if (e is ApolloNetworkException && runAttemptCount < 4) {
        return Result.retry()
      }

      return Result.success(Data.Builder().put("failed", true).build())
    }
  }
}
