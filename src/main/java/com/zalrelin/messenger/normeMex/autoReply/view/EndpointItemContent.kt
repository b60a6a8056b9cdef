/*
 * Builds the lazy-list row for one endpoint, wrapped in a box with horizontal padding, and picks a
 * card style by the row's position. The last row of the last block gets a bottom card showing the
 * endpoint settings. Every other row gets a middle card showing the endpoint details.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.composeables.CardBottomItem as BottomCard
import com.zalrelin.messenger.composeables.CardMiddleItem as MiddleCard

fun EndpointItemContent(
    endpoints: List<Endpoint>,
    isLastBlock: Boolean,
    blockEndpoints: List<Endpoint>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val endpoint = endpoints[index]
        Box(
            modifier = Modifier.padding(horizontal = 16.dp),
        ) {
            // The index is checked against blockEndpoints, not endpoints, so for a three-item
            // block only index 2 takes the bottom card, and only when isLastBlock is true.
            if (isLastBlock && index == (blockEndpoints.size - 1)) {
                // The box and the card each add 16dp, so the card sits 32dp in from each side.
                BottomCard(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    content = { EndpointSettingsContent(endpoint)() },
                )
            } else {
                MiddleCard(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    content = { EndpointDetailsContent(endpoint)() },
                )
            }
        }
    }
