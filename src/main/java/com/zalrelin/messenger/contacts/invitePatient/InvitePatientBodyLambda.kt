/*
 * Draws the invite-patient screen body inside the padding it is given. It builds a box that holds
 * either a loading text or a scrollable column, and it adds a loading element on top whenever
 * screenState.isLoading is true. The column shows one of three forms chosen by
 * screenState.contactType, then an optional "invite from" section, the message field, an endpoint
 * row and the invite button. User input leaves only through the constructor callbacks. The "invite
 * from" row is the exception: it goes through openInviteSheet, which stores new content in
 * sheetValue and then launches p() on bottomSheetState in scope.
 */
package com.zalrelin.messenger.contacts.invitePatient

import androidx.compose.foundation.a0_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.a3_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.i3_2
import androidx.compose.foundation.layout.k2_2
import androidx.compose.foundation.layout.l3_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.p3_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.foundation.layout.x2_2
import androidx.compose.foundation.n2_2
import androidx.compose.foundation.text.f0_2
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.c7_2
import androidx.compose.material.e1_2
import androidx.compose.material.rb_2
import androidx.compose.material.s1_2
import androidx.compose.material.x7_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.P
import androidx.compose.runtime.X
import androidx.compose.runtime.Y
import androidx.compose.runtime.b2_2
import androidx.compose.runtime.m5_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.f3_2
import androidx.compose.ui.node.ComposeUiNode
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.notificationSettings.ListDivider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function3
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import theme.spruceButton

/**
 * Acts as a composable content function of (padding, composer, changed). The form callbacks and
 * focusRequester are passed straight through to the form composables and fields. scope, sheetValue
 * and bottomSheetState are used only by openInviteSheet, from the "invite from" row's lambda.
 */
