/*
 * Maps the server's typed string list item kinds onto enum constants, with UNKNOWN__ absorbing any
 * raw string not listed here.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class TypedStringListItemType(
  public val rawValue: String,
) {
  SIM_ID("SIM_ID"),
  SIP_URI("SIP_URI"),
  VISIT_LAYOUT_ID("VISIT_LAYOUT_ID"),
  ENTITY_ID("ENTITY_ID"),
  FREE_TEXT("FREE_TEXT"),
  PHONE("PHONE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema descriptor lists the six server values; UNKNOWN__ exists only on the client, so
     * it is left out here and in knownValues.
     */
    val type: EnumType = EnumType(
        name = "TypedStringListItemType",
        values = listOf("SIM_ID",
            "SIP_URI",
            "VISIT_LAYOUT_ID",
            "ENTITY_ID",
            "FREE_TEXT",
            "PHONE"
        )
    )

    fun knownValues(): Array<TypedStringListItemType> = arrayOf(
        SIM_ID,
        SIP_URI,
        VISIT_LAYOUT_ID,
        ENTITY_ID,
        FREE_TEXT,
        PHONE
    )

    /**
     * Matches by rawValue over every constant; an unlisted string such as "EMAIL" returns
     * UNKNOWN__ instead of throwing as valueOf would on a name that matches no constant.
     */
    fun safeValueOf(rawValue: String): TypedStringListItemType =
        TypedStringListItemType.values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
