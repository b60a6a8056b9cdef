/*
 * Maps the string values of a GraphQL message-event enum onto Kotlin constants, each keeping its
 * exact wire string in rawValue. The companion object holds an EnumType descriptor with the schema
 * type name and its known strings. knownValues() returns the known constants, and safeValueOf
 * turns an incoming string back into a constant. A string with no match yields UNKNOWN__ rather
 * than an exception, so parsing does not fail on values this enum does not declare.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * Lookup matches on rawValue rather than the constant name; here the two are equal for every
 * constant, so renaming a constant without keeping its rawValue would change nothing on the wire.
 */
enum class MessageEventType(val rawValue: String) {
    EXISTING_PATIENT_DETECTED("EXISTING_PATIENT_DETECTED"),
    OUTBOUND_CALL_ATTEMPTED("OUTBOUND_CALL_ATTEMPTED"),
    BUTTON_PRESSED("BUTTON_PRESSED"),
    INBOUND_CALL("INBOUND_CALL"),
    INBOUND_VIDEO_CALL("INBOUND_VIDEO_CALL"),
    SYSTEM("SYSTEM"),
    OUTBOUND_VIDEO_CALL("OUTBOUND_VIDEO_CALL"),
    PROVIDER_ACCOUNT_CREATED("PROVIDER_ACCOUNT_CREATED"),
    REMOVED_PARTICIPANT("REMOVED_PARTICIPANT"),
    FAX_SENT("FAX_SENT"),
    FAX_FAILED("FAX_FAILED"),
    PAYMENT_FAILED("PAYMENT_FAILED"),
    REMOVED_MEMBER("REMOVED_MEMBER"),
    UN_MARK_READ_ONLY("UN_MARK_READ_ONLY"),
    ADDED_MEMBER("ADDED_MEMBER"),
    ADDED_PARTICIPANT("ADDED_PARTICIPANT"),
    ACTIVITY_LINK("ACTIVITY_LINK"),
    ARCHIVED("ARCHIVED"),
    OUTBOUND_CALL("OUTBOUND_CALL"),
    UNARCHIVED("UNARCHIVED"),
    ADDED_TAG("ADDED_TAG"),
    INVITE_SENT("INVITE_SENT"),
    PAYMENT_COMPLETED("PAYMENT_COMPLETED"),
    VISIT_COMPLETED("VISIT_COMPLETED"),
    WORKFLOW_ACTION("WORKFLOW_ACTION"),
    PATIENT_ACCOUNT_CREATED("PATIENT_ACCOUNT_CREATED"),
    THREAD_LINKED("THREAD_LINKED"),
    ASSIGNMENT_CHANGED("ASSIGNMENT_CHANGED"),
    MARK_READ_ONLY("MARK_READ_ONLY"),
    PAGE_RESOLVED("PAGE_RESOLVED"),
    REMOVED_TAG("REMOVED_TAG"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The list holds the 31 declared strings and leaves out UNKNOWN__. A constant added above
         * must also be added here and to knownValues(), or the descriptor and the array drift
         * apart.
         */
        val type: EnumType = EnumType(
            "MessageEventType",
            listOf("EXISTING_PATIENT_DETECTED",
          "OUTBOUND_CALL_ATTEMPTED", "BUTTON_PRESSED", "INBOUND_CALL", "INBOUND_VIDEO_CALL", "SYSTEM",
          "OUTBOUND_VIDEO_CALL", "PROVIDER_ACCOUNT_CREATED", "REMOVED_PARTICIPANT", "FAX_SENT",
          "FAX_FAILED", "PAYMENT_FAILED", "REMOVED_MEMBER", "UN_MARK_READ_ONLY", "ADDED_MEMBER",
          "ADDED_PARTICIPANT", "ACTIVITY_LINK", "ARCHIVED", "OUTBOUND_CALL", "UNARCHIVED",
          "ADDED_TAG", "INVITE_SENT", "PAYMENT_COMPLETED", "VISIT_COMPLETED", "WORKFLOW_ACTION",
          "PATIENT_ACCOUNT_CREATED", "THREAD_LINKED", "ASSIGNMENT_CHANGED", "MARK_READ_ONLY",
          "PAGE_RESOLVED", "REMOVED_TAG")
        )

        /**
         * Builds a new array on every call, in declaration order, with UNKNOWN__ excluded, unlike
         * values().
         */
        fun knownValues(): Array<MessageEventType> = arrayOf(
            MessageEventType.EXISTING_PATIENT_DETECTED,
            MessageEventType.OUTBOUND_CALL_ATTEMPTED,
            MessageEventType.BUTTON_PRESSED,
            MessageEventType.INBOUND_CALL,
            MessageEventType.INBOUND_VIDEO_CALL,
            MessageEventType.SYSTEM,
            MessageEventType.OUTBOUND_VIDEO_CALL,
            MessageEventType.PROVIDER_ACCOUNT_CREATED,
            MessageEventType.REMOVED_PARTICIPANT,
            MessageEventType.FAX_SENT,
            MessageEventType.FAX_FAILED,
            MessageEventType.PAYMENT_FAILED,
            MessageEventType.REMOVED_MEMBER,
            MessageEventType.UN_MARK_READ_ONLY,
            MessageEventType.ADDED_MEMBER,
            MessageEventType.ADDED_PARTICIPANT,
            MessageEventType.ACTIVITY_LINK,
            MessageEventType.ARCHIVED,
            MessageEventType.OUTBOUND_CALL,
            MessageEventType.UNARCHIVED,
            MessageEventType.ADDED_TAG,
            MessageEventType.INVITE_SENT,
            MessageEventType.PAYMENT_COMPLETED,
            MessageEventType.VISIT_COMPLETED,
            MessageEventType.WORKFLOW_ACTION,
            MessageEventType.PATIENT_ACCOUNT_CREATED,
            MessageEventType.THREAD_LINKED,
            MessageEventType.ASSIGNMENT_CHANGED,
            MessageEventType.MARK_READ_ONLY,
            MessageEventType.PAGE_RESOLVED,
            MessageEventType.REMOVED_TAG)

        /**
         * This is an exact, case-sensitive linear scan over values(), which includes UNKNOWN__.
         * For example, "FAX_SENT" gives FAX_SENT, "fax_sent" falls through to UNKNOWN__, and
         * "UNKNOWN__" itself matches UNKNOWN__ directly.
         */
        fun safeValueOf(rawValue: String): MessageEventType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
