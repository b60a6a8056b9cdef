/*
 * A sealed set of bottom sheets. Each subclass keeps its callbacks and data from its constructor
 * and passes them to one sheet composable in InternalContent, with onClose passed as that sheet's
 * cancel, dismiss or minimize action. Callers draw a sheet through Content, which wraps
 * InternalContent in a Column padded at the bottom. Because the class is sealed, a when over
 * BottomSheet must cover every subclass listed here. OutboundEndpointSelection is the only
 * subclass that also closes itself after the user's choice.
 */
package app.call.keypad

import android.view.KeyEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.dialpad.DialpadPlacePoxyCallSheet
import com.zalrelin.messenger.dialpad.ProxyCallDialpad

/**
 * The sheets shown over the dialpad and the call screen. Each subclass holds the callbacks and data
 * for one sheet; Content supplies the shared frame (a column padded clear of the bottom system
 * bars) and InternalContent the sheet itself. Every sheet is closed through onClose.
 */
sealed class BottomSheet {
    /**
     * Each subclass draws only the sheet body; the frame around it comes from Content.
     */
    @Composable
    abstract fun InternalContent(onClose: () -> Unit)

    /**
     * The sheet's cancel closes it; the string the user enters goes to onAddCall unchanged.
     */
    class AddCallKeypad(private val onAddCall: (String) -> Unit) : BottomSheet() {
        @Composable
        override fun InternalContent(onClose: () -> Unit) {
            AddCallKeypadSheet(onCancel = onClose, onAddCall = onAddCall)
        }
    }

    /**
     * Minimizing the keypad closes the sheet, and key events are passed to onKeyDownEvent.
     */
    class KeyPad(
        private val onMainMenuItemClick: () -> Unit,
        private val onKeyDownEvent: (KeyEvent) -> Unit,
    ) : BottomSheet() {
        @Composable
        override fun InternalContent(onClose: () -> Unit) {
            InCallKeypadSheet(
                onMinimizeClick = onClose,
                onMainMenuItemClick = onMainMenuItemClick,
                onKeyEvent = onKeyDownEvent,
            )
        }
    }

    /**
     * The selected endpoint is a constructor val, so showing a different one means building a new
     * PlaceCallSheet.
     */
    class PlaceCallSheet(
        private val selectedFromEndpoint: Endpoint,
        private val openFromEndpointSelectionSheet: () -> Unit,
        private val proxyCallDialpad: ProxyCallDialpad,
        private val startCall: (String) -> Unit,
    ) : BottomSheet() {
        @Composable
        override fun InternalContent(onClose: () -> Unit) {
            DialpadPlacePoxyCallSheet(
                onDismissRequest = onClose,
                selectedFromEndpoint = selectedFromEndpoint,
                openFromEndpointSelectionSheet = openFromEndpointSelectionSheet,
                proxyCallDialpad = proxyCallDialpad,
                startCall = startCall,
            )
        }
    }

    /**
     * Takes the group id, close action and rating callback by position, in the same order
     * CallQualityBottomSheet uses.
     */
    class AdvancedCallQualityBottomSheet(
        private val localGroupId: String,
        private val onRateCall: () -> Unit,
    ) : BottomSheet() {
        @Composable
        override fun InternalContent(onClose: () -> Unit) {
            AdvancedCallQualitySheet(localGroupId, onClose, onRateCall)
        }
    }

    /**
     * Same arguments as AdvancedCallQualityBottomSheet, passed to the basic quality sheet.
     */
    class CallQualityBottomSheet(
        private val localGroupId: String,
        private val onRateCall: () -> Unit,
    ) : BottomSheet() {
        @Composable
        override fun InternalContent(onClose: () -> Unit) {
            CallQualitySheet(localGroupId, onClose, onRateCall)
        }
    }

    /**
     * Dismissing the sheet closes it; the chosen type goes to onTransferType.
     */
    class TransferTypeSelection(private val onTransferType: (TransferType) -> Unit) : BottomSheet() {
        @Composable
        override fun InternalContent(onClose: () -> Unit) {
            TransferTypeSelectionSheet(onDismiss = onClose, onTransferType = onTransferType)
        }
    }

    class OutboundEndpointSelection(
        private val selectedFromEndpoint: Endpoint,
        private val defaultEndpoint: Endpoint,
        private val onEndpointSelected: (Endpoint) -> Unit,
    ) : BottomSheet() {
        @Composable
        override fun InternalContent(onClose: () -> Unit) {
            // The frame already keeps the sheet clear of the system bars, so the sheet adds no
            // insets of its own. Picking an endpoint also closes the sheet.
            OutboundEndpointSelectionSheet(
                windowInsets = WindowInsets(0, 0, 0, 0),
                onClose = onClose,
                defaultEndpoint = defaultEndpoint,
                selectedFromEndpoint = selectedFromEndpoint,
                onEndpointSelected = {
                    onEndpointSelected(it)
                    onClose()
                },
            )
        }
    }

    /**
     * The transfer type is fixed for this sheet; the number the user enters goes to
     * onStartTransfer.
     */
    class TransferKeypad(
        private val transferType: TransferType,
        private val onStartTransfer: (String) -> Unit,
    ) : BottomSheet() {
        @Composable
        override fun InternalContent(onClose: () -> Unit) {
            TransferKeypadSheet(onDismiss = onClose, transferType = transferType, onStartTransfer = onStartTransfer)
        }
    }

    @Composable
    fun Content(onClose: () -> Unit) {
        // union takes the larger inset on each side, and only(Bottom) drops the top and sides.
        // Example: a safe-drawing bottom of 24dp and a navigation bar of 48dp give 48dp of bottom
        // padding.
        val paddingValues = WindowInsets.safeDrawing
            .union(WindowInsets.navigationBars)
            .only(WindowInsetsSides.Bottom)
            .asPaddingValues()
        Column(
            modifier = Modifier.padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The subclass draws its sheet inside this padded column, with onClose passed through
            // unchanged.
            InternalContent(onClose)
        }
    }
}
