/*
 * Maps raw GraphQL strings to the bulleted-list style enum, with UNKNOWN__ catching any string
 * other than the one known value.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * Style types
 */
enum class EntityProfileSectionBulletedListStyle(
  val rawValue: String,
) {
  CHECKMARK("CHECKMARK"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "EntityProfileSectionBulletedListStyle",
      listOf("CHECKMARK"))

    fun knownValues(): Array<EntityProfileSectionBulletedListStyle> = arrayOf(
      CHECKMARK)

    /**
     * Searches every constant, so the raw string "UNKNOWN__" also matches UNKNOWN__ itself.
     */
    fun safeValueOf(rawValue: String): EntityProfileSectionBulletedListStyle =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
