/*
 * Function value that calls acceptCall on whichever IncomingCallService it is invoked with.
 */
package com.zalrelin.messenger.videoCall

internal object CallServiceStopper : Function1<IncomingCallService, Unit> {
    override operator fun invoke(service: IncomingCallService) = stopCall(service)

    private fun stopCall(service: IncomingCallService) = service.acceptCall()
}
