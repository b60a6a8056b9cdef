/*
 * Both fields are required here, with no Optional wrapping or defaults.
 */
package com.zalrelin.messenger.domain.apollo.type

data class UpdateRalriRoListInput(
  val entries: List<RalriRoEntryInput>,
  val id: String
)
