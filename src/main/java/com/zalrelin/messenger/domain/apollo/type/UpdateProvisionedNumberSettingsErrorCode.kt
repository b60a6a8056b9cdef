/*
 * Maps the error codes for updating provisioned number settings onto Kotlin constants. Each
 * constant keeps its raw string, and safeValueOf turns any incoming string into a constant,
 * falling back to UNKNOWN__ instead of throwing.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class UpdateProvisionedNumberSettingsErrorCode(val rawValue: String) {
    INVALID_PROVISIONED_NUMBER("INVALID_PROVISIONED_NUMBER"),
    INVALID_PHONE_TREE_ID("INVALID_PHONE_TREE_ID"),
    INVALID_OWNER_CONFIGURATION("INVALID_OWNER_CONFIGURATION"),
    COMMUNICATOR_PLAN_REQUIRED("COMMUNICATOR_PLAN_REQUIRED"),
    SUMMARIZATION_NOT_ENABLED("SUMMARIZATION_NOT_ENABLED"),
    /**
     * Fallback value for raw values that are not known to this client.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            name = "UpdateProvisionedNumberSettingsErrorCode",
            values = listOf("INVALID_PROVISIONED_NUMBER", "INVALID_PHONE_TREE_ID",
                "INVALID_OWNER_CONFIGURATION", "COMMUNICATOR_PLAN_REQUIRED",
                "SUMMARIZATION_NOT_ENABLED")
        )

        /**
         * Lists every constant except UNKNOWN__, matching the names in type; unlike values(), it
         * leaves out the fallback.
         */
        fun knownValues(): Array<UpdateProvisionedNumberSettingsErrorCode> = arrayOf(
            UpdateProvisionedNumberSettingsErrorCode.INVALID_PROVISIONED_NUMBER,
            UpdateProvisionedNumberSettingsErrorCode.INVALID_PHONE_TREE_ID,
            UpdateProvisionedNumberSettingsErrorCode.INVALID_OWNER_CONFIGURATION,
            UpdateProvisionedNumberSettingsErrorCode.COMMUNICATOR_PLAN_REQUIRED,
            UpdateProvisionedNumberSettingsErrorCode.SUMMARIZATION_NOT_ENABLED,
        )

        /**
         * @return the enum value or a default if not found for the given [rawValue].
         */
        fun safeValueOf(rawValue: String): UpdateProvisionedNumberSettingsErrorCode = values().find {
                // Scans values() in declaration order, so the string "UNKNOWN__" maps to UNKNOWN__
                // itself, while a string such as "FOO" finds nothing and the elvis returns
                // UNKNOWN__.
                it.rawValue == rawValue
            } ?: UpdateProvisionedNumberSettingsErrorCode.UNKNOWN__


    }
}
