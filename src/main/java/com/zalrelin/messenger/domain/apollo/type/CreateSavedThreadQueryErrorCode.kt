/*
 * Decodes the CreateSavedThreadQueryErrorCode GraphQL enum. Its only listed code is INVALID_QUERY,
 * and any other raw string maps to UNKNOWN__.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class CreateSavedThreadQueryErrorCode(
  val rawValue: String
) {
  INVALID_QUERY("INVALID_QUERY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        "CreateSavedThreadQueryErrorCode",
        listOf(
          "INVALID_QUERY"
        )
    )

    fun safeValueOf(rawValue: String): CreateSavedThreadQueryErrorCode = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__

    /**
     * UNKNOWN__ is left out here, and it is also absent from the schema list above.
     */
    fun knownValues(): Array<CreateSavedThreadQueryErrorCode> = arrayOf(
        INVALID_QUERY
    )
  }
}
