/*
 * Holds the inbox thread list for the UI and runs mutations on it (archive, star, mark read or
 * unread, resolve page, undo block-and-archive) as coroutines in viewModelScope. Each tracked
 * mutation job sits in mutationJobs, and each job registered through trackDelay sits in delayJobs.
 * While either list holds a job, threadItems refuses fetched inboxes that are not forced, and it
 * also refuses any inbox requested before the last mutations finished, so a stale fetch cannot
 * overwrite a local change. modifyThreadEdge applies such a change and returns a ModifyResult
 * holding the original edge, which putBack uses to restore it. Before a refetch,
 * waitForJobsToFinish cancels delay jobs, joins the mutations and then fires jobsFinished.
 */
package com.zalrelin.messenger.inbox.threads

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.conversation.BlockAndArchiveResult
import com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge
import com.zalrelin.messenger.domain.apollo.type.ArchiveThreadsInput
import com.zalrelin.messenger.domain.apollo.type.DismissAnnouncementInput
import com.zalrelin.messenger.domain.apollo.type.MarkThreadsAsReadInput
import com.zalrelin.messenger.domain.apollo.type.ResolvePageInput
import com.zalrelin.messenger.domain.apollo.type.ThreadTypeIndicator
import com.zalrelin.messenger.domain.apollo.type.UpdateSavedThreadQueryInput
import com.zalrelin.messenger.domain.apollo.type.UpdateStarredForThreadsInput
import com.zalrelin.messenger.domain.interactor.ArchiveThreadsInteractor
import com.zalrelin.messenger.domain.interactor.MarkThreadsAsRead
import com.zalrelin.messenger.domain.interactor.ModifyBlockedInboundEndpointsInteractor
import com.zalrelin.messenger.domain.interactor.ResolvePageInteractor
import com.zalrelin.messenger.domain.interactor.UpdateSavedThreadQueryInteractor
import com.zalrelin.messenger.domain.interactor.UpdateStarredForThreadsInteractor
import com.zalrelin.messenger.inbox.Inbox
import com.zalrelin.messenger.utils.DistinctLiveData
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber

@Keep
class ViewModel(private val savedState: SavedStateHandle) : androidx.lifecycle.ViewModel() {

    /**
     * The onChange lambda ignores the old value. It accepts a non-null new ThreadItems only when
     * no tracked mutation or delay job is pending and the value was requested after the last
     * mutations finished; forceChange skips those checks and is set by the local edits below.
     * Example: if mutations last finished at 1000 ms, the lambda returns false for requestedAt 900
     * and true for 1100. Until a mutation finishes, mutationsLastFinished is -1, so any
     * non-negative requestedAt passes.
     */
    val threadItems = DistinctLiveData<ThreadItems>(
        onChange = { old, new ->
            // Avoid reloading over a mutation
            (new != null && mutationJobs.isEmpty() && delayJobs.isEmpty() && new.requestedAt > mutationsLastFinished)
                || (new != null && new.forceChange)
        }
    )

    val dismissAnnouncement = MutableLiveData<Event<DismissAnnouncementInput>>()
    val loadMore = MutableLiveData<Event<Unit>>()
    val refreshNow = MutableLiveData<Event<Unit>>()
    val readReceipt = MutableLiveData<Event<Inbox.ReadReceipt>>()
    val searchMode = MutableLiveData(false)
    /**
     * Receives exceptions caught in waitForJobsToFinish.
     */
    val error = MutableLiveData<Event<Exception>>()

    /**
     * Fired by waitForJobsToFinish once no tracked mutation remains, signalling that a refetch can
     * start.
     */
    val jobsFinished = MutableLiveData<Event<Unit>>()

    var pendingEdge: ThreadEdge? = null

    /**
     * Jobs that delay a mutation before it runs.
     * They are cancelled by [waitForJobsToFinish].
     */
    private val delayJobs = CopyOnWriteArrayList<Job>()
    /**
     * Mutation jobs registered by track; while this list is non-empty, threadItems refuses
     * unforced values. CopyOnWriteArrayList lets completion handlers remove entries while
     * waitForJobsToFinish iterates the list, without a ConcurrentModificationException.
     */
    private val mutationJobs = CopyOnWriteArrayList<Job>()
    /**
     * Wall-clock millis at which mutationJobs last became empty, or -1 before that. It is compared
     * with ThreadItems.requestedAt, so both must come from the same clock.
     */
    private var mutationsLastFinished = -1L

