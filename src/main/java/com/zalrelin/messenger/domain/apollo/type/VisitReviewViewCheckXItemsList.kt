/*
 * Declares the Apollo object type descriptor for the GraphQL type VisitReviewViewCheckXItemsList.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class VisitReviewViewCheckXItemsList {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitReviewViewCheckXItemsList").build()
  }
}
