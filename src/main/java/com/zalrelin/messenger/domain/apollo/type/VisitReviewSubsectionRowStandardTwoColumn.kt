/*
 * Holds in its companion the Apollo object type descriptor named
 * VisitReviewSubsectionRowStandardTwoColumn.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class VisitReviewSubsectionRowStandardTwoColumn {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitReviewSubsectionRowStandardTwoColumn").build()
  }
}
