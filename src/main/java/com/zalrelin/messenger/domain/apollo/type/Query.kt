package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The Query object is the entrypoint for all the read operations on
 * different types through GraphQL.
 */
class Query {
  companion object {
    /**
     * Root read type, identified only by its schema name "Query".
     */
    val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
