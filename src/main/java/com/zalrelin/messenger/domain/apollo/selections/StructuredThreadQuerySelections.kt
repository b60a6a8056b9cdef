/*
 * Describes the result of the structuredThreadQuery query, which takes the orgId and query
 * variables and returns a non-null ThreadQuery. Each of its expressions is read through the
 * ThreadQueryExpression fragment. The inner lists are declared before __root because object
 * properties initialize in order.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.ThreadQueryExpressionSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ThreadQuery
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryExpression

object StructuredThreadQuerySelections {
    /**
     * The fragment covers the ten expression types listed. An element whose __typename is not
     * among them is read with __typename only and gets none of the ThreadQueryExpressionSelections
     * fields.
     */
    private val __expressions: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("ThreadQueryExpression",
            listOf("ThreadQueryExpressionToken", "ThreadQueryExpressionFlag", "ThreadQueryExpressionThreadType", "ThreadQueryExpressionTags", "ThreadQueryExpressionContactTags", "ThreadQueryExpressionAssignedTo", "ThreadQueryExpressionInternalEndpoints", "ThreadQueryExpressionChannelTypes", "ThreadQueryExpressionOwner", "ThreadQueryExpressionGroups")
        ).selections(ThreadQueryExpressionSelections.__root).build()
    )

    private val __structuredThreadQuery: List<CompiledSelection> = listOf(
        CompiledField.Builder("expressions", ThreadQueryExpression.type.notNull().list().notNull()).selections(__expressions).build()
    )

    /**
     * The alias equals the field name, so the response key stays structuredThreadQuery. The
     * organizationID argument is bound to the variable named orgId, so the operation's variables
     * must carry orgId, not organizationID.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("structuredThreadQuery", ThreadQuery.type.notNull())
            .alias("structuredThreadQuery")
            .arguments(listOf(
                CompiledArgument.Builder("organizationID", CompiledVariable("orgId")).build(),
                CompiledArgument.Builder("query", CompiledVariable("query")).build()
            ))
            .selections(__structuredThreadQuery)
            .build()
    )
}
