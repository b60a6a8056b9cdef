/*
 * Defines the GraphQL union VisitReviewSubsectionRow, whose two possible members are the
 * one-column and two-column standard row object types.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.UnionType

class VisitReviewSubsectionRow {
  companion object {
    val type: UnionType = UnionType(
            "VisitReviewSubsectionRow",
            VisitReviewSubsectionRowStandardOneColumn.type,
            VisitReviewSubsectionRowStandardTwoColumn.type
    )
  }
}
