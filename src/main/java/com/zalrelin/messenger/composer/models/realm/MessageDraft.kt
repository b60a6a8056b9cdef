/*
 * A message draft stored in Realm holds text and typed attachment lists, reports whether it is
 * empty or has changes, and hands itself to WorkManager for delivery. sendOrSchedule builds a
 * DraftDetails summary, picks the schedule or post worker class and calls send. send queues upload
 * workers for attachments that have no server id ahead of the message worker, under a unique work
 * name for each thread. reschedule takes the same send path with an update worker and a scheduled
 * message id. The summary travels as JSON in the worker input, and workerDataToMap flattens it
 * back into a map.
 */
package com.zalrelin.messenger.composer.models.realm

import androidx.work.ArrayCreatingInputMerger
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.workDataOf
import realm.livedata.AttachmentModel
import realm.livedata.UploadableAttachment
import com.zalrelin.messenger.communication.network.jobs.PostMessage
import com.zalrelin.messenger.communication.network.jobs.ScheduleMessage
import com.zalrelin.messenger.communication.network.jobs.UpdateScheduledMessage
import com.zalrelin.messenger.domain.apollo.type.MessageStyle
import com.zalrelin.messenger.utils.JsonUtils
import com.zalrelin.messenger.utils.setRunAsNonExpedited
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Calendar
import java.util.concurrent.TimeUnit

