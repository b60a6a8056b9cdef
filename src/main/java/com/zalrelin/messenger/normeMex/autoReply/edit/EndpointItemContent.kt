/*
 * Renders one endpoint row for a lazy list: this object acts as the item content function, takes
 * an index and draws the matching endpoint in a padded card.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.composeables.CardMiddleItem as cardMiddleItem

class EndpointItemContent(private val endpoints: List<Endpoint>) :
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within endpoints, or the lookup throws.
        val endpoint = endpoints[index]
        // Both the Box and the card add 16dp, so the row is inset 32dp on each side.
        Box(modifier = Modifier.padding(horizontal = 16.dp)) {
            cardMiddleItem(
                Modifier.padding(horizontal = 16.dp),
                content = { EndpointItem(endpoint) }
            )
        }
    }
}
