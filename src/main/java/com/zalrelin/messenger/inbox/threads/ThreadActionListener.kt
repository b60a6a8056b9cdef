/*
 * Turns taps and swipes on inbox rows and on the announcement card into actions: opening screens,
 * toggling read, archive and starred state, resolving pages, and dismissing the card. Mutations go
 * through the thread list's view model, with inputs scoped to the session's current organization
 * ID. The archive and resolve paths show a four-second Snackbar whose Undo cancels the returned
 * Job while that job is still active. Opening a thread first switches to the thread's organization
 * when the session knows it, then caches the thread in Realm asynchronously, then launches the
 * conversation for a result.
 */
package com.zalrelin.messenger.inbox.threads

import android.net.Uri
import android.view.View
import com.apollographql.apollo3.api.Optional
import com.google.android.material.snackbar.Snackbar
import com.zalrelin.messenger.AnnouncementCardHelper
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.composer.toPostOptions
import com.zalrelin.messenger.conversation.messages.repository.Thread
import com.zalrelin.messenger.conversation.toAvatar
import com.zalrelin.messenger.conversation.toEndpoint
import com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge
import com.zalrelin.messenger.domain.apollo.type.AnnouncementDismissalType
import com.zalrelin.messenger.domain.apollo.type.ArchiveThreadsInput
import com.zalrelin.messenger.domain.apollo.type.DismissAnnouncementInput
import com.zalrelin.messenger.domain.apollo.type.MarkThreadsAsReadInput
import com.zalrelin.messenger.domain.apollo.type.ResolvePageInput
import com.zalrelin.messenger.domain.apollo.type.ThreadConnectionEmptyStateType
import com.zalrelin.messenger.domain.apollo.type.ThreadWatermark
import com.zalrelin.messenger.domain.apollo.type.UpdateStarredForThreadsInput
import com.zalrelin.messenger.main.provider.AnnouncementCard
import com.zalrelin.messenger.utils.ActivityLauncher
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.toSpannableFromHtml
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import com.zalrelin.messenger.utils.UndoCancellationException
import com.zalrelin.messenger.utils.executeTransactionOnRealmAsync
import com.zalrelin.messenger.utils.realmListOf
import io.realm.Realm
import kotlinx.coroutines.Job

/**
 * Implements the controller's thread callbacks, taking context, view model, mutation handles and
 * the root view from the given ThreadList.
 */
class ThreadActionListener(private val threadList: ThreadList) : Controller.ThreadCallback {

    /**
     * Cancels only while the job is still running, so an Undo tap after the archive has completed
     * has no effect; the cancellation cause is an UndoCancellationException.
     */
    private fun undoArchive(job: Job, view: View) {
        if (job.isActive) {
            job.cancel(UndoCancellationException())
        }
    }

    /**
     * Same rule as undoArchive, applied to the page-resolve job.
     */
    private fun undoResolve(job: Job, view: View) {
        if (job.isActive) {
            job.cancel(UndoCancellationException())
        }
    }

    // Caches the thread locally so the conversation screen can open with its post options and endpoints
    private fun saveThreadToRealm(node: ThreadEdge.Node, realm: Realm) {
        // Looks for an already cached thread with this ID, so its stored fields are updated rather
        // than starting from a blank object.
        var thread = realm.where(Thread::class.java)
            .equalTo("threadId", node.id)
            .findFirst()
        if (thread != null) {
            thread = realm.copyToRealmOrUpdate(thread)
        } else {
            // With no cached copy, a new unmanaged Thread keyed by the node ID is filled in below
            // and then inserted.
            thread = Thread(node.id)
        }
        val postOptions = node.postOptions.simplePostOptions.toPostOptions().apply {
            threadId = node.id
        }
        thread.apply {
            // Set to the current time on every save, including updates of an existing thread.
            createdAt = System.currentTimeMillis()
            isSecure = node.isSecure
            isTeamThread = node.isTeamThread
            readOnly = node.readOnly
            alwaysAllowOutboundCommunication = node.alwaysAllowOutboundCommunication
            this.postOptions = postOptions
            // A null endpoint list from the server is stored as an empty list, never as null.
            availableEndpoints = node.availableEndpoints?.mapTo(realmListOf<Endpoint>()) { it.endpoint.toEndpoint() } ?: realmListOf<Endpoint>()
            avatar = node.avatar.avatar.toAvatar()
        }
        // Writes the thread within the transaction supplied by executeTransactionOnRealmAsync.
        realm.insertOrUpdate(thread)
    }

