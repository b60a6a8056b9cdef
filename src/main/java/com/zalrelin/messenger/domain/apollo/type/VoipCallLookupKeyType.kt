package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * The supported keys for looking up a VoipCall
 */
enum class VoipCallLookupKeyType(val rawValue: String) {
  /**
   * Only these two key types are known; safeValueOf maps anything else to UNKNOWN__, which should
   * not be sent back.
   */
  OUTBOUND_CALL_UUID("OUTBOUND_CALL_UUID"),
  INBOUND_CALL_SID("INBOUND_CALL_SID"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("VoipCallLookupKeyType",
        listOf( "OUTBOUND_CALL_UUID", "INBOUND_CALL_SID") )

    fun knownValues(): Array<VoipCallLookupKeyType> = arrayOf(
        OUTBOUND_CALL_UUID,
        INBOUND_CALL_SID)

    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

  }
}
