package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Input type for creating an Address
 */
data class CreateAddressUpdateInput(
    val address: Optional<CreateAddressInput?> = Optional.Absent
)
