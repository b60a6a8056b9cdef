/*
 * Maps raw GraphQL strings to the search-field options ANY through FAX_NUMBER, falling back to
 * UNKNOWN__ for anything else, and lists the five known values for the schema.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * Options for the field to use when searching for entities.
 */
enum class EntitySearchField(
  val rawValue: String,
) {
  ANY("ANY"),
  NAME("NAME"),
  EMAIL("EMAIL"),
  PHONE_NUMBER("PHONE_NUMBER"),
  FAX_NUMBER("FAX_NUMBER"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "EntitySearchField",
      listOf("ANY", "NAME", "EMAIL", "PHONE_NUMBER", "FAX_NUMBER"))

    fun knownValues(): Array<EntitySearchField> = arrayOf(
      ANY, NAME, EMAIL, PHONE_NUMBER, FAX_NUMBER)

    /**
     * Matching is exact and case-sensitive, so "email" yields UNKNOWN__ rather than EMAIL; an
     * unknown string never throws.
     */
    fun safeValueOf(rawValue: String): EntitySearchField = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
