package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * RateResourceInput has the necessary field to create a rating.
 */
data class RateResourceInput(
  /**
   * Comments for the rating.
   */
  val comments: Optional<String?> = Optional.Absent,
  /**
   * EntityID to use to create the rating.
   */
  val entityID: String,
  /**
   * Rating of the resource.
   */
  val rating: Int,
  /**
   * ResourceID that should be rated.
   */
  val resourceID: String,
  /**
   * ResourceType for the resource id.
   */
  val resourceType: Optional<RateResourceType?> = Optional.Absent,
)
