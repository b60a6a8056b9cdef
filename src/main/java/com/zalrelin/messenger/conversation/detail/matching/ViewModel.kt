/*
 * Loads, deletes and edits one entity through use cases the caller passes in, and publishes the
 * results to LiveData fields that the UI observes. Reads go through getEntitySync, which runs on
 * the IO dispatcher and serves both getEntity and removeContactNumber. removeContactNumber
 * rebuilds the editable contact form from a freshly fetched entity and takes one contact value
 * out. It then compares the form with that entity to build a complete update request, whose
 * results go to EntityDetailCollector. Deletion, fetching and result collection are handed to
 * coroutine and collector objects that receive this view model, and failures while removing a
 * number reach observers through the error event.
 */
package com.zalrelin.messenger.conversation.detail.matching

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.contacts.detail.toEditableDob
import com.zalrelin.messenger.contacts.edit.Controller
import com.zalrelin.messenger.contacts.edit.Controller.EntityInfo as ContactFormState
import com.zalrelin.messenger.contacts.edit.Controller.ContactInfo as ContactInfoItem
import com.zalrelin.messenger.contacts.edit.Controller.CustomField as CustomFieldItem
import com.zalrelin.messenger.contacts.edit.Controller.LinkedEntity as LinkedEntityItem
import com.zalrelin.messenger.domain.apollo.EntityQuery
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.domain.apollo.type.ContactInfoInput
import com.zalrelin.messenger.domain.apollo.type.CreateEntityLinkInput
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
import com.zalrelin.messenger.domain.interactor.EntityQueryInteractor as GetEntityUseCase
import com.zalrelin.messenger.domain.interactor.DeleteEntityUseCase
import com.zalrelin.messenger.domain.interactor.UpdateEntityUseCase
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.executeTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@Keep
class ViewModel(private val savedState: SavedStateHandle) : BaseViewModel() {
    /**
     * Holds the most recently fetched entity. Only getEntity sets it, and only for a non-null
     * result, so an empty lookup leaves the previous value in place.
     */
    val entity: MutableLiveData<EntityQuery.Entity> = MutableLiveData()
    val entityDeleted: MutableLiveData<Event<Unit>> = MutableLiveData()
    val contactUpdated: MutableLiveData<Event<EntityDetail>> = MutableLiveData()
    /**
     * Receives any exception caught while removing a contact number, wrapped in Event.
     */
    val error: MutableLiveData<Event<Exception>> = MutableLiveData()

    internal fun updateDatabase(entity: EntityDetail) {
        // Runs the database copy in a Realm transaction.
        executeTransaction(CopyEntityRealmAction(entity))
    }

    /**
     * The deletion work lives in DeleteEntityCoroutine, which receives the id, the use case and
     * this view model. The launch goes through launchAndTrackProgress, so it takes part in
     * progress tracking.
     */
    fun deleteEntity(entityId: String, deleteEntity: DeleteEntityUseCase) =
        viewModelScope.launchAndTrackProgress(block = DeleteEntityCoroutine(entityId, deleteEntity, this))

    /**
     * Suspends the caller while GetEntitySyncCoroutine runs on the IO dispatcher. A null result
     * means no entity was produced, and both callers treat that as nothing to do.
     */
    suspend fun getEntitySync(
        id: String,
        get: GetEntityUseCase
    ): EntityQuery.Entity? = withContext(Dispatchers.IO, GetEntitySyncCoroutine(get, id, this))

