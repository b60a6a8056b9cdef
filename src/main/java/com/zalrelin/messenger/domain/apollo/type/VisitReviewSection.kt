/*
 * Declares the VisitReviewSection union, whose possible members are exactly the two section object
 * types listed in its descriptor.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.UnionType

class VisitReviewSection {
  companion object {
    val type: UnionType = UnionType("VisitReviewSection", VisitReviewSectionStandard.type,
        VisitReviewSectionStandardMedia.type)
  }
}
