/*
 * Holds in its companion the Apollo object type descriptor for the GraphQL type
 * VisitReviewViewTitleSubitemsDescriptionContentLabelsDividedItemsList, built once with no extra
 * settings.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class VisitReviewViewTitleSubitemsDescriptionContentLabelsDividedItemsList {
  companion object {
    val type: ObjectType =
            ObjectType.Builder("VisitReviewViewTitleSubitemsDescriptionContentLabelsDividedItemsList").build()
  }
}
