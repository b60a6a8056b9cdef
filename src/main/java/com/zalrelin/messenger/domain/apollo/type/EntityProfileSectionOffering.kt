/*
 * Enumerates the offering values a profile section can carry, mirroring a GraphQL enum, and turns
 * raw strings into constants with UNKNOWN__ as the fallback for any value not declared here.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class EntityProfileSectionOffering(
  val rawValue: String,
) {
  VIRTUAL_VISITS("VIRTUAL_VISITS"),
  HOME_VISITS("HOME_VISITS"),
  ACCEPTS_NEW_PATIENTS("ACCEPTS_NEW_PATIENTS"),
  SAME_DAY_APPOINTMENTS("SAME_DAY_APPOINTMENTS"),
  WEEKEND_APPOINTMENTS("WEEKEND_APPOINTMENTS"),
  DIGITAL_PAYMENTS("DIGITAL_PAYMENTS"),
  ACCESS_TO_PROVIDER_24_7("ACCESS_TO_PROVIDER_24_7"),
  DIGITAL_PRESCRIPTION_RENEWALS("DIGITAL_PRESCRIPTION_RENEWALS"),
  ONLINE_APPOINTMENT_BOOKING("ONLINE_APPOINTMENT_BOOKING"),
  IN_OFFICE_VISITS("IN_OFFICE_VISITS"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema descriptor names the ten known values; UNKNOWN__ is left out of it.
     */
    val type: EnumType = EnumType(
      "EntityProfileSectionOffering",
      listOf("VIRTUAL_VISITS", "HOME_VISITS", "ACCEPTS_NEW_PATIENTS",
          "SAME_DAY_APPOINTMENTS", "WEEKEND_APPOINTMENTS", "DIGITAL_PAYMENTS",
          "ACCESS_TO_PROVIDER_24_7", "DIGITAL_PRESCRIPTION_RENEWALS", "ONLINE_APPOINTMENT_BOOKING",
          "IN_OFFICE_VISITS"))

    /**
     * Returns the same ten constants in declaration order, again without UNKNOWN__.
     */
    fun knownValues(): Array<EntityProfileSectionOffering> = arrayOf(
      VIRTUAL_VISITS, HOME_VISITS, ACCEPTS_NEW_PATIENTS, SAME_DAY_APPOINTMENTS,
          WEEKEND_APPOINTMENTS, DIGITAL_PAYMENTS, ACCESS_TO_PROVIDER_24_7,
          DIGITAL_PRESCRIPTION_RENEWALS, ONLINE_APPOINTMENT_BOOKING, IN_OFFICE_VISITS)

    /**
     * Exact, case-sensitive match: "HOME_VISITS" yields HOME_VISITS, while an unlisted string such
     * as "PHARMACY" or "home_visits" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): EntityProfileSectionOffering = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
