/*
 * Turns server thread-item fragments and local composer drafts into the Realm Message model, and
 * applies server message updates to messages already stored. threadItemToMessage first writes any
 * embedded update to Realm through applyMessageUpdate. That update path and threadItemToMessage
 * both build their result through createMessage, which fills either the normal-message fields or
 * the redacted fields and then sets the actor. draftToMessage builds a local message from a
 * MessageDraft and takes its author from the Session entity. The remaining extension functions map
 * nested fragments (events, pages, buttons, endpoints, AI transcription and summarization, button
 * metadata) onto their Realm counterparts, multiplying server timestamps by 1000 where the code
 * stores milliseconds.
 */
package com.zalrelin.messenger.conversation.messages.repository

import android.text.Annotation
import android.text.Spannable
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.composer.fromAnnotation
import com.zalrelin.messenger.composer.models.realm.MessageDraft
import com.zalrelin.messenger.conversation.toAvatar
import com.zalrelin.messenger.domain.apollo.fragment.AudioAttachment
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.domain.apollo.fragment.MessageUpdate
import com.zalrelin.messenger.domain.apollo.fragment.RedactedMessage
import com.zalrelin.messenger.domain.apollo.fragment.ThreadItemEntity
import com.zalrelin.messenger.domain.apollo.type.AttachmentInputType
import com.zalrelin.messenger.domain.apollo.type.MessageDirection
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.DateFormatter
import com.zalrelin.messenger.utils.RefTagHandler2
import com.zalrelin.messenger.utils.executeTransactionIfRealmPresent
import com.zalrelin.messenger.utils.toRealmList
import io.realm.Realm
import io.realm.RealmList

/**
 * Passes updateMessageInRealm the Realm supplied by executeTransactionIfRealmPresent, so the
 * lookup, delete and insertOrUpdate below all run on that one instance.
 */
fun MessageUpdate.applyMessageUpdate() {
    executeTransactionIfRealmPresent { realm -> updateMessageInRealm(realm) }
}

// Removes the stored message when the update has no thread item, otherwise stores the rebuilt message.
private fun MessageUpdate.updateMessageInRealm(realm: Realm) {
    // This is null when either threadItem or its threadItemUpdate is null, and both cases lead to
    // the delete branch.
    val actorUpdate = threadItem?.threadItemUpdate
    // The match is on threadItemId, the server item id, not on the message key, and only the first
    // match is touched.
    val existing = realm.where(Message::class.java).equalTo("threadItemId", threadItemID).findFirst()
    // An update for a message that is not stored yet does nothing; no row is inserted for it.
    if (existing != null) {
        if (actorUpdate == null) {
            existing.deleteFromRealm()
        } else {
            // Key, index, thread id, item id and internal flag come from the stored row, not from
            // the update, so the rebuilt message keeps its existing identity and position.
            val threadItemData = ThreadItemData2(
                    key = existing.key,
                    index = existing.index,
                    threadId = existing.threadId,
                    itemId = existing.threadItemId,
                    isInternal = existing.internalNote
            )
            // The update's timestamp is scaled to milliseconds, e.g. 12 becomes 12000. Either its
            // message or its redacted branch is passed on; if neither is present, createMessage
            // sets only the base fields and the actor.
            realm.insertOrUpdate(
                    createMessage(
                            isNewMessage = true,
                            itemData = threadItemData,
                            isSecure = actorUpdate.isSecure,
                            timestampMillis = actorUpdate.timestamp * 1000L,
                            entity = actorUpdate.actor.threadItemEntity,
                            apolloMessage = actorUpdate.data.onMessage?.message,
                            redactedMessage = actorUpdate.data.onRedactedMessage?.redactedMessage))
        }
    }
}

/**
 * createdAt is held in milliseconds, so the integer division hands DateFormatter whole seconds and
 * drops the remainder, e.g. 12345 becomes 12.
 */
fun Message.formatCreatedAt(): CharSequence = DateFormatter.formatTimestamp(createdAt / 1000)

/**
 * Converts one server thread item at the given list index into a Message. An embedded message
 * update is written to Realm before conversion, and the returned message has isNewMessage set only
 * when no such update was present.
 */
