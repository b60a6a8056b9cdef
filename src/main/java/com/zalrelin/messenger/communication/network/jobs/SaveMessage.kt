/*
 * Background work that loads a message draft from the local realm by uuid, builds a
 * SaveMessageInput from that draft plus the worker's input data, and sends it through
 * SaveMessage2. Each input value arrives as an array, and only its first element is used. The
 * response flow is collected here, so every GraphQL error or missing payload becomes an exception.
 * One catch block then chooses between retrying and finishing with a "failed" flag in the output
 * data.
 */
package com.zalrelin.messenger.communication.network.jobs

import androidx.hilt.work.HiltWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.composer.models.realm.MessageDraft
import com.zalrelin.messenger.domain.apollo.type.AttachmentInput
import com.zalrelin.messenger.domain.apollo.type.MessageInput
import com.zalrelin.messenger.domain.apollo.type.SaveMessageInput
import com.zalrelin.messenger.domain.interactor.SaveMessage2
import com.zalrelin.messenger.utils.RealmProvider
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transform
import timber.log.Timber

/**
 * Hilt supplies SaveMessage2, while the context and worker parameters come in through assisted
 * injection.
 */
@HiltWorker
class SaveMessage @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val saveMessage: SaveMessage2
) :
    SessionCoroutineWorker(appContext, workerParams) {

    /**
     * Every caught exception ends in either retry or success. Failure is reported only through the
     * "failed" output key, so the work itself is never marked failed.
     */
    override suspend fun performWork(): Result = try {
        // An empty or missing uuid array gives null here.
        val uuid = inputData.getStringArray("uuid")?.firstOrNull()
        // Without a draft uuid there is nothing to save, so the realm is not opened.
        val messageDraft = if (uuid == null) null else RealmProvider.getRealm().use { realm ->
            val messageDraft = realm
                .where(MessageDraft::class.java)
                .equalTo("uuid", uuid)
                .findFirst()

            // A draft whose attachment upload failed yields null, as does an unknown uuid. Nothing
            // is sent in either case, and the work still returns plain success.
            messageDraft?.takeUnless { it.attachmentUploadFailed() }
                ?.let { draft ->
                    val title = inputData.getStringArray("title")?.firstOrNull() ?: ""
                    // A missing title becomes an empty string, and a missing saveToTeam becomes
                    // shared = false.
                    val saveToTeam = inputData.getBooleanArray("saveToTeam")?.firstOrNull() ?: false
                    // The organization id from the input data wins, and the session's id is only
                    // the fallback.
                    val organizationId =
                        inputData.getStringArray("organizationID")?.firstOrNull()
                            ?: Session.getOrganizationId()
                    // A missing messageID stays null, and presentIfNotNull then leaves it
                    // absent.
                    val messageId = inputData.getStringArray("messageID")?.firstOrNull()
                    // The input is built inside the use block because the realm-managed draft can
                    // only be read while the realm is open. Only this plain value leaves the
                    // block.
                    SaveMessageInput(
                        message = MessageInput(
                            attachments = if (draft.hasAttachments()) {
                                // Only attachments that already have a server id are sent; the
                                // same id fills both attachmentID and mediaID.
                                Optional.present(
                                    draft.attachments().flatten().filter { model ->
                                        model.hasAttachmentServerId()
                                    }.map { model ->
                                        AttachmentInput(
                                            attachmentID = Optional.presentIfNotNull(model.attachmentServerId()),
                                            attachmentType = model.inputType(),
                                            mediaID = Optional.presentIfNotNull(model.attachmentServerId()),
                                            title = Optional.presentIfNotNull(model.title())
                                        )
                                    }
                                )
                            } else {
                                // Absent differs from an empty list. A draft whose attachments all
                                // lack a server id still sends Optional.present of an empty list.
                                Optional.absent()
                            },
                            internal = draft.internal,
                            text = draft.text ?: "",
                            uuid = Optional.presentIfNotNull(draft.uuid)
                        ),
                        messageID = Optional.presentIfNotNull(messageId),
                        organizationID = organizationId,
                        shared = saveToTeam,
                        title = title
                    )
                }
        }

        // Collecting the flow drives the request, so exceptions thrown inside transform reach the
        // catch block. When the input is null, the whole chain is skipped.
        messageDraft?.let(saveMessage::saveMessage)
            ?.transform { response ->
                when {
                    // Errors are checked before data, so a response carrying both data and errors
                    // still fails.
                    response.hasErrors() -> throw GraphQlErrorsException(response.errors)
                    response.data == null -> throw DetailedException()
                    else -> emit(Unit)
                }
            }?.collect()

        Result.success()
    } catch (e: Exception) {
        Timber.d(e)

        // Server errors are retried for the first attempts; any other failure ends the work flagged as failed.
        if (e is ApolloNetworkException && runAttemptCount < 4) {
            // runAttemptCount starts at 0, so runs 0 through 3 may retry. A network error on run 4
            // finishes with failed = true.
            Result.retry()
        } else {
            Result.success(
                workDataOf("failed" to true)
            )
        }
    }
}
