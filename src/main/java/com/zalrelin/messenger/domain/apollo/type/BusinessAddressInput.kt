/*
 * Holds a business postal address sent as a GraphQL input value.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class BusinessAddressInput(
  val addressCity: String,
  val addressCountry: String,
  val addressLine1: String,
  val addressLine2: Optional<String?> = Optional.Absent,
  val addressState: String,
  val addressZip: String,
)
