package com.zalrelin.messenger.utils

import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

/**
 * A function for automatic function polling, based on first-successes, then failures.
 *
 * The function is invoked right away. After a successful call the next poll waits [initialDelayMs].
 * On an [IOException] the next delay will be [factor]x the previous delay.
 * At any time the delay value will not exceed [maxDelayMs].
 *
 * Poll can be cancelled at any time by cancelling its containing coroutine.
 */
suspend fun poll(
    initialDelayMs: Long = 5000,
    maxDelayMs: Long = 30000,
    factor: Double = 2.0,
    function: suspend () -> Unit
) {
    // Catching CancellationException makes poll return normally when its coroutine is cancelled,
    // instead of rethrowing.
    try {
        var delay = initialDelayMs
        while (true) {
            try {
                // Only IOException is retried; any other exception ends the loop and propagates.
                function.invoke()
                delay = initialDelayMs
            } catch (exception: IOException) {
                // Example with defaults: 5000, 10000, 20000, then capped at 30000 until a call
                // succeeds.
                delay = (delay * factor).toLong().coerceAtMost(maxDelayMs)
            }

            // wait, then give the poller a chance to check for cancellation
            delay(delay)
            yield()
        }
    } catch (cancellationException: CancellationException) {
    }
}
