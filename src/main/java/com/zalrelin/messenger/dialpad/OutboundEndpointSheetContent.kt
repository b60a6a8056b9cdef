/*
 * Composes OutboundEndpointSelectionSheet in a MaterialDialog so the user can pick the endpoint an
 * outbound call leaves from. A pick stores the endpoint on the Dialer, routes the call with the
 * current route and dismisses the dialog. Closing without a pick still continues the call: it
 * routes the endpoint stored earlier, or starts the call process when none is stored. The
 * constructor's endpoints are passed straight to the sheet, with fallbackEndpoint as the
 * preselected from-endpoint.
 */
package com.zalrelin.messenger.dialpad

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.communication.network.responses.Endpoint
import app.call.keypad.OutboundEndpointSelectionSheet

/**
 * Sheet content shown by Dialer.openOutboundEndpointSelectionSheet.
 */
internal class OutboundEndpointSheetContent(
    private val icon: ImageVector,
    private val selectedEndpoint: Endpoint?,
    private val defaultEndpoint: Endpoint,
    private val fallbackEndpoint: Endpoint,
    private val dialog: MaterialDialog,
    private val dialer: Dialer,
) {

    @Composable
    operator fun invoke() {
        val icon = icon
        val selectedEndpointInner = selectedEndpoint
        val defaultEndpointInner = defaultEndpoint
        val fallbackEndpointInner = fallbackEndpoint

        OutboundEndpointSelectionSheet(
            windowInsets = WindowInsets.navigationBars,
            navIcon = icon,
            onClose = { dismissAndSelectDefault(dialog, dialer) },
            conversationEndpoint = selectedEndpointInner,
            defaultEndpoint = defaultEndpointInner,
            selectedFromEndpoint = fallbackEndpointInner,
            onEndpointSelected = { endpoint -> selectOutboundEndpoint(dialer, dialog, endpoint) },
        )
    }

    /**
     * Dismisses the dialog before continuing, so the call goes ahead even when the user closes the
     * sheet.
     */
    private fun dismissAndSelectDefault(dialog: MaterialDialog, dialer: Dialer) {
        dialog.dismiss()
        val endpoint = dialer.selectedEndpoint
        // If an earlier sheet stored an endpoint, that endpoint is routed again. Otherwise the
        // flow falls back to dialer.startCallProcess().
        if (endpoint != null) {
            dialer.routeCall(endpoint, dialer.callViewModel.currentRoute)
        } else {
            dialer.startCallProcess()
        }
    }

    private fun selectOutboundEndpoint(dialer: Dialer, dialog: MaterialDialog, endpoint: Endpoint) {
        // Stored before routing, so a later close of this sheet or another one routes the same
        // endpoint. Here the dialog is dismissed last, after routing.
        dialer.selectedEndpoint = endpoint
        dialer.routeCall(endpoint, dialer.callViewModel.currentRoute)
        dialog.dismiss()
    }
}
