/*
 * Keeps one process-wide, Compose-observable list of call groups keyed by localGroupId. Call code
 * writes to it through addOrUpdateCallGroup and clearCallGroups. UI code reads immutable
 * CallGroups snapshots, either from rememberState inside composition or from currentCallGroups
 * elsewhere. The list order matters, because every lookup in CallGroups returns the first match.
 */
package com.zalrelin.messenger.audioCall

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.zalrelin.messenger.audioCall.ui.ActiveCallBar
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import timber.log.Timber

object GlobalCallGroups {
    private const val tag = "GlobalCallGroups"

    /**
     * Snapshot state list, so composables that read it recompose when groups are added, replaced
     * or cleared.
     */
    private val callGroups: SnapshotStateList<CallGroup> = mutableStateListOf()

    @Composable
    fun rememberState(): CallGroups {
        // The derived state copies the live list into an immutable list and recomputes only when
        // the snapshot list changes.
        val callGroupsState: State<ImmutableList<CallGroup>> =
            remember {
                derivedStateOf {
                    callGroups.toList().toImmutableList()
                }
            }
        val memoizedState = callGroupsState.value
        // remember compares its key with equals, and an ImmutableList compares by contents, so a
        // new CallGroups is built only when the groups actually differ.
        return remember(memoizedState) {
            CallGroups(callGroupsState.value)
        }
    }

    @Immutable
    data class CallGroups(
        val onGoingGroups: ImmutableList<CallGroup>,
    ) {
        val expandedGroup: CallGroup?
            get() {
                // A group counts as expanded only when it is also not hidden; an expanded but
                // hidden group is passed over.
                val expandedGroups = onGoingGroups.firstOrNull { it.callData.groupViewMode == ExpansionState.EXPANDED && it.callData.groupVisibility != CallVisibility.HIDDEN }
                return expandedGroups
            }

        val connectedGroup: CallGroup?
            get() {
                val connectedGroups = onGoingGroups.firstOrNull { it.callData.groupSessionState == CallConnectionState.CONNECTED }
                return connectedGroups
            }

        /**
         * Prefers the expanded group, then the connected group
         */
        val currentGroup: CallGroup?
            get() {
                // For example, given a held group A, a connected group B and a visible expanded
                // group C, the result is C; without C it is B, and it is null if neither exists.
                return expandedGroup ?: connectedGroup
            }

        /**
         * FINISHED groups are not counted; for states CONNECTED, HOLD and FINISHED the count is 2,
         * so this returns true and hasSingleActiveGroup returns false.
         */
        fun hasMultipleActiveGroups(): Boolean {
            val activeGroups =
                onGoingGroups.filter {
                    it.callData.groupSessionState == CallConnectionState.CONNECTED ||
                        it.callData.groupSessionState == CallConnectionState.HOLD
                }
            return activeGroups.size > 1
        }

        fun hasSingleActiveGroup(): Boolean {
            val activeGroups =
                onGoingGroups.filter {
                    it.callData.groupSessionState == CallConnectionState.CONNECTED ||
                        it.callData.groupSessionState == CallConnectionState.HOLD
                }
            return activeGroups.size == 1
        }

        /**
         * True when at least one group is connected or held; an empty list gives false.
         */
        fun hasConnectedOrHeldGroup(): Boolean = onGoingGroups.any { it.callData.groupSessionState == CallConnectionState.CONNECTED || it.callData.groupSessionState == CallConnectionState.HOLD }
    }

    internal fun addOrUpdateCallGroup(callGroup: CallGroup) {
        // Only the first group with a matching localGroupId is replaced in place, which keeps its
        // position; a new ID is appended at the end.
        val index = callGroups.indexOfFirst { it.localGroupId == callGroup.localGroupId }
        if (index != -1) {
            // Skipping an equal group avoids a state-list write, so observers are not notified of
            // a group that has not changed.
            if (callGroups[index] != callGroup) {
                callGroups[index] = callGroup
            }
        } else {
            callGroups.add(callGroup)
        }
    }

    /**
     * Reads the live list directly, outside composition, instead of a remembered snapshot.
     */
    fun hasConnectedOrHeldCall(): Boolean = callGroups.any { it.callData.groupSessionState == CallConnectionState.CONNECTED || it.callData.groupSessionState == CallConnectionState.HOLD }

    internal fun clearCallGroups() {
        callGroups.clear()
    }

    /**
     * Non-composable copy for callers outside composition; later changes do not reach the returned
     * object.
     */
    fun currentCallGroups(): CallGroups = CallGroups(callGroups.toList().toImmutableList())

    private fun stopService(context: Context) {
        try {
            // A failure while stopping the service is logged and swallowed, so tapping the bar
            // never throws.
            AudioCallService.stop(context)
        } catch (e: Exception) {
            Timber.e(e, "<<<<")
        }
    }

    @Composable
    fun TopCallBar(modifier: Modifier = Modifier) {
        val context = LocalContext.current
        val call = rememberState().currentGroup
        // No bar is shown when there is neither a visible expanded group nor a connected group.
        call?.let { callData ->
            ActiveCallBar(
                callData = callData,
                stopService = {
                    stopService(context)
                },
            )
        }
    }
}
