/*
 * Message is a Realm-stored record of one conversation item: its text, optional call, video-call
 * and activity events, and lists of attachments, pages and buttons. Direction and style are stored
 * as raw strings and turned back into enums on read. toCopyString writes the whole item as plain
 * text into a StringBuilder the caller supplies, one section after another, so several messages
 * can be appended to one buffer. It reads only fields, so the object must still be readable when
 * it is called.
 */
package com.zalrelin.messenger.conversation.messages.repository

import android.content.Context
import android.text.TextUtils
import androidx.core.text.HtmlCompat
import com.zalrelin.messenger.domain.apollo.type.AttachmentInputType
import com.zalrelin.messenger.domain.apollo.type.MessageDirection
import com.zalrelin.messenger.domain.apollo.type.MessageStyle
import com.zalrelin.messenger.utils.DateFormatter
import com.zalrelin.messenger.utils.formatDurationSeconds
import com.zalrelin.messenger.utils.truncate
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Calendar

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor that
 * Realm needs to build instances when it loads them.
 */
open class Message(
    key: String = "",
    threadItemId: String = "",
    threadId: String = "",
    index: Int = -1,
    breaksChain: Boolean = false,
    visible: Boolean = true,
    secureThread: Boolean = true,
) : RealmObject() {
    /**
     * Realm identifies the stored row by this value, so it must be unique among stored Messages.
     */
    @PrimaryKey
    var key: String = key

    var threadItemId: String = threadItemId
    var threadId: String = threadId
    var index = index
    var breaksChain: Boolean = breaksChain
    var visible: Boolean = visible

    var secureThread: Boolean = secureThread
    var text: String? = null
    /**
     * Set in milliseconds when the object is built, not when it is stored. toCopyString divides it
     * by 1000 to get seconds. For example, 1700000000999 becomes 1700000000, because integer
     * division drops the rest.
     */
    var createdAt = Calendar.getInstance().timeInMillis
    var event: Boolean = false
    var redacted: Boolean = false
    var actor: MessageActor? = null
    var callEvent: CallEvent? = null
    var videoCallEvent: VideoCallEvent? = null
    var activityEvent: ActivityEvent? = null
    /**
     * Holds an enum name as a string, because the column stores text. getMessageDirectionEnum
     * parses it back.
     */
    var messageDirection: String = MessageDirection.SENT.rawValue
    var messageStyle: String = MessageStyle.SECURE.rawValue
    var internalNote: Boolean = false
    var images: RealmList<MessageImageAttachment> = RealmList()
    var videos: RealmList<MessageVideoAttachment> = RealmList()
    var banners: RealmList<BannerAttachment> = RealmList()
    var profiles: RealmList<MessageProfileAttachment> = RealmList()
    var audios: RealmList<MessageAudioAttachment> = RealmList()
    var buttonItems: RealmList<ButtonItem> = RealmList()
    var pages: RealmList<Page> = RealmList()
    var isVoiceCallOrVoicemail: Boolean = false
    var allowShowDelete: Boolean = false
    var allowShowRestore: Boolean = false
    var restoreButtonTitle: String? = null
    var deleteButtonTitle: String? = null
    var summaryMarkup: String? = null
    var failed: Boolean = false
    var local: Boolean = false
    var sequenceNumber: Int = -1

    /**
     * valueOf matches the stored string against the constant names and throws
     * IllegalArgumentException if none matches.
     */
    fun getMessageDirectionEnum() : MessageDirection {
        return MessageDirection.valueOf(messageDirection)
    }

    /**
     * Same parsing as the direction getter, with the same exception when no constant has that
     * name.
     */
    fun getMessageStyleEnum() : MessageStyle {
        return MessageStyle.valueOf(messageStyle)
    }

    /**
     * Only the images, videos, banners, audios and profiles lists are checked here, so a message
     * whose only content is pages or buttonItems still counts as having no attachments.
     */
    private fun noAttachments(): Boolean {
        return (images.isEmpty()
                && videos.isEmpty()
                && videos.isEmpty()
                && banners.isEmpty()
                && audios.isEmpty()
                && profiles.isEmpty())
    }

    fun hasAttachments(): Boolean {
        return !noAttachments()
    }

    /**
     * Appends nothing when the duration is zero or negative. A value of 95 appends ", duration: "
     * followed by whatever formatDurationSeconds returns for it.
     */
    private fun printDuration(
        builder: StringBuilder,
        context: Context,
        durationSeconds: Float
    ) {
        if (durationSeconds > 0.0f) {
            val resources = context.resources
            builder.append(", duration: " + formatDurationSeconds(durationSeconds, resources))
        }
    }

    /**
     * The sections always come in this order: date, actor, text, activity, call, video call,
     * pages, buttons, images, videos, audios, banners, profiles. Each non-empty section ends with
     * a newline.
     */
    fun toCopyString(context: Context, builder: StringBuilder) {
        builder.append(DateFormatter.formatWeekdayDateTimePublic(createdAt / 1000))
        builder.append('\n')
        // With no actor this still appends an empty line, so the text always starts on the third
        // line.
        builder.append(actor?.name.orEmpty())
        builder.append('\n')

        if (!TextUtils.isEmpty(text)) {
            // fromHtml turns the markup into styled text, and appending it keeps only the
            // characters, so tags do not reach the copied text.
            builder.append(text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null) })
            builder.append('\n')
        }

        activityEvent?.let { activityEvent ->
            builder.append(HtmlCompat.fromHtml(activityEvent.text, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null))
            builder.append('\n')
        }

        callEvent?.let { callEvent ->
            builder.append("Call ")
            builder.append(callEvent.description)
            if (callEvent.inbound) {
                builder.append(", inbound")
            }
            if (callEvent.answered) {
                builder.append(", answered")
            }
            if (callEvent.spam) {
                builder.append(", spam")
            }
            if (callEvent.failed) {
                builder.append(", failed")
            }

            // If there is a voicemail, its own duration is printed instead of the call's
            // durationInSeconds.
            val voicemail = callEvent.voicemail
            when {
                voicemail != null -> {
                    builder.append(", voicemail left ${voicemail.url}")
                    val aiSummaryMarkup = voicemail.transcription?.summarization?.previewMarkup
                    val transcriptionMarkup = voicemail.transcription?.previewMarkup
                    // Only one block is printed. The summary wins when both it and the
                    // transcription exist, and the transcription is used only when there is no
                    // summary.
                    when {
                        aiSummaryMarkup != null -> {
                            builder.append('\n')
                            builder.append("AiSummary:")
                            builder.append('\n')
                            builder.append(aiSummaryMarkup.truncate())
                            builder.append('\n')
                            builder.append('\n')
                        }
                        transcriptionMarkup != null -> {
                            builder.append('\n')
                            builder.append("Transcription:")
                            builder.append('\n')
                            builder.append(transcriptionMarkup.truncate())
                            builder.append('\n')
                            builder.append('\n')
                        }
                    }
                    printDuration(builder, context, voicemail.durationSeconds.toFloat())
                }
                else -> printDuration(builder, context, callEvent.durationInSeconds.toFloat())
            }
            builder.append('\n')
        }

        videoCallEvent?.let { videoCallEvent ->
            builder.append("Video Call ${videoCallEvent.description}")
            if (videoCallEvent.inbound) {
                builder.append(", inbound")
            }
            if (videoCallEvent.answered) {
                builder.append(", answered")
            }
            printDuration(builder, context, videoCallEvent.durationInSeconds.toFloat())
            builder.append('\n')
        }

        pages.onEach { page ->
            when {
                // resolved is compared with true, so both null and false fall through to the
                // "unresolved" line.
                page.resolved == true -> {
                    builder.append("Page resolved by ${page.resolvedByEntityDisplayName}")
                    builder.append('\n')
                }
                else -> {
                    builder.append("Page unresolved")
                    builder.append('\n')
                }
            }
        }

        buttonItems.onEach { buttonItem ->
            when (buttonItem.state) {
                "SELECTED" -> {
                    builder.append("Selected Button: ${HtmlCompat.fromHtml(buttonItem.text, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)}")
                    builder.append('\n')
                }
                else -> {
                    builder.append("Button: ${HtmlCompat.fromHtml(buttonItem.text, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)}")
                    builder.append('\n')
                }
            }
        }

        images.onEach { image ->
            builder.append("Image Attachment: ${image.title}, ${image.url}")
            builder.append('\n')
        }

        videos.onEach { video ->
            builder.append("Video Attachment: ${video.title}, ${video.url}")
            builder.append('\n')
        }

        // Audio entries are numbered from 1 and begin with a blank line, which keeps each one
        // apart from the sections before it.
        audios.onEachIndexed { index, audio ->
            builder.append('\n')
            builder.append("Audio Attachment (${index + 1}):")
            builder.append('\n')
            builder.append("Title: ${audio.title}, Duration: ${audio.durationSeconds}")
            builder.append('\n')
            builder.append("Url: ${audio.url}")
            builder.append('\n')
            val aiSummaryMarkup = audio.transcription?.summarization?.previewMarkup
            val transcriptionMarkup = audio.transcription?.previewMarkup
            // Uses the same order as for voicemail: the summary first, then the transcription, and
            // nothing if both are null.
            when {
                aiSummaryMarkup != null -> {
                    builder.append('\n')
                    builder.append("AiSummary:")
                    builder.append('\n')
                    builder.append(aiSummaryMarkup.truncate())
                    builder.append('\n')
                    builder.append('\n')
                }
                transcriptionMarkup != null -> {
                    builder.append('\n')
                    builder.append("Transcription:")
                    builder.append('\n')
                    builder.append(transcriptionMarkup.truncate())
                    builder.append('\n')
                    builder.append('\n')
                }
            }
            // The separator goes only between entries. With three audios it follows index 0 and
            // index 1, but not the last one.
            if (index < audios.size - 1) {
                builder.append("-------")
                builder.append('\n')
            }

        }

        banners.onEach { banner ->
            val type = when (banner.typeEnum) {
                AttachmentInputType.AUDIO -> "Audio"
                AttachmentInputType.CARE_PLAN -> "Care Plan"
                AttachmentInputType.IMAGE -> "Image"
                AttachmentInputType.VIDEO -> "Video"
                AttachmentInputType.DOCUMENT -> "Document"
                AttachmentInputType.GENERIC_URL -> "URL"
                AttachmentInputType.PAYMENT_REQUEST -> "Payment Request"
                AttachmentInputType.VISIT -> "Visit"
                AttachmentInputType.ENTITY_PROFILE -> "Profile"
                AttachmentInputType.UNKNOWN__ -> "Unknown"
            }
            // Null title, ctaText or tapUrl values are written out as the text "null", because
            // string templates print null that way.
            builder.append("$type Attachment: ${banner.title}, ${banner.ctaText}, ${banner.tapUrl}")
            builder.append('\n')
        }

        profiles.onEach { profile ->
            builder.append("Profile Attachment: ${profile.title}, ${profile.tapUrl}")
            builder.append('\n')
        }

    }
}
