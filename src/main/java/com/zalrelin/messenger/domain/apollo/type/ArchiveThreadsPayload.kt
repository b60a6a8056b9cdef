package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Return value of the `archiveThreads` mutation
 */
class ArchiveThreadsPayload {
  companion object {
    /**
     * Type descriptor carrying only the schema name; it holds no fields or payload data.
     */
    val type: ObjectType = ObjectType.Builder("ArchiveThreadsPayload").build()
  }
}
