/*
 * Builds the list of transcribable audio attachments for a message, each tagged with an AudioType,
 * and derives from it which transcript action to offer. getTranscriptionItems is the single source
 * of that list. A call event yields its voicemail, or its call recordings when it has no
 * voicemail, and any other message yields its audio messages. findTranscriptionByJobId and
 * getTranscriptAction both rebuild the list on every call rather than caching it.
 */
package com.zalrelin.messenger.transcriptionDetail

import com.zalrelin.messenger.conversation.messages.repository.Message
import com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment
import com.zalrelin.messenger.transcriptionDetail.TranscriptsListViewModel.AudioType

object TranscriptionSelector {

    fun getTranscriptionItems(
        message: Message,
    ): List<Pair<MessageAudioAttachment, AudioType>> {
        return message.callEvent?.let { callEvent ->
            mutableListOf<Pair<MessageAudioAttachment, AudioType>>().apply {
                // A voicemail that has no transcription job ID still blocks the call recordings
                // below, so such a call event yields an empty list.
                if (callEvent.voicemail?.transcription?.transcriptionJobID != null)
                    add(Pair(callEvent.voicemail!!, AudioType.VOICEMAIL))

                if (callEvent.voicemail == null)
                    addAll(audioItems(message,  AudioType.CALL_RECORDING))
            }
        } ?: audioItems(message, AudioType.AUDIO_MESSAGE)
    }

    private fun audioItems(
        message: Message,
        type: AudioType
    ): MutableList<Pair<MessageAudioAttachment, AudioType>> {
        return mutableListOf<Pair<MessageAudioAttachment, AudioType>>().apply {
            addAll(
                message.audios
                    .filter { au -> au.transcription?.let { au.attachmentId != null && it.transcriptionJobID != null } ?: false }
                    .map { au -> au to type }
            )
        }
    }

    fun findTranscriptionByJobId(
        transcriptionJobId: String,
        message: Message,
    ): Pair<MessageAudioAttachment, AudioType>? {
        return getTranscriptionItems(message)
            .firstOrNull { it.first.transcription?.transcriptionJobID == transcriptionJobId }
    }

    fun getTranscriptAction(message: Message): Pair<TranscriptAction, List<String>> {
        val items = getTranscriptionItems(message)
            .map { it.first }
        val jobIds = items
            .mapNotNull { audio ->
                audio.transcription
                    .takeIf { it?.error.isNullOrBlank() }
                    ?.transcriptionJobID
            }

        if (jobIds.isEmpty()) {
            return TranscriptAction.NONE to emptyList()
        }

        // Deleted flags are checked on all items, including ones with an error; for example, a
        // lone deleted voicemail without an error gives RESTORE_TRANSCRIPT with its one job ID.
        val hasActiveTranscript = items.any { it.transcription?.deleted != true }

        return when {
            hasActiveTranscript -> {
                if (items.size == 1) TranscriptAction.VIEW_TRANSCRIPT to jobIds
                else TranscriptAction.VIEW_TRANSCRIPTS to jobIds
            }
            else -> {
                if (items.size == 1) TranscriptAction.RESTORE_TRANSCRIPT to jobIds
                else TranscriptAction.RESTORE_TRANSCRIPTS to jobIds
            }
        }
    }

    enum class TranscriptAction {
        VIEW_TRANSCRIPT,
        VIEW_TRANSCRIPTS,
        RESTORE_TRANSCRIPT,
        RESTORE_TRANSCRIPTS,
        NONE
    }
}
