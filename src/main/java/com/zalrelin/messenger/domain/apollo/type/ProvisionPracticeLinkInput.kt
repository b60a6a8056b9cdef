package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * ProvisionPracticeLinkInput are the fields needed to provision a new
 * practice link.
 */
data class ProvisionPracticeLinkInput(
  val addEntityTags: Optional<List<String>?> = Optional.Absent,
  val addMemberEntityIDs: Optional<List<String>?> = Optional.Absent,
  /**
   * Tags to add to the new practice link.
   */
  val addTags: Optional<List<String>?> = Optional.Absent,
  /**
   * Optional practice link code.
   */
  val code: Optional<String?> = Optional.Absent,
  /**
   * Label for the new link.
   */
  val label: Optional<String?> = Optional.Absent,
  /**
   * OrganizationID to associate the new practice link with its SharedEntity.
   */
  val organizationID: String,
  /**
   * Owner entity for the new practice link.
   */
  val owner: Optional<String?> = Optional.Absent,
)