    /**
     * Launches the undo coroutine and tracks it like the other mutations, so fetched inboxes stay
     * held back until it completes; returns the Job.
     */
    internal fun undoBlockAndArchive(
        modifyBlockedInboundEndpoints: ModifyBlockedInboundEndpointsInteractor,
        blockAndArchiveResult: BlockAndArchiveResult
    ) =
        viewModelScope.launch(block = UndoBlockAndArchive(
            blockAndArchiveResult,
            modifyBlockedInboundEndpoints,
            this@ViewModel
        ))
            .also { track(it) }

    /**
     * Tracks a mutation job and records when the last running mutation finished,
     * so that inboxes fetched before then are not applied over the mutation.
     */
    private fun track(job: Job) {
        // The job is added before the handler is registered. If the job is already complete,
        // invokeOnCompletion runs the handler at once, and the handler must then find the job in
        // the list to remove it.
        mutationJobs.add(job)
        job.invokeOnCompletion {
            mutationJobs.remove(job)
            // Only the last running mutation stamps the time. With two overlapping mutations
            // finishing at 500 and 800 ms, mutationsLastFinished becomes 800.
            if (mutationJobs.isEmpty()) {
                mutationsLastFinished = System.currentTimeMillis()
            }
        }
    }

    /**
     * Tracks a job that delays a mutation; [waitForJobsToFinish] cancels such jobs.
     */
    internal fun trackDelay(job: Job) {
        // Unlike track, removal records no timestamp; a delay job holds threadItems back only
        // while it is in the list.
        delayJobs.add(job)
        job.invokeOnCompletion {
            delayJobs.remove(job)
        }
    }

    /**
     * Tracked, so fetched inboxes are held back until marking read or unread finishes.
     */
    internal fun markAsReadUnread(
        markThreadsAsRead: MarkThreadsAsRead,
        params: MarkThreadsAsReadInput
    ) = viewModelScope.launch(block = MarkReadCoroutine(params, this@ViewModel, markThreadsAsRead)).also {
        track(it)
    }

    /**
     * Tracked like the other mutations; the returned Job is the launched coroutine.
     */
    internal fun resolvePage(
        resolvePage: ResolvePageInteractor,
        edge: ThreadEdge,
        params: ResolvePageInput,
        ignoreEdge: Boolean
    ) =
        viewModelScope.launch(block = ResolvePageCoroutine(edge, this@ViewModel, params, ignoreEdge, resolvePage)).also {
            track(it)
        }

    internal fun updateSavedThreadQuery(
        updateSavedThreadQuery: UpdateSavedThreadQueryInteractor,
        params: UpdateSavedThreadQueryInput
    ) =
        viewModelScope.launch(block = UpdateSavedThreadQueryJob(updateSavedThreadQuery, params))

    internal fun updateStarredForThreads(
        updateStarredForThreads: UpdateStarredForThreadsInteractor,
        params: UpdateStarredForThreadsInput
    ) =
        viewModelScope.launch(
            block = UpdateStarredForThreadsJob(
                params,
                this@ViewModel,
                updateStarredForThreads
            )
        )
            .also { track(it) }

    /**
     * Tracked, so a refetch waits for archiving or unarchiving to complete.
     */
    internal fun archive(
        archiveThreads: ArchiveThreadsInteractor,
        params: ArchiveThreadsInput,
        archived: Boolean
    ) =
        viewModelScope.launch(block = ArchiveCoroutine(params, this@ViewModel, archived, archiveThreads)).also {
            track(it)
        }

