/*
 * Holds a WorkManager backoff policy, delay and time unit, and copies them onto a work request
 * builder, returning that same builder for chaining.
 */
package com.zalrelin.messenger.utils

import androidx.work.BackoffPolicy
import androidx.work.WorkRequest
import java.util.concurrent.TimeUnit

data class BackoffCriteria(
    val backoffPolicy: BackoffPolicy,
    val backoffDelay: Long,
    val timeUnit: TimeUnit
) {

    fun applyTo(builder: WorkRequest.Builder<*, *>): WorkRequest.Builder<*, *> {
        builder.setBackoffCriteria(
            backoffPolicy,
            backoffDelay,
            timeUnit
        )
        return builder
    }
}
