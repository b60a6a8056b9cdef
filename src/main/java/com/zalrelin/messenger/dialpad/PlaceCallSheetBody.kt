/*
 * Lays out the place-call sheet as one column: a header with a close button and an optional route
 * button, an optional endpoint chip, and the phone numbers. Below them come an optional privacy
 * note and the round call button. Every action comes in as a constructor callback, and the class
 * keeps no state of its own. It reads the session, the endpoint list and the color providers while
 * it composes. Callers build an instance and invoke it, and it must run inside ProvideAudioColors,
 * as DialerPlaceCallSheet does.
 */
package com.zalrelin.messenger.dialpad

import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.R
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.audioCall.ui.AudioCallColorProvider
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.composeables.FromEndpointChip
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

/**
 * Each action callback is wired to one control: onClose to the close button, onTestAction to the
 * route button and onDismissAction to the endpoint chip.
 */
internal class PlaceCallSheetBody(
    private val windowInsets: WindowInsets,
    private val endpoint: Endpoint,
    private val onDismissAction: () -> Unit,
    private val fromPhoneNumber: String,
    private val toPhoneNumber: String,
    private val fromLabel: String,
    private val proxyCallData: ProxyCallData?,
    private val onClose: () -> Unit,
    private val onTestAction: () -> Unit,
    private val route: CallRoute,
    private val startCall:(androidProxyPhoneNumber: String?) -> Unit) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.windowInsetsPadding(windowInsets),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header row fills the width and is at least 64dp tall, so the weighted Spacer in
            // it can push the route button to the far end.
            Row(
                modifier = Modifier
                    .heightIn(min = 64.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The close button calls onClose, which DialerPlaceCallSheet fills with its own
                // onDismiss callback.
                IconButton(
                    onClick = { onClose() },
                    modifier = Modifier.size(56.dp)
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        tint = SpruceColorProvider.colors.iconTint
                    )
                }
                Column {
                    Text(
                        text = stringResource(R.string.audio_call),
                        color = SpruceColorProvider.colors.textPrimary,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // The subtitle is the string resource that the given route maps to, so the
                    // route passed in sets this text.
                    Text(
                        text = stringResource(route.getRouteLabelRes()),
                        style = SpruceTextStyleProvider.textStyle.bodySmall.copy(color = SpruceColorProvider.colors.textSecondary)
                    )
                }
                // This spacer takes all the free width in the row, which pins the route button,
                // when it is shown, to the end.
                Spacer(modifier = Modifier.weight(1f))
                // The organization is read from the session during composition. When it is
                // null, the route button is hidden, just as when modifying the route is not
                // allowed.
                val organization = SessionUtils.getProviderOrganization()
                if (organization != null && organization.allowModifyCallRouteMobile) {
                    IconButton(
                        onClick = { onTestAction() },
                        modifier = Modifier.size(56.dp)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_route_cellular),
                            modifier = Modifier
                                .clip(shape = CircleShape)
                                .size(36.dp)
                                .padding(8.dp),
                            contentDescription = null,
                            tint = SpruceColorProvider.colors.iconTint
                        )
                    }
                }
            }
            // This spacer and the later weighted ones split the leftover column height equally.
            // Without proxy data there are two shares, so the number block sits midway between the
            // header and the call button; with proxy data there are three.
            Spacer(modifier = Modifier.weight(1f))
            // The chip that shows the selected from-endpoint appears only when EndpointUtils
            // reports more than one voice endpoint. With one or none, the sheet shows no chip.
            if (EndpointUtils.currentEndpoints.voiceEndpointCount > 1) {
                FromEndpointChip(endpoint, onDismissAction)
                Spacer(modifier = Modifier.height(16.dp))
            }
            // The headline shows fromPhoneNumber and falls back to toPhoneNumber when it is empty.
            // Long values wrap to two lines and then end with an ellipsis.
            Text(
                text = fromPhoneNumber.ifEmpty { toPhoneNumber },
                modifier = Modifier.padding(horizontal = 6.dp),
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 32.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // The second line appears only when the headline differs from toPhoneNumber, that is,
            // when fromPhoneNumber is non-empty and not equal to it. For example, from A to B with
            // label L shows A over "L - B". An empty from shows B alone, and from B to B also
            // shows B alone.
            if (fromPhoneNumber.ifEmpty { toPhoneNumber } != toPhoneNumber) {
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = if (fromLabel.isNotEmpty()) "$fromLabel - $toPhoneNumber" else toPhoneNumber,
                    modifier = Modifier,
                    textAlign = TextAlign.Center,
                    style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary)
                )
            }
            // The privacy note is shown only with proxy data. The proxy number's display value
            // fills the format argument of the first string, and proxyCallData is smart-cast to
            // non-null inside this block.
            if (proxyCallData != null) {
                // This extra weighted spacer gives the privacy note its own share of the free
                // height, so it is spaced apart from the numbers.
                Spacer(modifier = Modifier.weight(1f))
                // Padding is applied before the background, so the rounded box is inset 18dp from
                // the column's edges.
                Column(
                    modifier = Modifier
                        .padding(18.dp)
                        .background(SpruceColorProvider.colors.surface, RoundedCornerShape(8.dp)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.to_keep_your_number_private, proxyCallData.proxyPhoneNumberDisplayValue),
                        modifier = Modifier.padding(12.dp),
                        textAlign = TextAlign.Center,
                        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary)
                    )
                    Text(
                        text = stringResource(R.string.the_recipient_will_see_your_spruce_number),
                        modifier = Modifier.padding(12.dp),
                        textAlign = TextAlign.Center,
                        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary)
                    )
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            Box(contentAlignment = Alignment.Center) {
                // The circle background takes the audio-call palette, so this content must be
                // composed inside ProvideAudioColors.
                Surface(
                    shape = CircleShape,
                    color = AudioCallColorProvider.colors.callButtonBackground,
                    elevation = 4.5.dp
                ) {
                    // A tap calls startCall with the proxy phone number, or with null when
                    // proxyCallData is null, so startCall must handle both cases.
                    PlaceCallIconButton(startCall, proxyCallData)()
                }
            }
            Spacer(modifier = Modifier.height(0.dp))
            // This caption sits below the call button, and the 20dp spacer after it keeps it off
            // the bottom edge of the inset area.
            Text(
                text = stringResource(R.string.place_call),
                modifier = Modifier.padding(top = 10.dp),
                color = SpruceColorProvider.colors.textSecondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
