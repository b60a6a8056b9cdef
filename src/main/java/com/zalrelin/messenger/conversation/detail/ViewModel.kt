/*
 * Backs a conversation detail screen: it holds the server's thread detail, derives an editable
 * SimpleThreadDetail from it, and sends each user edit to the backend through the injected use
 * cases. Edits are optimistic: a public method first changes simpleDetail, then launches a private
 * sync coroutine, and on failure posts an error event and calls undo. undo restores the last
 * server-confirmed copy kept in syncedSimpleDetail. Mutation coroutines are registered with track,
 * so waitForJobsToFinish can cancel pending archive delays and wait for in-flight writes before
 * signalling jobsFinished. Results and failures reach the UI through LiveData events and the
 * screenState flow.
 */
package com.zalrelin.messenger.conversation.detail

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.communication.network.requests.CreateCallInput
import com.zalrelin.messenger.communication.network.responses.CreateCallPayload
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.strings.ViewModel.StringsData
import com.zalrelin.messenger.conversation.fromAssignedToEntity
import com.zalrelin.messenger.conversation.fromThreadDetailEntity
import com.zalrelin.messenger.domain.apollo.ThreadDetailQuery
import com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail
import com.zalrelin.messenger.domain.apollo.type.AssociateThreadsWithEntityInput
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.DeleteThreadInput
import com.zalrelin.messenger.domain.apollo.type.EntityType
import com.zalrelin.messenger.domain.apollo.type.LeaveThreadInput
import com.zalrelin.messenger.domain.apollo.type.MarkThreadsAsReadInput
import com.zalrelin.messenger.domain.apollo.type.MarkThreadsAsReadOnlyInput
import com.zalrelin.messenger.domain.apollo.type.ThreadAssignmentInput
import com.zalrelin.messenger.domain.apollo.type.ThreadWatermark
import com.zalrelin.messenger.domain.apollo.type.UnassociateThreadsWithEntityInput
import com.zalrelin.messenger.domain.apollo.type.UpdateStarredForThreadsInput
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadAssignmentsInput
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadInput
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadParticipantsInput
import com.zalrelin.messenger.domain.interactor.ArchiveThreadsInteractor
import com.zalrelin.messenger.domain.interactor.AssociateThreadsWithEntity
import com.zalrelin.messenger.domain.interactor.DeleteThread
import com.zalrelin.messenger.domain.interactor.FetchThreadDetailUseCase
import com.zalrelin.messenger.domain.interactor.GetContactGroupsByEntityType
import com.zalrelin.messenger.domain.interactor.LeaveThreadUseCase
import com.zalrelin.messenger.domain.interactor.MarkThreadsAsReadConversationDetail
import com.zalrelin.messenger.domain.interactor.MarkThreadsAsReadOnlyUseCase
import com.zalrelin.messenger.domain.interactor.UnassociateThreadsUseCase
import com.zalrelin.messenger.domain.interactor.UpdateStarredForThreads
import com.zalrelin.messenger.domain.interactor.UpdateThread
import com.zalrelin.messenger.domain.interactor.UpdateThreadAssignments
import com.zalrelin.messenger.domain.interactor.UpdateThreadParticipantsInteractor
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.UndoCancellationException
import com.zalrelin.messenger.utils.asAbsent
import com.zalrelin.messenger.utils.ResponseUtils.getError
import com.zalrelin.messenger.utils.ResponseUtils.isSuccess
import com.zalrelin.messenger.utils.mutate
import app.error.DetailedException
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * All collaborators are constructor-injected use cases plus the SavedStateHandle, which supplies
 * the thread id; the id is not cached, so every call reads it again from saved state.
 */
