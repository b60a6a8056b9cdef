/*
 * Maps raw thread assignment behavior strings to Kotlin constants, with UNKNOWN__ catching any
 * string not listed here.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class UpdateThreadAssignmentsBehavior private constructor(
  val rawValue: String,
) {
  ALLOW_THREADS_WITH_NO_ACCESS("ALLOW_THREADS_WITH_NO_ACCESS"),
  REJECT_THREADS_WITH_NO_ACCESS("REJECT_THREADS_WITH_NO_ACCESS"),
  ADD_MEMBER_IF_NO_THREAD_ACCESS("ADD_MEMBER_IF_NO_THREAD_ACCESS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun knownValues(): Array<UpdateThreadAssignmentsBehavior> = arrayOf(
        ALLOW_THREADS_WITH_NO_ACCESS,
        REJECT_THREADS_WITH_NO_ACCESS,
        ADD_MEMBER_IF_NO_THREAD_ACCESS
    )

    val type: EnumType = EnumType("UpdateThreadAssignmentsBehavior", listOf("ALLOW_THREADS_WITH_NO_ACCESS", "REJECT_THREADS_WITH_NO_ACCESS", "ADD_MEMBER_IF_NO_THREAD_ACCESS"))

    /**
     * Scans values() for the first exact rawValue match, so "REJECT_THREADS_WITH_NO_ACCESS" maps
     * to its constant, while an unlisted string such as "FOO" yields UNKNOWN__ instead of
     * throwing.
     */
    fun safeValueOf(rawValue: String): UpdateThreadAssignmentsBehavior = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
