/*
 * Declares the sealed family of bottom-sheet contents for choosing an endpoint; the one variant
 * draws its picker inside the app theme and reports the choice through the stored callback.
 */
package com.zalrelin.messenger.contacts.invitePatient

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.communication.network.responses.Endpoint
import app.theme.SpruceTheme as spruceTheme

sealed interface EndpointSelectionSheet {

    @Composable
    fun renderContent(onClose: () -> Unit)

    class EndpointSelectionContent(
        private val onEndpointSelected: (endpoint: Endpoint) -> Unit,
        private val screenState: ViewModel.ScreenState
    ) : EndpointSelectionSheet {
        @Composable
        override fun renderContent(
            onClose: () -> Unit
        ) {
            spruceTheme {
                // Calls the composable function that shares this interface's name, passing the
                // sheet's close action, the current screen state and the selection callback.
                EndpointSelectionSheet(onClose, screenState, onEndpointSelected)
            }
        }
    }
}
