package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class AndroidNotificationChannelLockscreenVisibility(
    val rawValue: String,
) {
    /**
     * Use the current user default setting for lockscreen notifications.
     */
    DEFAULT(rawValue = "DEFAULT"),
    /**
     * Show this notification in its entirety on all lockscreens.
     */
    PUBLIC(rawValue = "PUBLIC"),
    /**
     * Show this notification on all lockscreens, but conceal sensitive or private information on secure lockscreens.
     */
    PRIVATE(rawValue = "PRIVATE"),
    /**
     * Do not reveal any part of this notification on a secure lockscreen.
     */
    SECRET(rawValue = "SECRET"),
    /**
     * Fallback for any raw value this client does not recognise, such as a value added to the
     * schema later. It is not part of the schema list below.
     */
    UNKNOWN__(rawValue = "UNKNOWN__"),
    ;

    companion object {
        val type: EnumType =
            EnumType(
                "AndroidNotificationChannelLockscreenVisibility",
                listOf(
                    "DEFAULT",
                    "PUBLIC",
                    "PRIVATE",
                    "SECRET",
                ),
            )

        fun knownValues() = arrayOf(DEFAULT, PUBLIC, PRIVATE, SECRET)

        /**
         * Matches the raw string exactly and case-sensitively. For example, "SECRET" gives SECRET,
         * while "secret" or "" gives UNKNOWN__ instead of throwing.
         */
        fun safeValueOf(rawValue: String): AndroidNotificationChannelLockscreenVisibility = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
