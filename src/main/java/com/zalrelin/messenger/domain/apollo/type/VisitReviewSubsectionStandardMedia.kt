/*
 * Holds in its companion the Apollo object type descriptor named
 * VisitReviewSubsectionStandardMedia.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class VisitReviewSubsectionStandardMedia {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitReviewSubsectionStandardMedia").build()
  }
}
