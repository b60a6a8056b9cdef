/*
 * Location sent as a GraphQL input object, where every field may be left out.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class LocationInput(
  val accuracyRadiusMeters: Optional<Double?> = Optional.Absent,
  val latitude: Optional<Double?> = Optional.Absent,
  val longitude: Optional<Double?> = Optional.Absent,
  val stateCode: Optional<String?> = Optional.Absent,
)
