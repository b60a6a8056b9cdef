package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.d0_2

import kotlin.collections.l_2

enum class VoiceCallRole(val rawValue: String) {
  LOCAL("LOCAL"),
  REMOTE("REMOTE"),
  /**
   * The list passed to type below leaves out UNKNOWN__.
   */
  INTERIM("INTERIM"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: d0_2 = d0_2("VoiceCallRole", l_2.q(
        "LOCAL",
        "REMOTE",
        "INTERIM"
    ))

    fun knownValues(): Array<VoiceCallRole> = arrayOf(
        LOCAL,
        REMOTE,
        INTERIM,
    )

    /**
     * Any unlisted raw value falls back to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): VoiceCallRole = VoiceCallRole.entries.firstOrNull { it.rawValue == rawValue }  ?: UNKNOWN__
  }
}
