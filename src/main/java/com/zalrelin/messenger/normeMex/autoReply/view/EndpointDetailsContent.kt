/*
 * Holds one Endpoint and turns it into a no-argument composable that draws it through
 * EndpointItem.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.normeMex.autoReply.edit.EndpointItem
import com.zalrelin.messenger.communication.network.responses.Endpoint

internal class EndpointDetailsContent(
    private val endpoint: Endpoint,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        EndpointItem(endpoint)
    }
}
