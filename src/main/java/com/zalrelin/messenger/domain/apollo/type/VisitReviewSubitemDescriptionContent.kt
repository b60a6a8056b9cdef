/*
 * Exposes through its companion the Apollo object type descriptor named
 * VisitReviewSubitemDescriptionContent.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class VisitReviewSubitemDescriptionContent {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitReviewSubitemDescriptionContent").build()
  }
}
