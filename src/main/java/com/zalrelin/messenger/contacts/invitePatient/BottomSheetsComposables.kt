/*
 * Holds composable lambdas for a bottom sheet: a header item that captions a lazy list with the
 * "from" label, and a private content block that lists sample endpoints of the app channel. The
 * content block shows one row per endpoint.
 */
package com.zalrelin.messenger.contacts.invitePatient

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.responses.ChannelType
import kotlinx.collections.immutable.toImmutableList
import app.entity.sample.EndpointSampleData
import app.theme.LazyColumnWithInsets

object BottomSheetsComposables {
    /**
     * Typed as an extension on LazyItemScope so it can be passed straight in as a lazy list item.
     * The 20 dp and 16 dp spacers set the gaps above and below the caption.
     */
    val itemHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.from_),
            modifier = Modifier.padding(start = 8.dp),
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(Modifier.height(16.dp))
    }

    // Lists the sample endpoints of the app channel
    private val contentLambda: @Composable () -> Unit = {
        val endpoints = EndpointSampleData().observeEndpoints().toList()
            .filter { it.channelEnum == ChannelType.APP }
            .toImmutableList()
        LazyColumnWithInsets {
            // The endpoint list is built inside the lambda without remember, so it is rebuilt each
            // time this block composes. Each row gets 8 dp horizontal and 4 dp vertical padding.
            items(endpoints) { endpoint ->
                EndpointItem(Modifier.padding(horizontal = 8.dp, vertical = 4.dp), endpoint)
            }
        }
    }
}
