package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * ProvisionPhoneNumberInput represents an incoming request for a phone number
 * to be provisioned
 */
data class ProvisionPhoneNumberInput(
  /**
   * AreaCode to use when searching for an available phone number to
   * associate with the organization
   */
  val areaCode: String,
  /**
   * A unique identifier for the client performing the mutation.
   */
  val clientMutationId: Optional<String?> = Optional.Absent,
  /**
   * Fax indicates whether the phone number should also be set up as a fax.
   */
  val fax: Optional<Boolean?> = Optional.Absent,
  /**
   * OrganizationID to associate the new phone number with
   */
  val organizationID: String,
  /**
   * UUID is the client set UUID for the generated phone number
   */
  val uuid: Optional<String?> = Optional.Absent,
)
