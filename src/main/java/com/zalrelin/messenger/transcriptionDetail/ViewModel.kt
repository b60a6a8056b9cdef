/*
 * Holds the state of a transcription detail screen, built from navigation arguments in
 * SavedStateHandle. At construction it reads a matching audio attachment from Realm and turns it
 * into an AudioFile. It also queries the transcription by job ID whenever the exposed state flow
 * starts sharing. Delete, restore and fetch each launch a tracked coroutine that sets loading,
 * collects an interactor's flow into a collector that receives this view model, and stores any
 * thrown exception in the state.
 */
package com.zalrelin.messenger.transcriptionDetail

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.conversation.messages.repository.AITranscription
import com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment
import com.zalrelin.messenger.domain.apollo.type.DeleteAITranscriptionInput
import com.zalrelin.messenger.domain.apollo.type.RestoreAITranscriptionInput
import com.zalrelin.messenger.domain.interactor.AiTranscriptionUseCase
import com.zalrelin.messenger.domain.interactor.DeleteAITranscription
import com.zalrelin.messenger.domain.interactor.RestoreAITranscriptionInteractor
import com.zalrelin.messenger.transcriptionDetail.TranscriptsListViewModel.AudioType
import com.zalrelin.messenger.ui.compose.AudioFile
import com.zalrelin.messenger.utils.executeOnRealm
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@Keep
@HiltViewModel
class ViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val aiTranscriptionQuery: AiTranscriptionUseCase,
    private val deleteAITranscriptionMutation: DeleteAITranscription,
    private val restoreAITranscriptionMutation: RestoreAITranscriptionInteractor,
) : BaseViewModel() {
    /**
     * Each navigation argument is read once at construction and is null when its key is absent.
     */
    val attachmentId = savedState.get<String?>("attachmentID")
    val threadItemId = savedState.get<String?>("threadItemId")
    val transcriptionJobID: String? = savedState.get("transcriptionJobId")
    val type: AudioType? = savedState.get("audio_attachment_type")
    val title: String? = savedState.get("title")
    data class RecordingMetadata(
        val title: String,
        val recordingStartedTimestamp: Long,
    )

    /**
     * One immutable snapshot of the screen. error stays set until errorShown clears it.
     */
    data class ScreenState(
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val audioFile: AudioFile? = null,
        val aiTranscription: AITranscription? = null,
        val deleted: Boolean = false,
        val type: AudioType? = null,
        val title: String? = null,
        val recordingMetadata: RecordingMetadata? = null,
        val error: Exception? = null,
    )

    /**
     * Starts as loading so the first emission shows progress before any fetch has run.
     */
    private val initialState = ScreenState(loading = true, type = type, title = title)
    /**
     * Every write goes through update, which applies changes atomically, so parallel coroutines do
     * not overwrite each other's fields.
     */
    internal val _screenState = MutableStateFlow(initialState)

    // Fetches the transcription each time sharing of the state starts
    val screenState: StateFlow<ScreenState> = _screenState
        .onStart {
            // onStart runs again after sharing stops, which happens 5 seconds after the last
            // subscriber leaves, and a later subscriber restarts it.
            _screenState.update { it.copy(loading = true) }
            // join waits for the launched fetch, so loading is cleared only after it finishes.
            // With no job ID, loading goes true and back to false at once.
            transcriptionJobID?.let { fetchAiTranscription(it).join() }
            _screenState.update { it.copy(loading = false) }
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            initialState,
        )

    init {
        // copyFromRealm detaches the object so its fields can be read after the Realm instance
        // closes. If no attachment matches, audioFile stays null.
        executeOnRealm { realm ->
            val attachment =
                realm
                    .where(MessageAudioAttachment::class.java)
                    .equalTo("attachmentId", attachmentId)
                    .findFirst()
                    ?.let { realm.copyFromRealm(it) }
            if (attachment != null) {
                updateData(attachment)
            }
        }
    }

    fun deleteTranscript(transcriptionJobID: String) =
        viewModelScope.launchAndTrackProgress {
            try {
                _screenState.update { it.copy(loading = true) }
                deleteAITranscriptionMutation
                    .deleteAITranscription(DeleteAITranscriptionInput(transcriptionJobID))
                    .collect(DeleteAiTranscriptionCollector(this@ViewModel, transcriptionJobID))
                // Reached only if collect completes without throwing, so a failed delete never
                // marks the screen deleted.
                _screenState.update { it.copy(loading = false, deleted = true) }
            } catch (e: Exception) {
                // On failure deleted keeps its previous value and only loading and error change.
                _screenState.update { it.copy(loading = false, error = e) }
            }
        }

    /**
     * Call this after the error has been shown, so the same exception is not shown again.
     */
    fun errorShown() {
        _screenState.update { it.copy(error = null) }
    }

    fun fetchAiTranscription(transcriptionJobID: String) =
        viewModelScope.launchAndTrackProgress {
            try {
                _screenState.update { it.copy(loading = true) }
                // On success this method does not clear loading itself. The onStart path clears it
                // after join.
                aiTranscriptionQuery.execute(transcriptionJobID).collect(AiTranscriptionQueryCollector(this@ViewModel))
            } catch (e: Exception) {
                _screenState.update { it.copy(loading = false, error = e) }
            }
        }

    fun restoreTranscript(transcriptionJobID: String) =
        viewModelScope.launchAndTrackProgress {
            try {
                _screenState.update { it.copy(loading = true) }
                restoreAITranscriptionMutation
                    .execute(RestoreAITranscriptionInput(transcriptionJobID))
                    .collect(RestoreAiTranscriptionCollector(this@ViewModel, transcriptionJobID))
                // As with delete, deleted is cleared only after the whole flow completes.
                _screenState.update { it.copy(loading = false, deleted = false) }
            } catch (e: Exception) {
                _screenState.update { it.copy(loading = false, error = e) }
            }
        }

    /**
     * Returns without touching state if attachmentId, url, title or mimeType is null. For example,
     * durationSeconds 42 becomes durationMs 42000.
     */
    fun updateData(audioAttachment: MessageAudioAttachment) {
        audioAttachment.let {
            val attachmentId = it.attachmentId ?: return
            val url = it.url ?: return
            val durationMs = it.durationSeconds * 1000
            audioAttachment.run {
                // Each return inside run leaves updateData itself, not only the lambda.
                AudioFile(
                    attachmentId,
                    url,
                    durationMs,
                    title = title ?: return,
                    mimeType ?: return,
                )
            }?.let { parsedAudioFile ->
                _screenState.update {
                    // type comes from the navigation argument. Missing metadata fields become an
                    // empty title and a timestamp of 0L.
                    it.copy(
                        audioFile = parsedAudioFile,
                        aiTranscription = audioAttachment.transcription,
                        type = type,
                        recordingMetadata = audioAttachment.callRecordingMetadata?.let { metadata ->
                            RecordingMetadata(
                                title = metadata.title.orEmpty(),
                                recordingStartedTimestamp = metadata.recordingStartedTimestamp ?: 0L,
                            )
                        },
                    )
                }
            }
        }
    }
}
