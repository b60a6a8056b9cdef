/*
 * Composables for a sheet where the user picks which of their app-channel endpoints to contact a
 * patient from. EndpointSelectionSheet reads the endpoints from the screen state and keeps only
 * the APP channel ones. It moves the currently selected endpoint to the top and shows each one as
 * a CheckableEndpointItem. Tapping any row sends that endpoint to the caller and then closes the
 * sheet. CheckableEndpointItem passes its checked state through to CheckableItemHolder and wraps
 * EndpointItem, which draws an avatar and one or two lines of names.
 */
package com.zalrelin.messenger.contacts.invitePatient

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.composeables.CheckableItemHolder
import com.zalrelin.messenger.utils.names
import com.zalrelin.messenger.utils.ImageRequest
import app.theme.LazyColumnWithInsets
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

@Composable
fun CheckableEndpointItem(
    modifier: Modifier = Modifier,
    endpoint: Endpoint,
    isSelected: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // The checked state is controlled from outside: this item keeps no selection of its own and
    // only forwards isSelected and the callback.
    CheckableItemHolder(
        modifier = modifier,
        checked = isSelected,
        onCheckedChange = onCheckedChange
    ) {
        EndpointItem(endpoint = endpoint)
    }
}

@Composable
fun EndpointItem(
    modifier: Modifier = Modifier,
    endpoint: Endpoint
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The avatar is null when the endpoint has no owner or the owner has no avatar. The fixed
        // 36 dp size still reserves the image slot, so text stays aligned across rows.
        val avatar: ImageRequest? = endpoint.owner?.avatar?.avatar(LocalContext.current)
        AsyncImage(
            model = avatar?.rememberCoilModel(),
            contentDescription = null,
            modifier = Modifier.size(36.dp),
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.width(8.dp))
        Column(
            modifier = Modifier
        ) {
            val (text, subtext) = endpoint.names
            // With an empty subtext only the primary line is drawn, with no 2 dp gap, so
            // single-line rows are shorter than two-line rows.
            if (subtext.isEmpty()) {
                Text(
                    text = text,
                    style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                        color = SpruceColorProvider.colors.textPrimary
                    )
                )
            } else {
                Text(
                    text = text,
                    style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                        color = SpruceColorProvider.colors.textPrimary
                    )
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = subtext,
                    style = SpruceTextStyleProvider.textStyle.bodySmall.copy(
                        color = SpruceColorProvider.colors.textSecondary
                    )
                )
            }
        }
    }
}

@Composable
fun EndpointSelectionSheet(onClose: () -> Unit, screenState: ViewModel.ScreenState, onEndpointSelected: (Endpoint) -> Unit) {
    // An empty endpoint list is treated as still loading and falls through to the placeholder text
    // at the end.
    if (screenState.fromEndpoints.isNotEmpty()) {
        val endpointsWithoutEmail =
            screenState.fromEndpoints.filter { it.channelEnum == ChannelType.APP }
                .toMutableList()
        // Exactly one APP endpoint leaves nothing to choose, so the sheet draws nothing. Zero APP
        // endpoints does not return here and shows only the header.
        if (endpointsWithoutEmail.size == 1) {
            return
        }
        // Selection is matched by calculateKey, not by object identity. For example, with [A, B,
        // C] and B selected, the list becomes [B, A, C] and B's row is drawn checked.
        val selectedKey = screenState.fromEndpoint?.calculateKey()
        // Show the currently selected endpoint first
        endpointsWithoutEmail.find { it.calculateKey() == selectedKey }?.let { selected ->
            endpointsWithoutEmail.remove(selected)
            endpointsWithoutEmail.add(
                0,
                selected
            )
        }
        LazyColumnWithInsets {
            item {
                Text(
                    text = "Choose how you’ll be contacting this free patient:",
                    style = SpruceTextStyleProvider.textStyle.bodySmall,
                    modifier = Modifier.padding(
                        start = 8.dp,
                        top = 8.dp,
                        end = 8.dp
                    ),
                    color = SpruceColorProvider.colors.textTertiary
                )
            }
            // This guard leaves only the header when no APP endpoints remain after filtering.
            if (endpointsWithoutEmail.isNotEmpty()) {
                // The isChecked value is ignored, so any tap, including one on the already
                // selected row, reports that endpoint first and then closes the sheet.
                itemsIndexed(
                    endpointsWithoutEmail
                ) { _, endpoint ->
                    CheckableEndpointItem(
                        modifier = Modifier.padding(8.dp, 8.dp),
                        endpoint = endpoint,
                        isSelected = (selectedKey == endpoint.calculateKey()),
                        onCheckedChange = { isChecked ->
                            onEndpointSelected.invoke(endpoint)
                            onClose.invoke()
                        }
                    )
                }
            }
        }
    } else {
        // This placeholder is shown until the screen state holds at least one endpoint.
        Text("loading...")
    }
}
