/*
 * Turns WorkManager stop-reason codes into readable text for logging. stopReasonDetail builds on
 * the name lookup, so both produce the same fallback name for a code that the table lacks.
 */
package com.zalrelin.messenger.utils

import androidx.work.WorkInfo

/**
 * Names a worker's stop reason (WorkInfo.STOP_REASON_*) for crash-report breadcrumbs.
 */
object StopReasonMapper {
    /**
     * Keys are the WorkInfo constants; any code not listed here gets the generic name built in
     * stopReasonName.
     */
    private val names = mapOf(
        WorkInfo.STOP_REASON_NOT_STOPPED to "NOT_STOPPED",
        WorkInfo.STOP_REASON_UNKNOWN to "UNKNOWN",
        WorkInfo.STOP_REASON_CANCELLED_BY_APP to "CANCELLED_BY_APP",
        WorkInfo.STOP_REASON_PREEMPT to "PREEMPT",
        WorkInfo.STOP_REASON_TIMEOUT to "TIMEOUT",
        WorkInfo.STOP_REASON_DEVICE_STATE to "DEVICE_STATE",
        WorkInfo.STOP_REASON_CONSTRAINT_BATTERY_NOT_LOW to "CONSTRAINT_BATTERY_NOT_LOW",
        WorkInfo.STOP_REASON_CONSTRAINT_CHARGING to "CONSTRAINT_CHARGING",
        WorkInfo.STOP_REASON_CONSTRAINT_CONNECTIVITY to "CONSTRAINT_CONNECTIVITY",
        WorkInfo.STOP_REASON_CONSTRAINT_DEVICE_IDLE to "CONSTRAINT_DEVICE_IDLE",
        WorkInfo.STOP_REASON_CONSTRAINT_STORAGE_NOT_LOW to "CONSTRAINT_STORAGE_NOT_LOW",
        WorkInfo.STOP_REASON_QUOTA to "QUOTA",
        WorkInfo.STOP_REASON_BACKGROUND_RESTRICTION to "BACKGROUND_RESTRICTION",
        WorkInfo.STOP_REASON_APP_STANDBY to "APP_STANDBY",
        WorkInfo.STOP_REASON_USER to "USER",
        WorkInfo.STOP_REASON_SYSTEM_PROCESSING to "SYSTEM_PROCESSING",
        WorkInfo.STOP_REASON_ESTIMATED_APP_LAUNCH_TIME_CHANGED to "ESTIMATED_APP_LAUNCH_TIME_CHANGED",
    )

    /**
     * An unlisted code keeps its number visible: 99 gives "STOP_REASON_99".
     */
    fun stopReasonName(stopReason: Int): String = names[stopReason] ?: "STOP_REASON_$stopReason"

    /**
     * Whether the system (rather than the app) stopped the work, with the reason's name.
     */
    fun stopReasonDetail(stopReason: Int): String {
        // Only two codes are singled out; every other code, including UNKNOWN and unlisted ones,
        // is reported as a system stop.
        val by = when (stopReason) {
            WorkInfo.STOP_REASON_NOT_STOPPED -> "not stopped"
            WorkInfo.STOP_REASON_CANCELLED_BY_APP -> "stopped by the app"
            else -> "stopped by the system"
        }
        // For example, CANCELLED_BY_APP gives "stopped by the app (CANCELLED_BY_APP)".
        return "$by (${stopReasonName(stopReason)})"
    }
}
