// Stand-in server: transcripts of audio attachments (voicemails, recordings, audio messages). A
// transcript reads back with its text and summary until deleted (then it can be restored); the
// attachment carries it, and aiTranscription reads it by its job id.
package com.zalrelin.messenger.stubs.server

import java.util.WeakHashMap

/** The transcript of the audio [mediaId], with its summary. */
class Transcript(val jobId: String, val mediaId: String, val text: String, val summary: String?, val language: String = "en") {
    var deleted = false
}

private val transcriptStore = WeakHashMap<ServerData, LinkedHashMap<String, Transcript>>()

/** The transcripts by job id. */
val ServerData.transcripts: LinkedHashMap<String, Transcript>
    get() = synchronized(transcriptStore) { transcriptStore.getOrPut(this) { LinkedHashMap() } }

fun ServerData.addTranscript(media: Media, text: String, summary: String? = null): Transcript =
    Transcript(newId("tj"), media.id, text, summary).also { transcripts[it.jobId] = it }

/** The attachment's transcript, as AudioAttachment.transcription reads it; null when there is none. */
fun Caller.transcription(media: Media): GqlObject? =
    data.transcripts.values.firstOrNull { it.mediaId == media.id }?.let { transcription(it) }

private fun confirmable(button: String, title: String, message: String) = gqlObject("ConfirmableButtonMetadata") {
    "buttonText" { button }
    "confirmationButtonText" { button }
    "confirmationMessage" { message }
    "confirmationTitle" { title }
}

private fun Caller.transcription(transcript: Transcript) = gqlObject("AITranscription") {
    val teammate = data.media[transcript.mediaId]?.let { media -> data.messages.firstOrNull { media.id in it.mediaIds } }
        ?.let { data.threads[it.threadId] }?.let { entityIn(it.organizationId)?.kind == EntityKind.TEAMMATE } == true
    "transcriptionJobID" { transcript.jobId }
    "deleted" { transcript.deleted }
    "detectedLanguage" { transcript.language }
    "error" { null }
    "pendingCompletion" { false }
    "previewMarkup" { if (transcript.deleted) "This transcript was deleted" else transcript.text }
    "previewTrimmed" { false }
    "deleteButtonMetadata" { confirmable("Delete", "Delete transcript?", "The transcript will be removed for everyone.") }
    "restoreButtonMetadata" { confirmable("Restore", "Restore transcript?", "The transcript will show again for everyone.") }
    "summarization" {
        transcript.summary?.let { summary ->
            gqlObject("AISummarization") {
                "summarizationJobID" { "${transcript.jobId}_summary" }
                "deleted" { transcript.deleted }
                "pendingCompletion" { false }
                "previewMarkup" { summary }
                "previewTrimmed" { false }
                "error" { null }
            }
        }
    }
    "allowDelete" { teammate && !transcript.deleted }
    "allowShowDelete" { teammate && !transcript.deleted }
    "allowDeleteFeatureGate" { null }
    "allowRestore" { teammate && transcript.deleted }
    "allowShowRestore" { teammate && transcript.deleted }
    "allowRestoreFeatureGate" { null }
}

/** The transcript's job, found only by a member of the thread its audio was posted in. */
private fun Caller.visibleTranscript(jobId: String): Transcript {
    requireAccount()
    val transcript = data.transcripts[jobId]
    val message = transcript?.let { data.messages.firstOrNull { m -> it.mediaId in m.mediaIds } }
    val thread = message?.let { data.threads[it.threadId] }
    val viewer = thread?.let { entityIn(it.organizationId) }
    if (transcript == null || thread == null || viewer == null || thread !in data.threadsVisibleTo(viewer, thread.organizationId)) {
        throw GqlError("Transcription '$jobId' not found", mapOf("type" to "NOT_FOUND"))
    }
    return transcript
}

/** aiTranscription(transcriptionJobID): the audio attachment the transcript belongs to. */
fun Caller.aiTranscriptionRoot(args: Args): GqlObject {
    val transcript = visibleTranscript(args.require("transcriptionJobID"))
    return gqlObject("AudioAttachment") {
        "durationInSeconds" { 0 }
        "mimetype" { data.media.getValue(transcript.mediaId).contentType }
        "url" { mediaUrl(transcript.mediaId) }
        "transcription" { transcription(transcript) }
        "metadata" { null }
    }
}

private fun transcriptPayload(typename: String, errorMessage: String? = null) = gqlObject(typename) {
    "success" { errorMessage == null }
    "errorMessage" { errorMessage }
}

/** Deletes (or restores) a transcript; only teammates may, and only a transcript in the other state. */
fun Caller.setTranscriptDeleted(input: Args, deleted: Boolean): GqlObject {
    val transcript = visibleTranscript(input.require("transcriptionJobID"))
    val typename = if (deleted) "DeleteAITranscriptionPayload" else "RestoreAITranscriptionPayload"
    val thread = data.messages.first { transcript.mediaId in it.mediaIds }.let { data.threads.getValue(it.threadId) }
    return when {
        entityIn(thread.organizationId)?.kind != EntityKind.TEAMMATE -> transcriptPayload(typename, "Only the practice can change transcripts")
        transcript.deleted == deleted -> transcriptPayload(typename, if (deleted) "The transcript is already deleted" else "The transcript isn't deleted")
        else -> transcriptPayload(typename).also { transcript.deleted = deleted }
    }
}
