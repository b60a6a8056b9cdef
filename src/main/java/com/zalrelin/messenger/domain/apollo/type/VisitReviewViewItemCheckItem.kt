/*
 * Declares the Apollo object type descriptor for the GraphQL type VisitReviewViewItemCheckItem.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class VisitReviewViewItemCheckItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitReviewViewItemCheckItem").build()
  }
}
