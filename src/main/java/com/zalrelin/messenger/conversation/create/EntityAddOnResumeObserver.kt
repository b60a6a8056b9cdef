/*
 * Prefills a new conversation once the fragment's view lifecycle first resumes. It can add a chip
 * for a given entity and request composer focus. It then selects the APP endpoint of each default
 * notes member of the current provider organization. The observer removes itself first, and it
 * runs either immediately or after withDelay milliseconds. In the delayed case it skips the work
 * unless the view is still resumed or alwaysRun is set.
 */
package com.zalrelin.messenger.conversation.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.getDefaultMembersForNotes
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import com.zalrelin.messenger.utils.Event
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

// Runs once on the first resume, then stops observing; with a delay it only runs if still resumed (or alwaysRun).
class EntityAddOnResumeObserver(
    private val fragment: Fragment,
    private val withDelay: Long,
    private val alwaysRun: Boolean,
    private val entityToChip: SimpleEntity?,
    private val surgeryContext: CreateNewConversation,
) : BaseLifecycleObserver() {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Unregistering first makes the prefill happen once, even if the fragment resumes again.
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
        if (withDelay == 0L) {
            // With no entityToChip, no chip or focus event is produced, but the default members
            // are still selected.
            if (entityToChip != null) {
                val chip = surgeryContext.createChipForText(entityToChip.name)
                // Tagging the chip view with the entity under R.id.data ties the chip to the
                // entity object itself, not just its name.
                chip.setTag(R.id.data, entityToChip)
                surgeryContext.getComposerViewModelOf().takeFocus.value = Event(Unit)
            }
            // The safe cast turns a null session organization, or one that is not a
            // ProviderOrganization, into null, which skips the default-member step.
            val organization = Session.getOrganization() as? ProviderOrganization
            if (organization != null) {
                val entities = organization.getDefaultMembersForNotes()
                // A null member list does nothing. Each member gets only its first APP-channel
                // endpoint, so endpoints [FAX, APP, APP] select the second entry, and a member
                // with no APP endpoint is skipped.
                entities?.forEach { entity ->
                    entity.endpoints.find { it.channelEnum == ChannelType.APP }?.let { targetEndpoint ->
                        surgeryContext.selectEndpoint(entity, targetEndpoint)
                    }
                }
            }
        } else {
            // The delayed branch repeats the same chip and member steps inside the view
            // lifecycle's coroutine scope.
            fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
                try {
                    delay(withDelay)
                    // After the wait, nothing is added unless the view is still RESUMED or
                    // alwaysRun forces it.
                    if (alwaysRun || fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        if (entityToChip != null) {
                            val chip = surgeryContext.createChipForText(entityToChip.name)
                            chip.setTag(R.id.data, entityToChip)
                            surgeryContext.getComposerViewModelOf().takeFocus.value = Event(Unit)
                        }
                        val organization = Session.getOrganization() as? ProviderOrganization
                        if (organization != null) {
                            val entities = organization.getDefaultMembersForNotes()
                            entities?.forEach { entity ->
                                entity.endpoints.find { it.channelEnum == ChannelType.APP }?.let { targetEndpoint ->
                                    surgeryContext.selectEndpoint(entity, targetEndpoint)
                                }
                            }
                        }
                    }
                } catch (cce: CancellationException) {
                    // A cancellation caused by the view lifecycle ending during the delay is
                    // logged and otherwise ignored.
                    Timber.d(cce)
                }
            }
        }
    }

}
