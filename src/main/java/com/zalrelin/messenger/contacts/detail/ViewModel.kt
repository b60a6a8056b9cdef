/*
 * Holds the state of a contact detail screen as LiveData: the shown entity, its editable
 * EntityData, errors, refresh signals, call results and blocked endpoints. Member and tag edits
 * first change the EntityData inside editedEntityData locally, then updateEntity sends an
 * UpdateEntityInput to the server. On success, updateEntity announces the entity id and signals a
 * refresh; on failure it restores the snapshot given to initWithSyncedEntityData. Deleting,
 * blocking, fetching, adding endpoints and sending invites each hand a job object, built with this
 * view model, to launchAndTrackProgress.
 */
package com.zalrelin.messenger.contacts.detail

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.communication.network.requests.CreateCallInput
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.CreateCallPayload
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.communication.network.responses.Organization
import com.zalrelin.messenger.contacts.list.ContactsList
import com.zalrelin.messenger.contacts.list.EntityPlacer
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.domain.apollo.BlockedInboundEndpointsQuery
import com.zalrelin.messenger.domain.apollo.EntityQuery
import com.zalrelin.messenger.domain.apollo.fragment.Thread
import com.zalrelin.messenger.domain.apollo.type.AddEndpointToEntityInput
import com.zalrelin.messenger.domain.apollo.type.InboundEndpointInput
import com.zalrelin.messenger.domain.apollo.type.SendSecureMessageInviteInput
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityInput
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityTagsInput
import com.zalrelin.messenger.domain.interactor.AddEndpointToEntityUseCase
import com.zalrelin.messenger.domain.interactor.DeleteEntityUseCase
import com.zalrelin.messenger.domain.interactor.EntityQueryInteractor
import com.zalrelin.messenger.domain.interactor.GetBlockedInboundEndpoints
import com.zalrelin.messenger.domain.interactor.ModifyBlockedInboundEndpointsInteractor
import com.zalrelin.messenger.domain.interactor.SendSecureMessageInviteUseCase
import com.zalrelin.messenger.domain.interactor.UpdateEntityUseCase
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.EventBus
import com.zalrelin.messenger.utils.ResponseUtils
import com.zalrelin.messenger.utils.mutate
import app.error.DetailedException
import timber.log.Timber
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

