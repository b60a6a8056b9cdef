/*
 * Models the bottom sheets of a call screen as a sealed hierarchy: each subclass stores the
 * callbacks and endpoints its sheet needs and forwards them through InternalContent to one sheet
 * composable. Content lays out a Column padded by system insets and calls the subclass's
 * InternalContent inside it. Before that, Content builds a flag word: bits 1–3 describe onClose
 * and bits 4–6 describe the sheet. Each InternalContent brackets its sheet call with composer.X
 * and composer.R, and with a trace start and end only while tracing is on. Content ends by
 * registering a block that replays it through recomposeContent.
 */
package app.call.keypad

import android.view.KeyEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsKt
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.WindowInsets_androidKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.dialpad.DialpadPlacePoxyCallSheet
import com.zalrelin.messenger.dialpad.ProxyCallDialpad

/**
 * The set of sheets is closed. A caller picks a sheet by building one subclass with its callbacks
 * and then calls Content on it. Adding a sheet means one more subclass with its own
 * InternalContent.
 */
sealed class BottomSheet {
    /**
     * Implementations receive onClose and a flag word from Content, masked to bits 1–6. Each one
     * keeps only the bits it forwards to its sheet.
     */
    abstract fun InternalContent(onClose: () -> Unit, composer: Composer, i: Int)

