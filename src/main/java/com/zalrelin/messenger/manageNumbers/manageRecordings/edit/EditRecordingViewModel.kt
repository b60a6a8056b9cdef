/*
 * Holds one audio recording being edited on a Compose screen, and runs its server create, update
 * and delete calls plus a background upload. Name and description edits replace the whole
 * SimpleUserMedia in Compose state with a copy. Each network call runs in viewModelScope through
 * launchAndTrackProgress and collects its flow. On success it posts an Event to mediaCreated,
 * mediaUpdated or mediaDeleted, and any exception goes to error instead. startUpload stores an
 * AudioAttachment, enqueues a WorkManager job for it and publishes the job id so that
 * uploadAudioWorkInfo follows that job.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings.edit

import android.net.Uri
import androidx.annotation.Keep
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.work.ArrayCreatingInputMerger
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.composer.models.realm.AudioAttachment
import com.zalrelin.messenger.domain.apollo.type.CreateUserMediaInput
import com.zalrelin.messenger.domain.apollo.type.DeleteUserMediaInput
import com.zalrelin.messenger.domain.apollo.type.UpdateUserMediaInput
import com.zalrelin.messenger.domain.interactor.CreateUserMedia
import com.zalrelin.messenger.domain.interactor.DeleteUserMediaUseCase
import com.zalrelin.messenger.domain.interactor.UpdateUserMediaInteractor
import com.zalrelin.messenger.mediaPlayer.SimpleUserMedia
import com.zalrelin.messenger.mediaPlayer.toMediaItem
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.executeTransactionIfRealmPresent
import kotlinx.coroutines.Job
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.TimeUnit

@Keep
class EditRecordingViewModel (
    private val savedState: SavedStateHandle
) : BaseViewModel() {
    /**
     * Receives the exceptions caught by createUserMedia, deleteUserMedia and updateUserMedia, each
     * wrapped in an Event.
     */
    val error = MutableLiveData<Event<Exception>>()
    /**
     * Lazy, so the WorkManager instance is only fetched on the first upload or the first WorkInfo
     * lookup.
     */
    private val workManager by lazy { WorkManager.getInstance(MessengerApplication.getInstance()) }
    /**
     * Backed by Compose state, so a composable reading uploadProgress recomposes when it changes;
     * it starts at -1.0f.
     */
    private val uploadProgressState: MutableState<Float> = mutableStateOf(-1.0f)
    /**
     * Each startUpload overwrites this id, and switchMap then drops the previous job's LiveData in
     * favour of the new one.
     */
    private val uploadAudioWorkerId: MutableLiveData<UUID> = MutableLiveData()
    var uploadProgress: Float
        get() {
            return uploadProgressState.value
        }
        set(value) {
            uploadProgressState.value = value
        }

    /**
     * Reads and writes go through userMediaState, so every assignment, including the copies made
     * by updateName and updateDescription, is seen by Compose.
     */
    var userMedia: SimpleUserMedia
        get() {
            return userMediaState.value
        }
        set(value) {
            userMediaState.value = value
        }

    /**
     * Emits nothing until uploadAudioWorkerId first gets a value, and after that it tracks only
     * the most recently enqueued job.
     */
    var uploadAudioWorkInfo: LiveData<WorkInfo?> =
        uploadAudioWorkerId.switchMap {
            workManager.getWorkInfoByIdLiveData(it)
        }


    val mediaCreated = MutableLiveData<Event<SimpleUserMedia?>>()
    val mediaUpdated = MutableLiveData<Event<SimpleUserMedia?>>()
    val mediaDeleted = MutableLiveData<Event<Unit>>()

    /**
     * Placeholder with id NO_ID, an empty Uri and an empty name, used until initializeUserMedia
     * replaces it.
     */
    private val userMediaState: MutableState<SimpleUserMedia> = mutableStateOf(
        SimpleUserMedia(
            id = "NO_ID",
            uri = Uri.EMPTY,
            name = ""
        )
    )


    /**
     * A response with success false posts nothing. A successful response without userMedia posts
     * Event(null), so observers must handle a null item.
     */
    fun createUserMedia(createUserMedia: CreateUserMedia, input: CreateUserMediaInput): Job {
        return viewModelScope.launchAndTrackProgress(block = {
            try {
                createUserMedia.createUserMedia(input).collect { createUserMediaResponse ->
                    if (createUserMediaResponse.success) {
                        mediaCreated.value = Event(
                            createUserMediaResponse.userMedia?.userMedia?.let {
                                it.toMediaItem()
                            })
                    }
                }
            } catch (e: Exception) {
                Timber.d(e)
                error.value = Event(e)
            }
        })

    }

    /**
     * Only a successful response posts to mediaDeleted, and the event carries no data.
     */
    fun deleteUserMedia(
        deleteUserMedia: DeleteUserMediaUseCase,
        input: DeleteUserMediaInput
    ): Job {
        return viewModelScope.launchAndTrackProgress(block = {
            try {
                deleteUserMedia.execute(input).collect { deleteUserMediaResponse ->
                    if (deleteUserMediaResponse.success) {
                        mediaDeleted.value = Event(Unit)
                    }
                }
            } catch (e: Exception) {
                Timber.d(e)
                error.value = Event(e)
            }
        })

    }

    fun initializeUserMedia(simpleUserMedia: SimpleUserMedia) {
        userMedia = simpleUserMedia
    }

    /**
     * The attachment is written to Realm only when a Realm is present, and the request is built
     * even if that write is skipped.
     */
    fun startUpload(simpleUserMedia: SimpleUserMedia) {
        val audioAttachment = AudioAttachment(
            fileUri = simpleUserMedia.uri.toString(),
            mimeType = simpleUserMedia.mimeType
        )
        executeTransactionIfRealmPresent {
            it.copyToRealmOrUpdate(audioAttachment)
        }
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        // The worker class comes from the attachment itself, and the work runs only with a
        // connected network. Retries use linear backoff from a 3-second base.
        val workRequest = OneTimeWorkRequest.Builder(audioAttachment.uploadWorker())
            .addTag(audioAttachment.uuid() ?: "")
            .setInputData(workDataOf("uuid" to audioAttachment.uuid()))
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                3L,
                TimeUnit.SECONDS
            )
            .setInputMerger(ArrayCreatingInputMerger::class.java)
            .setConstraints(constraints)
            .build()


        workManager.enqueue(workRequest)
        // Set after enqueue so that uploadAudioWorkInfo switches to this request's WorkInfo.
        uploadAudioWorkerId.value = workRequest.id
    }

    fun updateDescription(description: String) {
        // copy keeps every other field, and assigning the result replaces the state value so
        // Compose sees the edit.
        userMedia = userMedia.copy(description = description)
    }

    fun updateName(name: String) {
        userMedia = userMedia.copy(name = name)
    }

    /**
     * Behaves like createUserMedia, but posts the returned item to mediaUpdated, which may hold
     * null.
     */
    fun updateUserMedia(
        updateUserMedia: UpdateUserMediaInteractor,
        input: UpdateUserMediaInput
    ): Job {
        return viewModelScope.launchAndTrackProgress(block = {
            try {
                updateUserMedia.updateUserMedia(input).collect { updateUserMediaResponse ->
                    if (updateUserMediaResponse.success) {
                        mediaUpdated.value = Event(
                            updateUserMediaResponse.userMedia?.userMedia?.let {
                                it.toMediaItem()
                            })
                    }
                }
            } catch (e: Exception) {
                Timber.d(e)
                error.value = Event(e)
            }
        })
    }
}
