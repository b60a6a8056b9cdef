/*
 * Repeats a suspending task in a lifecycle's coroutine scope, pausing between runs and backing off
 * after I/O failures. repeatUntilCancelled launches the job; loopUntilCancelled holds the pause
 * state.
 */
package com.zalrelin.messenger.videoCall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class Repeater(private val lifecycle: Lifecycle) {
    fun repeatUntilCancelled(delay: Long = 30000, maxDelay: Long = 40000, factor: Double = 2.0, block: suspend () -> Unit): Job {
        return lifecycle.coroutineScope.launch {
            loopUntilCancelled(delay, maxDelay, factor) {
                // A CancellationException thrown by the task is caught here, so the loop sees a
                // normal return and resets the pause to delay.
                try {
                    block()
                } catch (ex: CancellationException) {
                    // Nothing
                }
            }
        }
    }

    // Runs block until cancelled; IO errors grow the pause by factor up to maxDelay, a successful run resets it to delay.
    private suspend fun loopUntilCancelled(delay: Long, maxDelay: Long, factor: Double, block: suspend () -> Unit) {
        var curDelay = delay
        try {
            while (true) {
                // Exceptions other than IOException leave the loop and end the launched job.
                try {
                    block()
                    curDelay = delay
                } catch (ex: IOException) {
                    // With the defaults, one failure gives 30000 × 2 = 60000, capped to 40000;
                    // further failures stay at 40000.
                    curDelay = (curDelay * factor).toLong().coerceAtMost(maxDelay)
                }
                delay(curDelay)
                yield()
            }
        } catch (ex: CancellationException) {
            // Cancellation ends the loop
        }
    }
}
