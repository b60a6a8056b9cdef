/*
 * Holds an entity profile under edit: entityProfileDataRes keeps the loaded original and
 * editedEntityProfileComponentRes carries a working copy. Each edit method replaces that copy with
 * a modified one and sets an applyChange flag. A picked image is stored in Realm and uploaded by a
 * WorkManager job, and the job's id drives uploadImageWorkInfo. saveProfile checks that job's
 * outcome, diffs the edited offerings against the original and sends one update input through the
 * supplied use case. Results go out through the one-shot Event LiveData fields, and every edit
 * method returns without effect while the working copy is null.
 */
package com.zalrelin.messenger.contacts.profiles.clinic.edit

import android.net.Uri
import androidx.annotation.Keep
import androidx.databinding.ObservableField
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
import com.apollographql.apollo3.api.Optional.Companion.absent
import com.apollographql.apollo3.api.Optional.Companion.present
import com.apollographql.apollo3.api.Optional.Companion.presentIfNotNull
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.composer.models.realm.ImageAttachment
import com.zalrelin.messenger.domain.apollo.fragment.EntityProfileComponents
import com.zalrelin.messenger.domain.apollo.fragment.EntityProfileSection
import com.zalrelin.messenger.domain.apollo.fragment.PracticeOffering
import com.zalrelin.messenger.domain.apollo.type.CreateAddressInput
import com.zalrelin.messenger.domain.apollo.type.CreateAddressUpdateInput
import com.zalrelin.messenger.domain.apollo.type.ProfileSectionInput
import com.zalrelin.messenger.domain.apollo.type.StringInput
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityProfileComponentsInput
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityProfileInput
import com.zalrelin.messenger.domain.interactor.FetchEditProfile
import com.zalrelin.messenger.domain.interactor.UpdateEntityProfileUseCase
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.executeTransactionIfRealmPresent
import com.zalrelin.messenger.contacts.profiles.clinic.edit.Address as AddressData
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect

@Keep
class ViewModel(private val savedState: SavedStateHandle) : BaseViewModel() {

    val error = MutableLiveData<Event<Exception>>()
    val uploadError = MutableLiveData<Event<Unit>>()
    /**
     * Fired by saveProfile when the image upload job is still running or reports progress below
     * 100, so the screen can ask the user to wait.
     */
    val uploadInProgress = MutableLiveData<Event<Unit>>()
    val saved = MutableLiveData<Event<Unit>>()
    val refresh = MutableLiveData<Event<Unit>>()

    /**
     * The original is kept apart from the edited copy because saveProfile diffs the two to find
     * added and removed offerings.
     */
    val entityProfileDataRes = MutableLiveData<EntityProfileData>()
    val editedEntityProfileComponentRes = MutableLiveData<EditedEntityProfileComponents>()
    val availablePracticeOfferingsRes = MutableLiveData<List<PracticeOffering>>()
    var supportLink: String = ""

    val uuid = ContactUtils.newUuid()
    /**
     * Resolved lazily from the application instance, so WorkManager is first looked up when an
     * upload starts or work info is observed.
     */
    internal val workManager: WorkManager by lazy {
        WorkManager.getInstance(MessengerApplication.getInstance())
    }
    private val uploadImageWorkerId = MutableLiveData<UUID>()
    /**
     * switchMap moves the observed source to the WorkInfo of each new worker id. Its value stays
     * current only while something observes it, so saveProfile re-queries the work when this is
     * null or stale.
     */
    var uploadImageWorkInfo: LiveData<WorkInfo?> =
        uploadImageWorkerId.switchMap { workId -> workManager.getWorkInfoByIdLiveData(workId) }

    val addressField = ObservableField<AddressData>()

    /**
     * Runs the fetch job under progress tracking and hands it this ViewModel, so the job itself
     * has to publish into the LiveData fields.
     */
    fun fetchEditProfileComponents(entityProfileComponent: FetchEditProfile, profileId: String) =
        viewModelScope.launchAndTrackProgress(
            block = FetchEditProfileComponentsJob(entityProfileComponent, profileId, this)
        )

    /**
     * Needs a loaded working copy. Otherwise nothing is stored or enqueued.
     */
    fun startUpload(uri: Uri) {
        val editedData = editedEntityProfileComponentRes.value ?: return
        val imageAttachment = ImageAttachment(fileUri = uri.toString())
        executeTransactionIfRealmPresent { it.copyToRealmOrUpdate(imageAttachment) }
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        // The worker receives only the attachment's uuid as input and runs once the device has a
        // connection; failed attempts retry with linear backoff.
        val workRequest = OneTimeWorkRequest.Builder(imageAttachment.uploadWorker())
            .addTag(imageAttachment.uuid() ?: "")
            .setInputData(workDataOf("uuid" to imageAttachment.uuid()))
            .setBackoffCriteria(BackoffPolicy.LINEAR, 3, TimeUnit.SECONDS)
            .setInputMerger(ArrayCreatingInputMerger::class.java)
            .setConstraints(constraints)
            .build()
        workManager.enqueue(workRequest)
        // Setting the id makes uploadImageWorkInfo follow this job in place of any earlier one.
        uploadImageWorkerId.value = workRequest.id
        // The local uri goes into imageURL at once, so the edited copy shows the picked image
        // before the upload ends. imageMediaID stays untouched until the upload reports back.
        editedEntityProfileComponentRes.value = editedData.copy(
            entityProfileData = editedData.entityProfileData.copy(
                entityProfileComponent = editedData.entityProfileData.entityProfileComponent.copy(imageURL = uri.toString())
            ),
            applyChange = true
        )
    }

