package com.zalrelin.messenger.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A [FullLifecycleObserverAdapter] that runs a method once the fragment's view is resumed,
 * after an optional delay, and only if it is still RESUMED unless the run is guaranteed.
 *
 * @property fragment Fragment whose view lifecycle is observed
 * @property delayMs Delay in milliseconds after the resume state is reached
 * @property guaranteedRun If true, the method runs after the delay whatever the lifecycle state
 * @property run The method to be run after delayMs milliseconds
 */
class WhenEnterTransitionEndsObserver : FullLifecycleObserverAdapter() {
    lateinit var fragment: Fragment
    var delayMs: Long = 0
    var guaranteedRun: Boolean = false
    lateinit var run: () -> Unit
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The observer detaches on its first resume, so run fires once. This only works if it was
        // added to the view lifecycle.
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
        if (delayMs == 0L) {
            run.invoke()
        } else {
            // Tied to the view lifecycle, so a pending delayed run dies with the view.
            fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
                try {
                    delay(delayMs)
                    if (guaranteedRun || (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED)) {
                        run.invoke()
                    }
                } catch (e: CancellationException) {
                    // Cancellation ends the wait and is logged rather than rethrown.
                    Timber.d(e)
                }
            }
        }
    }
}
