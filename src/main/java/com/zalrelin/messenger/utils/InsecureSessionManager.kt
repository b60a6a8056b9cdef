/*
 * Reports whether an insecure session began under 30 minutes ago, from a start time kept in shared
 * preferences.
 */
package com.zalrelin.messenger.utils

import android.content.Context
import java.util.Calendar
import java.util.concurrent.TimeUnit

object InsecureSessionManager {
    fun isEnabled(): Boolean {
        return true
    }

    fun isInsecureSessionActive(context: Context): Boolean {
        val insecureStartTime = SharedPrefs.getLong("insecure_start_time", -1L)
        // -1 marks that no start time is stored.
        if (insecureStartTime == -1L) return false
        val current = Calendar.getInstance().time.time
        val diff = current - insecureStartTime
        val duration = TimeUnit.SECONDS.convert(diff, TimeUnit.MILLISECONDS)
        // Example: a start 1000 s ago gives true, and one 2000 s ago gives false.
        return duration < 1800L
    }
}
