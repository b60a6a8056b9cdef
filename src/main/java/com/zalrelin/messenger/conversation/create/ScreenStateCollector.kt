/*
 * Turns each screen state from the conversation view model into fragment changes, made inside
 * transactions supplied by onChildTransaction. A createNew state removes the thread and shows a
 * composer when suggestions carry post options. Any other state first publishes its suggestions to
 * the thread view model, then applies at most one layout: thread edges, existing-thread composer,
 * notes composer or email composer.
 */
package com.zalrelin.messenger.conversation.create

import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.zalrelin.messenger.composer.PostOptions2
import com.zalrelin.messenger.conversation.provider.ConversationActivity
import com.zalrelin.messenger.inbox.threads.ThreadDefaults
import com.zalrelin.messenger.inbox.threads.ThreadEdgeList
import com.zalrelin.messenger.inbox.threads.ThreadItems
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenStateCollector(
    private val conversation: CreateNewConversation,
    private val isNotes: Boolean,
    private val isEmail: Boolean
) : FlowCollector<ViewModel.CurrentState> {
    override suspend fun emit(value: ViewModel.CurrentState) {
        if (value.createNew) {
            conversation.onChildTransaction { applyThreadSuggestion(it) }
            return
        }
        val e = value.suggestions
        // A missing edge list becomes the shared empty list, so the thread view model always
        // receives a non-null list.
        val q = e.threadEdgeList ?: ThreadDefaults.emptyThreadEdgeList
        val threadItems = conversation.getThreadViewModelOf().threadItems
        val c1 = e.loading
        val b = e.forceChange
        threadItems.value = ThreadItems(loading = c1, threadEdgeList = q, forceChange = b)
        // The branch order sets priority: recipient entry wins even when post options exist, and
        // notes or email apply only when neither earlier case matches.
        if (conversation.allowsRecipientEntryFor()) {
            conversation.onChildTransaction { applyThreadEdges(q, e, it) }
        } else if (e.postOptions != null) {
            conversation.onChildTransaction { applyExistingThread(e, it) }
        } else if (isNotes) {
            conversation.onChildTransaction { applyNotesConversation(it) }
        } else if (isEmail) {
            conversation.onChildTransaction { applyEmailConversation(it) }
        }
    }

    private fun applyThreadSuggestion(ft: FragmentTransaction) {
        conversation.removeThreadOf(ft)
        // Post options are read from the current thread-suggestions value rather than the emitted
        // state; with none, only the thread is removed.
        val postOptions = conversation.getViewModelOf().getThreadSuggestions().value?.postOptions
        if (postOptions != null) {
            conversation.showComposerOf(ft, postOptions)
        }
    }

    private fun applyThreadEdges(
        q: ThreadEdgeList,
        e: ViewModel.ThreadSuggestions,
        ft: FragmentTransaction
    ) {
        // Counts edges across all groups; for example, groups of sizes 1 and 0 give 1, while sizes
        // 2 and 1 give 3 and lead to the list.
        var count = 0
        for (threadEdges in q.threadEdges) {
            count += threadEdges.edges.size
        }
        val postOptions = e.postOptions
        if (count <= 1 && !e.suggestionsForOtherFromEndpoints) {
            if (count == 1) {
                conversation.updateBannerOf(count > 1, e.suggestionsForOtherFromEndpoints)
                // With a count of 1 the edge may sit in any group, so the first non-empty group
                // supplies it.
                val edge = q.threadEdges.firstNotNullOfOrNull { it.edges.getOrNull(0) }
                if (edge != null) {
                    conversation.showThreadEdgeOf(ft, edge)
                    if (postOptions != null) {
                        // When the thread's read-only and outbound flags disable composing, the
                        // blocked view is shown and the composer is removed instead.
                        if (ConversationActivity.isComposerEnabled(edge.node.readOnly, edge.node.alwaysAllowOutboundCommunication)) {
                            conversation.showComposerOf(ft, postOptions, edge.node.id, edge.node.externalMessageBlockingOverlay)
                        } else {
                            conversation.getBindingOf().composerBlockedView.visibility = View.VISIBLE
                            conversation.removeComposerOf(ft)
                        }
                    }
                }
            } else if (postOptions != null) {
                conversation.removeThreadOf(ft)
                conversation.showComposerOf(ft, postOptions)
            } else if (!e.loading) {
                conversation.removeThreadOf(ft)
                conversation.removeComposerOf(ft)
            }
        } else {
            // Several matching threads: show the thread list instead of a composer
            conversation.updateBannerOf((count > 1), e.suggestionsForOtherFromEndpoints)
            conversation.removeComposerOf(ft)
            conversation.showThreadListOf(ft)
        }
    }

    private fun applyExistingThread(
        e: ViewModel.ThreadSuggestions,
        ft: FragmentTransaction
    ) {
        conversation.removeThreadOf(ft)
        // emit reaches this branch only after checking that postOptions is non-null, which the !!
        // relies on.
        conversation.showComposerOf(ft, e.postOptions!!)
    }

    private fun applyNotesConversation(ft: FragmentTransaction) {
        conversation.removeThreadOf(ft)
        // Notes get a composer built with allowInternalMessages set and every other PostOptions2
        // parameter left at its default.
        conversation.showComposerOf(ft, PostOptions2(allowInternalMessages = true))
    }

    private fun applyEmailConversation(ft: FragmentTransaction) {
        conversation.removeThreadOf(ft)
        conversation.showComposerOf(ft, PostOptions2(allowNonInternalMessages = true))
    }
}
