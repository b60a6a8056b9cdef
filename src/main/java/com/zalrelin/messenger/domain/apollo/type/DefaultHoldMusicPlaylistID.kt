/*
 * Maps hold-music playlist strings to enum constants, where each constant keeps its GraphQL string
 * in rawValue and any unrecognized string becomes UNKNOWN__.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class DefaultHoldMusicPlaylistID(
  val rawValue: String
) {
  CLASSICAL("CLASSICAL"),
  JAZZ_FUSION("JAZZ_FUSION"),
  ELECTRONIC("ELECTRONIC"),
  /**
   * This fallback is left out of both the type's value list and knownValues.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("DefaultHoldMusicPlaylistID",
        listOf("CLASSICAL", "JAZZ_FUSION", "ELECTRONIC"))

    fun knownValues(): Array<DefaultHoldMusicPlaylistID> = arrayOf(
      DefaultHoldMusicPlaylistID.CLASSICAL,
      DefaultHoldMusicPlaylistID.JAZZ_FUSION,
      DefaultHoldMusicPlaylistID.ELECTRONIC
    )

    /**
     * Compares rawValue across all constants, so "JAZZ_FUSION" gives JAZZ_FUSION and "ROCK" gives
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DefaultHoldMusicPlaylistID = DefaultHoldMusicPlaylistID.values().find {
        it.rawValue == rawValue } ?: DefaultHoldMusicPlaylistID.UNKNOWN__
  }
}
