/*
 * Turns a call group into a call-log entry. The call's direction picks the platform call type, and
 * the duration runs from the group's creation time to now. The entry is then handed to
 * recordCallLogEntry.
 */
package com.zalrelin.messenger

import android.content.Context
import android.provider.CallLog
import com.zalrelin.messenger.audioCall.CallDirection
import com.zalrelin.messenger.audioCall.CallGroup

object CallLogs {
    private fun recordCallLogEntry(context: Context, entry: CallLogEntry) {
    }

    class CallLogEntry(
        private val title: String, private val date: Long, private val durationMS: Long,
        private val type: Int
    ) {
        /**
         * Equality compares all four fields, and hashCode folds the same four with a multiplier of
         * 31, so equal entries always hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CallLogEntry) return false
            if (title != other.title) return false
            if (date != other.date) return false
            if (durationMS != other.durationMS) return false
            return type == other.type
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + date.hashCode()
            result = 31 * result + durationMS.hashCode()
            result = 31 * result + type.hashCode()
            return result
        }

        override fun toString(): String {
            return "CallLogEntry(title=$title, date=$date, durationMS=$durationMS, type=$type)"
        }
    }

    fun logCallGroup(context: Context, callGroup: CallGroup) {
        val type = when (callGroup.direction) {
            CallDirection.INCOMING -> {
                CallLog.Calls.INCOMING_TYPE
            }
            CallDirection.OUTGOING -> CallLog.Calls.OUTGOING_TYPE
            else -> CallLog.Calls.MISSED_TYPE
        }
        val createdTs = callGroup.createdMillis
        // A createdMillis of 1,000 with the clock at 61,000 gives 60,000 ms; a createdMillis of 0
        // gives a duration of 0.
        val callDuration =
            if (createdTs != 0L) {
                System.currentTimeMillis() - createdTs
            } else 0L
        val title = callGroup.displayName
        // The entry's date is the time of logging, not when the call was created.
        val entry = CallLogEntry(title, System.currentTimeMillis(), callDuration, type)
        recordCallLogEntry(context, entry)
    }
}
