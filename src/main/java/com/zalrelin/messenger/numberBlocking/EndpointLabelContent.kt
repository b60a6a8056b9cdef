/*
 * Builds the field label for the blocked-endpoint form from the endpoint type and a shared error
 * flag, then passes it to TextKt.l. Unlike the button label, the text comes from fixed English
 * literals rather than string resources.
 */
package com.zalrelin.messenger.numberBlocking

import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType

/**
 * isErrorShown is a state holder supplied by the caller; this class only passes it to
 * AddBlockedEndpointFormContent.isErrorShown and never writes it.
 */
internal class EndpointLabelContent(
    private val type: BlockedInboundEndpointType,
    private val isErrorShown: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    955767539,
                    changed,
                    -1,
                    "com.zalrelin.messenger.numberBlocking.AddBlockedEndpointFragmentScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddBlockedEndpointFragmentScreen.kt:251)",
                )
            }
            // The label gets an asterisk while the error state is set
            val typeLabel =
                when (type) {
                    // The error check runs only inside the matching branch; for EMAIL with the
                    // check true, the label becomes "Email Address*".
                    BlockedInboundEndpointType.PHONE -> if (AddBlockedEndpointFormContent.isErrorShown(isErrorShown)) "Phone Number*" else "Phone Number"
                    BlockedInboundEndpointType.FAX -> if (AddBlockedEndpointFormContent.isErrorShown(isErrorShown)) "Fax Number*" else "Fax Number"
                    BlockedInboundEndpointType.EMAIL -> if (AddBlockedEndpointFormContent.isErrorShown(isErrorShown)) "Email Address*" else "Email Address"
                    else -> ""
                }

            // Types other than PHONE, FAX and EMAIL, UNKNOWN__ among them, reach here with an
            // empty string, and for them the error state is never consulted.
            TextKt.l(typeLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
