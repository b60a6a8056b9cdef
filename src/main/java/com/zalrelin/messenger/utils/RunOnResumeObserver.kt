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
 * Utility class to run a method with an optional delay when a fragment's view is resumed.
 *
 * @property fragment Fragment to register with
 * @property delayMs Delay in milliseconds before running the action. Defaults to 0 (no delay).
 * @property guaranteedRun If true, the action runs after the delay whatever the lifecycle state.
 *                      If false, the action will only run
 *                      if the lifecycle is still in the RESUMED state after the delay ends.
 *                      Defaults to false.
 * @property run The method to run once the fragment is resumed
 */
class RunOnResumeObserver : FullLifecycleObserverAdapter() {
    /**
     * fragment and run must be set before the observer is added, or onResume throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragment: Fragment
    var delayMs: Long = 0
    var guaranteedRun: Boolean = false
    lateinit var run: () -> Unit
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Removing itself on the first resume makes run fire at most once per registration. The
        // removal targets the fragment's view lifecycle.
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
        if (delayMs == 0L) {
            run.invoke()
        } else {
            // This scope is cancelled when the view is destroyed, so even a guaranteed run is
            // dropped after that.
            fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
                try {
                    delay(delayMs)
                    // With delayMs 300 and a pause at 200 ms, run is skipped unless guaranteedRun
                    // is set.
                    if (guaranteedRun || (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED)) {
                        run.invoke()
                    }
                } catch (e: CancellationException) {
                    Timber.d(e)
                }
            }
        }
    }
}

/**
 * An observer, to add to the fragment's view lifecycle, that runs [run] once on the next resume,
 * after [delayMs] (see [RunOnResumeObserver]).
 */
fun onResumeObserver(
    fragment: Fragment,
    delayMs: Long = 0,
    guaranteedRun: Boolean = false,
    run: () -> Unit
): RunOnResumeObserver = RunOnResumeObserver().also {
    it.fragment = fragment
    it.delayMs = delayMs
    it.guaranteedRun = guaranteedRun
    it.run = run
}
