/*
 * Maps the nine attachment kinds the schema defines to Kotlin constants, and UNKNOWN__ catches any
 * raw string outside that set. The EnumType describes the schema's values, knownValues returns
 * them as constants, and safeValueOf turns a raw string back into a constant.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class AttachmentInputType(val rawValue: kotlin.String) {
    VISIT(rawValue = "VISIT"),
    ENTITY_PROFILE(rawValue = "ENTITY_PROFILE"),
    CARE_PLAN(rawValue = "CARE_PLAN"),
    GENERIC_URL(rawValue = "GENERIC_URL"),
    IMAGE(rawValue = "IMAGE"),
    PAYMENT_REQUEST(rawValue = "PAYMENT_REQUEST"),
    VIDEO(rawValue = "VIDEO"),
    AUDIO(rawValue = "AUDIO"),
    DOCUMENT(rawValue = "DOCUMENT"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(name = "AttachmentInputType",
            values = listOf("VISIT", "ENTITY_PROFILE", "CARE_PLAN", "GENERIC_URL", "IMAGE", "PAYMENT_REQUEST", "VIDEO", "AUDIO", "DOCUMENT")
        )

        /**
         * Keeps the same order as the type's value list and leaves out UNKNOWN__.
         */
        fun knownValues(): Array<AttachmentInputType> = arrayOf(AttachmentInputType.VISIT,
            AttachmentInputType.ENTITY_PROFILE,
            AttachmentInputType.CARE_PLAN,
            AttachmentInputType.GENERIC_URL,
            AttachmentInputType.IMAGE,
            AttachmentInputType.PAYMENT_REQUEST,
            AttachmentInputType.VIDEO,
            AttachmentInputType.AUDIO,
            AttachmentInputType.DOCUMENT)

        /**
         * Matching is exact and case-sensitive: "IMAGE" gives IMAGE, but "image" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: kotlin.String): AttachmentInputType {
            return values().firstOrNull {
                it.rawValue == rawValue
            } ?: UNKNOWN__
        }
    }
}
