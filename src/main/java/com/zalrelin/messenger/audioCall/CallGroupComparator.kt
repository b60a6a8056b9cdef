/*
 * Sorts call groups by session state; each flag reads the opposite argument, so false-before-true
 * Boolean order puts CONNECTED groups first.
 */
package com.zalrelin.messenger.audioCall

// Orders connected groups first.
class CallGroupComparator : Comparator<CallGroup> {
    override fun compare(p0: CallGroup, p1: CallGroup): Int {
        val p0Connected = p1.callData.groupSessionState == CallConnectionState.CONNECTED
        val p1Connected = p0.callData.groupSessionState == CallConnectionState.CONNECTED
        return compareValues(p0Connected, p1Connected)
    }
}
