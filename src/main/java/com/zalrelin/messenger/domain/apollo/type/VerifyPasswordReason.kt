/*
 * Maps the server's VerifyPasswordReason enum to Kotlin constants, each holding its exact server
 * string in rawValue, and uses UNKNOWN__ for any string this client does not recognise.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class VerifyPasswordReason(val rawValue: String) {
  DELETE_ACCOUNT("DELETE_ACCOUNT"),
  DELETE_ORGANIZATION("DELETE_ORGANIZATION"),
  DELETE_ACCOUNT_PHONE_NUMBER("DELETE_ACCOUNT_PHONE_NUMBER"),
  UPDATE_ACCOUNT_PHONE_NUMBER("UPDATE_ACCOUNT_PHONE_NUMBER"),
  UPDATE_ACCOUNT_EMAIL("UPDATE_ACCOUNT_EMAIL"),
  UPDATE_TWO_FACTOR_AUTH_TYPE("UPDATE_TWO_FACTOR_AUTH_TYPE"),
  /**
   * Fallback only, so it is left out of the schema list in type and out of knownValues.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("VerifyPasswordReason", listOf("DELETE_ACCOUNT",
        "DELETE_ORGANIZATION", "DELETE_ACCOUNT_PHONE_NUMBER", "UPDATE_ACCOUNT_PHONE_NUMBER",
        "UPDATE_ACCOUNT_EMAIL", "UPDATE_TWO_FACTOR_AUTH_TYPE"))

    fun knownValues(): Array<VerifyPasswordReason> = arrayOf(
        DELETE_ACCOUNT,
        DELETE_ORGANIZATION,
        DELETE_ACCOUNT_PHONE_NUMBER,
        UPDATE_ACCOUNT_PHONE_NUMBER,
        UPDATE_ACCOUNT_EMAIL,
        UPDATE_TWO_FACTOR_AUTH_TYPE,
    )

    /**
     * Scans every constant comparing rawValue exactly, so "UPDATE_ACCOUNT_EMAIL" yields
     * UPDATE_ACCOUNT_EMAIL while "FOO" yields UNKNOWN__ instead of throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): VerifyPasswordReason = values().firstOrNull { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
