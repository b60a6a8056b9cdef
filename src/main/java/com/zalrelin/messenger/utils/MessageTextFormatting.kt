package com.zalrelin.messenger.utils

import android.content.res.Resources
import com.zalrelin.messenger.R

/**
 * Shortens a long preview (a transcription or summary) for a copied message: past [maxLength]
 * characters the text is cut and ends with an ellipsis.
 */
fun String.truncate(maxLength: Int = 200): String =
    if (length <= maxLength) this else take(maxLength).trimEnd() + "…"

/**
 * A call or recording length as the conversation shows it: "45 sec", "2 min 5 sec", "1 hr 2 min".
 * Fractions of a second are dropped.
 */
fun Float.formatDuration(resources: Resources): String {
    val total = toLong()
    val hours = total / 3600
    val minutes = total % 3600 / 60
    val seconds = total % 60
    return when {
        hours > 0 -> resources.getString(R.string.duration_hours_minutes, hours, minutes)
        minutes > 0 -> resources.getString(R.string.duration_minutes_seconds, minutes, seconds)
        else -> resources.getString(R.string.duration_seconds, seconds)
    }
}

fun formatDurationSeconds(durationSeconds: Float, resources: Resources): String = durationSeconds.formatDuration(resources)
