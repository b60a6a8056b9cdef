/*
 * Supplies the text shown inside a button row: it maps the stored endpoint type to a string
 * resource id, resolves that id through StringResourcesKt.b and hands the result to TextKt.l as
 * its first argument. The RowScope receiver is accepted but not used.
 */
package com.zalrelin.messenger.numberBlocking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import n1.StringResourcesKt

internal class EndpointButtonLabelContent(
    private val type: BlockedInboundEndpointType,
) : Function3<RowScope, Composer, Int, Unit> {
    override operator fun invoke(
        spruceButtonScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        // The body re-runs unless the masked change bits equal 16 and the composer can skip; for
        // example changed = 17 masks to 17, so the body runs even when skipping is allowed.
        if ((changed and 0x51) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2022119,
                    changed,
                    -1,
                    "com.zalrelin.messenger.numberBlocking.AddBlockedEndpointFragmentScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddBlockedEndpointFragmentScreen.kt:277)",
                )
            }
            // This when covers all four enum constants with no else, so a new constant in
            // BlockedInboundEndpointType stops compilation until it is mapped here.
            val typeLabel: Int =
                when (type) {
                    BlockedInboundEndpointType.PHONE -> R.string.block_phone_number
                    BlockedInboundEndpointType.FAX -> R.string.block_fax_number
                    BlockedInboundEndpointType.EMAIL -> R.string.block_email_address
                    // An unknown type still yields a valid resource id instead of failing, so the
                    // button shows R.string.empty.
                    BlockedInboundEndpointType.UNKNOWN__ -> R.string.empty
                }
            TextKt.l(
                StringResourcesKt.b(typeLabel, composer, 0),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
