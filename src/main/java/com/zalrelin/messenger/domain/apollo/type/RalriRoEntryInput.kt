package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * One ring-list entry to add or update. id names an existing entry; label is shown with the entry;
 * value is the entity id, phone number or softphone device id, depending on type.
 */
data class RalriRoEntryInput(
  val enabled: Boolean,
  val id: Optional<String?> = Optional.Absent,
  val label: Optional<String?> = Optional.Absent,
  val type: RalriRoEntryType,
  val `value`: String,
)
