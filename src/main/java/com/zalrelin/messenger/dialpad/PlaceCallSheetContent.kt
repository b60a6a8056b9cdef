package com.zalrelin.messenger.dialpad

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.communication.network.responses.Endpoint

/**
 * Sheet content shown by Dialer.openPlaceCallSheet.
 */
internal class PlaceCallSheetContent(
    private val dialer: Dialer,
    private val endpoint: Endpoint?,
    private val proxyCallData: ProxyCallData,
    private val dialog: MaterialDialog,
    private val secondEndpoint: Endpoint,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        val route = dialer.callViewModel.currentRoute()
        // A null command source is passed as an empty string.
        val commandSource = dialer.commandSource ?: ""
        val dialCommand = dialer.invokeGetDialCommand()
        // Empty strings stand in for a missing dial command or destination, so the sheet always
        // gets non-null text.
        val toValue = dialCommand?.toEndpoint?.displayValue ?: ""
        val toLabel = dialer.invokeGetDialCommand()?.toEndpoint?.label ?: ""

        DialerPlaceCallSheet(
            scope = scope,
            onDismiss = { dismissSheet(dialog) },
            route = route,
            onSettingsClick = { dismissAndReset(dialog, dialer) },
            endpoint = endpoint,
            onCallClick = {
                dismissAndPlaceCall(dialog, dialer, endpoint, secondEndpoint)
            },
            commandSource = commandSource,
            toValue = toValue,
            toLabel = toLabel,
            proxyCallData = proxyCallData,
            onNumberSet = { numberOrNull ->
                dismissAndSetNumber(dialog, dialer, numberOrNull)
            },
        )
    }

    private fun dismissSheet(dialog: MaterialDialog) {
        dialog.dismiss()
    }

    /**
     * Closes the sheet before opening route settings so it is not left behind that screen.
     */
    private fun dismissAndReset(dialog: MaterialDialog, dialer: Dialer) {
        dialog.dismiss()
        dialer.invokeLaunchCallRouteSettings()
    }

    /**
     * The sheet closes first, then the voice sheet opens with both endpoints passed through
     * unchanged.
     */
    private fun dismissAndPlaceCall(
        dialog: MaterialDialog,
        dialer: Dialer,
        endpoint: Endpoint?,
        secondEndpoint: Endpoint,
    ) {
        dialog.dismiss()
        dialer.invokeShowVoiceBottomSheet(
            l0.a_2.a(k0.a_2.a_3.a),
            endpoint,
            secondEndpoint,
        )
    }

    /**
     * A non-empty number is shown as a toast; null or empty falls back to a cellular call.
     */
    private fun dismissAndSetNumber(dialog: MaterialDialog, dialer: Dialer, numberOrNull: String?) {
        dialog.dismiss()
        if (!numberOrNull.isNullOrEmpty()) {
            dialer.invokeShowToast(numberOrNull)
        } else {
            dialer.invokeStartCellularCall()
        }
    }
}
