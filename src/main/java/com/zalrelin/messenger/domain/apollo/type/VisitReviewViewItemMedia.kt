/*
 * Declares the Apollo object type descriptor for the GraphQL type VisitReviewViewItemMedia.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class VisitReviewViewItemMedia {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitReviewViewItemMedia").build()
  }
}
