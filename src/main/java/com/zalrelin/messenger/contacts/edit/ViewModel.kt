/*
 * Holds the state of the screen that creates or edits a contact entity: the entity loaded from the
 * server, an editable copy the screen changes, the tag and custom-field catalogs, and events for
 * errors and saves. originalEntityInfo maps the loaded entity into an EntityInfo form model, and
 * the screen works on editedEntityInfo. createEntity sends the edited info as a new entity.
 * updateEntity compares it with the loaded entity and sends only the differences for custom
 * fields, links and tags. Results are collected by collector objects that are given this view
 * model. originalEntity must be assigned before originalEntityInfo is first read, and
 * editedEntityInfo must hold a value, or create, update and updateCustomField do nothing.
 */
package com.zalrelin.messenger.contacts.edit

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.contacts.detail.toEditableDob
import com.zalrelin.messenger.contacts.edit.Controller.EntityInfo
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.getDefaultMembersForContacts
import com.zalrelin.messenger.conversation.fromDetail as toSimpleEntityFromDetail
import com.zalrelin.messenger.domain.apollo.EntityQuery
import com.zalrelin.messenger.domain.apollo.EntityTagsQuery
import com.zalrelin.messenger.domain.apollo.ManagedCustomFieldsQuery
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.domain.apollo.type.ContactInfoInput
import com.zalrelin.messenger.domain.apollo.type.CreateEntityCustomFieldInput
import com.zalrelin.messenger.domain.apollo.type.CreateEntityEntityLinkInput
import com.zalrelin.messenger.domain.apollo.type.CreateEntityInput
import com.zalrelin.messenger.domain.apollo.type.CreateEntityLinkInput
import com.zalrelin.messenger.domain.apollo.type.CreateEntityTagsInput
import com.zalrelin.messenger.domain.apollo.type.DateInput
import com.zalrelin.messenger.domain.apollo.type.DeleteEntityLinkInput
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.EntityCustomFieldInput
import com.zalrelin.messenger.domain.apollo.type.EntityInfoInput
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityCustomFieldsInput
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityEntityLinksInput
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityInput
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityLinkInput
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityTagsInput
import com.zalrelin.messenger.domain.interactor.CreateEntityInteractor
import com.zalrelin.messenger.domain.interactor.EntityTagsInteractor
import com.zalrelin.messenger.domain.interactor.FetchManagedCustomFields
import com.zalrelin.messenger.domain.interactor.UpdateEntityUseCase
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.executeTransactionIfRealmPresent
import timber.log.Timber
import kotlinx.coroutines.launch

