/*
 * Binds one endpoint to a two-argument toggle callback, so a checkbox that reports only its
 * checked flag still identifies the endpoint.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit.channelPicker

import com.zalrelin.messenger.communication.network.responses.Endpoint

internal class EndpointToggleHandlerAlt(
    private val onToggle: (Endpoint, Boolean) -> Unit,
    private val endpoint: Endpoint,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        onToggle.invoke(endpoint, isChecked)
    }
}