@Suppress("SpellCheckingInspection")
fun com.zalrelin.messenger.domain.apollo.fragment.ThreadItem.threadItemToMessage(index: Int, threadId: String, isSecure: Boolean): Message {
    val update = data.onMessageUpdate?.messageUpdate
    // Side effect: this call can rewrite or delete a stored message before the new one is
    // returned.
    update?.applyMessageUpdate()
    val itemId = id
    // A null uuid makes the key equal to the item id, e.g. uuid null and id "a1" give key "a1".
    val key = uuid ?: itemId
    // The message counts as internal when either the internal or the internalNote flag is set.
    val threadItemData = ThreadItemData2(
            key = key,
            index = index,
            threadId = threadId,
            itemId = itemId,
            isInternal = internal || internalNote
    )
    return createMessage(
            isNewMessage = update == null,
            itemData = threadItemData,
            isSecure = isSecure,
            timestampMillis = timestamp * 1000L,
            entity = actor.threadItemEntity,
            apolloMessage = data.onMessage?.message,
            redactedMessage = data.onRedactedMessage?.redactedMessage)
}

/**
 * Builds a Message from the shared identity data and at most one payload. A normal message
 * fragment takes priority, and the redacted fragment is used only when it is null. With neither,
 * only the constructor fields and the actor are set. timestampMillis must already be in
 * milliseconds.
 */
