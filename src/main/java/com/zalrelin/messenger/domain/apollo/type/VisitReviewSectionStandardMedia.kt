/*
 * Holds in its companion the Apollo object type descriptor named VisitReviewSectionStandardMedia.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class VisitReviewSectionStandardMedia {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitReviewSectionStandardMedia").build()
  }
}
