/*
 * Maps network type raw strings to enum constants; UNKNOWN is a real schema value, separate from
 * UNKNOWN__, which safeValueOf returns for unrecognized strings.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class DataNetworkType(val rawValue: String) {
  DATA_2G("DATA_2G"),
  DATA_3G("DATA_3G"),
  DATA_4G("DATA_4G"),
  DATA_5G("DATA_5G"),
  UNKNOWN("UNKNOWN"),
  DATA("DATA"),
  /**
   * An enum value used to represent values not present in the schema
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("DataNetworkType",
        listOf("DATA_2G", "DATA_3G", "DATA_4G", "DATA_5G", "UNKNOWN", "DATA"))

    fun knownValues(): Array<DataNetworkType> {
      return arrayOf(DataNetworkType.DATA_2G, DataNetworkType.DATA_3G, DataNetworkType.DATA_4G,
          DataNetworkType.DATA_5G, DataNetworkType.UNKNOWN, DataNetworkType.DATA)
    }

    /**
     * The search over values() includes UNKNOWN__, so "UNKNOWN__" maps to itself; "DATA_4G"
     * returns DATA_4G, and "LTE" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DataNetworkType {
      val values = values()
      return values.firstOrNull {
        it.rawValue == rawValue
      } ?: DataNetworkType.UNKNOWN__
    }
  }
}
