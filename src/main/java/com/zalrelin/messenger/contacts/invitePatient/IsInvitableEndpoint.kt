/*
 * Accepts only email or SMS endpoints with a non-empty display value; an SMS endpoint with an
 * empty value is rejected.
 */
package com.zalrelin.messenger.contacts.invitePatient

import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint

object IsInvitableEndpoint: (Endpoint) -> Boolean {
    override fun invoke(endpoint: Endpoint): Boolean {
        return endpoint.displayValue.isNotEmpty() && (endpoint.channelEnum == ChannelType.EMAIL || endpoint.channelEnum == ChannelType.SMS)
    }
}
