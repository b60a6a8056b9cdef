package com.zalrelin.messenger

import com.bugsnag.android.Bugsnag

/**
 * Keeps the signed-in user's entity and organization ids on the error reports, under the "session"
 * tab; Session sets them at login and clears them at logout.
 */
object UserTracker {
    private const val SECTION = "session"

    fun setOrganizationId(organizationId: String) {
        Bugsnag.addMetadata(SECTION, "organizationId", organizationId)
    }

    fun setUserId(userId: String) {
        Bugsnag.addMetadata(SECTION, "userId", userId)
    }

    fun clear() {
        Bugsnag.clearMetadata(SECTION)
    }
}
