package com.zalrelin.messenger.normeMex.autoReply.edit.channelPicker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.communication.network.responses.Endpoint

/**
 * One row per position followed by a divider, including after the last row; position must be
 * within endpoints.
 */
class EndpointItemContentAlt(
    private val endpoints: List<Endpoint>,
    private val state: ChannelPickerViewModel.ScreenState,
    private val onToggle: (Endpoint, Boolean) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, position: Int) {
        val endpoint = endpoints[position]
        ChannelPickerItem(
            endpoint = endpoint,
            selected = state.selectedEndpoints.any { it.calculateKey() == endpoint.calculateKey() },
            onCheckedChange = EndpointToggleHandler(onToggle, endpoint)
        )
        Divider()
    }
}
