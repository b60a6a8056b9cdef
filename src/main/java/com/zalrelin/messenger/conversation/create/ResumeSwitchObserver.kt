/*
 * Waits for the fragment view's next resume, then asks the view model to handle any requested
 * create-thread method switch, either at once or after delayMs.
 */
package com.zalrelin.messenger.conversation.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import kotlinx.coroutines.launch

/**
 * Runs the view model's handleSwitchCreateThreadMethodIfRequested once the fragment's view has resumed.
 */
class ResumeSwitchObserver(
    private val fragment: Fragment,
    private val delayMs: Long,
    private val guaranteedRun: Boolean,
    private val conversation: CreateNewConversation
) : BaseLifecycleObserver() {

    override fun onResume(
        owner: LifecycleOwner
    ) {
        super.onResume(owner)
        // Detaches itself first, so the switch is requested once even if the view resumes again
        // later.
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)

        // Zero runs synchronously inside the resume callback. Any other value defers to
        // delayedSwitchCoroutine, which rechecks RESUMED unless guaranteedRun is set.
        if (delayMs == 0L) {
            conversation.getViewModelOf().handleSwitchCreateThreadMethodIfRequested()
        } else {
            // This scope is cancelled when the view lifecycle is destroyed, which stops a pending
            // delayed switch.
            fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
                delayedSwitchCoroutine(
                    delayMs = delayMs,
                    guaranteedRun = guaranteedRun,
                    fragment = fragment,
                    conversation = conversation
                )
            }
        }
    }
}
