/*
 * Describes the GraphQL union ThreadQueryExpression, whose possible members are the ten
 * ThreadQueryExpression object types.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.UnionType

public class ThreadQueryExpression {

    public companion object {
        /**
         * Each member descriptor is read from its companion when this companion is first loaded.
         */
        public val type: UnionType = UnionType("ThreadQueryExpression", ThreadQueryExpressionToken.type, ThreadQueryExpressionFlag.type, ThreadQueryExpressionThreadType.type, ThreadQueryExpressionTags.type, ThreadQueryExpressionContactTags.type, ThreadQueryExpressionAssignedTo.type, ThreadQueryExpressionInternalEndpoints.type, ThreadQueryExpressionChannelTypes.type, ThreadQueryExpressionOwner.type, ThreadQueryExpressionGroups.type)
    }
}
