/*
 * Looks up US states, the District of Columbia and Canadian provinces and territories by
 * two-letter code or by full name, ignoring case. Every table is a lazy property built on first
 * use from one code-to-name map, which is sorted by name, so the derived lists share its
 * alphabetical order. Null or blank input gives null from the lookups and false from
 * isCanadianProvince.
 */
package com.zalrelin.messenger

object StateCodes {
    /**
     * Each lazy initializer runs once, on first access. namesToCodes and the lists read
     * stateNames, so whichever of them is used first also builds it.
     */
    private val stateNames: Map<String, String>
        by lazy {
            buildStateNames()
        }
    private val namesToCodes: Map<String, String>
        by lazy {
            buildNamesToCodes()
        }
    private val canadianCodes: Set<String>
        by lazy {
            buildCanadianCodes()
        }
    /**
     * JvmName only renames the JVM getter; Kotlin code still reads stateNameList.
     */
    @get:JvmName("stateNamesInOrder")
    private val stateNameList: List<String>
        by lazy {
            buildNameList()
        }
    private val codeList: List<String>
        by lazy {
            buildCodeList()
        }

    private fun buildStateNames(): Map<String, String> {
        val result =
            mapOf(
                "AL" to "Alabama",
                "AK" to "Alaska",
                "AZ" to "Arizona",
                "AR" to "Arkansas",
                "CA" to "California",
                "CO" to "Colorado",
                "CT" to "Connecticut",
                "DE" to "Delaware",
                "DC" to "District Of Columbia",
                "FL" to "Florida",
                "GA" to "Georgia",
                "HI" to "Hawaii",
                "ID" to "Idaho",
                "IL" to "Illinois",
                "IN" to "Indiana",
                "IA" to "Iowa",
                "KS" to "Kansas",
                "KY" to "Kentucky",
                "LA" to "Louisiana",
                "ME" to "Maine",
                "MD" to "Maryland",
                "MA" to "Massachusetts",
                "MI" to "Michigan",
                "MN" to "Minnesota",
                "MS" to "Mississippi",
                "MO" to "Missouri",
                "MT" to "Montana",
                "NE" to "Nebraska",
                "NV" to "Nevada",
                "NH" to "New Hampshire",
                "NJ" to "New Jersey",
                "NM" to "New Mexico",
                "NY" to "New York",
                "NC" to "North Carolina",
                "ND" to "North Dakota",
                "OH" to "Ohio",
                "OK" to "Oklahoma",
                "OR" to "Oregon",
                "PA" to "Pennsylvania",
                "RI" to "Rhode Island",
                "SC" to "South Carolina",
                "SD" to "South Dakota",
                "TN" to "Tennessee",
                "TX" to "Texas",
                "UT" to "Utah",
                "VT" to "Vermont",
                "VA" to "Virginia",
                "WA" to "Washington",
                "WV" to "West Virginia",
                "WI" to "Wisconsin",
                "WY" to "Wyoming",
                "AB" to "Alberta",
                "BC" to "British Columbia",
                "MB" to "Manitoba",
                "NB" to "New Brunswick",
                "NL" to "Newfoundland and Labrador",
                "NS" to "Nova Scotia",
                "NT" to "Northwest Territories",
                "NU" to "Nunavut",
                "ON" to "Ontario",
                "PE" to "Prince Edward Island",
                "QC" to "Quebec",
                "SK" to "Saskatchewan",
                "YT" to "Yukon",
            )
        // Pairs are sorted by full name and toMap keeps that order. Iteration therefore runs
        // Alabama, Alaska, Alberta, Arizona, mixing US and Canadian entries.
        return result
            .toList()
            .sortedWith(ByValueComparator())
            .toMap()
    }

    /**
     * Independent of stateNames, so a province change has to be made in both places.
     */
    private fun buildCanadianCodes(): Set<String> {
        return setOf("AB", "BC", "MB", "NB", "NL", "NS", "NT", "NU", "ON", "PE", "QC", "SK", "YT")
    }

    private fun buildNamesToCodes(): Map<String, String> {
        // Keys are lowercased full names, so "New York" becomes "new york" mapped to "NY". Names
        // are unique, so no entry is overwritten.
        return stateNames.entries.associate { (code, name) -> name.lowercase() to code }
    }

    private fun buildNameList(): List<String> {
        return stateNames.values.toList()
    }

    private fun buildCodeList(): List<String> {
        return stateNames.keys.toList()
    }

    /**
     * Matches the whole name ignoring case, so "new york" and "NEW YORK" both give "NY".
     * Abbreviations or surrounding spaces give null.
     */
    fun codeForName(name: String?): String? {
        if (name == null || name.isBlank()) {
            return null
        }
        return namesToCodes[name.lowercase()]
    }

    /**
     * Uppercases the code before lookup, so "on" gives "Ontario". Unknown codes give null.
     */
    fun nameForCode(code: String?): String? {
        if (code == null || code.isBlank()) {
            return null
        }
        return stateNames[code.uppercase()]
    }

    /**
     * Full names in alphabetical order, taken from the sorted stateNames.
     */
    fun getStateNameList(): List<String> {
        return stateNameList
    }

    /**
     * "qc" gives true; "NY" and unknown codes give false.
     */
    fun isCanadianProvince(code: String?): Boolean {
        if (code == null || code.isBlank()) {
            return false
        }
        return canadianCodes.contains(code.uppercase())
    }

    /**
     * Compares full names in natural String order, which is case-sensitive. Every name here starts
     * with a capital, so the result is alphabetical.
     */
    private class ByValueComparator :
        Comparator<Pair<String, String>> {
        override fun compare(
            e1: Pair<String, String>,
            e2: Pair<String, String>,
        ): Int {
            return compareValues(e1.second, e2.second)
        }
    }
}
