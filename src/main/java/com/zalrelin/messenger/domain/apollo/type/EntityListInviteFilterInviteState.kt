/*
 * Maps invite-state strings to enum constants, with UNKNOWN__ catching any string not listed here.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class EntityListInviteFilterInviteState(
  val rawValue: String,
) {
  NOT_INVITED("NOT_INVITED"),
  HAS_ACCOUNT("HAS_ACCOUNT"),
  INVITED("INVITED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun knownValues(): Array<EntityListInviteFilterInviteState> = arrayOf(NOT_INVITED,
        HAS_ACCOUNT, INVITED)

    /**
     * Scans values() comparing rawValue, so an input such as "PENDING" matches nothing and yields
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): EntityListInviteFilterInviteState =
        EntityListInviteFilterInviteState.values().find { it.rawValue == rawValue }
        ?: UNKNOWN__

    /**
     * The schema descriptor lists only the three real states and leaves out UNKNOWN__.
     */
    val type: EnumType = EnumType("EntityListInviteFilterInviteState",
          listOf("NOT_INVITED", "HAS_ACCOUNT", "INVITED"))
  }
}
