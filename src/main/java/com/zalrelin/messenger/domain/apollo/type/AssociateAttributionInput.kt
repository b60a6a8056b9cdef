/*
 * Input for attaching attribution key-value pairs; values is required, while each Optional field
 * defaults to Absent and is then left out of the serialized input.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class AssociateAttributionInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val origin: Optional<String?> = Optional.Absent,
  val originDetails: Optional<String?> = Optional.Absent,
  val uuid: Optional<String?> = Optional.Absent,
  /**
   * List of key-value pairs for attribution.
   */
  val values: List<AssociateAttributionValue>,
)