@Suppress("SpellCheckingInspection")
private fun createMessage(
        isNewMessage: Boolean,
        itemData: ThreadItemData2,
        isSecure: Boolean,
        timestampMillis: Long,
        entity: ThreadItemEntity,
        apolloMessage: com.zalrelin.messenger.domain.apollo.fragment.Message?,
        redactedMessage: RedactedMessage?): Message {
    // The arguments are positional and follow Message's constructor order, so any change to that
    // constructor needs a matching change here.
    val message = Message(itemData.key,
            itemData.itemId,
            itemData.threadId,
            itemData.index,
            false,
            isNewMessage,
            isSecure)
    @Suppress("SpellCheckingInspection")
    if (apolloMessage != null) {
        // Set to false for normal messages; the redacted branch sets both from the fragment.
        message.redacted = false
        message.isVoiceCallOrVoicemail = false
        message.allowShowDelete = apolloMessage.allowShowDelete
        message.deleteButtonTitle = apolloMessage.deleteButtonTitle
        message.sequenceNumber = apolloMessage.sequenceNumber
        message.createdAt = timestampMillis

        // Event markup, when non-null, replaces the normal text. An empty eventTextMarkup still
        // replaces textMarkup, but event below stays false because isNullOrEmpty is true.
        val eventWording = apolloMessage.eventTextMarkup
        message.text = eventWording ?: apolloMessage.textMarkup
        message.internalNote = itemData.isInternal
        message.event = !eventWording.isNullOrEmpty()
        // Each nested event becomes null when the fragment lacks it.
        message.activityEvent = apolloMessage.activityEvent?.toActivityEvent()
        message.callEvent = apolloMessage.callEvent?.toCallEvent()
        message.videoCallEvent = apolloMessage.videoCallEvent?.toVideoCallEvent()
        // Enums are stored as their raw string values.
        message.messageDirection = apolloMessage.messageDirection.rawValue
        message.messageStyle = apolloMessage.messageStyle.rawValue
        // A null page list in the fragment becomes an empty RealmList, so pages is never null on
        // this path.
        message.pages = RealmList<Page>()
            .also { pages ->
                pages.addAll(apolloMessage.pages?.mapTo(mutableListOf()) { pageData -> pageData.page.toPage() }
                                ?: emptyList())
        }
        // buttonItems is read without a null check, unlike pages and attachments.
        message.buttonItems = RealmList<ButtonItem>().also { items ->
            items.addAll(apolloMessage.buttonItems.mapTo(mutableListOf()) { it.buttonItem.toButtonItem() })
        }

        // Each attachment kind rescans the whole attachment list: it filters by type, then needs
        // the matching data variant. A matching type whose data is null or another variant is
        // dropped. Ids join the message key and dataID, e.g. key "k1" and dataID "d9" give "k1d9".
        message.images = RealmList<MessageImageAttachment>().also { images ->
            val attachments = apolloMessage.attachments
                ?.map { it.attachment }
                ?.filter { it.type == AttachmentInputType.IMAGE }
                ?.mapNotNull { attachment ->
                    val imageAttachmentData = attachment.data?.onImageAttachment
                    if (imageAttachmentData != null) {
                        MessageImageAttachment(
                                attachmentId = message.key + attachment.dataID,
                                title = attachment.title,
                                url = imageAttachmentData.url,
                                thumbnail = imageAttachmentData.thumbnailURL,
                                mimeType = imageAttachmentData.mimetype)
                    } else {
                        null
                    }
                }
            images.addAll(attachments ?: emptyList())
        }

        // Same pattern as images, for the VIDEO type and the video data variant.
        message.videos = RealmList<MessageVideoAttachment>().also { videos ->
            val attachments = apolloMessage.attachments
                ?.map { it.attachment }
                ?.filter { it.type == AttachmentInputType.VIDEO }
                ?.mapNotNull { attachment ->
                    val videoAttachmentData = attachment.data?.onVideoAttachment
                    if (videoAttachmentData != null) {
                        MessageVideoAttachment(
                                attachmentId = message.key + attachment.dataID,
                                title = attachment.title,
                                url = videoAttachmentData.url,
                                thumbnail = videoAttachmentData.thumbnailURL,
                                mimeType = videoAttachmentData.mimetype)
                    } else {
                        null
                    }
                }
            videos.addAll(attachments ?: emptyList())
        }

        // Same pattern for AUDIO. Transcription and call recording metadata are mapped only when
        // present and are null otherwise.
        message.audios = RealmList<MessageAudioAttachment>().also { audios ->
            val attachments = apolloMessage.attachments
                ?.map { it.attachment }
                ?.filter { it.type == AttachmentInputType.AUDIO }
                ?.mapNotNull { attachment ->
                    val audioAttachmentData = attachment.data?.onAudioAttachment
                    if (audioAttachmentData != null) {
                        // The audio fields come from the nested AudioAttachment fragment, not from
                        // the data variant itself.
                        val audioAttachment = audioAttachmentData.audioAttachment
                        MessageAudioAttachment(
                                attachmentId = message.key + attachment.dataID,
                                title = attachment.title,
                                url = audioAttachment.url,
                                durationSeconds = audioAttachment.durationInSeconds.toFloat(),
                                mimeType = audioAttachment.mimetype,
                                transcription = audioAttachment.transcription?.aITranscription?.let { aiTranscriptionData ->
                                    aiTranscriptionData.toAITranscription()
                                },
                                callRecordingMetadata = audioAttachment.metadata?.onCallRecordingMetadata?.let { callRecordingMetaData ->
                                    callRecordingMetaData.toCallRecordingMetadata()
                                }
                        )
                    } else {
                        null
                    }
                }
            audios.addAll(attachments ?: emptyList())
        }

        // Four attachment types share BannerAttachment and differ only in the raw type string
        // stored with them. All four need the banner button data variant to be kept.
        message.banners = RealmList<BannerAttachment>().also { banners ->
            val attachments = apolloMessage.attachments
                ?.map { it.attachment }
                ?.filter {
                    // Any new banner type must be added to this filter, or its attachments are
                    // skipped.
                    it.type == AttachmentInputType.PAYMENT_REQUEST ||
                            it.type == AttachmentInputType.VISIT ||
                            it.type == AttachmentInputType.DOCUMENT ||
                            it.type == AttachmentInputType.CARE_PLAN
                }
                ?.mapNotNull { attachment ->
                    val bannerAttachmentData = attachment.data?.onBannerButtonAttachment
                    if (bannerAttachmentData != null) {
                        BannerAttachment(
                                attachmentId = message.key + attachment.dataID,
                                title = attachment.title,
                                ctaText = bannerAttachmentData.ctaText,
                                iconUrl = bannerAttachmentData.iconURL,
                                tapUrl = bannerAttachmentData.tapURL,
                                type = attachment.type.rawValue
                        )
                    } else {
                        null
                    }
                }
            banners.addAll(attachments ?: emptyList())
        }

        // The icon is a fixed image URL; only the tap URL comes from the profile attachment data.
        message.profiles = RealmList<MessageProfileAttachment>().also { profiles ->
            val attachments = apolloMessage.attachments
                ?.map { it.attachment }
                ?.filter { it.type == AttachmentInputType.ENTITY_PROFILE }
                ?.mapNotNull { attachment ->
                    val profileAttachmentData = attachment.data?.onEntityProfileAttachment
                    if (profileAttachmentData != null) {
                        MessageProfileAttachment(
                                attachmentId = message.key + attachment.dataID,
                                title = attachment.title,
                                iconUrl = "spruce:///image/icon_profile.png",
                                tapUrl = profileAttachmentData.tapURL)
                    } else {
                        null
                    }
                }
            profiles.addAll(attachments ?: emptyList())
        }

        message.summaryMarkup = apolloMessage.summaryMarkup
    } else if (redactedMessage != null) {
        // The redacted branch sets no pages, buttons, events, attachments or summary. Its text
        // comes from redactedTextMarkup, and its restore options are set instead of delete
        // options.
        message.redacted = true
        message.isVoiceCallOrVoicemail = redactedMessage.isVoiceCallOrVoicemail
        message.text = redactedMessage.redactedTextMarkup
        message.allowShowRestore = redactedMessage.allowShowRestore
        message.restoreButtonTitle = redactedMessage.restoreButtonTitle
        message.sequenceNumber = redactedMessage.sequenceNumber
        message.createdAt = timestampMillis
        message.internalNote = itemData.isInternal
        message.messageDirection = redactedMessage.messageDirection.rawValue
        message.messageStyle = redactedMessage.messageStyle.rawValue
    }

    // The actor is set for every branch, including when both payloads are null. A null display
    // name becomes an empty string, and the avatar is null when avatarObject.avatar is null.
    message.actor = MessageActor(
            entityId = entity.id,
            name = entity.displayName ?: "",
            avatar = entity.avatarObject.avatar?.toAvatar())

    return message
}

