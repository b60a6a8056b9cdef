/*
 * Turns the server's list of allowed thread actions into swipe flags for a thread row. The
 * companion factory scans the list once and notes which of five known actions appear. It then
 * derives the per-action flags and the per-side flags from them, and assignment also needs
 * Session.allowsThreadAssignment().
 */
package com.zalrelin.messenger.inbox.threads

import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.type.ThreadAction

data class SwipePermissions(
    val allowedSwipeFromLeft: Boolean,
    val allowedSwipeFromRight: Boolean,
    val allowSwipeArchive: Boolean,
    val allowSwipeMarkRead: Boolean,
    val allowSwipeResolve: Boolean,
    val allowSwipeStar: Boolean,
    val allowThreadAssignment: Boolean,
) {
    companion object {
        fun fromThreadActions(threadActions: List<ThreadAction>?): SwipePermissions {
            // A null list turns off every swipe; an empty list reaches the same all-false result
            // through the loop.
            if (threadActions == null) {
                return SwipePermissions(
                    allowedSwipeFromLeft = false,
                    allowedSwipeFromRight = false,
                    allowSwipeArchive = false,
                    allowSwipeMarkRead = false,
                    allowSwipeResolve = false,
                    allowSwipeStar = false,
                    allowThreadAssignment = false,
                )
            }

            var swipeLeftMarkRead = false
            var swipeRightArchive = false
            var swipeRightStar = false
            var swipeRightResolve = false
            var swipeRightAssign = false
            // Duplicates only set a flag again, and any action outside the five cases is ignored,
            // so order does not matter.
            for (action in threadActions) {
                when (action) {
                    ThreadAction.MARK_READ -> swipeLeftMarkRead = true
                    ThreadAction.ARCHIVE -> swipeRightArchive = true
                    ThreadAction.STAR -> swipeRightStar = true
                    ThreadAction.RESOLVE_PAGE -> swipeRightResolve = true
                    ThreadAction.ASSIGN -> swipeRightAssign = true
                    else -> {
                    }
                }
            }
            // Assign counts only when the session also allows it: [ASSIGN] with assignment off
            // gives all flags false, so no right swipe.
            val swipeRightAssignEnabled = swipeRightAssign && Session.allowsThreadAssignment()
            // Right swipe is allowed if any of its four actions is. For example, [MARK_READ, STAR]
            // allows the left swipe with mark read and the right swipe with star only.
            return SwipePermissions(
                allowedSwipeFromLeft = swipeLeftMarkRead,
                allowedSwipeFromRight = swipeRightArchive || swipeRightStar || swipeRightResolve || swipeRightAssignEnabled,
                allowSwipeArchive = swipeRightArchive,
                allowSwipeMarkRead = swipeLeftMarkRead,
                allowSwipeResolve = swipeRightResolve,
                allowSwipeStar = swipeRightStar,
                allowThreadAssignment = swipeRightAssignEnabled
            )
        }
    }
}
