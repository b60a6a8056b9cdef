/*
 * Declares the Apollo object type descriptor for the GraphQL type VisitReviewSectionStandard.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class VisitReviewSectionStandard {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitReviewSectionStandard").build()
  }
}
