/*
 * Turns error code strings for setting a default outbound endpoint into enum constants, with
 * UNKNOWN__ as the fallback.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

@Suppress("EnumEntryName", "KotlinDeprecation")
enum class SetDefaultOutboundEndpointErrorCode(val rawValue: String) {
  INVALID_ARGUMENTS("INVALID_ARGUMENTS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType =
        EnumType("SetDefaultOutboundEndpointErrorCode", listOf("INVALID_ARGUMENTS"))
    
    fun knownValues(): Array<SetDefaultOutboundEndpointErrorCode> = arrayOf(
      INVALID_ARGUMENTS,
      )
    
    /**
     * Matches exactly and case-sensitively, so "invalid_arguments" yields UNKNOWN__, not
     * INVALID_ARGUMENTS.
     */
    fun safeValueOf(rawValue: String): SetDefaultOutboundEndpointErrorCode =
        entries.find {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
