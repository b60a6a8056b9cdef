package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Return value of the `associateAttribution` mutation
 */
class AssociateAttributionPayload {
  companion object {
    /**
     * Schema name only; the mutation result fields are read through generated operation classes.
     */
    val type: ObjectType = ObjectType.Builder("AssociateAttributionPayload").build()
  }
}
