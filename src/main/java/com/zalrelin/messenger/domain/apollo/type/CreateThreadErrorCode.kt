/*
 * Decodes thread-creation error codes from the server into Kotlin constants. safeValueOf scans
 * every constant and returns UNKNOWN__ when none matches. knownValues and the EnumType list both
 * give the five schema codes without that fallback.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class CreateThreadErrorCode(
  val rawValue: String
) {
  EXISTING_THREAD("EXISTING_THREAD"),
  INVALID_CONTACT("INVALID_CONTACT"),
  INVALID_INPUT("INVALID_INPUT"),
  INVALID_ATTACHMENT("INVALID_ATTACHMENT"),
  DEFAULT_SPRUCE_LINK_NOT_FOUND("DEFAULT_SPRUCE_LINK_NOT_FOUND"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        "CreateThreadErrorCode",
        listOf(
          "EXISTING_THREAD",
          "INVALID_CONTACT",
          "INVALID_INPUT",
          "INVALID_ATTACHMENT",
          "DEFAULT_SPRUCE_LINK_NOT_FOUND"
        )
    )

    /**
     * The comparison is case-sensitive. For example, "EXISTING_THREAD" returns EXISTING_THREAD,
     * but "existing_thread" matches nothing and returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CreateThreadErrorCode = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__

    fun knownValues(): Array<CreateThreadErrorCode> = arrayOf(
        EXISTING_THREAD,
        INVALID_CONTACT,
        INVALID_INPUT,
        INVALID_ATTACHMENT,
        DEFAULT_SPRUCE_LINK_NOT_FOUND
    )
  }
}
