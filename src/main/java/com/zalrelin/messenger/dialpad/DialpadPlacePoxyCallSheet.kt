/*
 * Renders a top-rounded panel for placing a proxy call. It shows the number being dialled, an
 * optional chip for picking the outbound endpoint, two notes about number privacy, and a round
 * call button. Display data comes from proxyCallDialpad and selectedFromEndpoint. User actions go
 * out through openFromEndpointSelectionSheet and startCall, which receives
 * proxyCallDialpad.proxyPhoneNumber. The composable holds no state of its own, so every value is
 * re-read from its parameters and from EndpointUtils on each recomposition.
 */
package com.zalrelin.messenger.dialpad

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.ui.AudioCallColorProvider
import com.zalrelin.messenger.audioCall.ui.ProvideAudioColors
import com.zalrelin.messenger.audioCall.ui.DarkColors
import com.zalrelin.messenger.audioCall.ui.LightColors
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.composeables.FromEndpointChip
import app.theme.SpruceTheme as AppTheme

/**
 * selectedFromEndpoint only feeds the chip, while the headline is read from
 * proxyCallDialpad.fromEndpoint, so the two can show different endpoints if the caller passes
 * different ones.
 */
@Composable
fun DialpadPlacePoxyCallSheet(
    onDismissRequest: () -> Unit = { },
    selectedFromEndpoint: Endpoint,
    openFromEndpointSelectionSheet: () -> Unit,
    proxyCallDialpad: ProxyCallDialpad,
    startCall: (String) -> Unit
) {
    AppTheme {
        // The audio palette follows the app theme's isDark flag. The call button's background
        // reads AudioCallColorProvider, so it relies on this provider enclosing it.
        ProvideAudioColors(
            colors = if (SpruceColorProvider.colors.isDark) DarkColors else LightColors
        ) {

            Surface(
                modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp),
                color = MaterialTheme.colors.surface
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(Modifier.height(34.dp))

                    // The chip appears only when there are at least two outbound endpoints to
                    // choose from. With zero or one endpoint, the sheet gives no way to open the
                    // selection sheet. The count is read from EndpointUtils.currentEndpoints when
                    // this composes.
                    if (EndpointUtils.currentEndpoints.availableOutboundEndpoints.size > 1) {
                        FromEndpointChip(
                            endpoint = selectedFromEndpoint,
                            onClick = openFromEndpointSelectionSheet
                        )
                    }

                    // The headline is the from-endpoint's display value, falling back to the proxy
                    // number when that value is empty. For example, displayValue "" and
                    // proxyPhoneNumber "+15550100" give a headline of "+15550100".
                    val displayNumberLabel = proxyCallDialpad.run { fromEndpoint.displayValue.ifEmpty { proxyPhoneNumber } }
                    Spacer(Modifier.height(16.dp))

                    Text(
                        text = displayNumberLabel,
                        modifier = Modifier.padding(horizontal = 6.dp),
                        color = SpruceColorProvider.colors.textSecondary,
                        fontSize = 32.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )

                    // The secondary line is shown only when the headline is not already the proxy
                    // number, so the number never appears twice. This also hides the line when
                    // displayValue happens to equal proxyPhoneNumber.
                    if (displayNumberLabel != proxyCallDialpad.proxyPhoneNumber) {
                        Spacer(Modifier.height(12.dp))

                        // A non-empty toLabel is prefixed to the number, so "Mobile" and
                        // "+15550100" become "Mobile - +15550100". An empty toLabel leaves just
                        // "+15550100".
                        val secondaryText = if (proxyCallDialpad.toLabel.isNotEmpty())
                            "${proxyCallDialpad.toLabel} - ${proxyCallDialpad.proxyPhoneNumber}"
                        else
                            proxyCallDialpad.proxyPhoneNumber
                        Text(
                            text = secondaryText,
                            modifier = Modifier,
                            textAlign = TextAlign.Center,
                            style = SpruceTextStyleProvider.textStyle.bodySmall.copy(
                                color = SpruceColorProvider.colors.textSecondary
                            )
                        )
                    }
                    // In the card below, padding comes before background in the modifier chain.
                    // That keeps the 18dp margin outside the rounded surface-coloured area rather
                    // than inside it.
                    Spacer(Modifier.height(16.dp))
                    // card start
                    Column(
                        modifier = Modifier
                            .padding(18.dp)
                            .background(
                                color = SpruceColorProvider.colors.surface,
                                shape = RoundedCornerShape(8f.dp)
                            ),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // toName is inserted as the format argument of the privacy string
                        // resource, so that resource must accept one argument.
                        Text(
                            text = stringResource(R.string.to_keep_your_number_private, proxyCallDialpad.toName),
                            style = SpruceTextStyleProvider.textStyle.bodySmall.copy(
                                color = SpruceColorProvider.colors.textSecondary
                            ),
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(12.dp)
                        )

                        Text(
                            text = stringResource(R.string.the_recipient_will_see_your_spruce_number),
                            style = SpruceTextStyleProvider.textStyle.bodySmall.copy(
                                color = SpruceColorProvider.colors.textSecondary
                            ),
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(12.dp)
                        )
                    }

                    Spacer(Modifier.height(16.dp))
                    // card end
                    Box(contentAlignment = Alignment.BottomCenter) {
                        Surface(
                            shape = CircleShape,
                            color = AudioCallColorProvider.colors.callButtonBackground,
                            elevation = 4.5f.dp
                        ) {
                            // clickable is applied before padding, so the whole 56dp circle is
                            // tappable. The 12dp inset then leaves a 32dp area for drawing the
                            // icon glyph. Tapping starts the call to the proxy number, not to the
                            // endpoint shown in the headline.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_place_call),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(56.dp)
                                    .clickable { startCall(proxyCallDialpad.proxyPhoneNumber) }
                                    .padding(12.dp),
                                tint = SpruceColorProvider.colors.onPrimary
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(0.dp))
                    // The bold 12sp caption sits 10dp below the button through its top padding.
                    Text(
                        text = stringResource(R.string.place_call),
                        modifier = Modifier.padding(top = 10.dp),
                        color = SpruceColorProvider.colors.textSecondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    // The trailing 20dp spacer keeps the caption off the bottom edge of the
                    // surface.
                    Spacer(Modifier.height(20.dp))
                }
            }
        }
    }
}
