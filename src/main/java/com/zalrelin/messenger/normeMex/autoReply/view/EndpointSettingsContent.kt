/*
 * Holds one Endpoint and draws it with EndpointItem when invoked, which renders the same as
 * EndpointDetailsContent.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.normeMex.autoReply.edit.EndpointItem
import com.zalrelin.messenger.communication.network.responses.Endpoint

internal class EndpointSettingsContent(
    private val endpoint: Endpoint,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        EndpointItem(endpoint)
    }
}
