/*
 * Reads the session's organization again on every invocation and returns it; nothing is cached
 * here.
 */
package com.zalrelin.messenger.contacts.invitePatient

import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.Organization

object OrganizationProvider: () -> Organization {
    override fun invoke(): Organization {
        return Session.getOrganization()
    }
}
