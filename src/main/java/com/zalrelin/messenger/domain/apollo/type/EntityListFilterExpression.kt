/*
 * Declares the GraphQL union EntityListFilterExpression, whose nine possible members are the
 * object type descriptors listed below.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.UnionType

class EntityListFilterExpression {
  companion object {
    /**
     * A value of this union resolves to exactly one of these member types.
     */
    val type: UnionType = UnionType("EntityListFilterExpression",
        EntityListCategoryFilter.type,
        EntityListTagFilter.type,
        EntityListCustomFieldFilter.type,
        EntityListAgeFilter.type,
        EntityListGenderFilter.type,
        EntityListEndpointFilter.type,
        EntityListInviteFilter.type,
        EntityListSavedFilter.type,
        ForeignEntityTypeFilter.type)
  }
}
