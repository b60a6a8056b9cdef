/*
 * Maps this operation's one listed server error code onto an enum, keeping UNKNOWN__ for any code
 * this client does not know.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class UnassociateThreadsWithEntityErrorCode(
  public val rawValue: String,
) {
  NOT_FOUND("NOT_FOUND"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        name = "UnassociateThreadsWithEntityErrorCode",
        values = listOf("NOT_FOUND")
    )

    fun knownValues(): Array<UnassociateThreadsWithEntityErrorCode> = arrayOf(
        NOT_FOUND
    )

    /**
     * Any raw string other than "NOT_FOUND" resolves to UNKNOWN__, so a code the server adds later
     * does not throw.
     */
    fun safeValueOf(rawValue: String): UnassociateThreadsWithEntityErrorCode =
        UnassociateThreadsWithEntityErrorCode.values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
