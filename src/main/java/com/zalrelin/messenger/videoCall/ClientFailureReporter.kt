/*
 * Fails the call on a given service with the reason fixed at construction, reused on every
 * invocation.
 */
package com.zalrelin.messenger.videoCall

internal class ClientFailureReporter(private val clientFailureReason: String) :
    Function1<IncomingCallService, Unit> {

    override operator fun invoke(service: IncomingCallService) =
        reportClientFailure(service)

    private fun reportClientFailure(service: IncomingCallService) =
        service.failCall(clientFailureReason)
}
