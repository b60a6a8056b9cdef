/*
 * Sends one composed message draft to the server as a background job and records the outcome
 * locally. The job reads the draft's uuid from its input, loads a detached copy of the draft from
 * Realm, builds a `PostMessageInput` from it and collects the use case's flow so that the mutation
 * runs. On success it posts events, marks the draft sent, stores the returned thread item and
 * clears upload state, all in one transaction. Any exception goes to one handler, which logs a
 * breadcrumb and then either asks WorkManager to retry or marks the draft `sendFailed`.
 */
package com.zalrelin.messenger.communication.network.jobs

import androidx.hilt.work.HiltWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import android.content.Context
import android.os.Build
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.events.AttachmentDeleteRequest
import com.apollographql.apollo3.api.Optional
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composer.models.realm.MessageDraft
import com.zalrelin.messenger.composer.models.realm.State
import com.zalrelin.messenger.conversation.messages.insertMessages
import com.zalrelin.messenger.conversation.messages.repository.threadItemToMessage
import com.zalrelin.messenger.domain.apollo.PostMessageMutation
import com.zalrelin.messenger.domain.apollo.type.AttachmentInput
import com.zalrelin.messenger.domain.apollo.type.MessageInput
import com.zalrelin.messenger.domain.apollo.type.PostMessageInput
import com.zalrelin.messenger.domain.interactor.PostMessageUseCase
import com.zalrelin.messenger.utils.BoundaryPager
import com.zalrelin.messenger.utils.EventBus
import com.zalrelin.messenger.utils.NonRetryableException
import com.zalrelin.messenger.utils.RealmProvider
import com.zalrelin.messenger.utils.StopReasonMapper
import com.zalrelin.messenger.utils.SystemInformation
import com.zalrelin.messenger.utils.executeTransaction
import app.error.DetailedException
import kotlinx.coroutines.flow.FlowCollector
import com.apollographql.apollo3.exception.ApolloNetworkException