    /**
     * When the card asks for it, dismissal happens before navigation. The CTA URL opens in-app
     * when DeepLinkRouter can route it, and in a browser otherwise.
     */
    override fun onAnnouncementTapped(announcementCard: AnnouncementCard) {
        if (announcementCard.dismissUponCTAPress) {
            onAnnouncementDismissed(announcementCard, AnnouncementDismissalType.CTA_PRESSED)
        }
        val ctaUri = Uri.parse(announcementCard.ctaURL)
        if (DeepLinkRouter.isRoutable(ctaUri)) {
            DeepLinkRouter.of(ctaUri).open(threadList.context)
        } else {
            val intent = ScreenIntents.buildBrowserIntent(ctaUri)
            ActivityLauncher.launch(threadList.context, intent)
        }
    }

    /**
     * Local removal comes first and always happens: the card is cleared from the controller,
     * recorded as dismissed, and the list is rebuilt. The server dismissal is posted as an Event
     * only when the session has an entity ID; with none, the function returns after the local
     * steps.
     */
    override fun onAnnouncementDismissed(announcementCard: AnnouncementCard, dismissalType: AnnouncementDismissalType) {
        threadList.controller.announcementCard = null
        AnnouncementCardHelper.markDismissed(announcementCard.id)
        threadList.controller.requestModelBuild()
        val entityId = Session.getEntityId() ?: return
        val organizationId = Session.getOrganizationId()
        threadList.viewModel.dismissAnnouncement.value = Event(DismissAnnouncementInput(announcementCard.key, dismissalType, entityId, organizationId))
    }

    /**
     * Opens the conversation detail screen with the thread's ID and last message timestamp; this
     * method makes no archive request.
     */
    override fun onThreadArchived(edge: ThreadEdge) {
        threadList.run {
            startActivity(
                ScreenIntents.conversationDetailIntent(
                    threadList.requireContext(),
                    edge.node.id,
                    edge.node.lastMessageTimestamp
                )
            )
        }
    }

    /**
     * Resolves the edge's page, and edges without a pageID are ignored. The last argument is true
     * when the list is currently showing the PAGES empty state.
     */
    override fun onThreadMarkedRead(edge: ThreadEdge) {
        edge.pageID?.let { pageID ->
            val resolveList = threadList.viewModel
            val undoable = resolveList.resolvePage(
                threadList.resolvePage,
                edge,
                ResolvePageInput(Session.getOrganizationId(), listOf(pageID), true),
                resolveList.threadItems.value?.threadEdgeList?.emptyState == ThreadConnectionEmptyStateType.PAGES
            )
            // With no view, the Snackbar is skipped, but the resolve has already started and
            // cannot be undone from here.
            threadList.view?.run {
                Snackbar.make(this, threadList.getString(R.string.resolved), 4000)
                    .setAction(R.string.action_undo) {
                        undoResolve(undoable, it)
                    }.show()
            }
        }
    }