@Keep
@HiltViewModel
class ViewModel @Inject constructor(
    val savedState: SavedStateHandle,
    val getThreadDetail: FetchThreadDetailUseCase,
    val updateThread: UpdateThread,
    val updateThreadAssignment: UpdateThreadAssignments,
    val associateThreadsWithEntity: AssociateThreadsWithEntity,
    val unassociateThreadsWithEntity: UnassociateThreadsUseCase,
    val starThreads: UpdateStarredForThreads,
    val archiveThreads: ArchiveThreadsInteractor,
    val deleteThread: DeleteThread,
    val leaveThread: LeaveThreadUseCase,
    val markThreadsAsReadOnly: MarkThreadsAsReadOnlyUseCase,
    val markThreadsAsReadConversationDetail: MarkThreadsAsReadConversationDetail,
    val getEntities: GetContactGroupsByEntityType,
    val updateThreadParticipants: UpdateThreadParticipantsInteractor
) : BaseViewModel() {

    /**
     * Read once when the view model is created; every organization-scoped input below reuses this
     * value.
     */
    internal val organizationId = Session.getOrganizationId()

    /**
     * Last thread detail received from the server; simpleDetail is derived from it and
     * copyConversationLink reads it.
     */
    private val threadDetail = MutableLiveData<ThreadDetail>()

    /**
     * Recomputed from threadDetail whenever a new server detail arrives, but also written directly
     * by the edit methods for optimistic updates. The cast succeeds because map returns a
     * MediatorLiveData, which is mutable; a new server detail overwrites any local edits.
     */
    val simpleDetail = threadDetail.map {
        asSimpleThreadDetail(it)
    } as MutableLiveData<SimpleThreadDetail>

    /**
     * Baseline for undo: the server-confirmed state, rebuilt only in updateThreadDetail and never
     * touched by optimistic edits. It is null until the first detail arrives, and undo does
     * nothing in that case.
     */
    private var syncedSimpleDetail: SimpleThreadDetail? = null

    val tagsData = MutableLiveData<StringsData>()
    val entities = MutableLiveData<Entities>()
    val error = MutableLiveData<Event<Exception>>()
    /**
     * Fired once waitForJobsToFinish finds no tracked mutation left.
     */
    val jobsFinished = MutableLiveData<Event<Unit>>()
    /**
     * Fired after an entity is associated or unassociated, so observers can reload.
     */
    val refresh = MutableLiveData<Event<Unit>>()

    /**
     * Fired after either a delete or a leave succeeds.
     */
    val threadDeleted = MutableLiveData<Event<Unit>>()

    val videoCallRes = MutableLiveData<Event<CreateCallPayload.CreateCallResponse>>()

    /**
     * Cleared by markAsReadUnread before its sync and set back to true only when that sync fails,
     * so after a successful manual change it stays false.
     */
    var updateReadReceipt = true

    /**
     * Wall-clock time at which the tracked job list last became empty; -1 until that first
     * happens.
     */
    private var mutationsLastFinished = -1L

    /**
     * Copy-on-write lists let waitForJobsToFinish iterate while completion handlers add and remove
     * jobs, without concurrent modification errors; each iteration sees a snapshot of the list.
     */
    private val mutationJobs = CopyOnWriteArrayList<Job>()
    /**
     * Kept apart from mutationJobs so delays can be cancelled without cancelling the server writes
     * themselves.
     */
    private val delayJobs = CopyOnWriteArrayList<Job>()

    val screenState = MutableStateFlow(ScreenState())

    /**
     * Start time of the newest fetchConversationDetail call; older calls compare against it and
     * drop their results.
     */
    private var latestCallTime = 0L


    /**
     * Parcelable so it can travel through a Bundle; with the defaults, updateReadReceipt is true
     * and the other flags are false.
     */
    @Parcelize
    data class ThreadUpdates(
        val subtitle: String = "",
        val readOnly: Boolean = false,
        val alwaysAllowOutboundCommunication: Boolean = false,
        val updateReadReceipt: Boolean = true,
    ) : Parcelable

    /**
     * initialized defaults to true; error and participantsUpdated are one-shot values that
     * errorShown and snackBarShown reset to null.
     */
    data class ScreenState(
        val loading: Boolean = false,
        val initialized: Boolean = true,
        val error: Exception? = null,
        val participantsUpdated: ParticipantsUpdated? = null
    )

    data class ParticipantsUpdated(val statusMessageRes: Int)

    /**
     * Editable projection of ThreadDetail: its var fields are what the optimistic edits change,
     * while thread keeps the server object it was built from.
     */
    data class SimpleThreadDetail(
        var subject: String,
        var starred: Boolean,
        var archived: Boolean,
        var readOnly: Boolean,
        var alwaysAllowOutboundCommunication: Boolean,
        var unread: Boolean,
        var tags: List<String>,

        var associatedEntities: List<SimpleEntity>,
        var participants: List<ThreadDetail.Participant>,

        var members: List<TeamMember>,

        var assignedTo: SimpleEntity?,
        var internalEndpointChannelType: ChannelType,
        var thread: ThreadDetail,
    ) {
        /**
         * Returns a new instance with copied lists, so later in-place edits to the live value
         * cannot reach syncedSimpleDetail, from which undo takes the snapshot.
         */
        fun snapshot() = this.copy(
            associatedEntities = this.associatedEntities.toList(),
            participants = this.participants.toList(),
            members = this.members.toList(),
        )
    }

    /**
     * Members added locally by updateMembers get allowModify true and defaultMemberViaEndpoint
     * false; members built from server data keep the server's flags.
     */
    data class TeamMember(
        val member: SimpleEntity,
        val allowModify: Boolean,
        val defaultMemberViaEndpoint: Boolean,
    )

    data class Entities(val list: List<SimpleEntity>)

    /**
     * Ignores null. Setting threadDetail makes simpleDetail recompute, and the separately built
     * copy becomes the new undo baseline, so local edits made before this call are replaced by the
     * server's version.
     */
    internal fun updateThreadDetail(detail: ThreadDetail?) {
        if (detail != null) {
            threadDetail.value = detail
            syncedSimpleDetail = asSimpleThreadDetail(detail)
        }
    }

    /**
     * Returns an empty string when saved state has no thread_id entry, and that empty id is then
     * sent in every input.
     */
    fun getThreadId() = savedState.get<String>("thread_id").orEmpty()

    // Public sync methods that call private sync methods
    // This lets the view model manage how to sync or undo based on the values
    fun updateAssignment(entity: SimpleEntity?) {
        // The previous assignee is read from the synced state, not from the current local value,
        // so two quick reassignments both name the server-side assignee as the one being replaced.
        // A null entity leaves the new assignee Absent.
        simpleDetail.mutate {
            val assignedToId = syncedSimpleDetail?.assignedTo?.id
            assignedTo = entity
            syncThreadAssignment(
                ThreadAssignmentInput(
                    Optional.presentIfNotNull(entity?.id),
                    Optional.presentIfNotNull(assignedToId),
                    getThreadId()
                )
            )
        }
    }

    fun updateSubject(newSubject: String) {
        // Only subject is set on the input; every other UpdateThreadInputData field stays Absent
        // and is left out of the request.
        simpleDetail.mutate {
            subject = newSubject
            syncThreadDetail {
                it.subject = Optional.present(newSubject)
            }
        }
    }

    fun updateTags(
        addedTags: List<String> = emptyList(),
        removedTags: List<String>
    ) {
        simpleDetail.mutate {
            // List minus removes every occurrence of each removed tag, and it runs after the
            // additions: with tags [a, b], added [c] and removed [a, c], the result is [b].
            tags = (tags + addedTags) - removedTags
            // Keeps the tag editor's data in line with the local list; if tagsData has no value
            // yet, it stays null.
            tagsData.value = tagsData.value?.copy(tags)
            syncThreadDetail {
                it.addTags = Optional.present(addedTags)
                it.removeTags = Optional.present(removedTags)
            }
        }
    }

    fun associateThreadWithEntity(
        simpleEntity: SimpleEntity
    ) {
        simpleDetail.mutate {
            // Appends without checking for an existing entity with the same id.
            associatedEntities = associatedEntities + simpleEntity
            syncAssociateThreadsWithEntity(
                AssociateThreadsWithEntityInput(simpleEntity.id, listOf(getThreadId()))
            )
        }
    }

    fun updateMembers(
        addedMembers: List<SimpleEntity>? = null,
        removedMembers: List<SimpleEntity>? = null
    ) {
        simpleDetail.mutate {
            // Does nothing, not even a sync, unless at least one of the two lists is non-empty.
            if (addedMembers?.isNotEmpty() == true || removedMembers?.isNotEmpty() == true) {
                val updatedMembers = members.toMutableList()
                val addedMemberIDs = addedMembers?.map { it.id }
                val removedMemberIDs = removedMembers?.map { it.id }

                if (removedMemberIDs?.isNotEmpty() == true) {
                    // Removal runs before addition, so an entity that appears in both lists ends
                    // up in the local list as a new member.
                    updatedMembers.removeAll { removedMemberIDs.contains(it.member.id) }
                }

                if (addedMembers?.isNotEmpty() == true) {
                    updatedMembers.addAll(addedMembers.map { TeamMember(it, true, false) })
                }
                members = updatedMembers
                syncThreadDetail {
                    // A null list is sent as present(null), not as Absent.
                    it.addMemberEntityIDs = Optional.present(addedMemberIDs)
                    it.removeMemberEntityIDs = Optional.present(removedMemberIDs)
                }
            }
        }
    }

    /**
     * Maps server fields one to one, with fallbacks: missing associated entities give an empty
     * list, a null subject gives an empty string, and a missing internal endpoint gives
     * ChannelType.UNKNOWN__.
     */
    private fun asSimpleThreadDetail(detail: ThreadDetail): SimpleThreadDetail {
        val entities = detail.associatedEntities?.map {
            it.threadEntityDetail.fromThreadDetailEntity()
        }.orEmpty()

        val endpoints = detail.participants.participants

        val members = detail.participants.teamMembers.map { teamMember ->
            TeamMember(
                teamMember.entity.threadEntityDetail.fromThreadDetailEntity(),
                teamMember.allowModify,
                teamMember.defaultMemberViaEndpoint
            )
        }

        val assignedTo = detail.assignedToEntity?.let { it.fromAssignedToEntity() }
        val internalEndpointChannelType = detail.internalEndpoint?.channel ?: ChannelType.UNKNOWN__

        return SimpleThreadDetail(
            subject = detail.subject.orEmpty(),
            starred = detail.starred,
            archived = detail.archived,
            readOnly = detail.readOnly,
            alwaysAllowOutboundCommunication = detail.alwaysAllowOutboundCommunication,
            unread = detail.unread,
            tags = detail.tags,
            associatedEntities = entities,
            participants = endpoints,
            members = members,
            assignedTo = assignedTo,
            internalEndpointChannelType = internalEndpointChannelType,
            thread = detail
        )
    }

    // Private methods to manage the syncing of data
    private fun syncThreadAssignment(
        threadAssignment: ThreadAssignmentInput
    ): Job {
        // launchAndTrackProgress runs the coroutine and track adds it to mutationJobs. On any
        // failure the whole local detail reverts to the synced baseline, which also discards other
        // optimistic edits that no server detail has confirmed yet.
        return viewModelScope.launchAndTrackProgress {
            try {
                updateThreadAssignment.updateThreadAssignments(
                    UpdateThreadAssignmentsInput(
                        assignments = listOf(threadAssignment)
                    )
                ).collect(ThreadAssignmentsCollector(this@ViewModel))
            } catch (e: Exception) {
                Timber.e(e)
                error.value = Event(e)
                undo()
            }
        }.also { track(it) }
    }

    /**
     * Archive or unarchive a single thread
     */
    fun archive(archive: Boolean, latestMessageDateAsEpochTime: Long): Job {
        // The archived flag flips locally at once; the server call is made only after the
        // ArchiveDelayJob completes.
        simpleDetail.mutate {
            archived = archive
        }
        return viewModelScope.launch {
            try {
                // The delay runs as its own viewModelScope job, not as a child of this coroutine.
                // If waitForJobsToFinish cancels it, join returns normally and the sync starts at
                // once instead of waiting out the delay.
                val delayJob = viewModelScope.launch(block = ArchiveDelayJob())
                trackDelay(delayJob)
                delayJob.join()
                // Joining the sync keeps this outer job, which is itself tracked, alive until the
                // server call ends.
                syncArchive(
                    archive,
                    ThreadWatermark(
                        latestMessageDateAsEpochTime.toInt(),
                        threadID = getThreadId()
                    )
                ).join()
            } catch (e: Exception) {
                Timber.e(e)
                // An UndoCancellationException reverts the flag without posting an error; any
                // other failure also posts one. Only archived is reverted here, not the whole
                // detail.
                if (e !is UndoCancellationException) {
                    error.value = Event(e)
                }
                simpleDetail.mutate {
                    archived = !archive
                }
            }
        }.also { track(it) }
    }

    /**
     * Returns the tracked job so that archive can wait on it.
     */
    private fun syncArchive(
        archive: Boolean,
        threadWatermark: ThreadWatermark
    ) = viewModelScope.launchAndTrackProgress(
        block = SyncArchiveCoroutine(threadWatermark, this@ViewModel, archive)
    ).also { track(it) }

    /**
     * Each call starts from a fresh input with every field Absent. The edits lambda fills in only
     * what the caller changed, and toUpdateThreadInput adds the thread id.
     */
    private fun syncThreadDetail(
        edits: (UpdateThreadInputData) -> Unit
    ) = viewModelScope.launchAndTrackProgress {
        try {
            val input = UpdateThreadInputData()
            edits(input)
            updateThread.updateThread(input.toUpdateThreadInput(getThreadId()))
                .collect(UpdateThreadCollector(this@ViewModel))
        } catch (e: Exception) {
            Timber.e(e)
            error.value = Event(e)
            undo()
        }
    }.also { track(it) }

    /**
     * Mutable builder for UpdateThreadInput. toUpdateThreadInput passes arguments by position,
     * with threadId inserted between subject and title, so reordering these fields or that
     * constructor's parameters would shift values into the wrong slots.
     */
    data class UpdateThreadInputData(
        var addFollowerEntityIDs: Optional<List<String>?> = Optional.Absent,
        var addMemberEntityIDs: Optional<List<String>?> = Optional.Absent,
        var addTags: Optional<List<String>?> = Optional.Absent,
        var clientMutationId: Optional<String?> = Optional.Absent,
        var removeFollowerEntityIDs: Optional<List<String>?> = Optional.Absent,
        var removeMemberEntityIDs: Optional<List<String>?> = Optional.Absent,
        var removeTags: Optional<List<String>?> = Optional.Absent,
        var subject: Optional<String?> = Optional.Absent,
        var title: Optional<String?> = Optional.Absent,
        var uuid: Optional<String?> = Optional.Absent
    ) {
        fun toUpdateThreadInput(threadId: String) = UpdateThreadInput(
            addFollowerEntityIDs,
            addMemberEntityIDs,
            addTags,
            clientMutationId,
            removeFollowerEntityIDs,
            removeMemberEntityIDs,
            removeTags,
            subject,
            threadId,
            title,
            uuid
        )
    }

    /**
     * Star or unstar a single thread
     */
    fun star(starred: Boolean) {
        // Sets the flag locally and sends the same value for this single thread, scoped to the
        // session's organization.
        simpleDetail.mutate {
            this.starred = starred
            syncStar(
                UpdateStarredForThreadsInput(
                    orgID = organizationId,
                    starred = starred,
                    threadIDs = listOf(getThreadId())
                )
            )
        }
    }

    /**
     * Set readOnly to true or false on a single thread
     */
    fun readOnly(readOnly: Boolean) {
        simpleDetail.mutate {
            this.readOnly = readOnly
            syncReadOnly(
                MarkThreadsAsReadOnlyInput(
                    organizationId,
                    readOnly,
                    listOf(getThreadId())
                )
            )
        }
    }

    /**
     * Update mark as read/unread for a single thread
     */
    fun markAsReadUnread(
        isUnread: Boolean,
        latestMessageDateAsEpochTime: Long
    ) {
        // seen in the request is the inverse of isUnread; the watermark also carries isUnread and
        // is tied to the given latest message time.
        simpleDetail.mutate {
            unread = isUnread
            // Set before the sync starts; the failure branch of syncReadUnread sets it back to
            // true.
            updateReadReceipt = false
            syncReadUnread(
                isUnread,
                ThreadWatermark(
                    latestMessageDateAsEpochTime.toInt(),
                    Optional.present(isUnread),
                    getThreadId()
                )
            )
        }
    }

    // Add an entity to associate with this thread.
    private fun syncAssociateThreadsWithEntity(input: AssociateThreadsWithEntityInput): Job {
        return viewModelScope.launchAndTrackProgress {
            try {
                associateThreadsWithEntity.associateThreadsWithEntity(input)
                    .collect()
                // refresh is posted only after the flow has been fully collected without an error.
                refresh.value = Event(Unit)
            } catch (e: Exception) {
                Timber.e(e)
                error.value = Event(e)
                undo()
            }
        }.also { track(it) }
    }

    // Remove an entity from being associated with this thread.
    private fun syncUnassociateThreadsWithEntity(input: UnassociateThreadsWithEntityInput): Job {
        return viewModelScope.launchAndTrackProgress {
            try {
                unassociateThreadsWithEntity.unassociateThreadsWithEntity(input).collect()
                refresh.value = Event(Unit)
            } catch (e: Exception) {
                Timber.e(e)
                error.value = Event(e)
                undo()
            }
        }.also { track(it) }
    }

    private fun syncStar(input: UpdateStarredForThreadsInput) =
        viewModelScope.launchAndTrackProgress {
            try {
                starThreads.invoke(input).collect(StarredCollector(this@ViewModel))
            } catch (e: Exception) {
                Timber.e(e)
                error.value = Event(e)
                undo()
            }
        }.also { track(it) }

    private fun syncReadOnly(input: MarkThreadsAsReadOnlyInput) =
        viewModelScope.launchAndTrackProgress {
            try {
                markThreadsAsReadOnly
                    .execute(input)
                    .collect(MarkReadOnlyCollector(this@ViewModel))
            } catch (e: Exception) {
                Timber.e(e)
                error.value = Event(e)
                undo()
            }
        }.also { track(it) }

    private fun syncReadUnread(
        isUnread: Boolean,
        waterMark: ThreadWatermark
    ) = viewModelScope.launchAndTrackProgress {
        try {
            markThreadsAsReadConversationDetail.invoke(
                MarkThreadsAsReadInput(
                    organizationID = organizationId,
                    seen = !isUnread,
                    threadWatermarks = Optional.present(listOf(waterMark))
                )
            ).collect(MarkReadCollector(this@ViewModel))
        } catch (e: Exception) {
            Timber.e(e)
            error.value = Event(e)
            undo()
            // Runs after undo and restores the flag that markAsReadUnread cleared.
            updateReadReceipt = true
        }
    }.also { track(it) }

    /**
     * Replaces the whole live value with a fresh snapshot of the last server-confirmed state, so
     * every unconfirmed local edit is lost, not just the one that failed.
     */
    internal fun undo() {
        syncedSimpleDetail?.snapshot()?.let { simpleDetail.value = it }
    }

    fun removeParticipant(addressableValue: String) {
        updateThreadParticipants(removedParticipants = listOf(addressableValue))
    }

    fun addParticipant(simpleEntity: SimpleEntity) {
        // Participants are added through their app endpoint
        val endpoint = simpleEntity.endpoints.find {
            it.channelEnum == com.zalrelin.messenger.communication.network.responses.ChannelType.APP
        }

        // Without such an endpoint nothing changes locally or remotely; a Bugsnag breadcrumb
        // records the entity id and the channel names of its endpoints.
        if (endpoint == null) {
            Bugsnag.leaveBreadcrumb(
                "No app endpoint found", mapOf(
                    "entityId" to simpleEntity.id,
                    "endpoints" to simpleEntity.endpoints.joinToString { it.channelEnum.name }
                ), BreadcrumbType.LOG
            )
            Timber.d("No app endpoint found: ${simpleEntity.id}")
            return
        }

        updateThreadParticipants(addedParticipants = listOf(endpoint.addressableValue))
    }

    private fun updateThreadParticipants(
        addedParticipants: List<String>? = null,
        removedParticipants: List<String>? = null
    ) {
        simpleDetail.mutate {
            // As in updateMembers, nothing happens when both lists are null or empty.
            if (addedParticipants?.isNotEmpty() == true || removedParticipants?.isNotEmpty() == true) {
                val updatedParticipants = participants.toMutableList()

                if (removedParticipants?.isNotEmpty() == true) {
                    updatedParticipants.removeAll { participant ->
                        removedParticipants.contains(participant.endpoint.addressableValue)
                    }
                }
                // Only removals show up locally; added addressable values go to the server, but no
                // participant object is inserted here.
                participants = updatedParticipants

                val input = UpdateThreadParticipantsInput(
                    addedParticipants.asAbsent(),
                    removedParticipants.asAbsent(),
                    getThreadId()
                )
                // This job is built from a block object rather than a trailing lambda with .also,
                // so it is passed to track explicitly.
                track(
                    viewModelScope.launchAndTrackProgress(
                        block = UpdateThreadParticipantsJob(this@ViewModel, input)
                    )
                )
            }
        }
    }

    fun unassociateThreadWithEntity(simpleEntity: SimpleEntity) {
        simpleDetail.mutate {
            // Drops every associated entity with that id, then syncs the removal.
            associatedEntities = associatedEntities.filter { it.id != simpleEntity.id }
            syncUnassociateThreadsWithEntity(
                UnassociateThreadsWithEntityInput(simpleEntity.id, listOf(getThreadId()))
            )
        }
    }

    fun errorShown() {
        // Retries the compare-and-set until no other write to screenState slipped in between the
        // read and the write, so a concurrent change to other fields is not lost.
        while (true) {
            val prev = screenState.value
            if (screenState.compareAndSet(prev, prev.copy(error = null))) break
        }
    }

    fun snackBarShown() {
        while (true) {
            val prev = screenState.value
            if (screenState.compareAndSet(prev, prev.copy(participantsUpdated = null))) break
        }
    }

    /**
     * No optimistic change is made here, so a failure only posts an error and there is nothing to
     * undo.
     */
    fun deleteThread() = viewModelScope.launchAndTrackProgress {
        try {
            deleteThread.invoke(
                DeleteThreadInput(
                    threadID = getThreadId()
                )
            ).collect()
            threadDeleted.value = Event(Unit)
        } catch (e: Exception) {
            Timber.e(e)
            error.value = Event(e)
        }
    }.also { track(it) }

    fun leaveThread() = viewModelScope.launchAndTrackProgress {
        try {
            leaveThread.execute(
                LeaveThreadInput(
                    threadID = getThreadId()
                )
            ).collect()
            threadDeleted.value = Event(Unit)
        } catch (e: Exception) {
            Timber.e(e)
            error.value = Event(e)
        }
    }.also { track(it) }

    /**
     * Every mutation job passes through here. The completion handler runs for finished, failed and
     * cancelled jobs alike; it removes the job and stamps mutationsLastFinished when the list is
     * left empty.
     */
    private fun track(job: Job) {
        mutationJobs += job
        job.invokeOnCompletion {
            mutationJobs -= job
            if (mutationJobs.isEmpty()) {
                mutationsLastFinished = System.currentTimeMillis()
            }
        }
    }

    private fun trackDelay(job: Job) {
        delayJobs += job
        job.invokeOnCompletion {
            delayJobs -= job
        }
    }

    /**
     * This coroutine is not passed to track, so it never waits on itself.
     */
    fun waitForJobsToFinish() =
        viewModelScope.launchAndTrackProgress {
            try {
                // Cancel any simple delay jobs
                delayJobs.forEach {
                    if (it.isActive) {
                        it.cancel()
                    }
                }

                // The outer loop repeats because jobs can be added while others are being joined,
                // for example the sync job that an archive launches after its delay.
                while (mutationJobs.size > 0) {
                    mutationJobs.forEach {
                        if (it.isActive) {
                            it.join()
                        }
                    }
                }
                jobsFinished.value = Event(Unit)
            } catch (e: Exception) {
                Timber.e(e)
                error.value = Event(e)
            }
        }

    /**
     * Null until a thread detail has been received.
     */
    fun copyConversationLink(): String? {
        return threadDetail.value?.shareableDeeplink
    }

    /**
     * Requests contact groups for providers and groups only. Nothing is changed locally, so a
     * failure posts an error but nothing is undone.
     */
    fun fetchEntities() = viewModelScope.launchAndTrackProgress {
        try {
            getEntities.getContactGroupsByEntityType(
                listOf(EntityType.PROVIDER, EntityType.GROUP)
            ).collect(ContactGroupsCollector(this@ViewModel))
        } catch (e: Exception) {
            Timber.e(e)
            error.value = Event(e)
        }
    }


    /**
     * Only the newest call handles its result. Each call stamps its start time, and once the flow
     * is obtained it is collected only if no later call has moved latestCallTime. For example,
     * calls at 1000 and 1005 ms leave latestCallTime at 1005, so the first call neither collects
     * nor reports errors. Two calls in the same millisecond both pass the check.
     */
    fun fetchConversationDetail(respectCache: Boolean) = viewModelScope.launchAndTrackProgress {
        val now = System.currentTimeMillis()
        if (now > latestCallTime) {
            latestCallTime = now
        }

        try {
            getThreadDetail.fetchThreadDetail(
                ThreadDetailQuery(getThreadId(), organizationId)
            ).also {
                if (now == latestCallTime) {
                    it.collect(TagsCollector(respectCache, this@ViewModel))
                }
            }
        } catch (e: Exception) {
            if (now == latestCallTime) {
                Timber.e(e)
                error.value = Event(e)
            }
        }
    }

    /**
     * The request runs on Dispatchers.IO. A successful response without a createVideoCall payload
     * posts nothing, and a failed response becomes a DetailedException built from getError. This
     * job is not tracked, so waitForJobsToFinish does not wait for it.
     */
    fun videoCall(callInput: CreateCallInput): Job {
        return viewModelScope.launchAndTrackProgress {
            try {
                val createVideoCallResponse = withContext(
                    Dispatchers.IO,
                    VideoCallResponseFetcher(callInput)
                )
                if (isSuccess(createVideoCallResponse)) {
                    val createCallPayloadResponse: CreateCallPayload.CreateCallResponse? =
                        createVideoCallResponse.body()
                            ?.data?.createVideoCall

                    if (createCallPayloadResponse != null) {
                        videoCallRes.value = Event(createCallPayloadResponse)
                    }
                } else {
                    val e: Exception = DetailedException(getError(createVideoCallResponse))
                    Timber.e(e)
                    error.value = Event(e)
                }
            } catch (e: Exception) {
                Timber.e(e)
                error.value = Event(e)
            }
        }
    }
}
