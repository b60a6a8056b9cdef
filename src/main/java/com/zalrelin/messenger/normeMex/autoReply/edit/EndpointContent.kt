/*
 * Renders one endpoint by delegating to EndpointItem with this instance's endpoint, inside the
 * same changed-mask check used by the other content lambdas.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.communication.network.responses.Endpoint

/**
 * Content of a single endpoint
 */
internal class EndpointContent(private val endpoint: Endpoint) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11 != 2) || !composer.j()) {
            if (ComposerKt.P()) {
                ComposerKt.Y(1355843719, changed, -1, "com.zalrelin.messenger.normeMex.autoReply.edit.EditAutoReplyFragmentContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EditAutoReplyFragmentScreen.kt:702)")
            }
            // The constant 8 is passed as EndpointItem's last argument; no bits of changed are
            // forwarded.
            EndpointItem(endpoint, composer, 8)
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } else {
            composer.N()
        }
    }

}
