/*
 * Mirrors the GraphQL ThreadAction enum as Kotlin constants, each keeping its schema string in
 * rawValue, with UNKNOWN__ as the fallback for strings the client does not recognize.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class ThreadAction(
    val rawValue: String
) {
  ASSIGN("ASSIGN"),
  ARCHIVE("ARCHIVE"),
  MARK_READ("MARK_READ"),
  RESOLVE_PAGE("RESOLVE_PAGE"),
  STAR("STAR"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "ThreadAction",
      listOf("ASSIGN", "ARCHIVE", "MARK_READ", "RESOLVE_PAGE", "STAR")
    )

    fun knownValues(): Array<ThreadAction> = arrayOf(
      ASSIGN,
      ARCHIVE,
      MARK_READ,
      RESOLVE_PAGE,
      STAR
    )

    /**
     * Scans every constant, UNKNOWN__ included, so "STAR" yields STAR while an unlisted string
     * such as "PIN" yields UNKNOWN__ rather than throwing.
     */
    fun safeValueOf(rawValue: String): ThreadAction = values().find {
        value -> value.rawValue == rawValue  
    }  ?: UNKNOWN__
  }
}
