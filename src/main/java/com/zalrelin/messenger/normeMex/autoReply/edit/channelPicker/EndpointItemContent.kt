/*
 * Builds the item content for one index of a lazy list. It draws the endpoint at that index,
 * checked if any selected endpoint has the same calculateKey. Toggles go through
 * EndpointToggleHandlerSecond, and a divider follows each item.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit.channelPicker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.communication.network.responses.Endpoint

/**
 * The position must lie within endpoints, or the lookup throws IndexOutOfBoundsException.
 */
fun EndpointItemContent(
    endpoints: List<Endpoint>,
    state: ChannelPickerViewModel.ScreenState,
    onToggle: (Endpoint, Boolean) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { position ->
        val endpoint = endpoints[position]
        ChannelPickerItem(
            endpoint = endpoint,
            checked = state.nowSelected.any { it.calculateKey() == endpoint.calculateKey() },
            onCheckedChange = EndpointToggleHandlerSecond(onToggle, endpoint)
        )
        Divider()
    }
