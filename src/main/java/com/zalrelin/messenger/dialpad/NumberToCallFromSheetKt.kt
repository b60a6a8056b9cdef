/*
 * Draws a card that asks which phone endpoint a call should be placed from. It keeps no selection
 * state itself and reports every choice through callbacks. NumberToCallFromSheet lays out a header
 * row with a close button and a description. Below that it places up to two EndpointRow entries
 * and an optional link to pick another number. Each EndpointRow hands its own endpoint back
 * through onEndpointTap. The caller decides which rows appear through the show flags and the
 * nullable conversation endpoint.
 */
package com.zalrelin.messenger.dialpad

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.responses.Endpoint
import app.theme.SpruceTheme as appTheme

/**
 * Shows one choice as three stacked lines: the endpoint's label in the primary color, its display
 * value, then the description the caller supplies. The whole column acts as a single tap target.
 */
@Composable
fun EndpointRow(
    endpoint: Endpoint,
    endpointDescription: String,
    onTap: (Endpoint) -> Unit,
) {
    // The order of modifiers matters here: clickable comes before padding, so the whole padded
    // area responds to taps, not only the text. A tap passes back the same endpoint the row was
    // built with.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable { onTap(endpoint) }
                .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(
            text = endpoint.label,
            style =
                SpruceTextStyleProvider.textStyle
                    .labelMedium
                    .copy(
                        color = SpruceColorProvider.colors.primary,
                    ),
        )
        Spacer(
            modifier =
                Modifier.height(4.dp),
        )
        Text(
            text = endpoint.displayValue,
            style =
                SpruceTextStyleProvider.textStyle
                    .bodyLarge
                    .copy(
                        color = SpruceColorProvider.colors.textSecondary,
                    ),
        )
        Spacer(
            modifier =
                Modifier.height(4.dp),
        )
        Text(
            text = endpointDescription,
            style =
                SpruceTextStyleProvider.textStyle
                    .bodyLarge
                    .copy(
                        color = SpruceColorProvider.colors.textSecondary,
                    ),
        )
    }
}

@Composable
fun NumberToCallFromSheet(
    windowInsets: WindowInsets,
    onDialClicked: () -> Unit = {},
    showConversationEndpoint: Boolean = false,
    conversationEndpoint: Endpoint? = null,
    defaultEndpoint: Endpoint,
    onEndpointTap: (Endpoint) -> Unit = {},
    showSelectDifferentNumber: Boolean = true,
    onEndpointSelected: (Endpoint?) -> Unit = {},
) {
    // The card and all its text are composed inside appTheme, so MaterialTheme.colors.surface
    // below reads whatever theme that wrapper provides.
    appTheme {
        // The card grows with its content but is never shorter than 400 dp, so a sheet with only
        // the default row keeps a steady height. Insets are applied to the inner column rather
        // than the card, so the surface color still fills the area behind them.
        Card(
            modifier =
                Modifier
                    .then(
                        Modifier
                            .wrapContentHeight()
                            .heightIn(min = 400.dp)
                            .fillMaxWidth(),
                    ),
            backgroundColor = MaterialTheme.colors.surface,
            content = {
                Column(
                    modifier =
                        Modifier
                            .then(
                                Modifier.windowInsetsPadding(
                                    windowInsets,
                                ),
                            ),
                ) {
                    Row(
                        modifier =
                            Modifier
                                .heightIn(min = 64.dp)
                                .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The close button calls onDialClicked, which does nothing by default. Its
                        // icon has a null content description, so accessibility services get no
                        // label for it.
                        IconButton(
                            onClick = { onDialClicked() },
                            modifier =
                                Modifier.size(56.dp),
                        ) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = null,
                            )
                        }

                        // Header text
                        Text(
                            text = stringResource(R.string.number_to_call_from),
                            modifier = Modifier,
                            color = SpruceColorProvider.colors.textPrimary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }

                    Spacer(modifier = Modifier.height(8.dp))

                    // Description Text
                    Text(
                        text = stringResource(R.string.number_to_call_from_description),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style =
                            SpruceTextStyleProvider.textStyle
                                .bodyLarge
                                .copy(
                                    color = SpruceColorProvider.colors.textSecondary,
                                ),
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // Endpoint Options with optional divider
                    if (showConversationEndpoint && conversationEndpoint != null) {
                        // This row appears only when showConversationEndpoint is true and
                        // conversationEndpoint is non-null. If the flag is set but the endpoint is
                        // null, the row and its divider are both skipped, leaving the default row
                        // first.
                        EndpointRow(
                            endpoint = conversationEndpoint,
                            endpointDescription = stringResource(R.string.number_for_this_conversation),
                            onTap = onEndpointTap,
                        )
                        // This divider belongs to the conversation row, so it is never drawn above
                        // the default row when that row stands alone.
                        Divider()
                    }

                    // The default row is always drawn, since defaultEndpoint is required and
                    // non-null. Taps on it and on the conversation row go to the same
                    // onEndpointTap, so the caller tells them apart only by the endpoint passed.
                    EndpointRow(
                        endpoint = defaultEndpoint,
                        endpointDescription = stringResource(R.string.your_default_number),
                        onTap = onEndpointTap,
                    )

                    // Show additional option if needed
                    if (showSelectDifferentNumber) {
                        // This divider separates the default row from the extra option and is
                        // drawn only together with that option.
                        Divider()
                        // Tapping anywhere in the box, which is at least 48 dp tall, calls
                        // onEndpointSelected with conversationEndpoint. That value is null
                        // whenever none was passed. It is still passed when the conversation row
                        // is hidden because showConversationEndpoint is false.
                        Box(
                            modifier =
                                Modifier.then(
                                    Modifier
                                        .fillMaxWidth()
                                        .heightIn(min = 48.dp)
                                        .clickable { onEndpointSelected(conversationEndpoint) },
                                ),
                            contentAlignment = Alignment.CenterStart,
                        ) {
                            // The text fills the width and carries its own 16 dp horizontal
                            // padding, matching the inset of the endpoint rows above.
                            Text(
                                text = stringResource(R.string.select_a_different_number),
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .padding(horizontal = 16.dp, vertical = 12.dp),
                                style =
                                    SpruceTextStyleProvider.textStyle
                                        .labelMedium
                                        .copy(
                                            color = SpruceColorProvider.colors.primary,
                                        ),
                            )
                        }
                    }
                }
            },
        )
    }
}
