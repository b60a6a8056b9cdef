/*
 * Renders a bottom-sheet style picker of outbound voice endpoints for placing a call, with a main
 * view and a search view that share one sorted list. OutboundEndpointSelectionSheet builds that
 * list once and flips a flag to swap between MainSheet and SearchSheet. Both sheets hand the list
 * to EndpointList, which filters it by the search text and draws one Item per match. A tap on an
 * Item passes that endpoint straight to onEndpointSelected, and the sheets themselves never close
 * after a tap. In the main view the search text is always empty, so every endpoint is shown.
 */
package app.call.keypad

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.composeables.SearchField
import app.theme.SpruceTheme as AppTheme

@Composable
fun OutboundEndpointSelectionSheet(
    windowInsets: WindowInsets,
    navIcon: ImageVector = Icons.Filled.ArrowBack,
    onClose: () -> Unit = {},
    conversationEndpoint: Endpoint? = null,
    defaultEndpoint: Endpoint,
    selectedFromEndpoint: Endpoint,
    onEndpointSelected: (Endpoint) -> Unit,
) {
    // The list is built once per time this composable enters composition, because remember has no
    // keys. Later changes to the endpoint parameters or to EndpointUtils.currentEndpoints do not
    // re-sort it while it stays remembered.
    val availableVoiceEndpointsSorted = remember {
        mutableStateListOf(
            *EndpointUtils.currentEndpoints.availableOutboundEndpoints
                .filter { it.channelEnum == ChannelType.VOICE }
                // Conversation endpoint first, then the default one, then the rest
                .sortedBy {
                    val key = it.calculateKey()
                    // The conversation check runs first, so an endpoint that is both the
                    // conversation and the default endpoint gets priority 0. When
                    // conversationEndpoint is null, the safe call yields null, so this branch
                    // matches only a null key.
                    if (key == conversationEndpoint?.calculateKey()) {
                        0
                    } else if (key == defaultEndpoint.calculateKey()) {
                        1
                    } else {
                        2
                    }
                }
                .toTypedArray()
        )
    }
    // This flag picks which sheet is composed. It is plain remember, not rememberSaveable, so it
    // resets to the main sheet when state is recreated.
    var searchVisible by remember { mutableStateOf(false) }
    AppTheme(content = {
        if (searchVisible) {
            // Closing search only clears the flag. Because SearchSheet then leaves composition,
            // its saved search text is dropped, and each reopen starts with an empty query.
            SearchSheet(
                { searchVisible = false },
                conversationEndpoint,
                defaultEndpoint,
                availableVoiceEndpointsSorted,
                onEndpointSelected,
                windowInsets,
            )
        } else {
            MainSheet(
                windowInsets,
                navIcon,
                onClose,
                { searchVisible = true },
                conversationEndpoint,
                defaultEndpoint,
                availableVoiceEndpointsSorted,
                onEndpointSelected,
            )
        }
    })
}

@Composable
fun MainSheet(
    windowInsets: WindowInsets,
    navIcon: ImageVector,
    onClose: () -> Unit,
    onTapSearch: () -> Unit,
    conversationEndpoint: Endpoint? = null,
    defaultEndpoint: Endpoint,
    availableVoiceEndpointsSorted: List<Endpoint>,
    onEndpointSelected: (Endpoint) -> Unit,
) {
    // The minimum height of 400dp keeps the sheet from shrinking when the list is short or empty.
    // The same applies in SearchSheet.
    Surface(
        modifier = Modifier.wrapContentHeight().heightIn(min = 400.dp).fillMaxWidth(),
        color = MaterialTheme.colors.surface,
    ) {
        // Insets padding is applied inside the Surface, so the surface colour still fills behind
        // system bars while the content stays clear of them.
        Column(modifier = Modifier.windowInsetsPadding(windowInsets)) {
            Row(
                modifier = Modifier.heightIn(min = 64.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(
                    onClick = { onClose() },
                    modifier = Modifier.size(56.dp),
                    content = { Icon(imageVector = navIcon, contentDescription = "minimize", modifier = Modifier.padding(16.dp)) },
                )
                Spacer(Modifier.width(16.dp))
                Text(
                    stringResource(R.string.number_to_call_from),
                    Modifier,
                    color = SpruceColorProvider.colors.textPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // The weighted spacer takes up the leftover width, which pushes the search button
                // to the end of the row.
                Spacer(Modifier.weight(1f, true))
                IconButton(onClick = onTapSearch) {
                    Icon(Icons.Filled.Search, contentDescription = null)
                }
            }
            Spacer(Modifier.height(8.dp))
            Text(
                stringResource(R.string.number_to_call_from_description),
                Modifier.padding(horizontal = 16.dp),
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary),
            )
            Spacer(Modifier.height(8.dp))
            // An empty search text makes the filter keep every endpoint and suppresses the
            // no-results message.
            EndpointList("", conversationEndpoint, defaultEndpoint, availableVoiceEndpointsSorted, onEndpointSelected)
        }
    }
}

@Composable
fun SearchSheet(
    onClose: () -> Unit = {},
    conversationEndpoint: Endpoint? = null,
    defaultEndpoint: Endpoint,
    availableVoiceEndpointsSorted: List<Endpoint>,
    onEndpointSelected: (Endpoint) -> Unit,
    windowInsets: WindowInsets,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // The query survives configuration changes while the search sheet stays composed. Each change
    // recomposes EndpointList with the new text.
    var searchText by rememberSaveable { mutableStateOf("") }
    Surface(
        modifier = Modifier.wrapContentHeight().heightIn(min = 400.dp).fillMaxWidth(),
        color = MaterialTheme.colors.surface,
    ) {
        Column(modifier = Modifier.windowInsetsPadding(windowInsets)) {
            Row(
                modifier = Modifier.heightIn(min = 64.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = { onClose() }, modifier = Modifier.size(56.dp)) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
                Spacer(Modifier.width(16.dp))
                // SearchField receives the keyboard controller and writes every edit back into
                // searchText.
                SearchField(R.string.search_numbers, searchText, keyboardController, { searchText = it })
            }
            Spacer(Modifier.height(8.dp))
            Text(
                stringResource(R.string.number_to_call_from_description),
                Modifier.padding(horizontal = 16.dp),
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary),
            )
            Spacer(Modifier.height(8.dp))
            EndpointList(searchText, conversationEndpoint, defaultEndpoint, availableVoiceEndpointsSorted, onEndpointSelected)
        }
    }
}

