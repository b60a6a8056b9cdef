/*
 * Holds the schema descriptor for the GraphQL object type ThreadSuggestionsList, built from its
 * name only.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

public class ThreadSuggestionsList {

    public companion object {
        public val type: ObjectType = ObjectType.Builder("ThreadSuggestionsList").build()
    }
}
