/*
 * Declares the Apollo object type descriptor for the GraphQL type VisitReviewViewAlertLabelsList.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class VisitReviewViewAlertLabelsList {
  companion object {
    val type: ObjectType = ObjectType.Builder("VisitReviewViewAlertLabelsList").build()
  }
}