@Composable
fun EndpointList(
    searchText: String,
    conversationEndpoint: Endpoint? = null,
    defaultEndpoint: Endpoint,
    endpoints: List<Endpoint>,
    onEndpointSelected: (Endpoint) -> Unit,
) {
    // The filter is keyed on both searchText and the list, so it reruns whenever either changes.
    // Because && binds tighter than ||, the condition reads as (non-empty and label or id matches)
    // or empty. Matching ignores case and trims the query, but the emptiness test does not. A
    // query of "  " therefore counts as non-empty, trims to "", and contains("") is true, so every
    // endpoint is kept.
    val filteredEndpoints = remember(searchText, endpoints) {
        mutableStateListOf(
            *endpoints.filter { endpoint ->
                searchText.isNotEmpty() &&
                    (endpoint.label.contains(searchText.trim(), ignoreCase = true) ||
                        endpoint.id.contains(searchText.trim(), ignoreCase = true)) ||
                    searchText.isEmpty()
            }.toTypedArray()
        )
    }
    // Items are composed eagerly in a plain loop rather than a lazy list, so every match is built
    // on each pass.
    filteredEndpoints.forEachIndexed { index, endpoint ->
        val key = endpoint.calculateKey()
        // This order is the reverse of the sort. An endpoint that is both default and conversation
        // endpoint is sorted first as the conversation endpoint, but it is labelled "your default
        // number" here.
        val subtitle = if (key == defaultEndpoint.calculateKey()) {
            stringResource(R.string.your_default_number)
        } else if (key == conversationEndpoint?.calculateKey()) {
            stringResource(R.string.number_for_this_conversation)
        } else {
            null
        }
        Item(endpoint, subtitle, onEndpointSelected)
        // Dividers go only between rows. With three matches, indices 0 and 1 get a divider and
        // index 2 does not.
        if (index != filteredEndpoints.lastIndex) {
            Divider()
        }
    }
    // The message needs a non-empty query, so an empty list in the main sheet shows nothing. The
    // trimmed-whitespace case never reaches here unless the list itself is empty.
    if (filteredEndpoints.isEmpty() && searchText.isNotEmpty()) {
        Column(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(32.dp))
            Text(
                stringResource(R.string.no_results_found),
                Modifier,
                color = SpruceColorProvider.colors.textSecondary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun Item(endpoint: Endpoint, subtitle: String?, onTap: (Endpoint) -> Unit) {
    // The clickable modifier comes before the padding, so the touch target and ripple cover the
    // padded area as well as the text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onTap(endpoint) }
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(
            endpoint.label,
            style = SpruceTextStyleProvider.textStyle.titleLarge.copy(color = SpruceColorProvider.colors.textPrimary),
        )
        Spacer(Modifier.height(4.dp))
        Text(
            endpoint.displayValue,
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary),
        )
        // Without a subtitle the extra spacer is skipped too, so rows with no subtitle end right
        // after the display value.
        if (subtitle != null) {
            Spacer(Modifier.height(4.dp))
            Text(
                subtitle,
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary),
            )
        }
    }
}