    /**
     * Finds a local copy of the thread's thread edge and applies a mutation lambda.
     * Replaces the current edge with the changed edge and fires the LiveData callback.
     * Returns null if the thread was not found.
     * Note, this will only mutate the *local* copy of the thread data.
     */
    fun modifyThreadEdge(
        threadId: String,
        removeFromList: Boolean = false,
        mutate: (NodeData) -> Unit,
    ): ModifyResult? {
        // Returns null when there is no current value, no threadEdgeList or no edge with this id.
        // Pages are scanned in order and only the first match is changed.
        threadItems.value?.threadEdgeList?.let { edgeList ->
            for ((pageIndex, edges) in edgeList.threadEdges.withIndex()) {
                val edgeIndex = edges.edges.indexOfFirst {
                    it.node.id == threadId
                }
                if (edgeIndex != -1) {
                    // The result keeps the edge as it was before mutate runs, along with its page
                    // and index, so putBack can restore it exactly.
                    val result = ModifyResult(
                        threadId, removeFromList, pageIndex, edgeIndex,
                        edges.edges[edgeIndex]
                    )

                    // Works on a copy of the page's list and assigns the copy back, so the list
                    // instance the page held before stays unchanged.
                    val nodes = edges.edges.toMutableList()
                    // The converted edge wraps a NodeData. mutate changes that NodeData in place,
                    // and toThreadEdge rebuilds a ThreadEdge from it.
                    val edge = edges.edges[edgeIndex].toViewModel()
                    val node = edge.getNode()
                    mutate(node)
                    nodes[edgeIndex] = edge.toThreadEdge()

                    // When removing, the mutated edge is written first and then dropped, so only
                    // the result's original edge survives for putBack.
                    if (removeFromList) {
                        nodes.removeAt(edgeIndex)
                    }
                    edges.edges = nodes
                    // forceChange makes the threadItems predicate accept this update even while
                    // the mutation that called this method is still tracked.
                    threadItems.value = threadItems.value?.copy(forceChange = true)
                    return result
                }
            }
        }
        return null
    }

    /**
     * Adds the thread edge back into the thread list.
     * Unless it was removed, an existing copy of it in the list is replaced instead.
     */
    internal fun putBack(result: ModifyResult) {
        // Nothing happens when there is no current value or thread list.
        threadItems.value?.threadEdgeList?.let { edgeList ->
            var modified = false
            // An edge that was not removed is restored in place. Every page is searched, and each
            // copy with that id is replaced by the saved original edge.
            if (!result.isRemoved()) {
                for (edges in edgeList.threadEdges) {
                    val edgeIndex = edges.edges.indexOfFirst { it.node.id == result.threadId }
                    if (edgeIndex != -1) {
                        val nodes = edges.edges.toMutableList()
                        nodes[edgeIndex] = result.edge
                        edges.edges = nodes
                        modified = true
                    }
                }
            }
            // Reached when the edge was removed, or when no copy with its id is found any more;
            // the edge is then inserted again near its old position.
            if (!modified) {
                // Sanity checks
                if (edgeList.threadEdges.isEmpty()) {
                    return
                }
                // Both indices are clamped to the current list. Example: the saved position is
                // page 3, index 5, but only two pages remain with four edges on the last one.
                // pageIndex becomes 1 and edgeIndex becomes 4, so the edge is appended to that
                // page.
                val pageIndex = result.pageIndex.coerceAtMost(edgeList.threadEdges.lastIndex)
                val edgeIndex =
                    result.edgeIndex.coerceAtMost(edgeList.threadEdges[pageIndex].edges.size)
                edgeList.threadEdges[pageIndex].apply {
                    this.edges = edgeList.threadEdges[pageIndex]
                        .edges.toMutableList().apply {
                            if (edgeIndex <= this.size) {
                                this.add(edgeIndex, result.edge)
                            } else {
                                this.add(result.edge)
                            }
                        }
                }
            }

            // Posted with forceChange so the restored edge is shown despite pending mutations.
            threadItems.value = threadItems.value?.copy(forceChange = true)
        }
    }

    /**
     * Wait (if necessary) for current mutations to finish before refreshing. Otherwise we
     * may get stale data.
     * Returns the job of the waiter to track its completion.
     */
    fun waitForJobsToFinish() = viewModelScope.launch {
        // Active delay jobs are cancelled rather than awaited; running mutation jobs are joined.
        try {
            // Cancel delay jobs
            delayJobs
                .filter(Job::isActive)
                .forEach(Job::cancel)
            // Wait for mutations to finish before refetch
            do {
                // Repeats until the list is empty, so a mutation tracked while another was being
                // joined is awaited too. A completed job leaves the list only when its completion
                // handler runs.
                mutationJobs
                    .filter(Job::isActive)
                    .forEach { it.join() }
            } while (mutationJobs.size > 0)
            // Reached only after the loop ends. Any exception thrown by cancel or join is logged
            // and posted to error instead.
            jobsFinished.value = Event(Unit)
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
        }
    }

