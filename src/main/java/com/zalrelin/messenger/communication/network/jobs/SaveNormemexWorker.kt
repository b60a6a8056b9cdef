/*
 * Runs as a background worker that turns a locally stored message draft into an automated
 * responder group on the server, then deletes the draft. performWork decodes a JSON input from the
 * worker Data and loads and detaches the draft from Realm. It builds attachment, trigger and
 * message inputs from the draft and the input, then creates a new group or modifies an existing
 * one depending on whether normeMexId is blank. For auto-reply inputs it then applies, updates or
 * unapplies a schedule, and it removes the drafts with that uuid only after all those calls
 * finish. Exceptions are logged and end either in a retry or in a success result that carries a
 * failed flag and the error message.
 */
package com.zalrelin.messenger.communication.network.jobs

import androidx.hilt.work.HiltWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import android.content.Context
import android.os.Build
import androidx.work.Data
import androidx.work.WorkerParameters
import com.apollographql.apollo3.api.Optional
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.composer.models.realm.MessageDraft
import com.zalrelin.messenger.domain.apollo.type.ApplySelfServiceScheduleToResourceInput
import com.zalrelin.messenger.domain.apollo.type.AttachmentInput
import com.zalrelin.messenger.domain.apollo.type.NormeMexChannel
import com.zalrelin.messenger.domain.apollo.type.NormeMexTriggerInput
import com.zalrelin.messenger.domain.apollo.type.AwayMessageNormeMexTriggerInput
import com.zalrelin.messenger.domain.apollo.type.CreateNormeMexGroupInput
import com.zalrelin.messenger.domain.apollo.type.MessageInput
import com.zalrelin.messenger.domain.apollo.type.ModifyNormeMexGroupInput
import com.zalrelin.messenger.domain.apollo.type.NewPatientNormeMexTriggerInput
import com.zalrelin.messenger.domain.apollo.type.PeriodLabelActionInput
import com.zalrelin.messenger.domain.apollo.type.SchedulableResourceAttribute
import com.zalrelin.messenger.domain.apollo.type.ScheduleResourceIDInput
import com.zalrelin.messenger.domain.apollo.type.ScheduledActionItemInput
import com.zalrelin.messenger.domain.apollo.type.ScheduledActionItemTriggeredMessageGroupInput
import com.zalrelin.messenger.domain.apollo.type.UnapplySelfServiceScheduleToResourceInput
import com.zalrelin.messenger.domain.apollo.type.UpdateSelfServiceScheduledActionsInput
import com.zalrelin.messenger.domain.interactor.CreateNormeMexGroupUseCase
import com.zalrelin.messenger.domain.interactor.ModifyNormeMexGroupInteractor
import com.zalrelin.messenger.domain.interactor.UpdateSelfServiceScheduledActionsInteractor
import com.zalrelin.messenger.domain.interactor.UnapplySelfServiceScheduleInteractor
import com.zalrelin.messenger.domain.interactor.ApplySelfServiceScheduleInteractor
import com.zalrelin.messenger.utils.NonRetryableException
import com.zalrelin.messenger.utils.RealmProvider
import com.zalrelin.messenger.utils.executeTransactionIfRealmPresent
import com.zalrelin.messenger.utils.StopReasonMapper
import com.zalrelin.messenger.MessengerApplication
import com.apollographql.apollo3.exception.ApolloNetworkException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.collect
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Hilt supplies the context and parameters as assisted arguments and injects the use cases.
 * performWork calls each use case and collects the returned flow to completion before moving on.
 */
