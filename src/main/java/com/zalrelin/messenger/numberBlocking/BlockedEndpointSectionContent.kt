/*
 * Renders the header of the blocked-endpoint screen: when invoked as a composable body it calls
 * spruceTopAppBar, passing a nested label composable built from the stored endpoint type together
 * with a shared lambda from AddBlockedEndpointSingletons. The type is fixed at construction, so
 * one instance always shows the label for the same type.
 */
package com.zalrelin.messenger.numberBlocking

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import components.spruceTopAppBar
import v0.ComposableLambdaKt

internal class BlockedEndpointSectionContent(
    private val type: BlockedInboundEndpointType,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Recompose unless nothing changed and the composer can skip this group
        if ((changed and 0xb) != 2 || !composer.skipping) {
            // Trace start and end sit behind the same check, so a trace section is opened and
            // closed only while tracing is active.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1104456004,
                    changed,
                    -1,
                    "com.zalrelin.messenger.numberBlocking.AddBlockedEndpointFragmentScreen.<anonymous>.<anonymous> (AddBlockedEndpointFragmentScreen.kt:114)",
                )
            }

            spruceTopAppBar(
                ComposableLambdaKt.e(-41266334, true, EndpointTypeLabel(type), composer, 54),
                Modifier,
                AddBlockedEndpointSingletons.screenLambda,
                null,
                null,
                null,
                0.0f,
                composer,
                438,
                120,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the previously composed app bar in place unchanged.
            composer.skipToGroupEnd()
        }
    }
}
