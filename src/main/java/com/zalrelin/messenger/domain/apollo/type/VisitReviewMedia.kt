/*
 * Exposes the schema descriptor for the VisitReviewMedia object type, declaring no interfaces.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class VisitReviewMedia {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitReviewMedia").build()
  }
}
