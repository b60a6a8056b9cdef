/*
 * Turns a locally stored message draft into a scheduled message on the server. The job reads the
 * draft uuid from its input, loads a detached copy of the draft from Realm, builds the GraphQL
 * schedule input from it and collects the use case's response flow. On success the draft is
 * removed and the returned scheduled message ids are stored with the draft's thread id. On
 * rejection the draft is flagged as failed and saved. WorkManager sees plain success, success with
 * "failed" set, or retry.
 */
package com.zalrelin.messenger.communication.network.jobs

import androidx.hilt.work.HiltWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.exception.ApolloNetworkException
import app.events.AttachmentDeleteRequest
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Optional.Companion.absent
import com.zalrelin.messenger.composer.models.realm.MessageDraft
import com.zalrelin.messenger.conversation.messages.repository.ScheduledMessage
import com.zalrelin.messenger.domain.apollo.type.AttachmentInput
import com.zalrelin.messenger.domain.apollo.type.MessageInput
import com.zalrelin.messenger.domain.apollo.type.ScheduleMessageInput
import com.zalrelin.messenger.domain.interactor.ScheduleMessageUseCase
import com.zalrelin.messenger.utils.EventBus
import com.zalrelin.messenger.utils.RealmProvider
import com.zalrelin.messenger.utils.executeTransactionIfRealmPresent
import io.realm.RealmList
import kotlinx.coroutines.flow.map
import timber.log.Timber

@HiltWorker
class ScheduleMessage @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val scheduleMessage: ScheduleMessageUseCase
) : SessionCoroutineWorker(appContext, workerParams) {

    override suspend fun performWork(): Result {
        try {
            // A missing uuid, draft or thread id ends the job with plain success rather than
            // failure, so nothing is retried for a draft that is gone.
            val uuid = inputData.getStringArray("uuid")?.firstOrNull()
                ?: return Result.success()
            // copyFromRealm detaches the draft so it stays usable after `use` closes the realm.
            // Edits to it reach the database only through the copyToRealmOrUpdate calls further
            // down.
            val messageDraft = RealmProvider.getRealm().use { realm ->
                realm.where(MessageDraft::class.java)
                    .equalTo("uuid", uuid)
                    .findFirst()
                    ?.let { realm.copyFromRealm(it) }
            } ?: return Result.success() // draft should still exists
            val threadId = messageDraft.threadId ?: return Result.success() // threadId should be present in draft
            // Audio delete requests are posted before the upload check, so they go out even when
            // the job then reports failure.
            messageDraft.audios
                .forEach { EventBus.post(AttachmentDeleteRequest((it.uuid))) }
            if (messageDraft.attachmentUploadFailed()) {
                return Result.success(workDataOf(Pair("failed", true)))
            }
            // A null entityId is sent as an empty string.
            val entityId = messageDraft.entityId ?: ""
            // The schedule value is divided by 1,000 and truncated, so 1,700,000,123,456 becomes
            // 1,700,000,123.
            val scheduleInSeconds = (messageDraft.schedule / 1_000).toInt()
            val internal = messageDraft.internal
            val text = messageDraft.text.orEmpty()
            val attachments = if (messageDraft.hasAttachments()) {
                // Attachments without a server id are left out without notice. An empty filtered
                // list is still sent as a present, empty list, because presentIfNotNull only
                // checks for null.
                val uploadedAttachments =
                    messageDraft.attachments().flatten().filter { it.hasAttachmentServerId() }
                Optional.presentIfNotNull(
                    uploadedAttachments.map {
                        AttachmentInput(
                            Optional.present(it.attachmentServerId()),
                            it.inputType(),
                            Optional.present(it.attachmentServerId()),
                            Optional.present(it.title())
                        )
                    }
                )
            } else {
                absent()
            }
            // Only the attachments, internal flag, text and draft uuid are filled in; every other
            // field is absent.
            val messageInput = MessageInput(
                attachments,
                absent(),
                absent(),
                internal,
                absent(),
                text,
                Optional.present(messageDraft.uuid),
            )
            val scheduleMessageInput = ScheduleMessageInput(
                actingEntityID = entityId,
                message = messageInput,
                scheduledForTimestamp = scheduleInSeconds,
                threadID = threadId,
            )
            // A response with GraphQL errors or missing data throws here. That is not an
            // ApolloNetworkException, so it ends the job with failed=true and no retry.
            scheduleMessage.scheduleMessage(scheduleMessageInput)
                .map {
                    if (it.hasErrors()) throw GraphQlErrorsException(it.errors)
                    val data = it.data ?: throw DetailedException()
                    data.scheduleMessage ?: throw DetailedException()
                }
                .collect {
                    // sendFailed is saved before the throw, so the rejection shows locally even
                    // though the job ends through the catch.
                    if (!it.success) {
                        messageDraft.sendFailed = true
                        executeTransactionIfRealmPresent { realm ->
                            realm.copyToRealmOrUpdate(messageDraft)
                        }
                        throw DetailedException("unable to send message")
                    }
                    // The draft is written with sent set, then deleted by uuid in the same
                    // transaction, which also stores the returned ids. All of it commits together.
                    messageDraft.sent = true
                    executeTransactionIfRealmPresent { realm ->
                        realm.copyToRealmOrUpdate(messageDraft)
                        val draftToBeRemoved = realm.where(MessageDraft::class.java)
                            .equalTo("uuid", uuid)
                            .findFirst()
                        draftToBeRemoved?.deleteFromRealm()
                        it.scheduledMessages?.map { scheduledMessage ->
                            ScheduledMessage(scheduledMessage.scheduledMessage.id, threadId)
                        }?.let { scheduledMessages ->
                            val realmList = RealmList<ScheduledMessage>().apply {
                                addAll(scheduledMessages)
                            }
                            realm.insertOrUpdate(realmList)
                        }
                    }
                }
        } catch (e: Exception) {
            Timber.d(e)
            // Only a ApolloNetworkException is retried, and only while runAttemptCount is below 4
            // (attempts 0 to 3); every other failure ends the job at once.
            if (e is ApolloNetworkException && runAttemptCount < 4) {
                return Result.retry()
            }
            return Result.success(workDataOf(Pair("failed", true)))
        }
        // This is reached only when the flow completes without an exception.
        return Result.success()
    }
}
