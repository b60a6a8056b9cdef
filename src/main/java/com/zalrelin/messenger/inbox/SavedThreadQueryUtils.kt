package com.zalrelin.messenger.inbox

import com.zalrelin.messenger.R
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.SessionUtils.isArchivedQuery
import com.zalrelin.messenger.communication.network.responses.SavedThreadQuery
import com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryChannelType
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryFlag
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryThreadType

/**
 * Archived queries always report zero unread, whatever the server count.
 */
private fun SavedThreadQuery.getNetworkUnreadCount(): Int {
    return when {
        query.isArchivedQuery() -> 0
        else -> unread
    }
}

/**
 * Falls back to the inbox icon when no expression yields a specific icon.
 */
fun SavedThreadQueries.SavedThreadQuery.getIcon(): Int {
    return iconFor(this).takeIf { it != 0 } ?: R.drawable.ic_inbox
}

// The first expression that matches decides the icon; 0 means it has no specific icon.
private fun iconFor(data: SavedThreadQueries.SavedThreadQuery): Int {
    // Only the first expression of a recognised kind is examined: every branch returns, so later
    // expressions never count. A negated expression yields 0, which the caller turns into the
    // inbox icon.
    data.structuredQuery.expressions
        .map { it.inboxThreadQueryExpression }
        .forEach { expression ->
            expression.onThreadQueryExpressionChannelTypes?.let {
                if (it.not) return 0
                // An empty types list does not return, so the same expression's other kinds, then
                // later expressions, are tried.
                it.types.firstOrNull()?.let { type ->
                    return when (type) {
                        ThreadQueryChannelType.SMS,
                        ThreadQueryChannelType.VOICE,
                        ThreadQueryChannelType.EMAIL,
                        ThreadQueryChannelType.FAX,
                        ThreadQueryChannelType.CLINIC_CROSSORG,
                        ThreadQueryChannelType.SECURE,
                        ThreadQueryChannelType.PHONE,
                        ThreadQueryChannelType.PATIENT_CROSSORG -> 0
                        ThreadQueryChannelType.NOTE -> R.drawable.ic_note
                        ThreadQueryChannelType.TEAM -> R.drawable.ic_team
                        ThreadQueryChannelType.UNKNOWN__ -> 0
                    }
                }
            }
            expression.onThreadQueryExpressionThreadType?.let {
                return when {
                    it.not -> 0
                    else -> when (it.threadType) {
                        ThreadQueryThreadType.TEAM -> R.drawable.ic_team
                        ThreadQueryThreadType.SUPPORT -> R.drawable.ic_spruce_monochrome
                        ThreadQueryThreadType.PATIENT,
                        ThreadQueryThreadType.PATIENT_STANDARD,
                        ThreadQueryThreadType.PATIENT_SECURE,
                        ThreadQueryThreadType.PATIENT_CROSSORG,
                        ThreadQueryThreadType.CLINIC_CROSSORG,
                        ThreadQueryThreadType.UNKNOWN__ -> 0
                    }
                }
            }
            expression.onThreadQueryExpressionFlag?.let {
                return when {
                    it.not -> 0
                    else -> when (it.flag) {
                        ThreadQueryFlag.STARRED -> R.drawable.ic_star
                        ThreadQueryFlag.ARCHIVED -> R.drawable.ic_archive
                        ThreadQueryFlag.ASSIGNED_TO_ME -> R.drawable.ic_profile
                        ThreadQueryFlag.UNRESOLVED_PAGE -> R.drawable.ic_ref
                        ThreadQueryFlag.UNREAD -> 0
                        ThreadQueryFlag.UNKNOWN__ -> 0
                        ThreadQueryFlag.UNTAGGED -> 0
                        ThreadQueryFlag.ASSIGNED -> R.drawable.ic_profile
                    }
                }
            }
            expression.onThreadQueryExpressionAssignedTo?.let {
                return if (it.not) 0 else R.drawable.ic_profile
            }
        }
    // Reached only when no expression matched any handled kind.
    return R.drawable.ic_inbox
}

/**
 * Same rule as the network variant: archived queries show zero unread.
 */
fun SavedThreadQueries.SavedThreadQuery.getUnreadCount(): Int {
    return when {
        query.isArchivedQuery() -> 0
        else -> unread
    }
}
