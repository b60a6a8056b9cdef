/*
 * Holds the schema descriptor for the GraphQL object type ThreadQueryChannelEndpoints, built from
 * its name alone.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

public class ThreadQueryChannelEndpoints {

    public companion object {
        public val type: ObjectType = ObjectType.Builder("ThreadQueryChannelEndpoints").build()
    }
}
