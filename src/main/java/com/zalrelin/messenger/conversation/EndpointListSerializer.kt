/*
 * Supplies the Endpoint element class to the generic Realm list parceler for endpoint lists.
 */
package com.zalrelin.messenger.conversation

import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.utils.RealmListParceler

object EndpointListSerializer : RealmListParceler<Endpoint> {
    override fun getElementClass(): Class<Endpoint> = Endpoint::class.java
}
