/*
 * Reloads the teammate profile once, when the fragment's view next resumes, and then stops
 * listening. With a non-zero delay, the reload runs after the delay in the view lifecycle's
 * coroutine scope. In that case it only runs if the view is still resumed, unless guaranteedRun
 * forces it.
 */
package com.zalrelin.messenger.contacts.profiles.teammates

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

internal class ResumeObserver(
    private val fragment: Profile,
    private val delayMs: Long = 0L,
    private val guaranteedRun: Boolean = false,
) : BaseLifecycleObserver() {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        fragment.viewLifecycleOwner.lifecycle.apply {
            // The observer removes itself before reloading, so later resumes do not trigger
            // further reloads.
            removeObserver(this@ResumeObserver)
            if (delayMs == 0L) {
                fragment.loadEntityProfile()
            } else {
                // This scope is cancelled when the view lifecycle is destroyed; that cancellation
                // is caught and logged, and no reload happens.
                coroutineScope.launch {
                    try {
                        delay(delayMs)
                        if (guaranteedRun || fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                            fragment.loadEntityProfile()
                        }
                    } catch (e: CancellationException) {
                        Timber.d(e)
                    }
                }
            }
        }
    }
}
