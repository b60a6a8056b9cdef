/*
 * Builds the list of transcribed audio items for one thread item and publishes it as screen state.
 * At construction it reads a cached Message from Realm and runs it through updateData; collecting
 * screenState then fetches the thread item from the network and rebuilds the list from each
 * response. restoreAITranscription runs a restore mutation and triggers that fetch again through
 * refreshData. All of these write the one _screenState flow, and updateData replaces it wholesale
 * while the other methods only copy individual fields.
 */
package com.zalrelin.messenger.transcriptionDetail

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.conversation.messages.repository.FeatureGateMetadata
import com.zalrelin.messenger.conversation.messages.repository.Message
import com.zalrelin.messenger.conversation.messages.repository.threadItemToMessage
import com.zalrelin.messenger.domain.apollo.type.RestoreAITranscriptionInput
import com.zalrelin.messenger.domain.apollo.type.TranscriptionError
import com.zalrelin.messenger.domain.interactor.RestoreAITranscriptionInteractor
import com.zalrelin.messenger.domain.interactor.ThreadItemInteractor
import com.zalrelin.messenger.utils.executeOnRealm
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import timber.log.Timber

@Keep
@HiltViewModel
class TranscriptsListViewModel @Inject constructor(
  private val savedState: SavedStateHandle,
  private val threadItemQuery: ThreadItemInteractor,
  private val restoreAITranscriptionMutation: RestoreAITranscriptionInteractor
) : BaseViewModel() {
  /**
   * Both ids come from saved state, and any network fetch needs both to be non-null; the cache
   * lookup in init uses threadItemId as it stands.
   */
  val threadItemId: String? = savedState["threadItemId"]
  val threadId: String? = savedState["threadId"]

  data class FeatureGate(
    val title: String,
    val message: String,
    val messageMarkup: String?,
    val buttonTitle: String,
    val buttonURL: String?
  )

  /**
   * transcriptionJobId is the key passed to restoreAITranscription, and every boolean is false
   * when the attachment has no transcription.
   */
  data class AudioItem(
    val attachmentId: String,
    val transcriptionJobId: String,
    val description: String?,
    val durationSeconds: Float,
    val createdAt: Long,
    val type: AudioType,
    val transcriptionDeleted: Boolean,
    val error: TranscriptionError?,
    val allowRestore: Boolean,
    val allowShowRestore: Boolean,
    val allowRestoreFeatureGate: FeatureGate?
  )

  /**
   * VOICEMAIL comes from a call event's voicemail, CALL_RECORDING from a call event's audios, and
   * AUDIO_MESSAGE from a message with no call event.
   */
  enum class AudioType {
    VOICEMAIL,
    CALL_RECORDING,
    AUDIO_MESSAGE
  }

  /**
   * loading starts as true, so the screen shows loading until the cache or a fetch supplies data.
   */
  data class ScreenState(
    val loading: Boolean = true,
    val initialized: Boolean = false,
    val audios: List<AudioItem> = emptyList(),
    val isCallRecordingContext: Boolean = false,
    val error: Exception? = null
  )

  /**
   * This one value seeds both the mutable flow and the shared stateIn flow.
   */
  private val initialState = ScreenState()
  /**
   * updateData overwrites the whole value here, so initialized and error fall back to their
   * defaults each time the list is rebuilt.
   */
  internal val _screenState = MutableStateFlow(initialState)
  /**
   * With WhileSubscribed(5000), onStart runs again whenever a collector arrives after the upstream
   * has stopped, which happens after more than five seconds with no subscribers, so the fetch
   * repeats on such returns.
   */
  val screenState = _screenState
    .onStart {
      _screenState.update { it.copy(loading = true) }
      if (threadItemId != null && threadId != null) {
        // join suspends until the launched fetch job ends, so the loading reset below comes after
        // the fetch's own state updates.
        fetchThreadItem(threadItemId, threadId).join()
      }
      _screenState.update { it.copy(loading = false) }
    }
    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), initialState)

  init {
    // copyFromRealm detaches the object so updateData can read it after the Realm access ends.
    executeOnRealm {
      val message =
        it
          .where(Message::class.java)
          .equalTo(Message::threadItemId.name, threadItemId)
          .findFirst()
          ?.let { managed ->
            it.copyFromRealm(managed)
          }

      message?.let { updateData(it) }
    }
  }

  /**
   * This starts a fetch without waiting for it and does nothing when either id is missing.
   */
  fun refreshData() {
    if (threadItemId != null && threadId != null) {
      fetchThreadItem(threadItemId, threadId)
    }
  }

  /**
   * Missing required texts become empty strings, while the optional markup and URL stay null.
   */
  fun FeatureGateMetadata.toFeatureGate() =
    FeatureGate(
      title = title ?: "",
      message = message ?: "",
      messageMarkup = messageMarkup,
      buttonTitle = buttonTitle ?: "",
      buttonURL = buttonURL
    )

  /**
   * Example: a call event whose voicemail has both an attachment id and a job id yields one
   * VOICEMAIL item and ignores the message audios. A call event without a voicemail, whose audios
   * hold two attachments of which one lacks a job id, yields one CALL_RECORDING item.
   */
  fun updateData(unmanagedMessage: Message) {
    val callEvent = unmanagedMessage.callEvent
    /**
     * Case of attachments from call_events signifies that it was voicemail or recording
     */
    val callEventsAttachments =
      if (callEvent != null) {
        val items = mutableListOf<AudioItem>()
        val voicemail = callEvent.voicemail
        val voicemailTranscriptionJobId = voicemail?.transcription?.transcriptionJobID
        val voicemailAttachmentId = voicemail?.attachmentId
        if (voicemail != null &&
            voicemailTranscriptionJobId != null &&
            voicemailAttachmentId != null
        ) {
          items.add(
            AudioItem(
              attachmentId = voicemailAttachmentId,
              transcriptionJobId = voicemailTranscriptionJobId,
              description = voicemail.callRecordingMetadata?.title,
              durationSeconds = voicemail.durationSeconds,
              createdAt = voicemail.callRecordingMetadata?.recordingStartedTimestamp ?: callEvent.createdTimestamp,
              type = AudioType.VOICEMAIL,
              transcriptionDeleted = voicemail.transcription?.deleted == true,
              error = voicemail.transcription?.getErrorEnum(),
              allowRestore = voicemail.transcription?.allowRestore == true,
              allowShowRestore = voicemail.transcription?.allowShowRestore == true,
              allowRestoreFeatureGate =
                voicemail.transcription?.allowRestoreFeatureGate?.let { it.toFeatureGate() }
            )
          )
        }
        // If a voicemail exists but lacks a job id or an attachment id, it adds no item and the
        // audios are skipped as well, so the list is empty.
        if (callEvent.voicemail == null) {
          items.addAll(
            unmanagedMessage.audios.mapIndexedNotNull { _, attachment ->
              val attachmentId = attachment.attachmentId ?: return@mapIndexedNotNull null
              val transcriptionJobId =
                attachment.transcription?.transcriptionJobID ?: return@mapIndexedNotNull null
              AudioItem(
                attachmentId = attachmentId,
                transcriptionJobId = transcriptionJobId,
                description = attachment.callRecordingMetadata?.title,
                durationSeconds = attachment.durationSeconds,
                createdAt = attachment.callRecordingMetadata?.recordingStartedTimestamp ?: callEvent.createdTimestamp,
                type = AudioType.CALL_RECORDING,
                transcriptionDeleted = attachment.transcription?.deleted == true,
                error = attachment.transcription?.getErrorEnum(),
                allowRestore = attachment.transcription?.allowRestore == true,
                allowShowRestore = attachment.transcription?.allowShowRestore == true,
                allowRestoreFeatureGate =
                  attachment.transcription?.allowRestoreFeatureGate?.let { gate ->
                    gate.toFeatureGate()
                  }
              )
            }
          )
        }
        items
      }
      /**
       * Case of attachments from audios array signifies that it was audio message
       */
      else {
        // With no call event, createdAt falls back to the message's own createdAt instead of a
        // call event timestamp.
        unmanagedMessage.audios.mapIndexedNotNull { _, attachment ->
          val attachmentId = attachment.attachmentId ?: return@mapIndexedNotNull null
          val transcriptionJobId =
            attachment.transcription?.transcriptionJobID ?: return@mapIndexedNotNull null
          AudioItem(
            attachmentId = attachmentId,
            transcriptionJobId = transcriptionJobId,
            description = attachment.callRecordingMetadata?.title,
            durationSeconds = attachment.durationSeconds,
            createdAt = attachment.callRecordingMetadata?.recordingStartedTimestamp ?: unmanagedMessage.createdAt,
            type = AudioType.AUDIO_MESSAGE,
            transcriptionDeleted = attachment.transcription?.deleted == true,
            error = attachment.transcription?.getErrorEnum(),
            allowRestore = attachment.transcription?.allowRestore == true,
            allowShowRestore = attachment.transcription?.allowShowRestore == true,
            allowRestoreFeatureGate =
              attachment.transcription?.allowRestoreFeatureGate?.let { gate -> gate.toFeatureGate() }
          )
        }
      }

    // isCallRecordingContext is true as soon as one item is CALL_RECORDING, and building a fresh
    // ScreenState clears any earlier error and sets initialized back to false.
    _screenState.value =
      ScreenState(
        audios = callEventsAttachments,
        isCallRecordingContext =
          callEventsAttachments.any { it.type == AudioType.CALL_RECORDING },
        loading = false
      )
  }

  /**
   * The caller receives the launched job, which the onStart block joins.
   */
  fun fetchThreadItem(threadItemId: String, threadId: String) =
    viewModelScope.launchAndTrackProgress {
      try {
        _screenState.update { it.copy(loading = true) }
        threadItemQuery.fetchThreadItem(threadItemId).collect {
          // Each emission rebuilds the audio list in updateData from the fetched thread item, then
          // clears loading and marks the screen initialized.
          it.data?.threadItem?.threadItem?.let { item ->
            updateData(item.threadItemToMessage(0, threadId, true))
          }
          // This runs even when the response carries no thread item, so an empty result still
          // clears loading and marks the screen initialized while keeping the previous list.
          _screenState.update { state -> state.copy(loading = false, initialized = true) }
        }
      } catch (e: Exception) {
        // The audio list is kept here and only loading and error change.
        _screenState.update { it.copy(loading = false, error = e) }
      }
    }

  /**
   * Each emission of the mutation starts a separate refetch through refreshData, and that refetch
   * is what clears the loading flag set here.
   */
  fun restoreAITranscription(transcriptionJobId: String) =
    viewModelScope.launchAndTrackProgress {
      try {
        _screenState.update { it.copy(loading = true) }
        val input = RestoreAITranscriptionInput(transcriptionJobId)
        restoreAITranscriptionMutation.execute(input)
          .collect { refreshData() }
      } catch (e: Exception) {
        Timber.d(e)
        // Loading is reset here, so a failed restore does not leave the screen loading.
        _screenState.update { it.copy(loading = false, error = e) }
      }
    }
}
