package com.zalrelin.messenger.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.afollestad.materialdialogs.callbacks.onDismiss

/**
 * An activity-scoped queue of dialogs: the screens enqueue their dialogs here instead of showing
 * them, and the queue shows one at a time, the next once the one showing is dismissed. Dialogs
 * wait while their owner is not started; [DialogQueueObserver] shows the waiting ones when it
 * starts again.
 */
class DialogQueue : ViewModel() {
    private class Entry(val state: DialogState, val owner: LifecycleOwner)

    private val entries = ArrayDeque<Entry>()

    fun enqueue(state: DialogState, owner: LifecycleOwner) {
        entries.addLast(Entry(state, owner))
        showNext()
    }

    /** Shows the first waiting dialog whose owner is started, unless a dialog is showing. */
    fun showNext() {
        // Dialogs of owners that are gone are dropped; they can no longer be shown.
        entries.removeAll { it.owner.lifecycle.currentState == Lifecycle.State.DESTROYED }
        if (entries.any { it.state.showing }) return
        val entry = entries.firstOrNull { it.owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) } ?: return
        entry.state.showing = true
        entry.state.dialog.onDismiss {
            entries.remove(entry)
            entry.state.showing = false
            showNext()
        }
        entry.state.dialog.show()
    }

    override fun onCleared() {
        entries.clear()
    }
}
