/*
 * Creates and tags a chip for an entity once the fragment view resumes. The observer removes
 * itself on the first resume, so each instance tags at most one chip.
 */
package com.zalrelin.messenger.conversation.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import kotlinx.coroutines.launch

/**
 * Defers tagging the entity's chip until the fragment's view has resumed (optional additional delay).
 */
internal class ResumeTagObserver(
    private val fragment: Fragment,
    private val delayMs: Long,
    private val guaranteedRun: Boolean,
    private val conversation: CreateNewConversation,
    private val entity: SimpleEntity
) : BaseLifecycleObserver() {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)

        // With a delayMs of 0, the chip is built in onResume. With 300, delayedTagCoroutine waits
        // 300 ms and, unless guaranteedRun is true, skips the chip if the view is no longer
        // RESUMED.
        if (delayMs == 0L) {
            // The tag stores the whole entity, not only its name, on the chip view.
            conversation.createChipForText(entity.name).setTag(R.id.data, entity)
        } else {
            fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
                delayedTagCoroutine(
                    delayMs = delayMs,
                    guaranteedRun = guaranteedRun,
                    fragment = fragment,
                    conversation = conversation,
                    entity = entity
                )
            }
        }
    }
}
