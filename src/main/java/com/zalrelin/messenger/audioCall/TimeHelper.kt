/*
 * Returns the current wall-clock time in milliseconds when startTime is zero.
 */
package com.zalrelin.messenger.audioCall

fun currentTime(startTime: Long): Long {
    val currentTimeStamp = System.currentTimeMillis()
    return if (startTime == 0L) {
        currentTimeStamp
    } else {
        currentTimeStamp - (currentTimeStamp - startTime)
    }
}