/**
 * Builds the local, unsent form of a draft. This requires a signed-in Session.getEntity() and throws
 * otherwise. A missing uuid or threadId becomes an empty string.
 */
fun MessageDraft.draftToMessage(index: Int): Message {
    val self = Session.getEntity()!!
    // Named arguments are used, and no server item id is passed for a draft.
    val message = Message(key = uuid ?: "",
            threadId = threadId ?: "",
            index = index,
            secureThread = secureThread)
    // failed copies the draft's sendFailed, so a failed send still shows as failed after
    // conversion.
    message.local = true
    message.failed = sendFailed
    message.text = text
    message.internalNote = internal
    message.createdAt = createdAt
    // Direction is always SENT. messageStyle is copied as stored on the draft, whereas the server
    // path stores messageStyle.rawValue.
    message.messageDirection = MessageDirection.SENT.rawValue
    message.messageStyle = messageStyle
    // The text is parsed into spans with RefTagHandler2. Only Annotation spans whose drawString is
    // non-empty are counted.
    val spannable: Spannable = com.zalrelin.messenger.communication.network.responses.Message.processTags(text, RefTagHandler2)
    val annotations = spannable.getSpans(0, spannable.length, Annotation::class.java)
        .toList().filter {
            it.fromAnnotation().drawString.isNotEmpty()
        }
    // Each counted annotation adds one unresolved Page with a fresh client id, e.g. two such tags
    // give two pages. With none, pages is not assigned here.
    if (annotations.isNotEmpty()) {
        message.pages = RealmList<Page>().also { pages ->
            pages.addAll(annotations.map {
                Page(id = ContactUtils.newClientId(), resolved = false)
            })
        }
    }

    // The author is the signed-in entity, and its avatarObject is passed as is, unlike the server
    // path, which converts it with toAvatar.
    message.actor = MessageActor(
            entityId = self.id,
            name = self.displayName,
            avatar = self.avatarObject)

    // MediaAttachments
    message.images = RealmList<MessageImageAttachment>().let { images ->
        val attachments = this.images.map {
            MessageImageAttachment(
                    attachmentId = it.uuid,
                    title = it.title,
                    url = it.url ?: it.fileUri,
                    thumbnail = it.thumbnail ?: it.fileUri,
                    mimeType = it.mimeType)
        }
        images.addAll(attachments)
        images
    }

    // Same as images: the url and thumbnail fall back to the local fileUri.
    message.videos = RealmList<MessageVideoAttachment>().let { videos ->
        val attachments = this.videos.map {
            MessageVideoAttachment(
                    attachmentId = it.uuid,
                    title = it.title,
                    url = it.url ?: it.fileUri,
                    thumbnail = it.thumbnail ?: it.fileUri,
                    mimeType = it.mimeType)
        }
        videos.addAll(attachments)
        videos
    }

    // Draft audio has no thumbnail, transcription or recording metadata. The duration is copied
    // from the draft.
    message.audios = RealmList<MessageAudioAttachment>().let { audios ->
        val attachments = this.audios.map {
            MessageAudioAttachment(
                    attachmentId = it.uuid,
                    title = it.title,
                    url = it.url ?: it.fileUri,
                    mimeType = it.mimeType,
                    durationSeconds = it.durationSeconds)
        }
        audios.addAll(attachments)
        audios
    }

    // Banners are appended in a fixed order: payments, visits, care plans, then documents. Every
    // tapUrl is empty, and only documents carry a fileUri.
    message.banners = RealmList<BannerAttachment>().let { banners ->
        val paymentRequests = payments.map { payment ->
            BannerAttachment(
                    attachmentId = payment.uuid,
                    title = ContactUtils.formatCurrency(payment.amountInDollars),
                    ctaText = MessengerApplication.getStringById(R.string.view_payment_request),
                    iconUrl = "spruce:///image/icon_payment.png",
                    tapUrl = "",
                    fileUri = "",
                    type = AttachmentInputType.PAYMENT_REQUEST.rawValue
            )
        }
        // Each payment banner title is the formatted currency amount, and its call-to-action is a
        // string resource.
        banners.addAll(paymentRequests)
        val visits = visits.map { visit ->
            BannerAttachment(
                    attachmentId = visit.uuid,
                    title = visit.title,
                    ctaText = MessengerApplication.getStringById(R.string.view_visit),
                    iconUrl = "spruce:///image/icon_visit.png",
                    tapUrl = "",
                    fileUri = "",
                    type = AttachmentInputType.VISIT.rawValue
            )
        }
        banners.addAll(visits)
        // A care plan with a null title gets an empty title. Its call-to-action is formatted from
        // the care_plan_ resource with the title, and it has no icon.
        val carePlans = carePlans.map { carePlanAttachment ->
            BannerAttachment(
                    attachmentId = carePlanAttachment.uuid,
                    title = carePlanAttachment.title ?: "",
                    ctaText = MessengerApplication.getStringFormatted(R.string.care_plan_, carePlanAttachment.title),
                    iconUrl = "",
                    tapUrl = "",
                    fileUri = "",
                    type = AttachmentInputType.CARE_PLAN.rawValue
            )
        }
        banners.addAll(carePlans)
        // Documents keep their local fileUri so the banner can refer to the file before any server
        // URL exists.
        val documents = documents.map { doc ->
            BannerAttachment(
                    attachmentId = doc.uuid,
                    title = doc.title ?: "",
                    ctaText = MessengerApplication.getStringById(R.string.view_document),
                    iconUrl = "spruce:///image/reflection_icon_file.png",
                    tapUrl = "",
                    fileUri = doc.fileUri,
                    type = AttachmentInputType.DOCUMENT.rawValue
            )
        }
        banners.addAll(documents)
        banners
    }

    // The profile tap URL is the draft's url, and the icon is the same fixed profile image the
    // server path uses.
    message.profiles = RealmList<MessageProfileAttachment>().let { profiles ->
        val attachments = this.profiles.map {
            MessageProfileAttachment(
                    attachmentId = it.uuid,
                    title = it.title,
                    iconUrl = "spruce:///image/icon_profile.png",
                    tapUrl = it.url)
        }
        profiles.addAll(attachments)
        profiles
    }

    message.summaryMarkup = summaryMarkup
    return message
}