internal class InvitePatientBodyLambda(
    private val screenState: ViewModel.ScreenState,
    private val onSavedContactChanged: (
        ViewModel.ContactInfo2,
        InvitedContactType
    ) -> Unit,
    private val onSavedEntitySelected: ((SimpleEntity) -> Unit),
    private val focusRequester: x7_2,
    private val onFirstNameChange: ((String) -> Unit),
    private val onLastNameChange: ((String) -> Unit),
    private val onEmailChange: ((String) -> Unit),
    private val onPhoneChange: ((String) -> Unit),
    private val onAllowCustomMessageChange: ((Boolean) -> Unit),
    private val onPickedContactNameChange: ((String) -> Unit),
    private val onPickedContactPhoneChange: ((String) -> Unit),
    private val onInviteMessageChange: ((String) -> Unit),
    private val onInviteClick: () -> Unit,
    private val onEndpointSelected: ((Endpoint?) -> Unit),
    private val scope: CoroutineScope,
    private val sheetValue: b2_2<EndpointSelectionSheet?>,
    private val bottomSheetState: ModalBottomSheetState,
) : Function3<k2_2, Composer, Int, Unit> {
    override fun invoke(
        padding: k2_2,
        composer: Composer,
        changed: Int,
    ) {
        // dirty starts from the caller's flags and may gain bits for the padding parameter; later
        // checks and the trace call read it instead of changed.
        var dirty = changed

        // The 0xe bits describe padding. When the caller left them at zero, the code sets them
        // here from composer.W(padding): 0x4 when it returns true, 0x2 otherwise. For example,
        // changed = 0 becomes dirty = 4 or 2.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.W(padding)) 0x4 else 0x2
        }
        // The body returns early only when the masked flags equal 0x12 and composer.j() is true.
        // For example, changed = 0x10 with W false gives dirty = 0x12, which matches, so j()
        // decides; dirty = 0x14 does not match and the body always runs.
        if ((dirty and 0x5b) == 0x12 && composer.j()) {
            composer.N()
            return
        }
        // The Y(...) call at the start and the X() call at the end are both guarded by P(), so
        // they either both run or both are skipped.
        if (P()) {
            Y(
                1063462260,
                dirty,
                -1,
                "com.zalrelin.messenger.contacts.invitePatient.InvitePatientFragmentContent.<anonymous>.<anonymous> (InvitePatientFragmentScreen.kt:373)",
            )
        }
        // Only this modifier uses the padding argument; every other layout below is nested inside
        // the box built from it.
        val paddedModifier = h2_2.l(Modifier, padding)

        // Outer box holding the content and the loading indicator
        val boxPolicy = androidx.compose.foundation.layout.j_2.i(Alignment.o(), false)
        // Each layout node in this method follows the same sequence. It reads a key hash, the
        // composer locals and a materialized modifier. It opens the node with J() and then either
        // G(factory) or u(). It writes policy, locals, key hash and modifier through the updater.
        // Finally a matching composer.x() closes the node: 343 for this box, 157 for the loading
        // box and 333 for the column.
        val boxKeyHash = androidx.compose.runtime.h_2.b(composer, 0).hashCode()
        val boxLocals = composer.t()
        val boxModifier = androidx.compose.ui.k_2.e(composer, paddedModifier)
        val uiNode = ComposeUiNode
        val boxFactory = uiNode.a()
        if (composer.k() == null) {
            androidx.compose.runtime.h_2.d()
        }
        composer.J()
        if (composer.g()) {
            composer.G(boxFactory)
        } else {
            composer.u()
        }
        val boxUpdater = m5_2.b(composer)
        m5_2.e(boxUpdater, boxPolicy, uiNode.e())
        m5_2.e(boxUpdater, boxLocals, uiNode.g())
        val setBoxKeyHash = uiNode.b()
        // The key hash is written only when g() is true or the stored value D() differs from it,
        // so an unchanged hash costs no write.
        if (boxUpdater.g() || boxUpdater.D() != boxKeyHash) {
            boxUpdater.v(boxKeyHash)
            boxUpdater.o(boxKeyHash, setBoxKeyHash)
        }
        m5_2.e(boxUpdater, boxModifier, uiNode.f())
        val boxScope = p_2.a
        // With isInitialized = false and isLoading = true, only the loading text is shown. With
        // isInitialized = true and isLoading = true, the form is drawn and the element added at
        // the end of the box sits over it. When isLoading is false, the form is always drawn.
        if (!screenState.isInitialized && screenState.isLoading) {
            // Every composer.X(key) in this method is closed by a composer.R() on the same path.
            // For this group that R() is at 158; for the else group at 160 it is at 335.
            composer.X(-61494837)
            val loadingModifier = x2_2.d(x2_2.h(Modifier, 0.0f, 1, null), 0.0f, 1, null)
            val loadingPolicy = androidx.compose.foundation.layout.j_2.i(Alignment.e(), false)
            val loadingKeyHash = androidx.compose.runtime.h_2.b(composer, 0).hashCode()
            val loadingLocals = composer.t()
            val loadingMaterialized = androidx.compose.ui.k_2.e(composer, loadingModifier)
            val loadingFactory = uiNode.a()
            if (composer.k() == null) {
                androidx.compose.runtime.h_2.d()
            }
            composer.J()
            if (composer.g()) {
                composer.G(loadingFactory)
            } else {
                composer.u()
            }
            val loadingUpdater = m5_2.b(composer)
            m5_2.e(loadingUpdater, loadingPolicy, uiNode.e())
            m5_2.e(loadingUpdater, loadingLocals, uiNode.g())
            val setLoadingKeyHash = uiNode.b()
            if (loadingUpdater.g() || loadingUpdater.D() != loadingKeyHash) {
                loadingUpdater.v(loadingKeyHash)
                loadingUpdater.o(loadingKeyHash, setLoadingKeyHash)
            }
            m5_2.e(loadingUpdater, loadingMaterialized, uiNode.f())
            // Shows the R.string.loading text inside the inner box, using default values for every
            // other parameter.
            rb_2.l(n1.g_2.b(R.string.loading, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1fffe)
            composer.x()
            composer.R()
        } else {
            composer.X(-60926049)
            val scrollModifier = n2_2.g(
                x2_2.d(x2_2.h(Modifier, 0.0f, 1, null), 0.0f, 1, null),
                n2_2.b(0, composer, 0, 1),
                false,
                null,
                false,
                14,
                null,
            )
            // This group is closed by the first of the two R() calls at the end of the column
            // (334).
            composer.X(1450547113)

            // Scrollable column with the form, message and invite button
            val verticalArrangement = Arrangement.i()
            val horizontalAlignment = Alignment.k()
            val columnModifier = n3_2.e(scrollModifier, l3_2.g(q3_2.d(i3_2.a, composer, 8), p3_2.a.e()))
            val columnPolicy = androidx.compose.foundation.layout.v_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val columnKeyHash = androidx.compose.runtime.h_2.b(composer, 0).hashCode()
            val columnLocals = composer.t()
            val columnMaterialized = androidx.compose.ui.k_2.e(composer, columnModifier)
            val columnFactory = uiNode.a()
            if (composer.k() == null) {
                androidx.compose.runtime.h_2.d()
            }
            composer.J()
            if (composer.g()) {
                composer.G(columnFactory)
            } else {
                composer.u()
            }
            val columnUpdater = m5_2.b(composer)
            m5_2.e(columnUpdater, columnPolicy, uiNode.e())
            m5_2.e(columnUpdater, columnLocals, uiNode.g())
            val setColumnKeyHash = uiNode.b()
            if (columnUpdater.g() || columnUpdater.D() != columnKeyHash) {
                columnUpdater.v(columnKeyHash)
                columnUpdater.o(columnKeyHash, setColumnKeyHash)
            }
            m5_2.e(columnUpdater, columnMaterialized, uiNode.f())
            // Exactly one form is drawn per contact type. PICKED_DEVICE_CONTACT also receives
            // onSavedContactChanged, alongside its own name and phone callbacks.
            when (screenState.contactType) {
                InvitedContactType.SAVED_CONTACT -> {
                    composer.X(-1391781042)
                    SavedContactForm(screenState, onSavedContactChanged, onSavedEntitySelected, composer, 8)
                    composer.R()
                }
                InvitedContactType.NEW_PATIENT -> {
                    composer.X(-1391370075)
                    NewPatientForm(
                        screenState,
                        focusRequester,
                        onFirstNameChange,
                        onLastNameChange,
                        onEmailChange,
                        onPhoneChange,
                        onAllowCustomMessageChange,
                        composer,
                        8,
                    )
                    composer.R()
                }
                InvitedContactType.PICKED_DEVICE_CONTACT -> {
                    composer.X(-1390637328)
                    PickedDeviceContactForm(
                        screenState,
                        onPickedContactNameChange,
                        onPickedContactPhoneChange,
                        onAllowCustomMessageChange,
                        onSavedContactChanged,
                        composer,
                        8,
                    )
                    composer.R()
                }
                else -> {
                    // R() runs before the throw so that the group just opened is closed even on
                    // this path.
                    composer.X(-1430371097)
                    composer.R()
                    throw NoWhenBranchMatchedException()
                }
            }
            composer.X(-1430312570)
            // The "invite from" section is drawn only when there is a choice. With one endpoint or
            // none, it is skipped entirely; with two or more, the label is shown. The tappable row
            // below the label also requires fromEndpoint to be non-null.
            if (screenState.fromEndpoints.size > 1) {
                ListDivider(composer, 0)
                a3_2.a(x2_2.i(Modifier, a2.h_2.l(20f)), composer, 6)
                // The 16 is applied as horizontal padding to the label, and to both sides of the
                // tappable row below it.
                val fromPadding = 16f
                val inviteFromModifier = h2_2.p(Modifier, a2.h_2.l(fromPadding), 0.0f, 2, null)
                val inviteFromLabel = n1.g_2.b(R.string.invite_from, composer, 6)
                val inviteFromStyle = p1.i3_2.e(
                    SpruceTextStyleProvider.instance.getTextStyle(composer, 6).sectionLabel,
                    SpruceColorProvider.instance.getColors(composer, 6).sectionLabelColor,
                    0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null,
                )
                rb_2.l(inviteFromLabel, inviteFromModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, inviteFromStyle, composer, 48, 0, 65532)
                a3_2.a(x2_2.i(Modifier, a2.h_2.l(8f)), composer, 6)
                if (screenState.fromEndpoint != null) {
                    // The lambda given with 15 to a0_2.j calls openInviteSheet with the current
                    // callbacks and state, so every tap builds fresh sheet content.
                    EndpointRow(
                        h2_2.o(
                            a0_2.j(
                                Modifier,
                                false,
                                null,
                                null,
                                null,
                                { openInviteSheet(onEndpointSelected, screenState, scope, sheetValue, bottomSheetState) },
                                15,
                                null,
                            ),
                            a2.h_2.l(fromPadding),
                            a2.h_2.l(fromPadding),
                        ),
                        screenState.fromEndpoint,
                        composer,
                        64,
                        0,
                    )
                }
            }
            // Closes the group opened at 239 on both the shown and the skipped path of the
            // section.
            composer.R()
            ListDivider(composer, 0)
            val sectionSpacing = 20f
            a3_2.a(x2_2.i(Modifier, a2.h_2.l(sectionSpacing)), composer, 6)
            val horizontalPadding = 16f
            val messageLabelModifier = h2_2.p(Modifier, a2.h_2.l(horizontalPadding), 0.0f, 2, null)
            val messageLabel = n1.g_2.b(R.string.message, composer, 6)
            val textStyles = SpruceTextStyleProvider.instance
            val messageLabelStyle = textStyles.getTextStyle(composer, 6).sectionLabel
            val colors = SpruceColorProvider.instance
            rb_2.l(
                messageLabel, messageLabelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                p1.i3_2.e(
                    messageLabelStyle,
                    colors.getColors(composer, 6).sectionLabelColor,
                    0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null,
                ),
                composer, 48, 0, 65532,
            )
            a3_2.a(x2_2.i(Modifier, a2.h_2.l(8f)), composer, 6)
            a3_2.a(x2_2.i(Modifier, a2.h_2.l(horizontalPadding)), composer, 6)
            // The message field accepts edits only when the invite does not come from a picked
            // device contact.
            val messageEnabled = !screenState.pickedDeviceContactInvite
            val messageFieldModifier = h2_2.p(Modifier, a2.h_2.l(horizontalPadding), 0.0f, 2, null)
            val inviteMessage = screenState.inviteMessage
            val cursorBrush = f3_2(composer.p(e1_2.a()).v())
            f0_2.x(
                inviteMessage,
                onInviteMessageChange,
                messageFieldModifier,
                false,
                messageEnabled,
                p1.i3_2.e(
                    textStyles.getTextStyle(composer, 6).body,
                    colors.getColors(composer, 6).textColor,
                    0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null,
                ),
                null, null, false, 0, 0, null, null, null, cursorBrush, null, composer, 384, 0, 49096,
            )
            a3_2.a(x2_2.i(Modifier, a2.h_2.l(horizontalPadding)), composer, 6)
            // The endpoint row under the message depends only on fromEndpoint, not on the number
            // of endpoints. When there are two or more endpoints and one is set, it appears here
            // as well as in the tappable row above. This copy has no openInviteSheet lambda in its
            // modifier.
            val endpoint = screenState.fromEndpoint
            composer.X(-1430210619)
            if (endpoint != null) {
                s1_2.b(null, 0L, 0.0f, 0.0f, composer, 0, 15)
                EndpointRow(
                    h2_2.o(Modifier, a2.h_2.l(horizontalPadding), a2.h_2.l(horizontalPadding)),
                    screenState.fromEndpoint,
                    composer,
                    70,
                    0,
                )
            }
            composer.R()
            a3_2.a(x2_2.i(Modifier, a2.h_2.l(sectionSpacing)), composer, 6)
            // The button fills the width between the 16 paddings and is 48 tall. A spacer of the
            // same 48 height follows it as the last item of the column.
            val buttonModifier = x2_2.h(h2_2.p(Modifier, a2.h_2.l(horizontalPadding), 0.0f, 2, null), 0.0f, 1, null)
            val buttonHeight = 48f
            spruceButton(onInviteClick, x2_2.i(buttonModifier, a2.h_2.l(buttonHeight)), false, null, null, null, null, null, null, InvitePatientComposables.invitePatientButtonLambda, composer, 805306416, 508)
            a3_2.a(x2_2.i(Modifier, a2.h_2.l(buttonHeight)), composer, 6)
            // x() closes the column node; the two R() calls close the groups opened at 170 and
            // 160.
            composer.x()
            composer.R()
            composer.R()
        }
        // This is drawn after the content branch, so it is added inside the outer box on top of
        // whichever branch ran. It uses a full-width modifier aligned by Alignment.m().
        val isLoading = screenState.isLoading
        composer.X(-555952535)
        if (isLoading) {
            c7_2.B(boxScope.a(x2_2.h(Modifier, 0.0f, 1, null), Alignment.m()), 0L, 0L, 0, composer, 0, 14)
        }
        composer.R()
        // Closes the outer box node opened at 114.
        composer.x()
        if (P()) {
            X()
        }
    }
}

/**
 * Builds endpoint-selection content from the current callback and screenState, and stores it in
 * sheetValue. Only then does it launch a coroutine that calls p() on bottomSheetState. Because the
 * write happens before launch, the sheet already holds the new content when p() runs.
 */
private fun openInviteSheet(
    onEndpointSelected: (Endpoint?) -> Unit,
    screenState: ViewModel.ScreenState,
    scope: CoroutineScope,
    sheetValue: b2_2<EndpointSelectionSheet?>,
    bottomSheetState: ModalBottomSheetState,
) {
    writeSheetValue(
        sheetValue,
        EndpointSelectionSheet.EndpointSelectionContent(
            onEndpointSelected,
            screenState
        )
    )
    scope.launch {
        bottomSheetState.p()
    }
}
