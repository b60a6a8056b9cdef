/*
 * Holds a thread query expression by its GraphQL __typename, with one nullable field per variant
 * (contact tags or tags), each a not flag plus tag list.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class AutoReplyThreadQueryExpression(
    val __typename: String,
    val onThreadQueryExpressionContactTags: OnThreadQueryExpressionContactTags?,
    val onThreadQueryExpressionTags: OnThreadQueryExpressionTags?
) : Fragment.Data {
    data class OnThreadQueryExpressionContactTags(
        val not: Boolean,
        val tags: List<String>
    )

    data class OnThreadQueryExpressionTags(
        val not: Boolean,
        val tags: List<String>
    )
}
