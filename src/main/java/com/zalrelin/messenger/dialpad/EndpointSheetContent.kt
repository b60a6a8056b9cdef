/*
 * Composes NumberToCallFromSheet inside a MaterialDialog and connects its callbacks to the Dialer.
 * Every callback dismisses the dialog first. A dial click only dismisses it. Tapping an endpoint
 * stores it on the dialer and routes the call. Choosing a different number resolves a
 * from-endpoint and opens the softphone sheet. The Dialer's selectedEndpoint is the state shared
 * with the other sheets.
 */
package com.zalrelin.messenger.dialpad

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.communication.network.responses.Endpoint

/**
 * Sheet content shown by Dialer.openNumberToCallFromSheet.
 */
internal class EndpointSheetContent(
    private val showEndpoints: Boolean,
    private val selectedEndpoint: Endpoint?,
    private val defaultEndpoint: Endpoint?,
    private val showIgnore: Boolean,
    private val dialog: MaterialDialog,
    private val dialer: Dialer,
) {

    @Composable
    operator fun invoke() {
        val showEndpoints = showEndpoints
        val selectedEndpoint = selectedEndpoint
        val showIgnore = showIgnore

        // defaultEndpoint!! throws NullPointerException during composition if the sheet was built
        // without a default endpoint, so callers must supply one.
        NumberToCallFromSheet(
            windowInsets = WindowInsets.navigationBars,
            onDialClicked = { dismissSheet(dialog) },
            showConversationEndpoint = showEndpoints,
            conversationEndpoint = selectedEndpoint,
            defaultEndpoint = defaultEndpoint!!,
            onEndpointTap = { endpoint -> selectEndpoint(dialog, dialer, endpoint) },
            showSelectDifferentNumber = showIgnore,
            onEndpointSelected = { endpoint -> selectDefaultEndpoint(dialog, dialer, selectedEndpoint, endpoint) },
        )
    }

    private fun dismissSheet(dialog: MaterialDialog) {
        dialog.dismiss()
    }

    private fun selectEndpoint(dialog: MaterialDialog, dialer: Dialer, endpoint: Endpoint) {
        dialog.dismiss()
        // Stored before routing so that later sheets can reuse this choice through
        // selectedEndpoint.
        dialer.selectedEndpoint = endpoint
        dialer.routeCall(endpoint, dialer.callViewModel.currentRoute)
    }

    private fun selectDefaultEndpoint(
        dialog: MaterialDialog,
        dialer: Dialer,
        selectedEndpoint: Endpoint?,
        endpoint: Endpoint?,
    ) {
        dialog.dismiss()
        // Fallback order is the stored selection, then the first voice endpoint, then the dial
        // command's fromEndpoint. If all three are null, the method returns with the dialog
        // already dismissed and opens no sheet.
        val defaultFromEndpoint = dialer.selectedEndpoint
            ?: dialer.voiceEndpoints.firstOrNull()
            ?: dialer.dialCommand?.fromEndpoint
            ?: return
        dialer.showVoiceCallWithSoftphoneSheet(endpoint = defaultFromEndpoint, fromEndpoint = selectedEndpoint)
    }
}
