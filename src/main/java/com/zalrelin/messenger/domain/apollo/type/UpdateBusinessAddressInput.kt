package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Attributes necessary for updating the business address.
 *
 * @param allowUnvalidatedAddress Whether to allow an unvalidated address to be updated.
 * @param businessAddress The business address.
 * @param isSuggestedAddress Whether the business address was chosen through the suggested address flow.
 * @param validateOnly Whether to only validate the business address without performing the update.
 */
data class UpdateBusinessAddressInput(
  val allowUnvalidatedAddress: Optional<Boolean?> = Optional.Absent,
  val businessAddress: BusinessAddressInput,
  val isSuggestedAddress: Optional<Boolean?> = Optional.Absent,
  val validateOnly: Optional<Boolean?> = Optional.Absent,
)
