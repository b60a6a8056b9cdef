/*
 * Maps endpoint kind strings from the server to enum constants, falling back to UNKNOWN__ when
 * none match.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class BlockedInboundEndpointType(
  val rawValue: String,
) {
  PHONE("PHONE"),
  FAX("FAX"),
  EMAIL("EMAIL"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("BlockedInboundEndpointType", listOf("PHONE", "FAX", "EMAIL"))

    fun knownValues(): Array<BlockedInboundEndpointType> = arrayOf(PHONE, FAX, EMAIL)

    /**
     * Scans every constant, UNKNOWN__ included, by rawValue; for example "FAX" gives FAX, while
     * "SMS" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): BlockedInboundEndpointType {
      val values = values()
      for (value in values) {
        if (value.rawValue == rawValue) return value
      }
      return UNKNOWN__
    }
  }
}