public open class MessageDraft(
    @PrimaryKey public var uuid: String? = null,
    public var threadId: String? = null,
    public var secureThread: Boolean = true,
    public var singleUse: Boolean = false,
): RealmObject() {
    public var sent: Boolean = false
    public var sendFailed: Boolean = false
    public var sendPressed: Boolean = false
    public var text: String? = null
    /**
     * Wall-clock milliseconds, captured when the object is constructed.
     */
    public var createdAt: Long = Calendar.getInstance().timeInMillis
    /**
     * Stored as a String; messageStyleEnum converts it back with valueOf, which throws for any
     * string that is not an enum constant name.
     */
    public var messageStyle: String = MessageStyle.SECURE.rawValue
    public var images: RealmList<ImageAttachment> = RealmList()
    public var videos: RealmList<VideoAttachment> = RealmList()
    public var stickers: RealmList<StickerAttachment> = RealmList()
    public var gifs: RealmList<GifAttachment> = RealmList()
    public var payments: RealmList<PaymentRequestAttachment> = RealmList()
    public var visits: RealmList<VisitAttachment> = RealmList()
    public var profiles: RealmList<ProfileAttachment> = RealmList()
    public var documents: RealmList<DocumentAttachment> = RealmList()
    public var carePlans: RealmList<CarePlanAttachment> = RealmList()
    public var audios: RealmList<AudioAttachment> = RealmList()
    public var `internal`: Boolean = false
    public var summaryMarkup: String? = null
    public var entityId: String? = null
    /**
     * -1 means no time is set, and sendOrSchedule needs both a time other than -1 and scheduled ==
     * true before it takes the schedule path.
     */
    public var schedule: Long = -1
    public var buttonItemID: String = ""
    public var scheduled: Boolean = false

    public val messageStyleEnum: MessageStyle
        get() = MessageStyle.valueOf(messageStyle)

    /**
     * True only when the text is null, empty or whitespace and none of the ten attachment lists
     * holds an item.
     */
    public fun isEmpty(): Boolean {
        return text.isNullOrBlank() && noAttachments()
    }

    /**
     * A draft that is scheduled or internal counts as changed even with no text or attachments.
     */
    public fun isChanged(): Boolean {
        return scheduled || `internal` || !isEmpty()
    }

    /**
     * Checks the same six kinds that uploadAbleAttachments returns, so the two must be kept in
     * step.
     */
    private fun noUploadAbleAttachments(): Boolean {
        return images.isEmpty() &&
                stickers.isEmpty() &&
                gifs.isEmpty() &&
                videos.isEmpty() &&
                documents.isEmpty() &&
                audios.isEmpty()
    }

    /**
     * Adds the four kinds that need no upload to the six checked above.
     */
    private fun noAttachments(): Boolean {
        return noUploadAbleAttachments() &&
                payments.isEmpty() &&
                visits.isEmpty() &&
                carePlans.isEmpty() &&
                profiles.isEmpty()
    }

    public fun hasAttachments(): Boolean {
        return !noAttachments()
    }

    /**
     * The casts are unchecked because of generic erasure, so an element that does not implement
     * UploadableAttachment fails only when it is read as one.
     */
    @Suppress("UNCHECKED_CAST")
    public fun uploadAbleAttachments(): List<RealmList<UploadableAttachment>> {
        return listOf(
            images as RealmList<UploadableAttachment>,
            stickers as RealmList<UploadableAttachment>,
            gifs as RealmList<UploadableAttachment>,
            videos as RealmList<UploadableAttachment>,
            documents as RealmList<UploadableAttachment>,
            audios as RealmList<UploadableAttachment>,
        )
    }

    public fun hasUploadAbleAttachments(): Boolean {
        return !noUploadAbleAttachments()
    }

    /**
     * Returns true if any upload-able attachment is in the upload failed state
     */
    public fun attachmentUploadFailed(): Boolean {
        // With all six lists empty, any() would return false anyway; the guard just skips building
        // the list.
        if (hasUploadAbleAttachments()) {
            return uploadAbleAttachments().any { attachments ->
                attachments.any { it.isUploadFailed() }
            }
        }

        return false
    }

    /**
     * Lists the six upload-able kinds in the same order, then the four others; sendOrSchedule
     * flattens this to count every attachment.
     */
    @Suppress("UNCHECKED_CAST")
    public fun attachments(): List<RealmList<AttachmentModel>> {
        return listOf(
            images as RealmList<AttachmentModel>,
            stickers as RealmList<AttachmentModel>,
            gifs as RealmList<AttachmentModel>,
            videos as RealmList<AttachmentModel>,
            documents as RealmList<AttachmentModel>,
            audios as RealmList<AttachmentModel>,
            visits as RealmList<AttachmentModel>,
            carePlans as RealmList<AttachmentModel>,
            payments as RealmList<AttachmentModel>,
            profiles as RealmList<AttachmentModel>,
        )
    }

    private fun send(
        workManager: WorkManager,
        workerClass: Class<out ListenableWorker>,
        workName: String,
        vararg params: Pair<String, Any>,
    ): Operation {
        // The same constraint goes on every upload request and on the message request, so no part
        // of a send runs without a network connection.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        // A thread's sends are appended to one unique chain under workName, so they post in the
        // order sent; a chain that failed is replaced rather than holding back the next send.
        if (hasUploadAbleAttachments()) {
            // Only attachments without a server id get an upload request. Each request is tagged
            // with the attachment uuid, the draft uuid and the thread id, with null replaced by
            // "", and its input carries the attachment uuid plus the caller's params.
            val workRequests = uploadAbleAttachments()
                .flatten()
                .filter { !it.hasAttachmentServerId() }
                .map { attachment ->
                    OneTimeWorkRequest.Builder(attachment.uploadWorker())
                        .addTag(attachment.uuid() ?: "")
                        .addTag(uuid ?: "")
                        .addTag(threadId ?: "")
                        .setInputData(workDataOf(
                            "uuid" to attachment.uuid(),
                            *params,
                        ))
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 3, TimeUnit.SECONDS)
                        .setInputMerger(ArrayCreatingInputMerger::class.java)
                        .setConstraints(constraints)
                        .apply { setRunAsNonExpedited() }
                        .build()
                }
                .toMutableList()

            // Every attachment is already on the server, so only the message worker is queued, as
            // in the case with no upload-able attachments.
            if (workRequests.isEmpty()) {
                return workManager.enqueueUniqueWork(
                    workName,
                    ExistingWorkPolicy.APPEND_OR_REPLACE,
                    sendMessageWork(
                        workerClass,
                        this,
                        params,
                        constraints
                    )
                )
            } else {
                // The uploads form a parallel first stage, and the message worker runs only after
                // all of them succeed. ArrayCreatingInputMerger delivers every value, including
                // the request's own input, as an array, which is why workerDataToMap reads logs
                // with getStringArray.
                return workManager.beginUniqueWork(workName, ExistingWorkPolicy.APPEND_OR_REPLACE, workRequests)
                    .then(sendMessageWork(
                        workerClass,
                        this,
                        params,
                        constraints
                    ))
                    .enqueue()
            }
        }

        // Reached when none of the six upload-able lists holds an item.
        return workManager.enqueueUniqueWork(
            workName,
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            sendMessageWork(
                workerClass,
                this,
                params,
                constraints
            )
        )
    }

    /**
     * The uuid and threadId tags allow this work to be found by tag; the input adds the draft uuid
     * and threadId to the caller's params.
     */
    private fun sendMessageWork(
        workerClass: Class<out ListenableWorker>,
        draft: MessageDraft,
        params: Array<out Pair<String, Any>>,
        constraints: Constraints
    ) =
        OneTimeWorkRequest.Builder(workerClass)
            .addTag(draft.uuid ?: "")
            .addTag(draft.threadId ?: "")
            .setInputMerger(ArrayCreatingInputMerger::class.java)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 3, TimeUnit.SECONDS)
            .setInputData(workDataOf(
                "uuid" to draft.uuid,
                "threadId" to draft.threadId,
                *params,
            ))
            .apply { setRunAsNonExpedited() }
            .setConstraints(constraints)
            .build()

    /**
     * If a message has any attachments, they will upload, then this guy posts it.
     */
    public fun sendOrSchedule(workManager: WorkManager): Operation {
        val attachments = attachments()
        // Counts the items across all ten lists; for example, 2 images plus 1 visit give 3 here
        // and 2 for uploadAbleAttachmentCount.
        val attachmentCount = attachments.flatten().size

        // One line for each upload-able attachment, in the form "uuid -> canonical class name".
        val jobsInfoForAttachments = uploadAbleAttachments()
            .flatten()
            .joinToString(separator = "\n") { "${it.uuid()} -> ${it.javaClass.canonicalName}" }

        val logs = DraftDetails(
            uuid = uuid ?: "",
            threadId = threadId ?: "",
            secureThread = secureThread,
            singleUse = singleUse,
            attachmentCount = attachmentCount,
            uploadAbleAttachmentCount = uploadAbleAttachments().flatten().size,
            scheduled = scheduled,
            messageStyle = messageStyle,
            uploadAbleAttachmentTypes = jobsInfoForAttachments
        )

        // A draft marked scheduled whose schedule is still -1 falls through to an immediate post.
        if (scheduled && schedule != -1L) {
            // String.plus accepts null, so a null threadId gives the chain name
            // "schedule_message_work:null".
            return send(
                workManager,
                ScheduleMessage::class.java,
                SCHEDULE_MESSAGE_WORK_NAME.plus(threadId),
                "logs" to logs.toJson()
            )
        } else {
            return send(
                workManager,
                PostMessage::class.java,
                POST_MESSAGE_WORK_NAME.plus(threadId),
                "logs" to logs.toJson()
            )
        }
    }

    /**
     * Uses its own chain name, so it never appends behind pending post or schedule work. It passes
     * scheduledMessageId and no logs, so workerDataToMap returns an empty map for this work.
     */
    public fun reschedule(workManager: WorkManager, scheduleMessageId: String): Operation {
        return send(
            workManager,
            UpdateScheduledMessage::class.java,
            RE_SCHEDULE_MESSAGE_WORK_NAME.plus(threadId),
            "scheduledMessageId" to scheduleMessageId
        )
    }

    public companion object {
        public const val SCHEDULE_MESSAGE_WORK_NAME: String = "schedule_message_work:"
        public const val RE_SCHEDULE_MESSAGE_WORK_NAME: String = "re_schedule_message_work:"
        public const val POST_MESSAGE_WORK_NAME: String = "post_message_work:"

        /**
         * copyToRealm needs an open write transaction and returns the managed copy. Realm throws
         * if a draft with this uuid already exists.
         */
        public fun createInRealm(realm: Realm, threadId: String, uuid: String, singleUse: Boolean): MessageDraft {
            return realm.copyToRealm(MessageDraft(
                uuid = uuid,
                threadId = threadId,
                singleUse = singleUse,
            ))
        }

        public fun workerDataToMap(workerInputData: Data): HashMap<String, Any> {
            // The value arrives as an array because of the merger, and its first element is the
            // draft's own summary.
            val json = workerInputData.getStringArray("logs")?.firstOrNull()

            // Work that carries no logs, such as reschedule, yields an empty map.
            if (json == null) {
                return hashMapOf()
            }

            try {
                val logs = JsonUtils.fromJson(json, DraftDetails::class.java)

                // The "standAlone" key holds the singleUse value.
                return hashMapOf(
                    "uuid" to logs.uuid,
                    "threadId" to logs.threadId,
                    "standAlone" to logs.singleUse,
                    "secureThread" to logs.secureThread,
                    "messageStyle" to logs.messageStyle,
                    "scheduled" to logs.scheduled,
                    "attachmentCount" to logs.attachmentCount,
                    "uploadAbleAttachmentCount" to logs.uploadAbleAttachmentCount,
                    "uploadAbleAttachmentTypes" to logs.uploadAbleAttachmentTypes
                )
            } catch (e: Exception) {
                // If parsing fails, for example on the "failed" string written by toJson, the raw
                // text is kept under its own key.
                return hashMapOf("draftDetailsJson" to json)
            }
        }

        /**
         * A plain snapshot of the draft taken at send time, so workers can log it without access
         * to Realm.
         */
        public data class DraftDetails(
            val uuid: String,
            val threadId: String,
            val singleUse: Boolean,
            val secureThread: Boolean,
            val messageStyle: String,
            val scheduled: Boolean,
            val attachmentCount: Int,
            val uploadAbleAttachmentCount: Int,
            val uploadAbleAttachmentTypes: String,
        ) {
            public fun toJson(): String {
                // The !! turns a null JSON result into an exception, so any serialization problem
                // yields "failed" instead.
                return try {
                    JsonUtils.toJson(this)!!
                } catch (e: Exception) {
                    "failed"
                }
            }
        }
    }
}
