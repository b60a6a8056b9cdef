/*
 * Holds the result of a GraphQL fragment as nested immutable data classes: an account has
 * organizations, each organization has saved thread queries, and each query is carried both as a
 * plain string and as a structured list of expressions.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class SavedThreadQueries(
    val account: Account,
) : Fragment.Data {
    data class Account(
        val id: String,
        val __typename: String,
        val organizations: List<Organization>?,
    )

    /**
     * Both the organizations and savedThreadQueries lists are nullable, so callers must handle a
     * missing list as well as an empty one.
     */
    data class Organization(
        val id: String,
        val __typename: String,
        val savedThreadQueries: List<SavedThreadQuery>?,
    )

    data class SavedThreadQuery(
        val id: String,
        val title: String,
        val unread: Int,
        val notificationsEnabled: Boolean,
        val allowEdit: Boolean,
        val deeplink: String,
        val ordinal: Int,
        val query: String,
        val structuredQuery: StructuredQuery,
        val __typename: String,
    )

    /**
     * Unlike the lists above it, expressions is non-null.
     */
    data class StructuredQuery(
        val expressions: List<Expression>,
    )

    data class Expression(
        val __typename: String,
        val inboxThreadQueryExpression: InboxThreadQueryExpression,
    )
}
