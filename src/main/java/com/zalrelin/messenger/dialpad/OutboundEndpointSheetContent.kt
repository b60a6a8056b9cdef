package com.zalrelin.messenger.dialpad

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.communication.network.responses.Endpoint
import endpoints.outboundEndpointSelectionSheet

/**
 * Sheet content shown by Dialer.openOutboundEndpointSelectionSheet.
 */
internal class OutboundEndpointSheetContent(
    private val icon: ImageVector,
    private val selectedEndpoint: Endpoint?,
    private val defaultEndpoint: Endpoint?,
    private val fallbackEndpoint: Endpoint?,
    private val dialog: MaterialDialog,
    private val dialer: Dialer,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // Local copies fix the values handed to the sheet for this composition.
        val icon = icon
        val selectedEndpointInner = selectedEndpoint
        val defaultEndpointInner = defaultEndpoint
        val fallbackEndpointInner = fallbackEndpoint

        outboundEndpointSelectionSheet(
            scope = scope,
            icon = icon,
            onDismiss = { dismissAndSelectDefault(dialog, dialer) },
            selectedEndpoint = selectedEndpointInner,
            defaultEndpoint = defaultEndpointInner,
            fallbackEndpoint = fallbackEndpointInner,
            onSetPrimary = { endpoint -> selectOutboundEndpoint(dialer, dialog, endpoint) },
        )
    }

    /**
     * Dismissing is not a cancel: the call still goes ahead, through the selected endpoint if one
     * exists, otherwise through the plain start-call path.
     */
    private fun dismissAndSelectDefault(dialog: MaterialDialog, dialer: Dialer) {
        dialog.dismiss()
        val endpoint = dialer.invokeGetSelectedEndpoint()
        if (endpoint != null) {
            dialer.invokeRouteCall(endpoint, dialer.callViewModel.currentRoute())
        } else {
            dialer.invokeStartCall()
        }
    }

    /**
     * Stores the choice before routing so anything reading the dialer's selection during routing
     * already sees it; the sheet closes last.
     */
    private fun selectOutboundEndpoint(dialer: Dialer, dialog: MaterialDialog, endpoint: Endpoint) {
        dialer.selectedEndpoint = endpoint
        dialer.invokeRouteCall(endpoint, dialer.callViewModel.currentRoute())
        dialog.dismiss()
    }
}
