/*
 * Sets a named systrace counter and does nothing below Android Q, where Trace.setCounter does not
 * exist.
 */
package util

import android.os.Build
import android.os.Trace

object TraceCounters {
    fun setTraceCounter(
        name: String,
        value: Long,
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Trace.setCounter(name, value)
        }
    }
}
