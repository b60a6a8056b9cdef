/*
 * Persists an audio attachment in Realm, tying an optional transcription and call-recording
 * metadata object to the clip's URL, MIME type and duration; the init block copies the constructor
 * arguments into the stored properties.
 */
package com.zalrelin.messenger.conversation.messages.repository

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class MessageAudioAttachment(
    attachmentId: String? = null,
    title: String? = null,
    url: String? = null,
    durationSeconds: Float = -1F,
    mimeType: String? = null,
    transcription: AITranscription? = null,
    callRecordingMetadata: CallRecordingMetadata? = null,
) : RealmObject() {

    @PrimaryKey
    var attachmentId: String? = null
    var title: String? = null
    var url: String? = null
    /**
     * The init block overwrites this, so an instance built without a duration holds -1, not 0.
     */
    var durationSeconds: Float = 0F
    var mimeType: String? = null
    var transcription: AITranscription? = null
    var callRecordingMetadata: CallRecordingMetadata? = null

    init {
        this.attachmentId = attachmentId
        this.title = title
        this.url = url
        this.durationSeconds = durationSeconds
        this.mimeType = mimeType
        this.transcription = transcription
        this.callRecordingMetadata = callRecordingMetadata
    }
}