    /**
     * Re-fetches the entity instead of using the entity LiveData, so the update is built from
     * current server data rather than from what the screen last showed.
     */
    fun removeContactNumber(
        entityId: String,
        numberToRemove: String,
        updateEntity: UpdateEntityUseCase,
        getEntity: GetEntityUseCase
    ) = viewModelScope.launchAndTrackProgress {
        try {
            // Returns silently, without posting an error, when no entity comes back.
            val entity = getEntitySync(entityId, getEntity) ?: return@launchAndTrackProgress

            // Mirrors the edit screen's form, so the same add/remove/update comparison as a full
            // edit can be applied once one number is gone. Null text fields become empty strings.
            val contactForm = ContactFormState().apply {
                type = entity.category
                firstName = entity.firstName ?: ""
                lastName = entity.lastName ?: ""
                middleName = entity.middleInitial ?: ""
                companyBusinessName = entity.groupName ?: ""
                gender = entity.gender
                // originalGender starts equal to gender, because nothing in this flow changes the
                // gender.
                originalGender = entity.gender
                genderDetail = entity.genderDetail ?: ""
                pronouns = entity.pronouns ?: ""
                note = entity.note ?: ""
                // addAll at index 0 places the server items ahead of anything the new form already
                // holds.
                customFields.addAll(0, entity.protectedFieldsAccess.protectedFields?.customFields?.map {
                    CustomFieldItem(
                        id = it.id,
                        name = it.name,
                        value = it.value,
                        allowDelete = it.allowDelete,
                        allowEditName = it.allowEditName
                    )
                } ?: emptyList())
                linkedEntities.addAll(0, entity.linkedEntities.map {
                    LinkedEntityItem(
                        id = it.entity.entityDetail.id,
                        name = it.entity.entityDetail.displayName ?: "",
                        label = it.description,
                        labels = Controller.linkedContactTypes
                    )
                })
                contactInfos.addAll(0, entity.contacts.map {
                    ContactInfoItem(
                        id = it.contactInfoNonProvisioned.id,
                        label = it.contactInfoNonProvisioned.label ?: "",
                        type = it.contactInfoNonProvisioned.type,
                        value = it.contactInfoNonProvisioned.value,
                        labels = Controller.contactTypes
                    )
                })
                entity.dob?.toEditableDob()?.let {
                    dob = it
                }
                tags.addAll(entity.tags)
            }

            // Compares exact stored strings, so a number formatted differently (for example with
            // spaces) matches nothing and no request is sent. Only the first match is removed.
            val contact = contactForm.contactInfos.find { it.value == numberToRemove } ?: return@launchAndTrackProgress
            contactForm.removeContactInfo(contact)

            // The server-side list is the baseline for the custom field comparison below.
            val customFields = entity.protectedFieldsAccess.protectedFields?.customFields ?: emptyList()

            // EntityCategory.valueOf throws IllegalArgumentException if the form type's name has
            // no matching constant, and the catch below reports it.
            val input = UpdateEntityInput(
                category = Optional.present(EntityCategory.valueOf(contactForm.type.name)),
                customFields = Optional.present(
                    UpdateEntityCustomFieldsInput(
                        fieldsToAdd = Optional.present(contactForm.customFields
                            .filterNot { it.value.isBlank() || it.name.isBlank() }
                            .filter { formCustomField -> customFields.none { customField -> customField.id == formCustomField.id } }
                            .map {
                                EntityCustomFieldInput(name = it.name, value = it.value)
                            }),
                        fieldsToRemove = Optional.present(customFields
                            .filter { customField -> contactForm.customFields.none { formCustomField -> formCustomField.id == customField.id } }
                            .map { it.id }),
                        fieldsToUpdate = Optional.present(contactForm.customFields
                            .filter { formCustomField -> customFields.any { customField -> customField.id == formCustomField.id } }
                            .map {
                                EntityCustomFieldInput(id = Optional.present(it.id), name = it.name, value = it.value)
                            })
                    )
                ),
                entityID = entityId,
                entityInfo = Optional.present(
                    EntityInfoInput(
                        contactInfos = Optional.present(contactForm.contactInfos
                            .filterNot { it.value.isBlank() }
                            .map {
                                ContactInfoInput(
                                    id = Optional.present(it.id),
                                    label = Optional.present(it.label),
                                    type = it.type,
                                    value = it.value
                                )
                            }),
                        dob = Optional.present(contactForm.dob?.let { DateInput(day = it.day, month = it.month + 1, year = it.year) }),
                        firstName = Optional.present(contactForm.firstName),
                        gender = Optional.present(contactForm.gender),
                        lastName = Optional.present(contactForm.lastName),
                        middleInitial = Optional.present(contactForm.middleName),
                        groupName = Optional.present(contactForm.companyBusinessName),
                        genderDetail = Optional.present(contactForm.genderDetail),
                        pronouns = Optional.present(contactForm.pronouns)
                    )
                ),
                entityLinks = Optional.present(UpdateEntityEntityLinksInput(
                    entityLinksToCreate = Optional.present(
                        contactForm.linkedEntities
                            .filterNot { it.isLocal }
                            .filter { newEntityLink ->
                                entity.linkedEntities.none { existingEntityLink ->
                                    existingEntityLink.entity.entityDetail.id == newEntityLink.id
                                }
                            }
                            .map {
                                CreateEntityLinkInput(it.label, entityId, it.id)
                            }
                    ),
                    entityLinksToDelete = Optional.present(
                        entity.linkedEntities
                            .filter { existingEntityLinked ->
                                contactForm.linkedEntities.none { newEntityLinked ->
                                    newEntityLinked.id == existingEntityLinked.entity.entityDetail.id
                                }
                            }
                            .map {
                                DeleteEntityLinkInput(
                                    entityID = entityId,
                                    linkedEntityID = it.entity.entityDetail.id
                                )
                            }
                    ),
                    entityLinksToUpdate = Optional.present(
                        contactForm.linkedEntities
                            .filterNot { it.isLocal }
                            .filter { existingEntityLink ->
                                entity.linkedEntities.any { newEntityLink ->
                                    newEntityLink.entity.entityDetail.id == existingEntityLink.id
                                }
                            }
                            .map {
                                UpdateEntityLinkInput(it.label, entityId, it.id)
                            }
                    )
                )),
                tags = Optional.present(UpdateEntityTagsInput(
                    addTags = Optional.present(contactForm.tags.filterNot { it in entity.tags }),
                    removeTags = Optional.present(entity.tags.filterNot { it in contactForm.tags })
                ))
            )
            // The response flow is collected by EntityDetailCollector, which receives this view
            // model and handles the returned data.
            updateEntity.execute(input)
                .collect(EntityDetailCollector(this@ViewModel))

        } catch (e: Exception) {
            // Any exception from the fetch, the input building or the collection ends up here. It
            // is logged at debug level and posted as a one-time error event.
            Timber.d(e)
            error.value = Event(e)
        }
    }

    /**
     * Launches the load under progress tracking. Only a non-null result updates the entity
     * LiveData, and there is no error reporting here.
     */
    fun getEntity(id: String, get: GetEntityUseCase) = viewModelScope.launchAndTrackProgress {
        val entity = getEntitySync(id, get)
        if (entity != null) {
            this@ViewModel.entity.value = entity
        }
    }
}