@Keep
class ViewModel(
  private val savedState: SavedStateHandle
) : BaseViewModel() {

  /**
   * Rollback snapshot, set only by initWithSyncedEntityData; while it is null, a failed update
   * leaves the local edits in place.
   */
  var syncedEntityData: Controller.EntityData? = null

  /**
   * Must be assigned before updateContactMembers or updateContactTags runs, because reading an
   * unassigned lateinit property throws.
   */
  lateinit var updateEntity: UpdateEntityUseCase

  /**
   * updateContactTags writes the edited entity here before the server confirms it, and a failed
   * update resets it from the snapshot.
   */
  val entity = MutableLiveData<EntityQuery.Entity>()

  val error = MutableLiveData<Event<Exception>>()

  val refresh = MutableLiveData<Event<Unit>>()

  val mergeWith = MutableLiveData<Event<SimpleEntity>>()

  val mergedWith = MutableLiveData<Event<SimpleEntity>>()

  val entityDeleted = MutableLiveData<Event<Unit>>()

  val videoCallRes = MutableLiveData<Event<CreateCallPayload.CreateCallResponse>>()

  val newThread = MutableLiveData<Event<Thread>>()

  /**
   * Session is read on first access only, and the result is kept for the life of the view model.
   */
  val organization: Organization by lazy { Session.getOrganization() }

  var editedEntityData = MutableLiveData<EditedEntityData>()

  /**
   * Runs func on the held EntityData, then sets applyChanges to true even when func returns early.
   */
  private fun modifyEntityData(func: (Controller.EntityData) -> Unit) {
    editedEntityData.mutate {
      func(entityData)
      applyChanges = true
    }
  }

  fun updateContactMembers(
    adding: List<SimpleEntity>?,
    removing: List<SimpleEntity>?
  ) {
    // If queryEntity is null, no list is changed and no request is sent, but applyChanges is still
    // set.
    modifyEntityData { entityData ->
      val entity = entityData.queryEntity ?: return@modifyEntityData
      // Works on a copy, so the old list is not mutated, and a null list counts as empty.
      val contactMembers =
        entityData.contactMembers?.toMutableList() ?: mutableListOf()
      if (adding != null) {
        contactMembers.addAll(adding)
      }
      if (removing != null) {
        // Removal matches by id, not by equality, and runs after adding; for example, ids [a, b]
        // with adding [c] and removing [b] become [a, c].
        val ignoreIds = removing.map { it.id }
        contactMembers.removeAll { contactMember -> ignoreIds.contains(contactMember.id) }
      }
      entityData.contactMembers = contactMembers
      // presentIfNotNull leaves a field absent when its list is null, but an empty list is still
      // sent.
      updateEntity(
        id = entity.id,
        input = UpdateEntityInput(
          contactMemberEntityIDsToAdd = Optional.presentIfNotNull(adding?.map { it.id }),
          contactMemberEntityIDsToRemove = Optional.presentIfNotNull(removing?.map { it.id }),
          entityID = entity.id
        )
      )
    }
  }

  fun updateContactTags(
    removeTags: List<String>,
    addTags: List<String>
  ) {
    modifyEntityData { entityData ->
      val entity = entityData.queryEntity ?: return@modifyEntityData
      // Removing runs before adding, so a tag in both lists ends up present; for example, [vip,
      // lead] with remove [lead] and add [new] gives [vip, new].
      val tags = entity.tags.toMutableList()
      tags.removeAll(removeTags)
      tags.addAll(addTags)
      // The copied entity goes into both entityData and the entity LiveData, so the screen shows
      // the tags at once.
      val newEntity = entity.copy(tags = tags)
      entityData.queryEntity = newEntity
      this.entity.setValue(newEntity)
      updateEntity(
        id = entity.id,
        input = UpdateEntityInput(
          entityID = entity.id,
          tags = Optional.present(
            UpdateEntityTagsInput(
              addTags = Optional.present(addTags),
              removeTags = Optional.present(removeTags)
            )
          )
        )
      )
    }
  }

  /**
   * applyChanges is set to true by every edit and by the controllerEntityData setter.
   */
  data class EditedEntityData constructor(
    val entityData: Controller.EntityData,
    var applyChanges: Boolean
  )

  private fun updateEntity(id: String, input: com.zalrelin.messenger.domain.apollo.type.UpdateEntityInput) =
    viewModelScope.launchAndTrackProgress {
      updateEntity?.let { updateEntity ->
        try {
          // collect() runs the mutation's flow to completion, so any error it throws reaches the
          // catch below.
          updateEntity.execute(input).collect()
          // These success steps run only after the server call completes: announce the id, queue
          // its placement, then signal a refresh.
          EventBus.post(ContactsList.EntityEvent(id))
          EntityPlacer.enqueuePlacement(entityId = id)
          refresh.value = Event(Unit)
        } catch (e: Exception) {
          Timber.d(e)
          error.value = Event(e)
          // Assigning through the controllerEntityData setter also pushes the snapshot into
          // editedEntityData, and then the entity LiveData is reset from it.
          syncedEntityData?.let {
            this@ViewModel.controllerEntityData = it
            entity.value = this@ViewModel.controllerEntityData.queryEntity
          }
        }
      }
    }

  /**
   * Call this with the server's copy before any edits, so that failed updates have a state to roll
   * back to.
   */
  fun initWithSyncedEntityData(entityData: Controller.EntityData) {
    this@ViewModel.syncedEntityData = entityData
  }

  /**
   * Replaced as a whole on rollback, which is the only assignment here.
   */
  var controllerEntityData = Controller.EntityData()
    set(value) {
      field = value
      // Copies into editedEntityData only when it already holds a value; if it is null, it stays
      // null.
      editedEntityData.value = editedEntityData.value?.copy(
        entityData = value,
        applyChanges = true
      )
    }

  // Prefer an app endpoint from the preferred endpoints, else fall back to all endpoints
  val selectedAppOutboundEndpoint = MutableLiveData<Endpoint?>(
    run {
      // Read once, when the view model is built: a default APP endpoint wins, else the first
      // available APP endpoint is used, else null.
      val endpoints = EndpointUtils.currentEndpoints
      val current =
        endpoints.defaultOutboundEndpoints.firstOrNull { it.channelEnum == ChannelType.APP }
      current ?: EndpointUtils.currentEndpoints.availableOutboundEndpoints.firstOrNull { it.channelEnum == ChannelType.APP }
    }
  )

  val blockedEndpoints = MutableLiveData<List<BlockedInboundEndpointsQuery.BlockedInboundEndpoint>>()

  /**
   * The job gets this view model along with the use case and the input.
   */
  fun addEndpointToEntity(
    input: AddEndpointToEntityInput,
    addEndpointToEntity: AddEndpointToEntityUseCase
  ) = viewModelScope.launchAndTrackProgress(
    block = AddEndpointToEntityJob(addEndpointToEntity, input, this)
  )

  /**
   * The fetch interactor is passed too, so the job can reload the blocked list.
   */
  fun blockEndpoints(
    endpointsToBlock: List<InboundEndpointInput>,
    modifyBlockedInboundEndpoints: ModifyBlockedInboundEndpointsInteractor,
    blockedInboundEndpoints: GetBlockedInboundEndpoints
  ) = viewModelScope.launchAndTrackProgress(
    block = BlockEndpointsJob(endpointsToBlock, modifyBlockedInboundEndpoints, this, blockedInboundEndpoints)
  )

  fun deleteEntity(
    entityId: String,
    deleteEntity: DeleteEntityUseCase
  ) = viewModelScope.launchAndTrackProgress(
    block = DeleteEntityJob(entityId, deleteEntity, this)
  )

  fun fetchBlockedEndpoints(
    blockedInboundEndpoints: GetBlockedInboundEndpoints
  ) = viewModelScope.launchAndTrackProgress(
    block = FetchBlockedEndpointsJob(blockedInboundEndpoints, this)
  )

  fun getEntity(
    id: String,
    get: EntityQueryInteractor
  ) = viewModelScope.launchAndTrackProgress(
    block = GetEntityJob(get, id, this)
  )

  /**
   * Progress is tracked by launchAndTrackProgress, and every failure ends up as an Event in error.
   */
  fun videoCall(callInput: CreateCallInput) = viewModelScope.launchAndTrackProgress {
    val response: Response<CreateCallPayload>
    try {
      // The network call runs on the context from Dispatchers.IO so the main thread is not blocked; the
      // LiveData writes after it happen back on the launching context.
      response = withContext(Dispatchers.IO, CreateVideoCall(callInput))
      // A successful response with a null body, data or createVideoCall posts nothing at all.
      if (ResponseUtils.isResponseSuccessful(response)) {
        val data = response.body()?.data?.createVideoCall
        if (data != null) {
          videoCallRes.value =
            Event(data)
        }
      } else {
        // A failed HTTP response becomes a DetailedException carrying the error message parsed
        // from the response.
        val exception = DetailedException(ResponseUtils.errorMessageOf(response))
        Timber.d(exception)
        error.value = Event(exception)
      }
    } catch (e: Exception) {
      Timber.d(e)
      error.value = Event(e)
    }
  }

  /**
   * Mirrors blockEndpoints, with the fetch interactor again passed to the job.
   */
  fun unblockEndpoints(
    endpointsToUnblock: List<InboundEndpointInput>,
    modifyBlockedInboundEndpoints: ModifyBlockedInboundEndpointsInteractor,
    blockedInboundEndpoints: GetBlockedInboundEndpoints
  ) = viewModelScope.launchAndTrackProgress(
    block = UnblockEndpoints(endpointsToUnblock, modifyBlockedInboundEndpoints, this, blockedInboundEndpoints)
  )

  fun sendSecureMessageInvite(
    sendSecureMessageInviteInputInput: SendSecureMessageInviteInput,
    sendSecureMessageInvite: SendSecureMessageInviteUseCase
  ) = viewModelScope.launchAndTrackProgress(
    block = SendSecureMessageInviteJob(sendSecureMessageInvite, sendSecureMessageInviteInputInput, this)
  )
}
