/*
 * Holds one audio attachment as an Apollo fragment: its duration, MIME type and URL, plus an
 * optional transcription and optional metadata whose call-recording details are present only for
 * that metadata type.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class AudioAttachment(
    val durationInSeconds: Double,
    val mimetype: String,
    val url: String,
    val transcription: Transcription?,
    val metadata: Metadata?,
) : Fragment.Data {
    data class Transcription(val __typename: String, val aITranscription: com.zalrelin.messenger.domain.apollo.fragment.AITranscription)
    data class OnCallRecordingMetadata(val recordingStartedTimestamp: Double, val title: String)
    data class Metadata(val __typename: String, val onCallRecordingMetadata: OnCallRecordingMetadata?)
}