/**
 * Copies the activity event; the icon enum is stored as its raw value.
 */
fun com.zalrelin.messenger.domain.apollo.fragment.Message.ActivityEvent.toActivityEvent(): ActivityEvent {
    return ActivityEvent().apply {
        this.icon = this@toActivityEvent.icon.rawValue
        this.text = this@toActivityEvent.text
        this.url = this@toActivityEvent.url
    }
}

fun com.zalrelin.messenger.domain.apollo.fragment.Message.CallEvent.toCallEvent(): CallEvent {
    return CallEvent().apply {
        // The timestamp is scaled by 1000 and then converted with toLong, so any fraction left
        // after scaling is truncated.
        this.createdTimestamp = (this@toCallEvent.createdTimestamp * 1000L).toLong()
        this.answered = this@toCallEvent.answered
        this.description = this@toCallEvent.description
        // A missing duration becomes 0.0f, not null.
        this.durationInSeconds = this@toCallEvent.durationInSeconds?.toFloat() ?: 0.0f
        this.failed = this@toCallEvent.failed
        this.inbound = this@toCallEvent.inbound
        this.spam = this@toCallEvent.spam
        // The internal endpoint is optional, while the target endpoint is read without a null
        // check.
        this.internalEndpoint = this@toCallEvent.internalEndpoint?.endpoint?.toEndpoint()
        this.targetEntityName = this@toCallEvent.targetEntity.displayName
        this.targetEndpoint = this@toCallEvent.targetEndpoint.endpoint.toEndpoint()
        this.targetEntityEndpoints = RealmList<com.zalrelin.messenger.communication.network.responses.Endpoint>().apply {
            // All endpoints of the target entity are mapped, in their given order.
            addAll(this@toCallEvent.targetEntity.endpoints.mapTo(mutableListOf()) { it.endpoint.toEndpoint() })
        }
        // A voicemail attachment has no dataID, so its url serves as its id, and its title is
        // empty.
        this.voicemail = this@toCallEvent.voicemail?.audioAttachment?.let {
            MessageAudioAttachment(
                attachmentId = it.url,
                title = "",
                url = it.url,
                durationSeconds = it.durationInSeconds.toFloat(),
                mimeType = it.mimetype,
                transcription = it.transcription?.aITranscription?.toAITranscription(),
                callRecordingMetadata = it.metadata?.onCallRecordingMetadata?.toCallRecordingMetadata())
        }
        this.phoneTreeNodeDescription = this@toCallEvent.phoneTreeNodeDescription
        this.title = this@toCallEvent.title
        // Null subtexts stay null rather than becoming an empty list.
        this.subtexts = this@toCallEvent.subtexts?.toRealmList()
    }
}