    /**
     * Both the edited copy and the original must be loaded. If either is null the launched block
     * returns without any signal.
     */
    fun saveProfile(saveProfile: UpdateEntityProfileUseCase, entityId: String) =
        viewModelScope.launchAndTrackProgress {
            val editedData = editedEntityProfileComponentRes.value ?: return@launchAndTrackProgress
            val editedProfileData = editedData.entityProfileData
            val originalData = entityProfileDataRes.value ?: return@launchAndTrackProgress
            val editedComponent = editedProfileData.entityProfileComponent
            val originalComponent = originalData.entityProfileComponent
            try {
                var workInfo: WorkInfo? = uploadImageWorkInfo.value
                var imageMediaID: String? = editedComponent.imageMediaID
                val workerId = uploadImageWorkerId.value
                // A pending image upload must have finished and produced a media id before saving
                if (workerId != null) {
                    // The cached WorkInfo is missing when nothing observed it, or it belongs to an
                    // earlier job; in either case it is fetched again on the IO dispatcher.
                    if (workInfo == null || workInfo.id != workerId) {
                        workInfo = withContext(Dispatchers.IO, SaveProfileWork(this@ViewModel, workerId))
                    }
                    // Work that has not reported progress counts as 100, so a finished upload
                    // (which no longer carries progress) falls through to reading the media id;
                    // unfinished work or an explicit value below 100 stops the save.
                    if (workInfo?.state?.isFinished == false || (workInfo?.progress?.getInt("progress", 100) ?: 100) < 100) {
                        uploadInProgress.value = Event(Unit)
                        return@launchAndTrackProgress
                    }
                    // The media id from the job's output replaces any id already on the edited
                    // component, including one set by mediaUploadFinished.
                    imageMediaID = workInfo?.outputData?.getString("mediaId")
                    if (imageMediaID.isNullOrEmpty()) {
                        uploadError.value = Event(Unit)
                        return@launchAndTrackProgress
                    }
                }

                // List minus keeps elements of the first list that are not equal to any in the
                // second. For example, original [A, B] and edited [B, C] give added [C] and
                // removed [A].
                val addedOfferings = editedComponent.offerings - originalComponent.offerings
                val removedOfferings = originalComponent.offerings - editedComponent.offerings
                val updateEntityProfileComponentsInput = UpdateEntityProfileComponentsInput(
                    aboutUsMarkdown = present(StringInput(present(editedComponent.aboutUsMarkdown))),
                    addOfferingIDs = present(addedOfferings.map { it.practiceOffering.id }),
                    addressUpdate = present(
                        editedComponent.location?.addressLine1?.takeUnless { it.isNullOrBlank() }?.let {
                            CreateAddressUpdateInput(
                                present(
                                    CreateAddressInput(
                                        addressCity = present(editedComponent.location?.addressCity ?: ""),
                                        addressCountry = editedComponent.location?.addressCountry ?: "",
                                        addressLine1 = it,
                                        addressLine2 = present(editedComponent.location?.addressLine2 ?: ""),
                                        addressState = present(editedComponent.location?.addressState ?: ""),
                                        addressZip = editedComponent.location?.addressZip ?: ""
                                    )
                                )
                            )
                        } ?: CreateAddressUpdateInput(absent())
                    ),
                    displayName = present(StringInput(present(editedComponent.displayName))),
                    entityID = present(entityId),
                    imageMediaID = presentIfNotNull(imageMediaID?.ifEmpty { null }?.let { StringInput(present(it)) }),
                    removeOfferingIDs = present(removedOfferings.map { it.practiceOffering.id })
                )
                // Every edited section is sent in its current order, not only those that changed.
                val updateEntityProfileInput = UpdateEntityProfileInput(
                    entityID = present(entityId),
                    sections = present(
                        editedProfileData.sections.map { section ->
                            ProfileSectionInput(
                                present(section.contentMarkdown),
                                title = section.title
                            )
                        }
                    ),
                    structuredComponentsInput = present(updateEntityProfileComponentsInput)
                )
                // collect drains the use case's flow, so saved fires only after the flow completes
                // without throwing.
                saveProfile.execute(updateEntityProfileInput).collect()
                saved.value = Event(Unit)
            } catch (e: Exception) {
                // Any exception from the upload check, input building or the request is logged and
                // passed to the screen through error.
                timber.log.Timber.d(e)
                error.value = Event(e)
            }
        }