    override fun onThreadOpened(edge: ThreadEdge) {
        val node = edge.node
        // Switches the session to the thread's organization if it is among the session's
        // organizations; otherwise the current organization stays.
        Session.getOrganizations()?.firstOrNull { org -> org.id == node.organizationID }?.let {
            Session.switchOrganization(it)
        }
        // The Realm write runs asynchronously, and the conversation is launched without waiting
        // for it.
        executeTransactionOnRealmAsync { realm ->
            saveThreadToRealm(node, realm)
        }
        // Reads the organization ID after the possible switch above. The title is the HTML title
        // markup reduced to plain text, and the result comes back under RC_CONVERSATION.
        threadList.startActivityForResult(
            ScreenIntents.conversationIntent(
                threadList.context, toSpannableFromHtml(edge.titleMarkup).toString(), node.subject,
                Session.getOrganizationId(),
                node.id, edge
                    .focusedMessageID,
                node.typeIndicator
            ).putExtra("last_Message_Timestamp", node.lastMessageTimestamp), ThreadList.RC_CONVERSATION
        )
    }

    /**
     * Toggles read state, with the local read holding node.unread. For an unread thread, the
     * request marks it seen with a watermark at the last message timestamp. For a read thread, it
     * marks it unseen one unit earlier, so timestamp 1000 becomes watermark 999.
     */
    override fun onThreadSwipedClosed(edge: ThreadEdge) {
        edge.node?.let { node ->
            val read = node.unread
            var lastMessageTimestamp = node.lastMessageTimestamp
            // Marking as unread places the watermark just before the last message
            if (!read) lastMessageTimestamp--
            threadList.viewModel.markAsReadUnread(
                threadList.markThreadsAsRead,
                MarkThreadsAsReadInput(
                    organizationID = Session.getOrganizationId(),
                    seen = read,
                    threadWatermarks = if (!read) {
                        // The watermark's Boolean is the inverse of seen: true when marking
                        // unseen, false when marking seen.
                        Optional.present(listOf(ThreadWatermark(lastMessageTimestamp, Optional.present(true), node.id)))
                    } else {
                        Optional.present(listOf(ThreadWatermark(lastMessageTimestamp, Optional.present(false), node.id)))
                    }
                )
            )
        }
    }

    /**
     * Toggles the archived state, but only for a thread that allows archiving; the return exits
     * the whole function otherwise. The watermark uses the last message timestamp with its flag
     * absent. The last argument is false only while the list shows the ARCHIVED empty state.
     */
    override fun onThreadFlagged(edge: ThreadEdge) {
        edge.node?.let { node ->
            if (!node.allowArchive) return
            val archived = node.archived
            val lastMessageTimestamp = node.lastMessageTimestamp
            val undoable = threadList.viewModel.archive(
                threadList.archiveThreads,
                ArchiveThreadsInput(
                    !archived,
                    Session.getOrganizationId(),
                    Optional.present(listOf(ThreadWatermark(lastMessageTimestamp, Optional.absent(), node.id)))
                ),
                threadList.viewModel.threadItems.value?.threadEdgeList?.emptyState != ThreadConnectionEmptyStateType.ARCHIVED
            )
            threadList.view?.run {
                // The message reflects the new state: archived when the thread was not archived
                // before, unarchived otherwise.
                Snackbar.make(this, threadList.getString(if (!archived) R.string.conversation_archived else R.string.conversation_unarchived), 4000)
                    .setAction(R.string.action_undo) {
                        undoArchive(undoable, it)
                    }.show()
            }
        }
    }

    /**
     * Flips the starred flag for this one thread; unlike archive and resolve, there is no Undo
     * Snackbar.
     */
    override fun onThreadSnoozed(edge: ThreadEdge) {
        edge.node?.let { node ->
            val isStarred = node.starred
            threadList.viewModel
                .updateStarredForThreads(
                    threadList.updateStarredForThreads,
                    UpdateStarredForThreadsInput(
                        orgID = Session.getOrganizationId(),
                        starred = !isStarred,
                        threadIDs = listOf<String>(node.id)
                    )
                )
        }
    }

    /**
     * Opens the getting-started screen only when ContactUtils.isAvailable() is true; otherwise the
     * tap does nothing.
     */
    override fun onEndOfResultsTapped() {
        if (ContactUtils.isAvailable())
            threadList.startActivity(NavigationIntents.createGettingStartedIntent(threadList.requireContext()))
    }
}
