/*
 * Defines the GraphQL union VisitReviewSubsectionRowRightView from three object descriptors, each
 * read from the companion type property of its class.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.UnionType

class VisitReviewSubsectionRowRightView {
  companion object {
    val type: UnionType = UnionType(
            "VisitReviewSubsectionRowRightView",
            VisitReviewViewCheckXItemsList.type,
            VisitReviewViewContentLabelsList.type,
            VisitReviewViewTitleSubitemsDescriptionContentLabelsDividedItemsList.type
    )
  }
}
