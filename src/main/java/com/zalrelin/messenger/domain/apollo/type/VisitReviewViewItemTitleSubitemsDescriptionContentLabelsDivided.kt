/*
 * Holds in its companion the Apollo object type descriptor for the GraphQL type
 * VisitReviewViewItemTitleSubitemsDescriptionContentLabelsDivided, built once with no extra
 * settings.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.ObjectType

class VisitReviewViewItemTitleSubitemsDescriptionContentLabelsDivided {
  companion object {
    val type: ObjectType =
            ObjectType.Builder("VisitReviewViewItemTitleSubitemsDescriptionContentLabelsDivided").build()
  }
}