@HiltWorker
class PostMessage @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val postMessage: PostMessageUseCase
) : SessionCoroutineWorker(appContext, workerParams) {

    /**
     * Supplies the notification that WorkManager shows while this job runs in the foreground,
     * using the `sending_message` string as its text.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val message = applicationContext.getString(R.string.sending_message)
        return createForegroundInfo(applicationContext, message)
    }

    /**
     * Ends in one of three ways: plain success after a post, `Result.retry()` for retryable
     * errors, or success carrying `failed = true` once the send is given up.
     */
    override suspend fun performWork(): Result {
        // Parse the arguments
        val uuid = inputData.getStringArray("uuid")?.firstOrNull()
        try {
            // A missing uuid throws `IllegalArgumentException`, which is not a retryable type, so
            // the job goes straight to the give-up path.
            requireNotNull(uuid) { "uuid not found" }

            // `copyFromRealm` detaches the draft, so it can still be read and changed after `use`
            // closes this realm; the changes are written back later with `copyToRealmOrUpdate`.
            val unmanagedDraft = RealmProvider.getRealm().use { realm ->
                (realm.where(MessageDraft::class.java).equalTo("uuid", uuid).findFirst()
                    // A deleted message's draft is gone: its work ends as success, so the thread's sends chained after it still run.
                    ?: return Result.success(workDataOf("failed" to true))).let { result -> realm.copyFromRealm(result) }
            }
            // A missing thread id counts as recoverable, so it is retried within the attempt limit
            // rather than failing at once.
            val conversationId = unmanagedDraft.threadId ?: throw RecoverableException("Thread id not found")

            // Check if attachment upload failed
            if (unmanagedDraft.attachmentUploadFailed()) {
                // `IllegalStateException` is not in the retry set, so a failed attachment upload
                // ends with the draft marked `sendFailed`.
                throw IllegalStateException("Attachment upload failed")
            }

            // Only attachments that already have a server id are sent, and that id fills both the
            // first and third `AttachmentInput` fields. A null draft text is sent as an empty
            // string.
            val input = PostMessageInput(
                buttonItemID = Optional.presentIfNotNull(unmanagedDraft.buttonItemID),
                threadID = conversationId,
                msg = MessageInput(
                    attachments = Optional.present(
                        unmanagedDraft.attachments().flatten()
                            .filter { it.hasAttachmentServerId() }
                            .map { attachment ->
                                AttachmentInput(
                                    Optional.presentIfNotNull(attachment.attachmentServerId()),
                                    attachment.inputType(),
                                    Optional.presentIfNotNull(attachment.attachmentServerId()),
                                    Optional.presentIfNotNull(attachment.title())
                                )
                            }
                    ),
                    internal = unmanagedDraft.internal,
                    text = unmanagedDraft.text ?: "",
                    uuid = Optional.presentIfNotNull(unmanagedDraft.uuid)
                )
            )

            // The returned flow is cold, so nothing reaches the server until `collect` runs below.
            val postMessageFlow = postMessage.execute(input)

            // Collect the flow so the mutation gets executed
            postMessageFlow.collect(
                object : FlowCollector<PostMessageMutation.PostMessage> {
                    override suspend fun emit(value: PostMessageMutation.PostMessage) {
                        when {
                            // If the server reports success, the draft is marked sent only when
                            // the response also carries a thread item.
                            value.success -> {
                                value.itemEdge?.node?.threadItem?.let { threadItem ->
                                    EventBus.post(
                                        MessagePosted(
                                            input.threadID,
                                            uuid,
                                            threadItem
                                        )
                                    )

                                    // Request deletion of the local audio files
                                    unmanagedDraft.audios.forEach { audio ->
                                        EventBus.post(AttachmentDeleteRequest(audio.uuid))
                                    }

                                    // This change is made on the detached copy and only persists
                                    // once the transaction below writes the copy back.
                                    unmanagedDraft.sent = true
                                    val finalDraft = unmanagedDraft
                                    executeTransaction { realm ->
                                        realm.copyToRealmOrUpdate(finalDraft)
                                        // The returned item is inserted after the newest messages,
                                        // with `breaksChain` set. `threadId` was already checked
                                        // for null when the draft was loaded, so the empty-string
                                        // fallback is not reached from here.
                                        insertMessages(
                                            threadId = finalDraft.threadId ?: "",
                                            requestType = BoundaryPager.Direction.AFTER,
                                            breaksChain = true,
                                            items = listOf(threadItem),
                                            map = { item, index, threadId ->
                                                item.threadItemToMessage(
                                                    index,
                                                    threadId,
                                                    finalDraft.secureThread
                                                )
                                            }
                                        )

                                        // Delete uploadAble state
                                        val uploadStateKeys =
                                            finalDraft.uploadAbleAttachments().flatten().mapNotNull { it.uuid() }
                                        // The `in` query is only built when at least one
                                        // upload-state key exists.
                                        if (uploadStateKeys.isNotEmpty()) {
                                            realm.where(State::class.java).`in`("key", uploadStateKeys.toTypedArray()).findAll().deleteAllFromRealm()
                                        }
                                    }
                                }
                            }

                            else -> {
                                // The failure flag is saved before the throw, so the draft shows
                                // as failed even if the handler below decides to retry.
                                unmanagedDraft.sendFailed = true
                                val finalDraft = unmanagedDraft
                                executeTransaction { realm ->
                                    realm.copyToRealmOrUpdate(finalDraft)
                                }
                                // This throw ends the collection and lands in the catch block,
                                // where the exception type decides whether the job retries.
                                throw DetailedException("unable to send message")
                            }
                        }
                    }
                }
            )

            return Result.success()
        } catch (e: Exception) {
            // Retry only these error types, while fewer than 4 attempts have run
            val shouldRetry =
                (e is ApolloNetworkException || e is RecoverableException) && e !is NonRetryableException && runAttemptCount < 4

            // These arguments only feed the diagnostic breadcrumb; they do not affect the returned
            // result.
            val args = MessageDraft.workerDataToMap(inputData)
            args["retrying"] = shouldRetry
            args["runAttemptCount"] = runAttemptCount
            // `stopReason` is only available from Android 12 (API 31), hence the version guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                args["stopReason"] = StopReasonMapper.stopReasonName(stopReason)
                args["stopReasonDetail"] = StopReasonMapper.stopReasonDetail(stopReason)
            }
            // If collecting network info fails, the error is recorded in the breadcrumb instead,
            // so it cannot replace the original exception or skip the retry decision.
            try {
                args.putAll(SystemInformation.collectNetworkInfo(appContext))
            } catch (e: Exception) {
                args["networkInfoError"] = e.message ?: "Unknown network info error"
            }

            Bugsnag.leaveBreadcrumb(
                "Post message exception",
                args,
                BreadcrumbType.LOG
            )
            MessengerApplication.logThrowable(e)

            if (shouldRetry) {
                return Result.retry()
            } else {
                try {
                    // The draft is looked up again by uuid in a fresh transaction. If it no longer
                    // exists, `findFirst` returns null and nothing is written.
                    executeTransaction { realm ->
                        realm.where(MessageDraft::class.java).equalTo("uuid", uuid).findFirst()?.sendFailed =
                            true
                    }
                } catch (e: Exception) {
                    // If marking the draft fails, that error is only logged, so the job still
                    // returns the give-up result below.
                    MessengerApplication.logThrowable(e)
                }

                // Returning success with `failed = true`, instead of `Result.failure()`, matches
                // how the deleted-draft case ends.
                return Result.success(workDataOf("failed" to true))
            }
        }
    }
}