@HiltWorker
class SaveNormemexWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val modifyAutoResponders: ModifyNormeMexGroupInteractor,
    private val createNormeMex: CreateNormeMexGroupUseCase,
    private val updateSelfServiceScheduledActionsUseCase: UpdateSelfServiceScheduledActionsInteractor,
    private val applySelfServiceScheduleToResourceUseCase: ApplySelfServiceScheduleInteractor,
    private val unApplySelfServiceScheduleToResourceUseCase: UnapplySelfServiceScheduleInteractor,
) : SessionCoroutineWorker(appContext, workerParams) {

    companion object {
        /**
         * Sealed subclasses are written with a "type" field holding their SerialName, for example
         * {"type":"AutoReply",...}. ignoreUnknownKeys lets decoding skip fields that the classes
         * don't declare. getInput and setInput share this instance.
         */
        private val workerJson = Json {
            classDiscriminator = "type"
            ignoreUnknownKeys = true
        }

        /**
         * Reads the first element of a string array stored under "input". It throws
         * IllegalStateException when that array is absent or empty, and malformed JSON throws from
         * decodeFromString. Inside performWork both kinds of error are caught and are not retried.
         */
        fun getInput(data: Data): SaveNormemexWorkerInput {
            val jsonString = checkNotNull(data.getStringArray("input") ?.firstOrNull()) { "Missing input string in Data" }
            return workerJson.decodeFromString(SaveNormemexWorkerInput.serializer(), jsonString)
        }

        /**
         * Stores the encoded JSON as a single string under "input" and returns the builder
         * unbuilt, so callers can add more keys before build().
         */
        fun setInput(input: SaveNormemexWorkerInput): Data.Builder {
            val jsonString = workerJson.encodeToString(SaveNormemexWorkerInput.serializer(), input)
            return Data.Builder().putString("input", jsonString)
        }
    }

    @Serializable
    data class EndpointData(
        val addressableValue: String,
        val channelType: String,
    ) {
        /**
         * Only the exact upper-case names match, so "sms" or "" becomes UNKNOWN__. The parameter,
         * not the property, is matched, and the only caller passes the property.
         */
        fun toNormeMexChannel(channelType: String): NormeMexChannel {
            return when (channelType) {
                "APP" -> NormeMexChannel.APP
                "SMS" -> NormeMexChannel.SMS
                "EMAIL" -> NormeMexChannel.EMAIL
                "VOICE" -> NormeMexChannel.VOICE
                else -> NormeMexChannel.UNKNOWN__
            }
        }
    }

    /**
     * The concrete subclass decides which trigger type performWork builds and whether a schedule
     * step follows the save.
     */
    @Serializable
    sealed class SaveNormemexWorkerInput {
        abstract val uuid: String
        /**
         * Null or empty selects the create path; any other value is sent as the id of the group to
         * modify.
         */
        abstract val normeMexId: String?
        abstract val entityId: String
        abstract val organizationId: String
        abstract val endpoints: List<EndpointData>
        abstract val title: String
        abstract val enabled: Boolean

        @Serializable
        @SerialName("AutoWelcome")
        data class AutoWelcome(
            override val uuid: String,
            override val normeMexId: String?,
            override val entityId: String,
            override val organizationId: String,
            override val endpoints: List<EndpointData>,
            override val title: String,
            override val enabled: Boolean
        ) : SaveNormemexWorkerInput()

        /**
         * An empty filterQuery is sent as absent rather than as "", null tags are sent as absent,
         * and a null autoReplyScheduleAction skips the schedule step.
         */
        @Serializable
        @SerialName("AutoReply")
        data class AutoReply(
            override val uuid: String,
            override val normeMexId: String?,
            override val entityId: String,
            override val organizationId: String,
            override val endpoints: List<EndpointData>,
            override val title: String,
            override val enabled: Boolean,
            val filterQuery: String,
            val autoReplyScheduleAction: AutoReplyScheduleAction? = null,
            val tags: List<String>? = null,
        ) : SaveNormemexWorkerInput()
    }

    /**
     * Apply needs the responder id returned by the save step. Update and UnApply address an
     * existing schedule association by its own id and don't use the responder id.
     */
    @Serializable
    sealed class AutoReplyScheduleAction {
        @Serializable
        @SerialName("Apply")
        data class Apply(
            val scheduleID: String,
            val periodLabels: List<PeriodLabelApply>,
        ) : AutoReplyScheduleAction()

        @Serializable
        @SerialName("Update")
        data class Update(
            val scheduleResourceAssociationID: String,
            val periodLabels: List<PeriodLabelUpdate>,
        ) : AutoReplyScheduleAction()

        @Serializable
        @SerialName("UnApply")
        data class UnApply(
            val scheduleResourceAssociationID: String,
        ) : AutoReplyScheduleAction()
    }


    @Serializable
    data class PeriodLabelApply(
        val enabled: Boolean,
        val periodLabelID: String,
    )

    @Serializable
    data class PeriodLabelUpdate(
        val enabled: Boolean,
        val periodLabelID: String,
        val scheduledActionID: String,
    )

    /**
     * Runs the steps in order: load draft, build inputs, save group, optional schedule action,
     * delete draft. Any exception jumps to the catch block, so the draft stays in Realm and a
     * retried run can load it again.
     */
    override suspend fun performWork(): Result {
        var uuid: String? = null
        try {
            val workInput = getInput(inputData)

            uuid = workInput.uuid
            val inputNormeMexId = workInput.normeMexId
            val inputEntityId = workInput.entityId
            val inputOrgId = workInput.organizationId
            val inputTitle = workInput.title
            val inputEnabled = workInput.enabled
            val inputEndpoints = workInput.endpoints

            val safeUuid = uuid
            // The Realm is closed on both the not-found path and the found path. copyFromRealm
            // returns a detached copy that stays usable after the close.
            val realm = RealmProvider.getRealm()
            val messageDraft =
                realm.where(MessageDraft::class.java).equalTo("uuid", safeUuid).findFirst()
                    ?: run {
                        realm.close()
                        // RecoverableException is one of the types the catch block may retry, so a
                        // draft that is not yet present is looked up again on later attempts.
                        throw RecoverableException("Draft not found")
                    }
            val realmMessageModel = messageDraft.let(realm::copyFromRealm)
            realm.close()

            val hasFailedAttachments = realmMessageModel.attachmentUploadFailed()

            if (hasFailedAttachments) {
                // IllegalStateException is neither a network nor a recoverable error, so a failed
                // upload is never retried and ends as a success result with failed set to true.
                throw IllegalStateException("Attachment upload failed")
            }

            val internal = realmMessageModel.internal
            // The predicate trims leading and trailing characters with codes up to a space, which
            // covers spaces, tabs and newlines. A null text becomes "".
            val messageText = realmMessageModel.text?.trim { it <= ' ' }?.toString() ?: ""

            val attachments = if (realmMessageModel.hasAttachments()) {
                // Attachments are flattened from nested lists, and any without a server id are
                // dropped. An attachment that was never uploaded is therefore left out rather than
                // causing an error.
                realmMessageModel.attachments()
                    .flatten()
                    .filter { it.hasAttachmentServerId() }
                    .map { attachment ->
                        AttachmentInput(
                            Optional.present(attachment.attachmentServerId()),
                            attachment.inputType(),
                            Optional.present(attachment.attachmentServerId()),
                            Optional.present(attachment.title()),
                        )
                    }
            } else {
                listOf()
            }

            // The when is exhaustive over the sealed input and builds one trigger per endpoint. An
            // empty endpoint list gives an empty trigger list.
            val normeMexTriggers = when (workInput) {
                is SaveNormemexWorkerInput.AutoWelcome -> {
                    inputEndpoints.map {
                        NormeMexTriggerInput(
                            newPatient = Optional.presentIfNotNull(
                                NewPatientNormeMexTriggerInput(addressableValue = it.addressableValue)
                            )
                        )
                    }
                }

                is SaveNormemexWorkerInput.AutoReply -> {
                    // Each away-message trigger carries the endpoint value and its mapped channel,
                    // along with the filterQuery and tags shared by all endpoints.
                    inputEndpoints.map {
                        NormeMexTriggerInput(
                            awayMessageTrigger = Optional.presentIfNotNull(
                                AwayMessageNormeMexTriggerInput(
                                    Optional.present(it.addressableValue),
                                    inboundChannel = Optional.present(
                                        it.toNormeMexChannel(it.channelType)
                                    ),
                                    filterQuery = Optional.presentIfNotNull(workInput.filterQuery.ifEmpty { null }),
                                    tags = Optional.presentIfNotNull(workInput.tags),
                                )
                            )
                        )
                    }
                }
            }

            // The draft becomes the group's only message. The draft uuid is sent with it.
            val firstMessage = MessageInput(
                attachments = Optional.presentIfNotNull(attachments),
                internal = internal,
                text = messageText,
                uuid = Optional.present(realmMessageModel.uuid),
            )

            // The collectors store the id of the saved responder group in the reference.
            val currentResponderId = if (inputNormeMexId.isNullOrEmpty()) {
                // The reference stays null if the flow completes without emitting a value.
                val currentResponderIdRef = AtomicReference<String?>()
                createNormeMex.execute(
                    CreateNormeMexGroupInput(
                        actorEntityID = inputEntityId,
                        enabled = inputEnabled,
                        messages = listOf(firstMessage),
                        organizationID = inputOrgId,
                        title = inputTitle,
                        triggers = normeMexTriggers,
                    )
                ).collect(SaveNormemexWorkerPerformWorkCurrentResponderIdClosure2(currentResponderIdRef))
                currentResponderIdRef.get()
            } else {
                // Modify sends the same entity, title, message and triggers as create, but wraps
                // them in Optional and addresses the group by inputNormeMexId.
                val currentResponderIdRef = AtomicReference<String?>()
                modifyAutoResponders.modifyNormeMexGroup(
                    ModifyNormeMexGroupInput(
                        actorEntityID = Optional.present(inputEntityId),
                        enabled = inputEnabled,
                        id = inputNormeMexId,
                        messageItems = Optional.present(listOf(firstMessage)),
                        title = Optional.present(inputTitle),
                        triggers = Optional.present(normeMexTriggers)
                    )
                ).collect(SaveNormemexWorkerPerformWorkCurrentResponderIdClosure(currentResponderIdRef))
                currentResponderIdRef.get()
            }


            if (workInput is SaveNormemexWorkerInput.AutoReply && workInput.autoReplyScheduleAction != null) {
                when (val scheduleAction = workInput.autoReplyScheduleAction!!) {
                    is AutoReplyScheduleAction.Apply -> {
                        // A null id here is thrown as IllegalStateException, which is not retried,
                        // even though the group save itself already completed.
                        if (currentResponderId == null) {
                            throw IllegalStateException("normeMexId is null")
                        }
                        val input = ApplySelfServiceScheduleToResourceInput(
                            periodLabelActions = scheduleAction.periodLabels.map {
                                PeriodLabelActionInput(
                                    action = ScheduledActionItemInput(
                                        triggeredMessageGroup = Optional.presentIfNotNull(
                                            ScheduledActionItemTriggeredMessageGroupInput(
                                                enabled = it.enabled
                                            )
                                        )
                                    ),
                                    periodLabelID = Optional.presentIfNotNull(it.periodLabelID)
                                )
                            },
                            resource = ScheduleResourceIDInput(
                                attribute = SchedulableResourceAttribute.TRIGGERED_MESSAGE_GROUP,
                                id = currentResponderId
                            ),
                            scheduleID = scheduleAction.scheduleID,
                        )
                        // collect() with no action just drives the flow to completion. An error
                        // from the flow is thrown here and reaches the catch block.
                        applySelfServiceScheduleToResourceUseCase.applySelfServiceScheduleToResource(input)
                            .collect()
                    }

                    is AutoReplyScheduleAction.Update -> {
                        val input = UpdateSelfServiceScheduledActionsInput(
                            periodLabelActions = scheduleAction.periodLabels.map {
                                PeriodLabelActionInput(
                                    action = ScheduledActionItemInput(
                                        triggeredMessageGroup = Optional.presentIfNotNull(
                                            ScheduledActionItemTriggeredMessageGroupInput(
                                                enabled = it.enabled
                                            )
                                        )
                                    ),
                                    periodLabelID = Optional.presentIfNotNull(it.periodLabelID),
                                    scheduledActionID = Optional.presentIfNotNull(it.scheduledActionID),
                                )
                            },
                            scheduleResourceAssociationID = scheduleAction.scheduleResourceAssociationID,
                        )
                        // Each PeriodLabelUpdate is sent with its scheduledActionID, so existing
                        // scheduled actions are changed in place.
                        updateSelfServiceScheduledActionsUseCase.execute(input).collect()
                    }

                    is AutoReplyScheduleAction.UnApply -> {
                        val input = UnapplySelfServiceScheduleToResourceInput(
                            scheduleResourceAssociationID = scheduleAction.scheduleResourceAssociationID,
                        )
                        // Removes the association using only its id; the period labels and the
                        // responder id are not needed.
                        unApplySelfServiceScheduleToResourceUseCase.unapplySelfServiceScheduleToResource(
                            input
                        ).collect()
                    }
                }
            }

            // All drafts matching the uuid are removed, not just the first. This step runs only
            // when every server call above has finished.
            executeTransactionIfRealmPresent { localRealm ->
                val drafts = localRealm.where(MessageDraft::class.java).equalTo("uuid", safeUuid)
                    .findAll()

                drafts.deleteAllFromRealm()
            }

            return Result.success()
        } catch (e: Exception) {
            // Retries only network or recoverable errors that are not NonRetryableException.
            // runAttemptCount values 0 to 3 return retry; at 4 the run ends as success with
            // failure data.
            val isRetrying =
                (e is ApolloNetworkException || e is RecoverableException) && e !is NonRetryableException && runAttemptCount < 4

            // A linked map keeps the keys in insertion order in the breadcrumb.
            val breadcrumbMap = linkedMapOf<String, Any?>(
                "retrying" to isRetrying,
                "runAttemptCount" to runAttemptCount
            )

            // The stop reason fields are added only on Android 12 (API 31) and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                breadcrumbMap["stopReason"] = StopReasonMapper.stopReasonName(stopReason)
                breadcrumbMap["stopReasonDetail"] = StopReasonMapper.stopReasonDetail(stopReason)
            }

            Bugsnag.leaveBreadcrumb(
                "Normemex exception",
                breadcrumbMap,
                BreadcrumbType.LOG
            )

            MessengerApplication.logThrowable(e)

            // e.message may be null, in which case "error" is stored as null.
            val data = Data.Builder()
                .putBoolean("failed", true)
                .putString("error", e.message)
                .build()

            // A failure that is not retried still returns success, so observers must read the
            // "failed" output flag instead of relying on the work state.
            return if (isRetrying) Result.retry() else Result.success(data)
        }
    }
}
