/*
 * Holds one GraphQL fragment result as an immutable Apollo Fragment.Data value, with the
 * structured query nested as a list of expression records.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.ThreadAction

/**
 * Only lastSeenThreadItemTimestamp is nullable, so every other field needs a value at
 * construction; data class equality compares all eighteen fields.
 */
data class SavedThreadQuery(
    val allowEdit: Boolean, 
    val allowUpdateNotificationsEnabled: Boolean, 
    val availableSwipeActions: List<ThreadAction>, 
    val deeplink: String, 
    val filteringThreadActions: List<ThreadAction>, 
    val id: String, 
    val lastSeenThreadItemTimestamp: Int?, 
    val notificationSettingsDescription: String, 
    val notificationSettingsTitle: String, 
    val notificationsEnabled: Boolean, 
    val ordinal: Int, 
    val query: String, 
    val structuredQuery: StructuredQuery, 
    val title: String, 
    val total: Int, 
    val unread: Int, 
    val unseen: Int,
    val __typename: String
) : Fragment.Data {
    /**
     * An empty expressions list is accepted and keeps its given order.
     */
    data class StructuredQuery(
        val expressions: List<Expression>
    )

    /**
     * __typename records the GraphQL type name beside the wrapped value.
     */
    data class Expression(
        val __typename: String, 
        val threadQueryExpression: ThreadQueryExpression
    )
}
