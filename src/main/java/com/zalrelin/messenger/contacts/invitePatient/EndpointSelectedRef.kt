/*
 * Binds a ViewModel as an (Endpoint) -> Unit callback, so a chosen Endpoint is handed to
 * onFromEndpointSelected; the arity of 1 given to the base class matches that single parameter.
 */
package com.zalrelin.messenger.contacts.invitePatient

import com.zalrelin.messenger.communication.network.responses.Endpoint
import kotlin.jvm.internal.FunctionReferenceImpl

internal class EndpointSelectedRef(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, ViewModel::class.java, "onFromEndpointSelected",
    "onFromEndpointSelected(Lcom/zalrelin/messenger/communication/network/responses/Endpoint;)V", 0
), (Endpoint) -> Unit {

    override fun invoke(p0: Endpoint) {
        (receiver as ViewModel).onFromEndpointSelected(p0)
    }
}
