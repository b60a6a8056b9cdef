/*
 * Adds an entity chip to the video-call screen once the fragment's view first resumes, either at
 * once or after a delay. The observer removes itself on that first resume, so later resumes do
 * nothing. Delayed work runs in the view lifecycle's coroutine scope, so it is dropped if that
 * scope is cancelled first.
 */
package com.zalrelin.messenger.inbox.fabVideoCall

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.CancellationException

class RunOnResumeObserver(
    private val fragment: Fragment,
    private val delayMs: Long,
    private val guaranteedRun: Boolean,
    private val call: StartVideoCall,
    private val entity: SimpleEntity,
    private val endpoint: Endpoint
) : BaseLifecycleObserver() {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // run only once
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)

        // without a delay, start the call right away
        if (delayMs == 0L) {
            call.addEntityChip(entity, endpoint)
            return
        }

        // Launching in the view lifecycle's scope cancels the pending delay when the view is
        // destroyed. The cancellation is then caught and logged.
        fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
            try {
                delay(delayMs)
                // Without guaranteedRun, the chip is added only if the view is still resumed. For
                // example, with delayMs 500 and a pause at 200 ms, the chip is skipped.
                if (guaranteedRun || fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    call.addEntityChip(entity, endpoint)
                }
            } catch (e: CancellationException) {
                Timber.d(e)
            }
        }
    }
}
