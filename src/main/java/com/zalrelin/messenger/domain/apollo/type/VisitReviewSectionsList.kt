/*
 * Declares the Apollo object type descriptor for the GraphQL type VisitReviewSectionsList.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class VisitReviewSectionsList {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitReviewSectionsList").build()
  }
}
