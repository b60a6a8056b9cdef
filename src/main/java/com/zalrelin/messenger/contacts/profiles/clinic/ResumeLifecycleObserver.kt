/*
 * Runs a profile fetch once, on the first resume of the fragment's view lifecycle, either at once
 * or after a delay. It unregisters itself before doing anything else, so later resumes never fetch
 * again. The delayed path runs in the view lifecycle's coroutine scope, so it is cancelled along
 * with the view.
 */
package com.zalrelin.messenger.contacts.profiles.clinic

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class ResumeLifecycleObserver(
    private val fragment: Fragment,
    private val delayMs: Long,
    private val guaranteedRun: Boolean,
    private val profile: Profile,
) : BaseLifecycleObserver() {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Removing the observer first makes it one-shot, even if the fetch that follows throws.
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
        // A delay of zero fetches directly on the resume callback without starting a coroutine.
        if (delayMs == 0L) {
            profile.fetchProfile()
        } else {
            // Cancellation during the delay, for example when the view is destroyed, is logged and
            // ends the job without fetching.
            fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
                try {
                    delay(delayMs)
                } catch (e: CancellationException) {
                    Timber.d(e)
                    return@launch
                }

                try {
                    // After the delay, unless guaranteedRun is set, the fetch is skipped when the
                    // view is no longer resumed, such as when the user left the screen during the
                    // wait.
                    if (
                        !guaranteedRun &&
                        fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED
                    ) {
                        return@launch
                    } else {
                        profile.fetchProfile()
                    }
                } catch (e: CancellationException) {
                    Timber.d(e)
                    return@launch
                }
            }
        }
    }
}
