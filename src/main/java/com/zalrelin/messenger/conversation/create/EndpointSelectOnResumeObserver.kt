/*
 * Defers picking an endpoint for an entity until the fragment's view lifecycle first resumes. On
 * that resume the observer removes itself so that it fires only once. It then selects the target
 * endpoint on the conversation screen and posts a focus event to the composer view model. This
 * happens either at once or after withDelay milliseconds in the view lifecycle's coroutine scope.
 */
package com.zalrelin.messenger.conversation.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import com.zalrelin.messenger.utils.Event
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

// Runs once on the first resume, then stops observing; with a delay it only runs if still resumed (or alwaysRun).
class EndpointSelectOnResumeObserver(
    private val fragment: Fragment,
    private val withDelay: Long,
    private val alwaysRun: Boolean,
    private val surgeryContext: CreateNewConversation,
    private val entity: SimpleEntity,
    private val targetEndpoint: Endpoint,
) : BaseLifecycleObserver() {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Removing the observer before doing the work keeps later resumes from repeating the
        // selection.
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
        // Zero runs the work synchronously. A negative value still goes through the coroutine,
        // where delay returns at once.
        if (withDelay == 0L) {
            surgeryContext.selectEndpoint(entity, targetEndpoint)
            surgeryContext.getComposerViewModelOf().takeFocus.value = Event(Unit)
        } else {
            fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
                try {
                    delay(withDelay)
                    // The view may have paused during the wait, so the selection is skipped unless
                    // the state is still RESUMED or alwaysRun is set.
                    if (alwaysRun || fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        surgeryContext.selectEndpoint(entity, targetEndpoint)
                        surgeryContext.getComposerViewModelOf().takeFocus.value = Event(Unit)
                    }
                } catch (cce: CancellationException) {
                    // If the view lifecycle is destroyed during the delay, the scope's
                    // cancellation arrives here and is only logged.
                    Timber.d(cce)
                }
            }
        }
    }

}
