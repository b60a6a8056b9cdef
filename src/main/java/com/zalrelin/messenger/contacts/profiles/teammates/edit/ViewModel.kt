/*
 * Holds a teammate profile while it is being edited, applies local edits to it and sends the
 * result to the server through UpdateEntityProfileUseCase. startUpload enqueues an image upload
 * with WorkManager and stores the work id in uploadImageWorkerId. A switchMap turns that id into
 * observed WorkInfo. saveProfile then reads that WorkInfo to check that the upload has finished
 * and to get its mediaId before it builds the update input. editedTeammateProfileComponentRes must
 * be set by the caller first: every public editing method returns without doing anything while it
 * is null, and outcomes are reported through the one-shot Event LiveData fields.
 */
package com.zalrelin.messenger.contacts.profiles.teammates.edit

import android.net.Uri

import androidx.annotation.Keep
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

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.composer.models.realm.ImageAttachment
import com.zalrelin.messenger.contacts.profiles.clinic.edit.AboutSectionEdit
import com.zalrelin.messenger.domain.apollo.fragment.SizedImage
import com.zalrelin.messenger.domain.apollo.fragment.TeammateProfileComponents
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityProfileInput
import com.zalrelin.messenger.domain.apollo.type.UpdateTeammateProfileComponentsInput
import com.zalrelin.messenger.domain.interactor.UpdateEntityProfileUseCase
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.executeTransactionIfRealmPresent
import com.google.common.base.Strings.nullToEmpty
import com.zalrelin.messenger.domain.apollo.type.StringInput
import timber.log.Timber

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

import java.util.UUID
import java.util.concurrent.TimeUnit

@Keep
class ViewModel(private val savedState: SavedStateHandle): BaseViewModel() {
    val error = MutableLiveData<Event<Exception>>()
    val refresh = MutableLiveData<Event<Unit>>()
    /**
     * Posted when an upload has finished, or its work info is gone, but no non-empty mediaId came
     * back from the worker.
     */
    val uploadError = MutableLiveData<Event<Unit>>()
    /**
     * Posted when saveProfile finds the upload still running; the save is abandoned and the caller
     * has to call saveProfile again later.
     */
    val uploadInProgress = MutableLiveData<Event<Unit>>()
    val saved = MutableLiveData<Event<Unit>>()

    /**
     * Current edited copy of the profile. startUpload and updateAboutSection replace it with a
     * copy that has applyChange set to true.
     */
    val editedTeammateProfileComponentRes = MutableLiveData<EditedTeammateProfileComponents>()

    data class EditedTeammateProfileComponents (
        val teammateProfileComponent: TeammateProfileComponents,
        val applyChange: Boolean
    )

    /**
     * Id of the most recent upload request. Assigning a new id switches uploadImageWorkInfo over
     * to that request's work info.
     */
    private var uploadImageWorkerId = MutableLiveData<UUID>()
    /**
     * Lazy, so WorkManager is looked up from the application instance only on first use.
     */
    private val workManager by lazy {
        val context = MessengerApplication.getInstance()
        WorkManager.getInstance(context)
    }

    /**
     * A switchMap source only updates while it is observed, so its value can be stale or belong to
     * an earlier upload. That is why saveProfile checks the id and falls back to a direct query.
     */
    var uploadImageWorkInfo = uploadImageWorkerId.switchMap { uuid ->
        workManager.getWorkInfoByIdLiveData(uuid!!)
    }