    /**
     * Edge form used by modifyThreadEdge: its NodeData can be changed, and toThreadEdge builds a
     * new ThreadEdge from it. Equality and hash cover all eight fields.
     */
    class ThreadEdgeData(
        private val node: NodeData,
        private val titleMarkup: String,
        private val subtitleMarkup: String,
        private val bodyMarkup: String,
        private val displayTimestamp: Int,
        private val pageID: String?,
        private val focusedMessageID: String?,
        private val displayInternalEndpoint: ThreadEdge.DisplayInternalEndpoint?
    ) {

        /**
         * Returns the held instance, not a copy, so changes made through it appear in the next
         * toThreadEdge call.
         */
        fun getNode(): NodeData = node

        /**
         * The arguments are positional and must follow the order of ThreadEdge's constructor.
         */
        fun toThreadEdge(): ThreadEdge =
            ThreadEdge(
                node.toNode(), titleMarkup, subtitleMarkup,
                bodyMarkup, displayTimestamp, pageID, focusedMessageID, displayInternalEndpoint
            )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ThreadEdgeData) return false

            if (node != other.node) return false
            if (titleMarkup != other.titleMarkup) return false
            if (subtitleMarkup != other.subtitleMarkup) return false
            if (bodyMarkup != other.bodyMarkup) return false
            if (displayTimestamp != other.displayTimestamp) return false
            if (pageID != other.pageID) return false
            if (focusedMessageID != other.focusedMessageID) return false
            if (displayInternalEndpoint != other.displayInternalEndpoint) return false

