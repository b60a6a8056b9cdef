package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent fields are left out of the request, so only id is always sent. Entries to remove are
 * given as strings, while adds and updates take full entries.
 */
data class ModifyRalriRoListInput(
  /**
   * If not present, not modified
   */
  val enabled: Optional<BooleanInput?> = Optional.Absent,
  /**
   * If not present, no items will be added
   */
  val entriesToAdd: Optional<List<RalriRoEntryInput?>?> = Optional.Absent,
  /**
   * If not present, no items will be removed
   */
  val entriesToRemove: Optional<List<String>?> = Optional.Absent,
  /**
   * If not present, no items will be updated
   */
  val entriesToUpdate: Optional<List<RalriRoEntryInput>?> = Optional.Absent,
  /**
   * ID of numbers to ring list to update
   */
  val id: String,
  /**
   * If not present, not modified
   */
  val name: Optional<StringInput?> = Optional.Absent
)