    fun saveProfile(
        saveProfile: UpdateEntityProfileUseCase,
        entityId: String,
    ): Job {
        // Returns silently, without posting any event, when no edited profile is loaded.
        return viewModelScope.launchAndTrackProgress {
            val editedTeammateProfileComponent = editedTeammateProfileComponentRes.value?.teammateProfileComponent ?: return@launchAndTrackProgress
            try {
                // Holds the upload's mediaId. It stays null when no upload was started, so
                // imageMediaID is then sent as Absent.
                var uuidStr: String? = null
                uploadImageWorkerId.value?.let { uuid ->
                    // Use the observed work info only when it belongs to the current upload, otherwise query it
                    val workInfo: WorkInfo? = uploadImageWorkInfo.value?.takeIf {
                        it.id == uuid
                    } ?: withContext(Dispatchers.IO) { workManager.getWorkInfoById(uuid).get() }

                    // An unfinished upload without a progress key counts as 0. Missing work info or
                    // a finished upload counts as 100, so a finished or pruned upload falls through
                    // to the mediaId check instead of blocking the save.
                    val progress = if (workInfo != null && !workInfo.state.isFinished) workInfo.progress.getInt("progress", 0) else 100
                    // For example, a RUNNING upload reporting progress 40 gives 40 and aborts the
                    // save. A SUCCEEDED upload gives 100 and goes on to read mediaId.
                    if (progress < 100) {
                        uploadInProgress.value = Event(Unit)
                        return@launchAndTrackProgress
                    } else {
                        uuidStr = workInfo?.outputData?.getString("mediaId")
                        if (uuidStr.isNullOrEmpty()) {
                            uploadError.value = Event(Unit)
                            return@launchAndTrackProgress
                        }
                    }
                }

                // Every text field is sent as present, and nullToEmpty turns null values into
                // empty strings. So a profile with no title sends an empty string rather than
                // leaving the title out.
                val entityIdInput = Optional.present(entityId)
                val firstNameInput = Optional.present(StringInput(Optional.present(nullToEmpty(editedTeammateProfileComponent.firstName))))
                val lastNameInput = Optional.present(StringInput(Optional.present(nullToEmpty(editedTeammateProfileComponent.lastName))))
                val titleInput = Optional.present(StringInput(Optional.present(nullToEmpty(editedTeammateProfileComponent.title))))
                val displayNameInput = Optional.present(StringInput(Optional.present(nullToEmpty(editedTeammateProfileComponent.displayName))))
                val bioMarkdownInput = Optional.present(StringInput(Optional.present(nullToEmpty(editedTeammateProfileComponent.bioMarkdown))))
                val mediaIdInput = if (uuidStr.isNullOrEmpty()) Optional.Absent else Optional.present(StringInput(Optional.present(nullToEmpty(uuidStr))))

                // collect() runs the use case's flow to completion, so saved is posted only after
                // every emission has been consumed without an exception.
                saveProfile.execute(
                    UpdateEntityProfileInput(
                        entityID = entityIdInput,
                        teammateComponentsInput = Optional.present(
                            UpdateTeammateProfileComponentsInput(
                                bioMarkdown = bioMarkdownInput,
                                displayName = displayNameInput,
                                entityID = entityIdInput,
                                firstName = firstNameInput,
                                lastName = lastNameInput,
                                title = titleInput,
                                imageMediaID = mediaIdInput
                            )
                        )
                    )
                ).collect()

                saved.value = Event(Unit)
            } catch (e: Exception) {
                Timber.d(e)
                error.value = Event(e)
            }
        }
    }

    fun mediaUploadFinished(mediaId: String) {

    }

    fun startUpload(uri: Uri) {
        // Nothing is uploaded when no edited profile is loaded.
        val editedComponents = editedTeammateProfileComponentRes.value?.teammateProfileComponent ?: return
        val imageAttachment = ImageAttachment(fileUri = uri.toString())
        // The attachment is stored in Realm before the request is enqueued, and the worker
        // receives only the attachment's uuid as input.
        executeTransactionIfRealmPresent { realm ->
            realm.copyToRealmOrUpdate(imageAttachment)
        }

        val workRequest = OneTimeWorkRequest.Builder(imageAttachment.uploadWorker())
            .addTag(imageAttachment.uuid() ?: "")
            .setInputData(workDataOf("uuid" to imageAttachment.uuid()))
            .setBackoffCriteria(BackoffPolicy.LINEAR, 3L, TimeUnit.SECONDS)
            .setInputMerger(ArrayCreatingInputMerger::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            ).build()

        workManager.enqueue(workRequest)

        // Set after enqueueing so that saveProfile checks this upload rather than an earlier one.
        uploadImageWorkerId.value = workRequest.id

        // Shows the local image through its URI right away, with width and height set to -1. When
        // the profile had no image, image stays null and no preview is set.
        editedTeammateProfileComponentRes.value = editedTeammateProfileComponentRes.value?.copy(
            applyChange = true,
            teammateProfileComponent = editedComponents.copy(
                image = editedComponents.image?.copy(
                    sizedImage = SizedImage(
                        width = -1,
                        url = uri.toString(),
                        height = -1
                    )
                )
            )
        )
    }

    /**
     * Replaces only bioMarkdown with the edited section content; does nothing when no profile is
     * loaded.
     */
    fun updateAboutSection(editedSection: AboutSectionEdit) {
        editedTeammateProfileComponentRes.value?.let { value ->
            editedTeammateProfileComponentRes.value = value.copy(
                applyChange = true,
                teammateProfileComponent = value.teammateProfileComponent.copy(
                    bioMarkdown = editedSection.content
                )
            )
        }
    }
}
