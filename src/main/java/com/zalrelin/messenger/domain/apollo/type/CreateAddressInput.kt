package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Country, line 1 and zip are required; Optional.Absent leaves the other fields out of the
 * request, which differs from Present(null).
 */
data class CreateAddressInput(
    val addressCity: Optional<String?> = Optional.Absent,
    val addressCountry: String,
    val addressLine1: String,
    val addressLine2: Optional<String?> = Optional.Absent,
    val addressState: Optional<String?> = Optional.Absent,
    val addressZip: String,
    val customerName: Optional<String?> = Optional.Absent,
    val emergencyEnabled: Optional<Boolean?> = Optional.Absent,
    /**
     * Label for the address
     */
    val label: Optional<String?> = Optional.Absent
)
