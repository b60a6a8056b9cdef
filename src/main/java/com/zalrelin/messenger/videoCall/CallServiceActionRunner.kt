/*
 * Function value that rejects the call on whichever IncomingCallService it is invoked with.
 */
package com.zalrelin.messenger.videoCall

internal object CallServiceActionRunner : Function1<IncomingCallService, Unit> {
    override operator fun invoke(service: IncomingCallService) = triggerAction(service)

    private fun triggerAction(service: IncomingCallService) = service.rejectCall()
}
