/*
 * Ends the interim call of one call group. It builds an EndInterimCallInput from the group's call
 * SID, its backend group ID and the session organization, then sends it through the service.
 */
package com.zalrelin.messenger.audioCall

import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.type.EndInterimCallInput
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class EndInterimCallCoroutine(
    private val groupToEnd: CallGroup,
    private val service: AudioCallService,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // If either ID is missing, the coroutine returns without sending a request and without
            // logging.
            val backendGroupId = groupToEnd.backendGroupId ?: return
            val myCallSid = groupToEnd.myCallSid ?: return
            val input =
                EndInterimCallInput(
                    callSid = myCallSid,
                    organizationID = Session.getOrganizationId(),
                    participantGroupID = backendGroupId,
                )
            service.endInterimCallFromService(input)
        } catch (e: Exception) {
            // Cancellation is rethrown; any other failure leaves a Bugsnag breadcrumb with both
            // IDs, where a null ID is recorded as the text "null", and then logs an error.
            if (e is CancellationException) throw e
            Bugsnag.leaveBreadcrumb(
                "EndInterimCallFailed",
                mapOf(
                    "backendGroupId" to groupToEnd.backendGroupId.toString(),
                    "myCallSid" to groupToEnd.myCallSid.toString(),
                ),
                BreadcrumbType.LOG,
            )
            Timber.e(e, "Failed to end interim call")
        }
    }
}
