/*
 * Shows the place-call sheet inside the Spruce theme. It picks the light audio-call palette when
 * the theme is light and the dark one otherwise, then builds PlaceCallSheetBody and composes it at
 * once.
 */
package com.zalrelin.messenger.dialpad

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.audioCall.ui.ProvideAudioColors
import com.zalrelin.messenger.audioCall.ui.DarkColors
import com.zalrelin.messenger.audioCall.ui.LightColors
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import app.theme.SpruceColorProvider
import app.theme.SpruceTheme

@Composable
fun DialerPlaceCallSheet(
    windowInsets: WindowInsets,
    onEditAction: () -> Unit = {},
    route: CallRoute = CallRoute.UNKNOWN__,
    onRouteAction: () -> Unit = {},
    selectedFromEndpoint: Endpoint,
    onDismiss: () -> Unit = {},
    fromPhoneNumber: String = "",
    toPhoneNumber: String,
    fromLabel: String = "",
    proxyCallData: ProxyCallData? = null,
    startCall:(androidProxyPhoneNumber: String?) -> Unit) {
    SpruceTheme {
        ProvideAudioColors(if (!SpruceColorProvider.colors.isDark) LightColors else DarkColors) {
            // The arguments are passed by position, so they must follow the body's constructor
            // order. onEditAction goes to the endpoint chip, onDismiss to the close button and
            // onRouteAction to the route button.
            PlaceCallSheetBody(
                windowInsets,
                selectedFromEndpoint,
                onEditAction,
                fromPhoneNumber,
                toPhoneNumber,
                fromLabel,
                proxyCallData,
                onDismiss,
                onRouteAction,
                route,
                startCall
            )()
        }
    }
}
