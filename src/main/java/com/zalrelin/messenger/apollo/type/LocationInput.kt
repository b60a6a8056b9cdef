/*
 * Holds location values for a GraphQL input object; each field defaults to Optional.Absent, which
 * the input adapter omits, while Present(null) is written.
 */
package com.zalrelin.messenger.apollo.type

import com.apollographql.apollo3.api.Optional

@Suppress("RedundantVisibilityModifier")
public data class LocationInput(
  public val accuracyRadiusMeters: Optional<kotlin.Double?> = Optional.Absent,
  public val latitude: Optional<kotlin.Double?> = Optional.Absent,
  public val longitude: Optional<kotlin.Double?> = Optional.Absent,
  public val stateCode: Optional<kotlin.String?> = Optional.Absent,
)
