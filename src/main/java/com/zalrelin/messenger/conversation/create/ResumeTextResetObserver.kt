/*
 * One-shot observer that, when the fragment's view resumes, clears the stored entity and resets
 * the recipient field to the endpoint value. With a zero delay the reset happens at once;
 * otherwise delayedTextReset runs in the view lifecycle's coroutine scope.
 */
package com.zalrelin.messenger.conversation.create

import com.zalrelin.messenger.domain.apollo.EntityQuery.Entity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch

class ResumeTextResetObserver(
    private val fragment: Fragment,
    private val delayMs: Long,
    private val guaranteedRun: Boolean,
    private val entity: AtomicReference<Entity?>,
    private val conversation: CreateNewConversation,
    private val endpointValue: String
) : BaseLifecycleObserver() {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Unregistering before acting makes later resumes of the same view ignore this observer.
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
        if (delayMs == 0L) {
            entity.set(null)
            val text = conversation.getBindingOf().to.text
            text?.clear()
            conversation.getBindingOf().to.setText(endpointValue)
        } else {
            // The view lifecycle scope cancels the pending reset if the view is destroyed first.
            fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
                delayedTextReset(delayMs, guaranteedRun, fragment, entity, conversation, endpointValue)
            }
        }
    }
}