    /**
     * onAddCall receives the String produced by the add-call keypad sheet.
     */
    class AddCallKeypad(private val onAddCall: (String) -> Unit) : BottomSheet() {
        override fun InternalContent(onClose: () -> Unit, composer: Composer, i: Int) {
            // The number passed here is reused as the trace key below, so the two stay paired for
            // this sheet.
            composer.X(1497190668)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1497190668,
                    i,
                    -1,
                    "com.zalrelin.messenger.audioCall.ui.bottomSheets.BottomSheet.AddCallKeypad.InternalContent (BottomSheet.kt:61)"
                )
            }
            // onClose is the first argument of AddCallKeypadSheet, so its flag bits 1–3 pass
            // through unchanged as i and 14.
            AddCallKeypadSheet(
                onClose = onClose,
                onAddCall = onAddCall,
                composer,
                i and 14,
                0
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
            composer.R()
        }
    }

    /**
     * The two constructor callbacks are stored as fields and read each time the sheet is composed.
     */
    class KeyPad(private val onMainMenuItemClick: () -> Unit, private val onKeyDownEvent: (KeyEvent) -> Unit) : BottomSheet() {
        override fun InternalContent(onClose: () -> Unit, composer: Composer, i: Int) {
            composer.X(1327824641)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1327824641,
                    i,
                    -1,
                    "com.zalrelin.messenger.audioCall.ui.bottomSheets.BottomSheet.KeyPad.InternalContent (BottomSheet.kt:45)"
                )
            }
            // onMainMenuItemClick is wired to the onStartTransfer parameter, and no mute action is
            // supplied. The onClose flag bits are kept at bits 1–3.
            InCallKeypadSheet(
                onClose = onClose,
                onStartTransfer = onMainMenuItemClick,
                onMuteCall = null,
                onKeyDownEvent = onKeyDownEvent,
                composer,
                i and 14,
                4
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
            composer.R()
        }
    }

    /**
     * Holds the current from-endpoint and the proxy dialpad, plus callbacks to reopen endpoint
     * selection and to start a call with a String.
     */
    class PlaceCallSheet(private val selectedFromEndpoint: Endpoint, private val openFromEndpointSelectionSheet: () -> Unit, private val proxyCallDialpad: ProxyCallDialpad, private val startCall: (String) -> Unit) : BottomSheet() {
        override fun InternalContent(onClose: () -> Unit, composer: Composer, i: Int) {
            composer.X(352356379)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    352356379,
                    i,
                    -1,
                    "com.zalrelin.messenger.audioCall.ui.bottomSheets.BottomSheet.PlaceCallSheet.InternalContent (BottomSheet.kt:98)"
                )
            }
            // Arguments are passed by position, with onClose first. The mask keeps its bits 1–3,
            // and the constant 0x1040 is ORed in on top.
            DialpadPlacePoxyCallSheet(
                onClose,
                selectedFromEndpoint,
                openFromEndpointSelectionSheet,
                proxyCallDialpad,
                startCall,
                composer,
                i and 14 or 0x1040,
                0
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
            composer.R()
        }
    }

    /**
     * localGroupId is passed straight to advancedCallQualitySheet together with the rating
     * callback.
     */
    class AdvancedCallQualityBottomSheet(private val localGroupId: String, private val onRateCall: () -> Unit) : BottomSheet() {
        override fun InternalContent(onClose: () -> Unit, composer: Composer, i: Int) {
            composer.X(-1204067936)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1204067936,
                    i,
                    -1,
                    "com.zalrelin.messenger.audioCall.ui.bottomSheets.BottomSheet.AdvancedCallQualityBottomSheet.InternalContent (BottomSheet.kt:124)"
                )
            }
            // onClose is the second argument here, so its flag bits are shifted from bits 1–3 to
            // bits 4–6. For example, i = 4 gives (4 shl 3) and 0x70 = 32.
            advancedCallQualitySheet(
                localGroupId,
                onClose,
                onRateCall,
                composer,
                (i shl 3) and 0x70
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
            composer.R()
        }
    }

    /**
     * Has the same fields as AdvancedCallQualityBottomSheet but renders callQualitySheet instead.
     */
    class CallQualityBottomSheet(private val localGroupId: String, private val onRateCall: () -> Unit) : BottomSheet() {
        override fun InternalContent(onClose: () -> Unit, composer: Composer, i: Int) {
            composer.X(2057936162)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    2057936162,
                    i,
                    -1,
                    "com.zalrelin.messenger.audioCall.ui.bottomSheets.BottomSheet.CallQualityBottomSheet.InternalContent (BottomSheet.kt:114)"
                )
            }
            // The shift works as in the advanced sheet. onClose's bits move to bits 4–6 because it
            // is the second argument.
            callQualitySheet(
                localGroupId, onClose, onRateCall, composer, (i shl 3) and 0x70
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
            composer.R()
        }
    }

    /**
     * onTransferType receives the TransferType picked in the sheet.
     */
    class TransferTypeSelection(private val onTransferType: (TransferType) -> Unit) : BottomSheet() {
        override fun InternalContent(onClose: () -> Unit, composer: Composer, i: Int) {
            composer.X(-275022184)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -275022184,
                    i,
                    -1,
                    "com.zalrelin.messenger.audioCall.ui.bottomSheets.BottomSheet.TransferTypeSelection.InternalContent (BottomSheet.kt:69)"
                )
            }
            TransferTypeSheet(
                onClose = onClose,
                onTransferType = onTransferType,
                composer,
                i and 14,
                0
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
            composer.R()
        }
    }

    /**
     * selectedFromEndpoint and defaultEndpoint are both handed to the selection sheet, and the
     * choice comes back through onEndpointSelected.
     */
    class OutboundEndpointSelection(private val selectedFromEndpoint: Endpoint, private val defaultEndpoint: Endpoint, private val onEndpointSelected: (Endpoint) -> Unit) : BottomSheet() {
        override fun InternalContent(onClose: () -> Unit, composer: Composer, i: Int) {
            composer.X(-223784200)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -223784200,
                    i,
                    -1,
                    "com.zalrelin.messenger.audioCall.ui.bottomSheets.BottomSheet.OutboundEndpointSelection.InternalContent (BottomSheet.kt:77)"
                )
            }
            // The sheet gets zero window insets because Content already pads the column. The click
            // handler reports the endpoint first and then calls onClose, so the listener sees the
            // choice before the sheet is dismissed. onClose is the third argument, so (i shl 6)
            // and 896 moves its bits 1–3 to bits 7–9.
            outboundEndpointSelectionSheet(
                windowInsets = WindowInsetsKt.WindowInsets(0, 0, 0, 0),
                null,
                onClose = onClose,
                null,
                defaultEndpoint,
                selectedFromEndpoint,
                onEndpointClick = {
                    onEndpointSelected.invoke(it)
                    onClose()
                },
                composer,
                (i shl 6) and 896 or 0x48000,
                10
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
            composer.R()
        }
    }

    /**
     * transferType is fixed when the sheet is built. onStartTransfer receives the String entered
     * on the keypad.
     */
    class TransferKeypad(private val transferType: TransferType, private val onStartTransfer: (String) -> Unit) : BottomSheet() {
        override fun InternalContent(onClose: () -> Unit, composer: Composer, i: Int) {
            composer.X(-1204802954)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1204802954,
                    i,
                    -1,
                    "com.zalrelin.messenger.audioCall.ui.bottomSheets.BottomSheet.TransferKeypad.InternalContent (BottomSheet.kt:53)"
                )
            }
            // onClose is the first argument, so its flag bits stay at bits 1–3.
            transferKeypadSheet(onClose, transferType, onStartTransfer, composer, i and 14, 0)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
            composer.R()
        }
    }

    fun Content(
        onClose: () -> Unit,
        composer: Composer,
        i: Int
    ) {
        // This local composer shadows the parameter, so every later call in Content goes through
        // the group started here.
        val composer = composer.startRestartGroup(-424349640)
        var i2 = i
        // When the caller leaves the onClose slot at zero, it is filled in: 4 if
        // composer.F(onClose) is true, 2 otherwise. This gives the skip test below a concrete
        // value.
        if (i2 and 14 == 0) {
            i2 = i2 or if (composer.F(onClose)) 4 else 2
        }
        // The receiver sheet uses bits 4–6 and is filled the same way: 32 if composer.W(this) is
        // true, 16 otherwise.
        if (i2 and 112 == 0) {
            i2 = i2 or if (composer.W(this)) 32 else 16
        }
        // Because Kotlin's infix and binds tighter than !=, this reads as (i2 and 91) != 18. The
        // value 18 means onClose is marked 2, the sheet is marked 16, and bit 0 is clear. For
        // example, i = 0 with both checks false gives i2 = 18, so the body runs only if
        // composer.j() is false.
        if (i2 and 91 != 18 || !composer.j()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -424349640,
                    i2,
                    -1,
                    "com.zalrelin.messenger.audioCall.ui.bottomSheets.BottomSheet.Content (BottomSheet.kt:30)"
                )
            }
            // Column node padded by the combined system insets, hosting the sheet's content
            val paddingValues = WindowInsetsKt.asPaddingValues(
                WindowInsetsKt.only(
                    WindowInsetsKt.h(
                        WindowInsets_androidKt.d(WindowInsets.Companion, composer, 8),
                        WindowInsets_androidKt.c(WindowInsets.Companion, composer, 8)
                    ),
                    WindowInsetsSides.Companion.e()
                ),
                composer,
                0
            )
            // The inset padding is applied to the column itself, so every sheet inherits it.
            val modifier = PaddingKt.padding(Modifier.Companion, paddingValues)
            val measurePolicy = ColumnKt.columnMeasurePolicy(
                Arrangement.i(),
                Alignment.Companion.k(),
                composer,
                0
            )
            // This hash is stored on the node below and compared on later passes.
            val compositeKeyHash = ComposablesKt.b(composer, 0).hashCode()
            val localMap = composer.t()
            val materializedModifier = ComposedModifierKt.e(composer, modifier)
            val uiNode = ComposeUiNode.Companion
            val nodeFactory = uiNode.a()
            if (composer.k() == null) {
                ComposablesKt.d()
            }
            composer.J()
            if (composer.g()) {
                composer.G(nodeFactory)
            } else {
                composer.u()
            }
            val updaterComposer = Updater.b(composer)
            Updater.e(updaterComposer, measurePolicy, uiNode.e())
            Updater.e(updaterComposer, localMap, uiNode.g())
            val setCompositeKeyHash = uiNode.b()
            // The hash is written only when updaterComposer.g() is true or the stored value from
            // D() differs. An unchanged hash causes no write.
            if (updaterComposer.g() || updaterComposer.D() != compositeKeyHash) {
                updaterComposer.v(compositeKeyHash)
                updaterComposer.o(compositeKeyHash, setCompositeKeyHash)
            }
            Updater.e(updaterComposer, materializedModifier, uiNode.f())
            // The mask 126 keeps bits 1–6, which are the onClose and sheet slots, and drops bit 0.
            // Each subclass then masks again for its own call.
            InternalContent(onClose, composer, i2 and 126)
            composer.x()

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // This branch runs when both slots were marked unchanged (2 and 16) and composer.j()
            // returned true. In that case the column and sheet are not rebuilt on this pass.
            composer.N()
        }
        // The replay block captures the original i rather than i2. Each rerun therefore recomputes
        // the onClose and sheet bits from scratch.
        val endRestartGroup = composer.l()
        if (endRestartGroup != null) {
            val bottomSheet: BottomSheet = this
            val i3 = i
            endRestartGroup.updateScope { composer2: Composer, changed: Int ->
                recomposeContent(
                    bottomSheet,
                    onClose,
                    i3,
                    composer2,
                    changed
                )
            }
        }
    }

    /**
     * Bit 0 is set on the captured flags before updateChangedFlags rewrites them. For example, i =
     * 4 becomes 5, so a rerun never matches the 18 pattern that allows the skip branch in Content.
     */
    private fun recomposeContent(
        bottomSheet: BottomSheet,
        onClose: () -> Unit,
        i: Int,
        composer: Composer,
        i2: Int
    ) {
        bottomSheet.Content(onClose, composer, RecomposeScopeImplKt.updateChangedFlags(i or 1))
    }
}
