/*
 * Holds one filter from an entity list as Apollo fragment data, where __typename names the
 * concrete filter kind and the matching on-field carries its settings. Each filter kind pairs a
 * FilterListMatch with a list of values of its own type, and the age kind wraps each value with a
 * FilterComparison.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.EntityListEndpointFilterEndpointState
import com.zalrelin.messenger.domain.apollo.type.EntityListInviteFilterInviteState
import com.zalrelin.messenger.domain.apollo.type.EntityListSavedFilterSavedState
import com.zalrelin.messenger.domain.apollo.type.FilterComparison
import com.zalrelin.messenger.domain.apollo.type.FilterListMatch
import com.zalrelin.messenger.domain.apollo.type.Gender

/**
 * An on-field is non-null only when the object's runtime type matches that inline fragment; the
 * others stay null, so readers branch on whichever is present.
 */
data class EntityListFilterExpression(
    val __typename: String,
    val onEntityListCategoryFilter: OnEntityListCategoryFilter?,
    val onEntityListEndpointFilter: OnEntityListEndpointFilter?,
    val onEntityListInviteFilter: OnEntityListInviteFilter?,
    val onEntityListGenderFilter: OnEntityListGenderFilter?,
    val onEntityListAgeFilter: OnEntityListAgeFilter?,
    val onEntityListTagFilter: OnEntityListTagFilter?,
    val onEntityListSavedFilter: OnEntityListSavedFilter?
) : Fragment.Data {
    data class OnEntityListCategoryFilter(
        val match: FilterListMatch,
        val categories: List<EntityCategory>
    )

    data class OnEntityListEndpointFilter(
        val match: FilterListMatch,
        val endpointStates: List<EntityListEndpointFilterEndpointState>
    )

    data class OnEntityListInviteFilter(
        val match: FilterListMatch,
        val inviteStates: List<EntityListInviteFilterInviteState>
    )

    data class OnEntityListGenderFilter(
        val match: FilterListMatch,
        val genders: List<Gender>
    )

    data class OnEntityListAgeFilter(
        val match: FilterListMatch,
        val ages: List<Age>
    )

    data class OnEntityListTagFilter(
        val match: FilterListMatch,
        val tags: List<String>
    )

    data class OnEntityListSavedFilter(
        val match: FilterListMatch,
        val savedStates: List<EntityListSavedFilterSavedState>
    )

    /**
     * Each entry pairs one age number with its own comparison, so a single age filter can hold
     * several bounds.
     */
    data class Age(
        val age: Int,
        val comparison: FilterComparison
    )
}
