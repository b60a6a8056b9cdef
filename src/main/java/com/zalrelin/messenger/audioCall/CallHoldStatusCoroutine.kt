/*
 * Sends a hold or resume request for the current user's call leg. The call SID and backend group
 * ID come from the controller's call group, and the organization comes from Session. These values,
 * together with the hold flag, go through the service's use case, and CallHoldStatusCollector
 * drains the resulting flow.
 */
package com.zalrelin.messenger.audioCall

import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.type.UpdateCallHoldStatusInput
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class CallHoldStatusCoroutine(
    private val handler: AudioCallController,
    private val service: AudioCallService,
    private val hold: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val organizationId = Session.getOrganizationId()
            // A missing SID or group ID, or a null organization at the !! below, throws before any
            // request is sent and ends up in the catch.
            val callSid = handler.callGroup.myCallSid ?: throw IllegalStateException("CallSid is null")
            val participantGroupId =
                handler.callGroup.backendGroupId
                    ?: throw IllegalStateException("ParticipantGroupID is null")

            service.updateCallHoldStatusUseCase
                .updateCallHoldStatus(
                    UpdateCallHoldStatusInput(
                        callSid = callSid,
                        hold = hold,
                        organizationID = organizationId!!,
                        participantGroupID = participantGroupId,
                    ),
                ).collect(CallHoldStatusCollector)
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops with its scope; every other
            // failure is only logged at debug level.
            if (e is CancellationException) throw e
            Timber.d(e)
        }
    }
}
