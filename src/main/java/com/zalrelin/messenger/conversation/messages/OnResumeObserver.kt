/*
 * Sends one date-change notification when the fragment's view lifecycle resumes, either
 * immediately or after delayMs. The observer unregisters itself on its first onResume. It then
 * passes the listener, the activity, the shared today calendar and messages to
 * DateChangedReceiver.notifyDateChange. The delayed path runs in the view lifecycle's coroutine
 * scope.
 */
package com.zalrelin.messenger.conversation.messages

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.zalrelin.messenger.utils.DateChangedReceiver
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber as a_2
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference

class OnResumeObserver(
    private val fragment: Fragment,
    private val delayMs: Long,
    private val guaranteedRun: Boolean,
    private val receiver: DateChangeListener,
    private val messages: Messages,
    private val today: AtomicReference<Calendar?>
) : BaseLifecycleObserver() {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Only run once
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
        // A delayMs of exactly 0 notifies synchronously inside onResume. Any other value goes
        // through the coroutine, and delay returns at once for negative values.
        if (delayMs == 0L) {
            DateChangedReceiver.notifyDateChange(
                receiver,
                messages.requireActivity(),
                today.get()!!,
                messages
            )
        } else fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
            try {
                delay(delayMs)
                // Skip if the view is no longer resumed, unless the run is guaranteed
                if (!guaranteedRun && fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
                    return@launch
                }
                DateChangedReceiver.notifyDateChange(
                    receiver,
                    messages.requireActivity(),
                    today.get()!!,
                    messages
                )
            } catch (e: CancellationException) {
                a_2.d(e)
            }
        }
    }
}
