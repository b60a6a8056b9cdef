/*
 * Maps the VP8 and H264 codec names to constants. safeValueOf returns UNKNOWN__ for any other
 * string, for example "AV1", instead of throwing.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class VideoCodec(val rawValue: String) {
  VP8("VP8"),
  H264("H264"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("VideoCodec", listOf("VP8", "H264"))

    fun knownValues(): Array<VideoCodec> = arrayOf(
        VP8,
        H264,
    )

    fun safeValueOf(rawValue: String): VideoCodec = values().firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
