/*
 * Orders endpoints by their channelEnum via compareValues; every compared item must be an
 * Endpoint.
 */
package com.zalrelin.messenger.contacts.invitePatient

import com.zalrelin.messenger.communication.network.responses.Endpoint

class EndpointChannelComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o1 as Endpoint).channelEnum, (o2 as Endpoint).channelEnum)
}