/**
 * The recording start time is multiplied by 1000 and then converted to Long for storage.
 */
fun AudioAttachment.OnCallRecordingMetadata.toCallRecordingMetadata() =
    CallRecordingMetadata(title = this.title,
                          recordingStartedTimestamp = (this.recordingStartedTimestamp * 1000).toLong())

/**
 * Mirrors toCallEvent for video calls: a missing duration becomes 0.0f and the timestamp is scaled
 * by 1000.
 */
fun com.zalrelin.messenger.domain.apollo.fragment.Message.VideoCallEvent.toVideoCallEvent(): VideoCallEvent {
    return VideoCallEvent().apply {
        this.answered = this@toVideoCallEvent.answered
        this.description = this@toVideoCallEvent.description
        this.durationInSeconds = this@toVideoCallEvent.durationInSeconds?.toFloat() ?: 0.0f
        this.inbound = this@toVideoCallEvent.inbound
        this.createdTimestamp = (this@toVideoCallEvent.createdTimestamp * 1000L).toLong()
    }
}

/**
 * A page without resolvedBy gets an empty entity id and name. A null resolvedAt becomes 0;
 * otherwise it is converted with toLong alone, without the 1000 scaling used for call timestamps.
 */
fun com.zalrelin.messenger.domain.apollo.fragment.Page.toPage(): Page {
    val entityDetail: EntityDetail? = resolvedBy?.entityDetail
    return Page(id,
            resolved,
            entityDetail?.id ?: "",
            entityDetail?.displayName ?: "",
            resolvedAt?.toLong() ?: 0L)
}

/**
 * The button state is stored by enum name, not raw value.
 */
fun com.zalrelin.messenger.domain.apollo.fragment.ButtonItem.toButtonItem(): ButtonItem {
    return ButtonItem(
            id = this.id,
            eventID = this.eventID,
            buttonID = this.buttonID,
            state = this.state.name,
            allowPress = this.allowPress,
            text = this.text)
}

/**
 * The channel is stored by enum name, unlike the rawValue used for most enums in these mappings.
 */
