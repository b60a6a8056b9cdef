/*
 * Maps the GraphQL enum VoiceCallRole onto Kotlin constants, and safeValueOf turns a raw string
 * into its constant; for example "HOST" matches no entry and yields UNKNOWN__.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

import kotlin.collections.listOf

enum class VoiceCallRole(val rawValue: String) {
  LOCAL("LOCAL"),
  REMOTE("REMOTE"),
  INTERIM("INTERIM"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("VoiceCallRole", listOf(
        "LOCAL",
        "REMOTE",
        "INTERIM"
    ))

    fun knownValues(): Array<VoiceCallRole> = arrayOf(
        LOCAL,
        REMOTE,
        INTERIM,
    )

    fun safeValueOf(rawValue: String): VoiceCallRole = VoiceCallRole.entries.firstOrNull { it.rawValue == rawValue }  ?: UNKNOWN__
  }
}