            return true
        }

        /**
         * Combines the fields in the same order as equals, using the 31 multiplier and counting
         * null fields as 0, so equal objects hash equally.
         */
        override fun hashCode(): Int {
            var result = node.hashCode()
            result = 31 * result + titleMarkup.hashCode()
            result = 31 * result + subtitleMarkup.hashCode()
            result = 31 * result + bodyMarkup.hashCode()
            result = 31 * result + displayTimestamp.hashCode()
            result = 31 * result + (pageID?.hashCode() ?: 0)
            result = 31 * result + (focusedMessageID?.hashCode() ?: 0)
            result = 31 * result + (displayInternalEndpoint?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ThreadEdgeData(node=$node, titleMarkup=$titleMarkup, subtitleMarkup=$subtitleMarkup, bodyMarkup=$bodyMarkup, displayTimestamp=$displayTimestamp, pageID=$pageID, focusedMessageID=$focusedMessageID, displayInternalEndpoint=$displayInternalEndpoint)"
        }
    }

    /**
     * Returned by modifyThreadEdge and consumed by putBack. pageIndex and edgeIndex give where the
     * edge stood, and edge is its value before the change.
     */
    class ModifyResult(
        val threadId: String,
        private val removed: Boolean, val pageIndex: Int, val edgeIndex: Int, val edge: ThreadEdge
    ) {
        fun isRemoved() = removed
    }

    /**
     * Mutable copy of a thread node; only archived, starred and unread have setters. Because
     * equals and hashCode read those mutable fields, an instance changed after being used as a
     * hash set entry or map key will no longer be found there.
     */
    class NodeData(
        private var id: String, private var lastMessageTimestamp: Int,
        private var subject: String?, private var subtitle: String, private var tags: List<String>,
        private var allowArchive: Boolean,
        private var unread: Boolean, private var isSecure: Boolean, private var archived: Boolean,
        private var starred: Boolean,
        private var readOnly: Boolean, private var alwaysAllowOutboundCommunication: Boolean,
        private var typeIndicator: ThreadTypeIndicator, private var isTeamThread: Boolean,
        private var avatar: ThreadEdge.Avatar,
        private var postOptions: ThreadEdge.PostOptions,
        private var availableEndpoints: List<ThreadEdge.AvailableEndpoint>?,
        private var unresolvedPageCount: Int, private var organizationID: String,
        private var assignedToEntity: ThreadEdge.AssignedToEntity?,
        private var __typename: String,
        private var externalMessageBlockingOverlay: ThreadEdge.ExternalMessageBlockingOverlay?
    ) {
        /**
         * externalMessageBlockingOverlay is passed right after postOptions, not last as declared
         * here. The arguments are positional, so neighbouring values of the same type, such as the
         * Booleans, would be swapped silently if either order changed.
         */
        fun toNode(): ThreadEdge.Node =
            ThreadEdge.Node(
                id, lastMessageTimestamp, subject, subtitle, tags, allowArchive, unread,
                isSecure, archived, starred, readOnly, alwaysAllowOutboundCommunication, typeIndicator,
                isTeamThread, avatar, postOptions, externalMessageBlockingOverlay,
                availableEndpoints,
                unresolvedPageCount, organizationID, assignedToEntity, __typename
            )

        fun setArchived(archived: Boolean) {
            this.archived = archived
        }

        fun setStarred(starred: Boolean) {
            this.starred = starred
        }

        fun setUnread(unread: Boolean) {
            this.unread = unread
        }

        /**
         * Compares all 22 constructor fields, including __typename. tags and availableEndpoints
         * compare by list contents.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NodeData) return false

            if (id != other.id) return false
            if (lastMessageTimestamp != other.lastMessageTimestamp) return false
            if (subject != other.subject) return false
            if (subtitle != other.subtitle) return false
            if (tags != other.tags) return false
            if (allowArchive != other.allowArchive) return false
            if (unread != other.unread) return false
            if (isSecure != other.isSecure) return false
            if (archived != other.archived) return false
            if (starred != other.starred) return false
            if (readOnly != other.readOnly) return false
            if (alwaysAllowOutboundCommunication != other.alwaysAllowOutboundCommunication) {
                return false
            }
            if (typeIndicator != other.typeIndicator) return false
            if (isTeamThread != other.isTeamThread) return false
            if (avatar != other.avatar) return false
            if (postOptions != other.postOptions) return false
            if (availableEndpoints != other.availableEndpoints) return false
            if (unresolvedPageCount != other.unresolvedPageCount) return false
            if (organizationID != other.organizationID) return false
            if (assignedToEntity != other.assignedToEntity) return false
            if (__typename != other.__typename) return false
            if (externalMessageBlockingOverlay != other.externalMessageBlockingOverlay) return false

            return true
        }

        /**
         * Uses the same field order and 31 multiplier as ThreadEdgeData, with null fields counting
         * as 0.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + lastMessageTimestamp.hashCode()
            result = 31 * result + (subject?.hashCode() ?: 0)
            result = 31 * result + subtitle.hashCode()
            result = 31 * result + tags.hashCode()
            result = 31 * result + allowArchive.hashCode()
            result = 31 * result + unread.hashCode()
            result = 31 * result + isSecure.hashCode()
            result = 31 * result + archived.hashCode()
            result = 31 * result + starred.hashCode()
            result = 31 * result + readOnly.hashCode()
            result = 31 * result + alwaysAllowOutboundCommunication.hashCode()
            result = 31 * result + typeIndicator.hashCode()
            result = 31 * result + isTeamThread.hashCode()
            result = 31 * result + avatar.hashCode()
            result = 31 * result + postOptions.hashCode()
            result = 31 * result + (availableEndpoints?.hashCode() ?: 0)
            result = 31 * result + unresolvedPageCount.hashCode()
            result = 31 * result + organizationID.hashCode()
            result = 31 * result + (assignedToEntity?.hashCode() ?: 0)
            result = 31 * result + __typename.hashCode()
            result = 31 * result + (externalMessageBlockingOverlay?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints with the label Node rather than NodeData.
         */
        override fun toString(): String {
            return "Node(" +
                "id=$id, " +
                "lastMessageTimestamp=$lastMessageTimestamp, " +
                "subject=$subject, " +
                "subtitle=$subtitle, " +
                "tags=$tags, " +
                "allowArchive=$allowArchive, " +
                "unread=$unread, " +
                "isSecure=$isSecure, " +
                "archived=$archived, " +
                "starred=$starred, " +
                "readOnly=$readOnly, " +
                "alwaysAllowOutboundCommunication=$alwaysAllowOutboundCommunication, " +
                "typeIndicator=$typeIndicator, " +
                "isTeamThread=$isTeamThread, " +
                "avatar=$avatar, " +
                "postOptions=$postOptions, " +
                "availableEndpoints=$availableEndpoints, " +
                "unresolvedPageCount=$unresolvedPageCount, " +
                "organizationID=$organizationID, " +
                "assignedToEntity=$assignedToEntity, " +
                "__typename=$__typename, " +
                "externalMessageBlockingOverlay=$externalMessageBlockingOverlay)"
        }
    }
}
