/*
 * Defines the GraphQL union VisitReviewSubsection, whose two possible members are the
 * VisitReviewSubsectionStandard and VisitReviewSubsectionStandardMedia object descriptors.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.UnionType

class VisitReviewSubsection {
  companion object {
    val type: UnionType = UnionType(
            "VisitReviewSubsection",
            VisitReviewSubsectionStandard.type,
            VisitReviewSubsectionStandardMedia.type
    )
  }
}