@Keep
class ViewModel(private val savedState: SavedStateHandle): androidx.lifecycle.ViewModel() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and both
     * originalEntityInfo and updateEntity read it.
     */
    lateinit var originalEntity: LiveData<EntityQuery.Entity>

    /**
     * Lazy, so the mapping is built on first access and stays bound to whichever originalEntity
     * instance was assigned then; assigning a new LiveData later does not rebind it.
     */
    val originalEntityInfo by lazy {
        // Each emitted entity produces a fresh EntityInfo, so edits made to an earlier one are not
        // carried over.
        originalEntity.map { entity ->
            EntityInfo().apply {
                this.type = entity.category
                // Null strings from the server become "" so the form never holds null text.
                this.firstName = entity.firstName ?: ""
                this.lastName = entity.lastName ?: ""
                this.middleName = entity.middleInitial ?: ""
                this.companyBusinessName = entity.groupName ?: ""
                this.gender = entity.gender
                // gender may be edited later, while originalGender keeps the value as loaded.
                this.originalGender = entity.gender
                this.genderDetail = entity.genderDetail ?: ""
                this.pronouns = entity.pronouns ?: ""
                this.note = entity.note ?: ""
                // A missing protectedFields or customFields gives an empty list rather than null.
                val customFields = entity.protectedFieldsAccess.protectedFields?.customFields?.map {
                    Controller.CustomField(it.id, it.name, it.value, it.allowDelete, it.allowEditName)
                } ?: emptyList()
                // Inserting at index 0 puts loaded fields ahead of any entries the new EntityInfo
                // already contains.
                this.customFields.addAll(0, customFields)
                // Each link keeps the linked entity's id, its display name or "", the link
                // description as label, and the shared list of link types.
                val linkedEntities = entity.linkedEntities.map { entity ->
                    Controller.LinkedEntity(entity.entity.entityDetail.id,
                        entity.entity.entityDetail.displayName ?:"",
                        entity.description,
                        Controller.linkedContactTypes)
                }
                this.linkedEntities.addAll(0, linkedEntities)
                val contactInfos = entity.contacts.map{ contact ->
                    Controller.ContactInfo(contact.contactInfoNonProvisioned.id,
                    contact.contactInfoNonProvisioned.label ?: "",
                    contact.contactInfoNonProvisioned.type,
                    contact.contactInfoNonProvisioned.value,
                    Controller.contactTypes)
                }
                this.contactInfos.addAll(0, contactInfos)
                // dob is set only when present and convertible; otherwise EntityInfo keeps its
                // default.
                entity.dob?.toEditableDob()?.also { this.dob = it }
                this.tags.addAll(entity.tags)
            }
        }
    }

    val allTags: MutableLiveData<EntityTagsQuery.EntityTags> = MutableLiveData()
    val fields: MutableLiveData<ManagedCustomFieldsQuery.ManagedCustomFields> = MutableLiveData()
    var editedEntityInfo: MutableLiveData<EditedEntityInfo> = MutableLiveData()
    val linkContacts: MutableLiveData<Event<List<SimpleEntity>>> = MutableLiveData()
    val error = MutableLiveData<Event<Exception>>()
    val contactUpdated = MutableLiveData<Event<EntityDetail>>()

    /**
     * updateCustomField always posts with applyChange set to true.
     */
    data class EditedEntityInfo(val info: EntityInfo, val applyChange: Boolean)

    /**
     * copyToRealmOrUpdate inserts the simplified entity or replaces the stored one with the same
     * primary key.
     */
    fun updateDatabase(detail: EntityDetail) {
        executeTransactionIfRealmPresent { realm ->
            realm.copyToRealmOrUpdate(detail.toSimpleEntityFromDetail())
        }
    }

    /**
     * Does nothing when editedEntityInfo has no value; any exception while building the input or
     * collecting the result is posted to error.
     */
    fun createEntity(entityId: String, createEntity: CreateEntityInteractor) = viewModelScope.launch {
        try {
            editedEntityInfo.value?.info?.also { newEntity ->
                val category = Optional.present(EntityCategory.valueOf(newEntity.type.name))
                val organizationIdInput = Optional.present(entityId)
                // Links marked isLocal are left out of the request.
                val linkedEntitiesInput = Optional.present(newEntity.linkedEntities.filter { !it.isLocal }.map {
                    CreateEntityEntityLinkInput(it.label, it.id)
                })
                // Contact rows with blank values are dropped; a row holding only spaces is not
                // sent.
                val contactInputs = newEntity.contactInfos.filterNot { it.value.isBlank() }.map { contact ->
                    ContactInfoInput(type = contact.type,
                            value = contact.value,
                            label = Optional.present(contact.label))
                }
                // contactInputs is never null, so the list is always present, even when empty.
                val contactInfosInput = Optional.presentIfNotNull(contactInputs)
                // Months are shifted by one because the stored date keeps a zero-based month and
                // DateInput expects 1–12; no date leaves dob absent from the request
                // rather than null.
                val dobInput = newEntity.dob?.let{ dob ->
                    DateInput(day = dob.day, month = dob.month + 1, year = dob.year)
                }.let { dob ->
                    Optional.presentIfNotNull(dob)
                }
                // Names go out as present even when they are empty strings.
                val firstNameInput = Optional.present(newEntity.firstName)
                val middleNameInput = Optional.present(newEntity.middleName)
                val lastNameInput = Optional.present(newEntity.lastName)
                val genderInput = Optional.present(newEntity.gender)
                val genderDetailInput = Optional.present(newEntity.genderDetail)
                val pronounsInput = Optional.present(newEntity.pronouns)
                val groupNameInput = Optional.present(newEntity.companyBusinessName)

                val entityInfoInput = Optional.presentIfNotNull(EntityInfoInput(contactInfos = contactInfosInput,
                        dob = dobInput,
                        firstName = firstNameInput,
                        gender = genderInput,
                        genderDetail = genderDetailInput,
                        groupName = groupNameInput,
                        lastName = lastNameInput,
                        middleInitial = middleNameInput,
                        pronouns = pronounsInput))
                val tagInput = Optional.present(CreateEntityTagsInput(Optional.present(newEntity.tags)))
                val fieldsInput = newEntity.customFields.map { field ->
                    CreateEntityCustomFieldInput(name = field.name, value = field.value)
                }.let { fi -> Optional.present(fi) }

                // Member ids are sent only when the provider organization has
                // contactMembershipEnabled; otherwise null makes the field absent.
                val organizationMemberIds = if (SessionUtils.getProviderOrganization()?.contactMembershipEnabled == true) {
                    SessionUtils.getProviderOrganization()?.let { providerOrganizationId ->
                        providerOrganizationId.getDefaultMembersForContacts()?.map { it.id }
                    }
                } else {
                    null
                }
                val organizationMemberIdsInput = Optional.presentIfNotNull(organizationMemberIds)

                val createEntityInput = CreateEntityInput(category = category,
                        entityID = organizationIdInput,
                        entityLinks = linkedEntitiesInput,
                        contactMemberEntityIDs = organizationMemberIdsInput,
                        entityInfo = entityInfoInput,
                        tags = tagInput,
                        customFields = fieldsInput)
                // collect suspends until the returned flow completes; each result goes to
                // ContactSaveCollector.
                createEntity.createEntity(createEntityInput).collect(ContactSaveCollector(this@ViewModel))
            }
        } catch (exception: Exception) {
            error.value = Event(exception)
        }
    }

    /**
     * The loader object itself is the coroutine body, given the interactor, org id and this view
     * model.
     */
    fun getAllTags(orgId: String, get: EntityTagsInteractor) =
        viewModelScope.launch(block = AllTagsLoader(get, orgId, this@ViewModel))

    fun getFields(id: String, managedCustomFields: FetchManagedCustomFields) =
        viewModelScope.launch(block = FieldsLoader(managedCustomFields, id, this@ViewModel))

    /**
     * A field whose id is already present is replaced at the same index, so order is kept;
     * otherwise it is appended. With ids [1, 2, 3], field 2 replaces position 1 and field 9
     * becomes the fourth entry. The same info object is then posted again so observers get a new
     * emission.
     */
    fun updateCustomField(field: Controller.CustomField) {
        editedEntityInfo.value?.info?.apply {
            val fieldIndex = this.customFields.indexOfFirst { it.id == field.id }
            if(fieldIndex != -1){
                customFields.removeAt(fieldIndex)
                customFields.add(fieldIndex, field)
            } else {
                customFields.add(field)
            }
            editedEntityInfo.value = EditedEntityInfo(this, true)
        }
    }

    /**
     * Returns without a request when either the loaded entity or the edited info is missing.
     */
    fun updateEntity(entityId: String, updateEntity: UpdateEntityUseCase) = viewModelScope.launch {
        try {
            val originalEntityValue = originalEntity.value?: return@launch
            val updatedEntity = editedEntityInfo.value?.info ?: return@launch

            val currentFields = originalEntityValue.protectedFieldsAccess.protectedFields?.customFields ?: emptyList()
            val type = Optional.present(EntityCategory.valueOf(updatedEntity.type.name))
            // Added fields are edited fields with non-blank name and value whose id is not among
            // the server's fields. With server ids [A, B] and edited [B, C], C is added, A removed
            // and B updated.
            val newFieldsInput = Optional.presentIfNotNull(updatedEntity.customFields.filter {
                                !it.value.isBlank() && !it.name.isBlank()
                                }
                        .filter { field -> currentFields.none {  it.id == field.id } }
                        .map { field ->
                            EntityCustomFieldInput(name = field.name,
                                    value = field.value)
                        })

            // Removed fields are server fields whose id no longer appears in the edited list.
            val deletedFieldsInput = Optional.presentIfNotNull(currentFields
                    .filter { field -> updatedEntity.customFields.none { it.id == field.id } }
                    .map { it.id })

            // Every edited field whose id exists on the server is sent as an update, changed or
            // not, and without the blank check used for added fields.
            val updatedFieldsInput = Optional.presentIfNotNull(updatedEntity.customFields
                    .filter { field -> currentFields.any { it.id == field.id } }
                    .map { field ->
                        EntityCustomFieldInput(id = Optional.present(field.id),
                                name = field.name,
                                value = field.value)
                    })

            val customFieldsInput = Optional.present(UpdateEntityCustomFieldsInput(fieldsToAdd = newFieldsInput,
                    fieldsToRemove = deletedFieldsInput,
                    fieldsToUpdate = updatedFieldsInput))

            // New links are non-local edited links whose id is not among the original linked
            // entities.
            val createLinkedEntitiesInput = Optional.presentIfNotNull(updatedEntity.linkedEntities
                    .filter { !it.isLocal }
                    .filter { linkedEntity ->
                        originalEntityValue.linkedEntities.none { it.entity.entityDetail.id == linkedEntity.id } }
                    .map { linkedEntity ->
                        CreateEntityLinkInput(entityID = entityId,
                                linkedEntityID = linkedEntity.id,
                                description = linkedEntity.label)
                    })

            // An original link is removed only when no edited entry has its id; this check does
            // not look at isLocal, so any entry with a matching id keeps the link.
            val removeLinkedEntitiesInput = Optional.presentIfNotNull(originalEntityValue.linkedEntities
                    .filter { linkedEntity ->
                        updatedEntity.linkedEntities.none { linkedEntity.entity.entityDetail.id == it.id }
                    }.map { linkedEntidy ->
                        DeleteEntityLinkInput(entityID = entityId,
                                linkedEntityID = linkedEntidy.entity.entityDetail.id)
                    })

            // Non-local links that already existed are all sent with their current label, whether
            // or not it changed.
            val editLinkedEntititesInput = Optional.presentIfNotNull(updatedEntity.linkedEntities
                    .filter { !it.isLocal }
                    .filter { updated ->
                originalEntityValue.linkedEntities.any { original ->
                    updated.id == (original.entity.entityDetail.id)
                }}.map { updated ->
                UpdateEntityLinkInput(entityID = entityId,
                        linkedEntityID = updated.id,
                        description = updated.label)
            })

            val updatedLinkedEntitiesInput = Optional.presentIfNotNull(UpdateEntityEntityLinksInput(entityLinksToCreate = createLinkedEntitiesInput,
                    entityLinksToDelete = removeLinkedEntitiesInput,
                    entityLinksToUpdate = editLinkedEntititesInput))

            // Contacts are not compared with the original: the whole list of non-blank rows is
            // sent.
            val contactInput = Optional.presentIfNotNull(updatedEntity.contactInfos
                    .filterNot { contact -> contact.value.isBlank() }
                    .map { contact ->
                        ContactInfoInput(type = contact.type,
                                value = contact.value,
                                label = Optional.present(contact.label))
                    })

            // Uses the same month shift and absent-when-null rule as createEntity.
            val dob = updatedEntity.dob?.let{ dob ->
                DateInput(day = dob.day, month = dob.month + 1, year = dob.year)
            }.let { dob -> Optional.presentIfNotNull(dob) }

            val entityInfoInput = Optional.presentIfNotNull(EntityInfoInput(
                    contactInfos = contactInput,
                    dob = dob,
                    firstName = Optional.present(updatedEntity.firstName),
                    middleInitial = Optional.present(updatedEntity.middleName),
                    lastName = Optional.present(updatedEntity.lastName),
                    gender = Optional.present(updatedEntity.gender),
                    genderDetail = Optional.present(updatedEntity.genderDetail),
                    pronouns = Optional.present(updatedEntity.pronouns),
                    groupName = Optional.present(updatedEntity.companyBusinessName)))

            // Tags are diffed as sets of values: for original [a, b] and edited [b, c], addTags is
            // [c] and removeTags is [a]; unchanged tags are not resent.
            val tagsInput = Optional.present(UpdateEntityTagsInput(addTags = Optional.presentIfNotNull(updatedEntity.tags - originalEntityValue.tags),
                    removeTags = Optional.presentIfNotNull(originalEntityValue.tags - updatedEntity.tags)))

            // The top-level entityID is the entityId argument, which the link inputs above also
            // use as their entityID.
            val updateEntityInput = UpdateEntityInput(entityID = entityId,
                    category = type,
                    entityInfo = entityInfoInput,
                    customFields = customFieldsInput,
                    entityLinks = updatedLinkedEntitiesInput,
                    tags = tagsInput)

            // collect suspends until the update flow completes; each result goes to
            // ContactRefreshCollector.
            updateEntity.execute(updateEntityInput).collect(ContactRefreshCollector(this@ViewModel))
        } catch (exception: Exception) {
            // Logged at debug level before being posted to error.
            Timber.d(exception)
            error.value = Event(exception)
        }
    }

}
