/*
 * Exposes the schema descriptor for the VisitReview object type, declaring no interfaces.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class VisitReview {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitReview").build()
  }
}
