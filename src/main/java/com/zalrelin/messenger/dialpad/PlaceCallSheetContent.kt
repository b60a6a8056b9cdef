/*
 * Composes DialerPlaceCallSheet in a MaterialDialog for a call about to be placed. The route,
 * source and dial-command values come from the Dialer. Each of the four actions dismisses the
 * dialog before acting. The route action opens call route settings. The edit action opens the
 * softphone sheet with this endpoint and secondEndpoint. The start action either dials a proxy
 * number or falls back to a cellular call.
 */
package com.zalrelin.messenger.dialpad

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.communication.network.responses.Endpoint

/**
 * Sheet content shown by Dialer.openPlaceCallSheet.
 */
internal class PlaceCallSheetContent(
    private val dialer: Dialer,
    private val endpoint: Endpoint,
    private val proxyCallData: ProxyCallData?,
    private val dialog: MaterialDialog,
    private val secondEndpoint: Endpoint?,
) {

    @Composable
    operator fun invoke() {
        // Read while composing, so the sheet shows the route current at this composition.
        val route = dialer.callViewModel.currentRoute
        // A missing source or dial command becomes an empty string, so the sheet always gets
        // non-null text.
        val commandSource = dialer.source ?: ""
        val dialCommand = dialer.dialCommand
        val toValue = dialCommand?.toEndpoint?.displayValue ?: ""
        val toLabel = dialer.dialCommand?.toEndpoint?.label ?: ""

        DialerPlaceCallSheet(
            windowInsets = WindowInsets.navigationBars,
            onDismiss = { dismissSheet(dialog) },
            route = route,
            onRouteAction = { dismissAndReset(dialog, dialer) },
            selectedFromEndpoint = endpoint,
            onEditAction = {
                dismissAndPlaceCall(dialog, dialer, endpoint, secondEndpoint)
            },
            fromPhoneNumber = commandSource,
            toPhoneNumber = toValue,
            fromLabel = toLabel,
            proxyCallData = proxyCallData,
            startCall = { numberOrNull ->
                dismissAndSetNumber(dialog, dialer, numberOrNull)
            },
        )
    }

    private fun dismissSheet(dialog: MaterialDialog) {
        dialog.dismiss()
    }

    private fun dismissAndReset(dialog: MaterialDialog, dialer: Dialer) {
        dialog.dismiss()
        // Opens call route settings only after the sheet has been dismissed.
        dialer.launchCallRouteSettings()
    }

    private fun dismissAndPlaceCall(
        dialog: MaterialDialog,
        dialer: Dialer,
        endpoint: Endpoint,
        secondEndpoint: Endpoint?,
    ) {
        dialog.dismiss()
        // Passes endpoint as the destination and secondEndpoint, which may be null, as the
        // from-endpoint.
        dialer.showVoiceCallWithSoftphoneSheet(
            endpoint = endpoint,
            fromEndpoint = secondEndpoint,
        )
    }

    /**
     * A non-empty (proxy) number is dialled on the phone; null or empty falls back to a cellular call.
     */
    private fun dismissAndSetNumber(dialog: MaterialDialog, dialer: Dialer, numberOrNull: String?) {
        dialog.dismiss()
        // For example, "5551234" is dialled, while null or "" starts a cellular call.
        if (!numberOrNull.isNullOrEmpty()) {
            dialer.dialPhoneNumber(numberOrNull)
        } else {
            dialer.startCellularCall()
        }
    }
}