    /**
     * Unlike the other edit methods, this update sets applyChange to false.
     */
    fun mediaUploadFinished(mediaId: String) {
        val editedData = editedEntityProfileComponentRes.value ?: return
        val editedComponent = editedData.entityProfileData
        editedEntityProfileComponentRes.value = editedData.copy(
            entityProfileData = editedComponent.copy(
                entityProfileComponent = editedComponent.entityProfileComponent.copy(
                    imageMediaID = mediaId
                )
            ),
            applyChange = false
        )
    }

    /**
     * A negative index appends a new section, an index within range replaces that section's title
     * and content, and any other index changes nothing. With three sections, index -1 adds a
     * fourth at position 3, while index 3 is ignored.
     */
    fun updateDynamicSection(editedSection: AboutSectionEdit) {
        val editedData = editedEntityProfileComponentRes.value ?: return
        val editedComponent = editedData.entityProfileData
        val sections = editedComponent.sections.toMutableList()
        when {
            editedSection.index < 0 ->
                sections.add(
                    sections.size,
                    EntityProfileSection(editedSection.title, editedSection.content)
                )
            editedSection.index >= 0 && editedSection.index < sections.size -> {
                sections[editedSection.index] = sections[editedSection.index].copy(
                    title = editedSection.title,
                    contentMarkdown = editedSection.content
                )
            }
            else -> return
        }
        editedEntityProfileComponentRes.value = editedData.copy(
            entityProfileData = editedComponent.copy(sections = sections),
            applyChange = true
        )
    }

    /**
     * An index out of range leaves the working copy untouched and emits nothing.
     */
    fun removeSectionAt(index: Int) {
        val editedData = editedEntityProfileComponentRes.value ?: return
        val editedComponent = editedData.entityProfileData
        val sections = editedComponent.sections.toMutableList()
        if (index in 0 until sections.size) {
            sections.removeAt(index)
            editedEntityProfileComponentRes.value = editedData.copy(
                entityProfileData = editedComponent.copy(sections = sections),
                applyChange = true
            )
        }
    }

    /**
     * Matches offerings by their practiceOffering. Removal runs before addition, so one present in
     * both lists ends up present. One that is added but already there appears twice.
     */
    fun updateOfferings(added: List<PracticeOffering>, removed: List<PracticeOffering>) {
        val editedData = editedEntityProfileComponentRes.value ?: return
        val editedComponent = editedData.entityProfileData
        val offerings = editedData.entityProfileData.entityProfileComponent.offerings.toMutableList()
                .apply {
                    // removeAll drops every existing entry whose practiceOffering is in the
                    // removed list, not just the first match.
                    removeAll { removed.contains(it.practiceOffering) }
                    addAll(added.map { EntityProfileComponents.Offering("Offering", it) })
                }
        editedEntityProfileComponentRes.value = editedData.copy(
            entityProfileData = editedData.entityProfileData.copy(
                entityProfileComponent = editedComponent.entityProfileComponent.copy(offerings = offerings)
            ),
            applyChange = true
        )
    }

    /**
     * A null address or a blank street clears the location. Any other value builds a new Location
     * with a freshly generated id on each call and no coordinates.
     */
    fun updateAddress(addressData: AddressData?) {
        val editedData = editedEntityProfileComponentRes.value ?: return
        val editedComponent = editedData.entityProfileData
        val location = addressData
            ?.takeUnless { it.street.isBlank() }
            ?.let {
                EntityProfileComponents.Location(
                    id = ContactUtils.newUuid(),
                    name = "",
                    addressCity = addressData.city,
                    addressState = addressData.stateCode,
                    addressLine1 = addressData.street,
                    addressLine2 = addressData.street1,
                    addressZip = addressData.zipCode,
                    addressCountry = addressData.country,
                    latitude = null,
                    longitude = null,
                    displayValueMarkdown = "",
                )
            }
        editedEntityProfileComponentRes.value = editedData.copy(
            entityProfileData = editedData.entityProfileData.copy(
                entityProfileComponent = editedComponent.entityProfileComponent.copy(location = location)
            ),
            applyChange = true
        )
    }

    /**
     * Only the content is used; the section's title and index are ignored for the about-us text.
     */
    fun updateAboutUsSection(editedSection: AboutSectionEdit) {
        val editedData = editedEntityProfileComponentRes.value ?: return
        val editedComponent = editedData.entityProfileData
        editedEntityProfileComponentRes.value = editedData.copy(
            entityProfileData = editedComponent.copy(
                entityProfileComponent = editedComponent.entityProfileComponent
                    .copy(aboutUsMarkdown = editedSection.content)
            ),
            applyChange = true
        )
    }

    /**
     * Pairs the structured profile components with the free-form sections so both can be copied
     * and compared as one value.
     */
    data class EntityProfileData(
        val entityProfileComponent: EntityProfileComponents,
        val sections: List<EntityProfileSection>
    )

    /**
     * applyChange is true after each user edit and after startUpload, and false only after
     * mediaUploadFinished.
     */
    data class EditedEntityProfileComponents(
        val entityProfileData: EntityProfileData,
        val applyChange: Boolean
    )
}
