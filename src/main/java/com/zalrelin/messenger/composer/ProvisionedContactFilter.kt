package com.zalrelin.messenger.composer

import com.zalrelin.messenger.communication.network.responses.ContactInfo

/**
 * Returns whether a given contact info contains provisioned contact.
 */
internal object ProvisionedContactFilter : Function1<ContactInfo, Boolean> {
    /**
     * Checks the underlying contact for being provisioned.
     *
     * @return `true` if the underlying contact is provisioned, `false` otherwise.
     */
    override operator fun invoke(contactInfo: ContactInfo): Boolean {
        // Only the provisioned flag decides; no other field of the contact info is consulted.
        return contactInfo.provisioned
    }

}
