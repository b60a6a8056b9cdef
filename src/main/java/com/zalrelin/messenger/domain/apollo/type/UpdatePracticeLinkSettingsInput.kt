package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Input object for mutation operations to update a practice link's settings
 */
data class UpdatePracticeLinkSettingsInput(
  /**
   * the tags for a practice link's entity to add
   */
  val addEntityTags: Optional<List<String>?> = Optional.Absent,
  /**
   * entity member IDs to add to practice link entity
   */
  val addMemberEntityIDs: Optional<List<String>?> = Optional.Absent,
  /**
   * practice link tags to add
   */
  val addTags: Optional<List<String>?> = Optional.Absent,
  /**
   * Toggle practice link's automated assignment setting.
   */
  val autoAssignConversations: Optional<BooleanInput?> = Optional.Absent,
  /**
   * A practice link's unique id.
   */
  val id: Optional<String?> = Optional.Absent,
  /**
   * A practice link's new user generated label
   */
  val label: Optional<StringInput?> = Optional.Absent,
  /**
   * ID of the organization that owns the practice link
   */
  val organizationID: String,
  /**
   * the tags for a practice link's entity to remove
   */
  val removeEntityTags: Optional<List<String>?> = Optional.Absent,
  /**
   * entity member IDs to remove for practice link entity
   */
  val removeMemberEntityIDs: Optional<List<String>?> = Optional.Absent,
  /**
   * practice link tags to remove
   */
  val removeTags: Optional<List<String>?> = Optional.Absent,
  /**
   * ID of the entity member to set as owner for the practice link
   */
  val setOwner: Optional<String?> = Optional.Absent,
  /**
   * The token to set for the practice link
   */
  val setToken: Optional<StringInput?> = Optional.Absent,
  /**
   * The token of the link to update
   */
  val token: String,
)
