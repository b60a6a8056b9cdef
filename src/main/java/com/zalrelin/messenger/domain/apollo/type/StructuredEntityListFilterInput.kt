/*
 * Represents the filter criteria for a structured entity list query as a GraphQL input object,
 * where each criterion is a list of typed filter inputs.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Absent leaves a field out of the request, and Optional.Present(null) sends an explicit
 * null; every field defaults to absent.
 */
data class StructuredEntityListFilterInput(
    val ageFilter: Optional<List<EntityListAgeFilterInput>?> = Optional.Absent,
    val categoryFilter: Optional<List<EntityListCategoryFilterInput>?> = Optional.Absent,
    val customFieldFilter: Optional<List<EntityListCustomFieldFilterInput>?> = Optional.Absent,
    val endpointFilter: Optional<List<EntityListEndpointFilterInput>?> = Optional.Absent,
    val foreignEntityTypeFilter: Optional<List<ForeignEntityTypeFilterInput>?> = Optional.Absent,
    val genderFilter: Optional<List<EntityListGenderFilterInput>?> = Optional.Absent,
    val inviteFilter: Optional<List<EntityListInviteFilterInput>?> = Optional.Absent,
    val savedFilter: Optional<List<EntityListSavedFilterInput>?> = Optional.Absent,
    val tagFilter: Optional<List<EntityListTagFilterInput>?> = Optional.Absent
)
