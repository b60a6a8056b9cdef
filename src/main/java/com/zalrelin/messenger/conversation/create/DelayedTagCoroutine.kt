package com.zalrelin.messenger.conversation.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.SimpleEntity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * After [delayMs], tags the chip for [entity] with the entity itself; skipped when the view
 * is no longer resumed, unless [guaranteedRun] is set.
 */
internal suspend fun delayedTagCoroutine(
    delayMs: Long,
    guaranteedRun: Boolean,
    fragment: Fragment,
    conversation: CreateNewConversation,
    entity: SimpleEntity
) {
    // Catching CancellationException here means a cancelled delay ends quietly instead of
    // propagating; the chip is then never tagged.
    try {
        delay(timeMillis = delayMs)
        if (guaranteedRun.not() &&
            fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED
        ) {
            // Without guaranteedRun, a view paused or destroyed during the delay gets no chip.
            return
        }
        conversation.createChipForText(entity.name).setTag(
            R.id.data, entity
        )
    } catch (e: CancellationException) {
        timber.log.Timber.d(e)
    }
}
