/*
 * Holds the schema descriptor for the GraphQL object type ThreadQueryExpressionTags, a member of
 * ThreadQueryExpression.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

public class ThreadQueryExpressionTags {

    public companion object {
        public val type: ObjectType = ObjectType.Builder("ThreadQueryExpressionTags").build()
    }
}
