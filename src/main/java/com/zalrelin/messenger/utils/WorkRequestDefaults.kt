/*
 * Shares WorkManager request defaults: a connected-network constraint, exponential backoff
 * criteria of one second, and a helper that, on Android 12 and later, lets expedited work that is
 * out of quota run as regular work. JvmName exposes these top-level members to Java as
 * WorkRequestDefaults.
 */
@file:JvmName("WorkRequestDefaults")

package com.zalrelin.messenger.utils

import android.os.Build
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkRequest
import java.util.concurrent.TimeUnit

// Common defaults for WorkRequests
val connectedConstraints: Constraints = Constraints.Builder()
    .setRequiredNetworkType(NetworkType.CONNECTED)
    .build()
private val backoffPolicy = BackoffCriteria(BackoffPolicy.EXPONENTIAL, 1L, TimeUnit.SECONDS)

fun WorkRequest.Builder<*, *>.applyBackoffPolicy() {
    backoffPolicy.applyTo(this)
}

fun WorkRequest.Builder<*, *>.applyConnectedConstraints() {
    setConstraints(connectedConstraints)
}

/**
 * The builder is returned so the call can be chained; below Android 12 nothing is changed.
 */
fun WorkRequest.Builder<*, *>.setRunAsNonExpedited(): WorkRequest.Builder<*, *> {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
    }
    return this
}