fun com.zalrelin.messenger.domain.apollo.fragment.Endpoint.toEndpoint(): com.zalrelin.messenger.communication.network.responses.Endpoint {
    return com.zalrelin.messenger.communication.network.responses.Endpoint(
            id = this.id,
            channel = this.channel.name,
            displayValue = this.displayValue,
            addressableValue = this.addressableValue,
            label = this.label,
            isInternal = this.isInternal)
}

/**
 * error keeps the enum's raw value, or null when there is no error.
 */
fun com.zalrelin.messenger.domain.apollo.fragment.AISummarization.toAISummarization(): AISummarization {
    return AISummarization().apply {
        this.summarizationJobID = this@toAISummarization.summarizationJobID
        this.deleted = this@toAISummarization.deleted
        this.pendingCompletion = this@toAISummarization.pendingCompletion
        this.previewMarkup = this@toAISummarization.previewMarkup
        this.previewTrimmed = this@toAISummarization.previewTrimmed
        this.error = this@toAISummarization.error?.rawValue
    }
}

/**
 * Child metadata ids come from the job id plus a suffix, e.g. job "j7" gives "j7_delete",
 * "j7_restore", "j7_feature_gate" and "j7_restore_feature_gate".
 */
fun com.zalrelin.messenger.domain.apollo.fragment.AITranscription.toAITranscription(): AITranscription {
    return AITranscription().apply {
        this.transcriptionJobID = this@toAITranscription.transcriptionJobID
        this.deleted = this@toAITranscription.deleted
        this.previewMarkup = this@toAITranscription.previewMarkup
        this.previewTrimmed = this@toAITranscription.previewTrimmed
        this.detectedLanguage = this@toAITranscription.detectedLanguage
        this.error = this@toAITranscription.error?.rawValue
        this.pendingCompletion = this@toAITranscription.pendingCompletion
        // Inside apply, this.transcriptionJobID reads the new object, so the id assignment above
        // must stay before these lines.
        this.deleteButtonMetadata = this@toAITranscription.deleteButtonMetadata?.confirmableButtonMetadata?.toConfirmableButtonMetadata(this.transcriptionJobID + "_delete")
        this.restoreButtonMetadata = this@toAITranscription.restoreButtonMetadata?.confirmableButtonMetadata?.toConfirmableButtonMetadata(this.transcriptionJobID + "_restore")
        // A nested summarization is mapped only when its fragment is present.
        this.summarization = this@toAITranscription.summarization?.aISummarization?.toAISummarization()
        this.allowDelete = this@toAITranscription.allowDelete
        this.allowShowDelete = this@toAITranscription.allowShowDelete
        // Feature-gate metadata is built only when the gate is present; otherwise it stays null.
        this.allowDeleteFeatureGate = this@toAITranscription.allowDeleteFeatureGate?.let {
            FeatureGateMetadata(
                metadataId = this.transcriptionJobID + "_feature_gate",
                title = it.title,
                message = it.message,
                messageMarkup = it.messageMarkup,
                buttonTitle = it.buttonTitle,
                buttonURL = it.buttonURL)
        }
        this.allowRestore = this@toAITranscription.allowRestore
        this.allowShowRestore = this@toAITranscription.allowShowRestore
        this.allowRestoreFeatureGate = this@toAITranscription.allowRestoreFeatureGate?.let {
            FeatureGateMetadata(
                metadataId = this.transcriptionJobID + "_restore_feature_gate",
                title = it.title,
                message = it.message,
                messageMarkup = it.messageMarkup,
                buttonTitle = it.buttonTitle,
                buttonURL = it.buttonURL)
        }
    }
}

/**
 * The caller supplies the metadata id, because the fragment carries none of its own.
 */
fun com.zalrelin.messenger.domain.apollo.fragment.ConfirmableButtonMetadata.toConfirmableButtonMetadata(id: String): ConfirmableButtonMetadata {
    return ConfirmableButtonMetadata().apply {
        this@apply.metadataId = id
        this@apply.buttonText = this@toConfirmableButtonMetadata.buttonText
        this@apply.confirmationButtonText = this@toConfirmableButtonMetadata.confirmationButtonText
        this@apply.confirmationMessage = this@toConfirmableButtonMetadata.confirmationMessage
        this@apply.confirmationTitle = this@toConfirmableButtonMetadata.confirmationTitle
    }
}
