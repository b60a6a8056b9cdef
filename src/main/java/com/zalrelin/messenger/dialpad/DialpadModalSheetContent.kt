package com.zalrelin.messenger.dialpad

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.i3_2
import androidx.compose.foundation.layout.l3_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.q3_2
import androidx.compose.foundation.layout.x2_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2
import androidx.compose.ui.graphics.p1_2
import androidx.compose.ui.text.font.e0_2
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.ui.AudioCallColorProvider
import com.zalrelin.messenger.composeables.FromEndpointChip
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import com.zalrelin.messenger.domain.apollo.type.UpdateProviderUserEducationInput
import com.zalrelin.messenger.keypad.KeypadTextField
import com.zalrelin.messenger.keypad.KeypadTextFieldState
import com.zalrelin.messenger.keypad.KeypadWithBottomMenu
import com.zalrelin.messenger.keypad.MenuItem
import kotlinx.coroutines.CoroutineScope
import app.call.keypad.BottomSheet
import app.theme.SpruceColorProvider
import y1.j_2
import y1.v_2

@OptIn(ExperimentalMaterialApi::class)
internal class DialpadModalSheetContent(
    private val bottomSheetState: ModalBottomSheetState,
    private val bottomSheet: BottomSheet,
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val onRouteClick: () -> Unit,
    private val route: CallRoute,
    private val showRoutes: Boolean,
    private val onUpdateEducation: (UpdateProviderUserEducationInput) -> Unit,
    private val context: Context,
    private val screenState: DialpadViewModel.ScreenState,
    private val onFromEndpointClick: () -> Unit,
    private val keypadState: KeypadTextFieldState,
    private val showFromLabel: Boolean,
    private val onPlaceCallClick: () -> Unit,
    private val onContactsClick: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The sheet shape rounds only the top corners, and the scrim is a half-transparent colour
        // laid over the scaffold while the sheet is open.
        ModalBottomSheetLayout(
            sheetContent = BottomSheetContent(bottomSheet, scope, bottomSheetState),
            modifier = Modifier,
            sheetState = bottomSheetState,
            sheetShape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp),
            scrimColor = p1_2.b.a().copy(alpha = 0.5f)
        ) {
            Scaffold(
                contentWindowInsets = l3_2.h(q3_2.b(i3_2.a), q3_2.d(i3_2.a)),
                modifier = x2_2.h(x2_2.d(Modifier)),
                scaffoldState = scaffoldState,
                topBar = CallRouteSection(onRouteClick, route, showRoutes, onUpdateEducation, context)
            ) { paddingValues ->
                Column(
                    modifier = Modifier.padding(paddingValues),
                    verticalArrangement = f_2.a.i(),
                    horizontalAlignment = e_2.a.g()
                ) {
                    // This spacer and the one below the from label share the free height equally,
                    // keeping the chip, field and label group away from both the top bar and the
                    // keypad.
                    Spacer(Modifier.weight(1f, true))
                    val fromEndpoint = screenState.currentFromEndpoint
                    val primaryEndpoint = screenState.voiceEndpoints.endpoints.firstOrNull()
                    // Endpoint switching is only offered when more than one option exists
                    val showChip = screenState.voiceEndpoints.options.size > 1
                    // The chip needs both a current from-endpoint and at least one listed
                    // endpoint; with two or more options but an empty endpoint list it stays
                    // hidden.
                    if (showChip && fromEndpoint != null && primaryEndpoint != null) {
                        FromEndpointChip(fromEndpoint, onFromEndpointClick)
                    }
                    Spacer(x2_2.i(Modifier, 16.dp))
                    KeypadTextField(
                        modifier = Modifier,
                        textFieldState = keypadState.textFieldValueState,
                        onValueChange = { keypadState.onValueChange(it) }
                    )
                    Spacer(x2_2.i(Modifier, 20.dp))
                    if (showFromLabel) {
                        // A missing endpoint label falls back to an empty string, so the label
                        // collapses to the name alone instead of showing a trailing " - ".
                        val fromEntityName = screenState.entityInfo.endpoint?.label ?: ""
                        val fromEntityExt = screenState.entityInfo.name ?: ""
                        // Example: name "Front Desk" with label "x101" gives "Front Desk - x101";
                        // with no label it is just "Front Desk", and with neither the Text shows
                        // an empty line.
                        val label = if (fromEntityName.isNotEmpty()) {
                            "$fromEntityExt - $fromEntityName"
                        } else {
                            fromEntityExt
                        }
                        Text(
                            text = label,
                            modifier = Modifier,
                            color = SpruceColorProvider.colors.textSecondary,
                            fontSize = 14.sp,
                            fontWeight = e0_2.d.g(),
                            textAlign = j_2.b.a(),
                            overflow = v_2.a.b(),
                            maxLines = 2
                        )
                    }
                    Spacer(Modifier.weight(1f, true))
                    // The `when` is exhaustive over CallRoute, so a new enum value will not
                    // compile until it is given a button label here and a drawable below.
                    val resource = when (route) {
                        // A cellular route shows "continue" rather than "place call"; softphone
                        // and unknown routes share the place-call text and icon.
                        CallRoute.CELLULAR -> context.getString(R.string.continue_)
                        CallRoute.SOFTPHONE -> context.getString(R.string.place_call)
                        CallRoute.UNKNOWN__ -> context.getString(R.string.place_call)
                    }
                    val drawable = when (route) {
                        CallRoute.CELLULAR -> R.drawable.ic_call_continue
                        CallRoute.SOFTPHONE, CallRoute.UNKNOWN__ -> R.drawable.ic_place_call
                    }
                    val labelColor = AudioCallColorProvider.getColors().actionLabel
                    val backgroundColor = p1_2.b.g()
                    // Keyed on onPlaceCallClick so the wrapper lambda keeps its identity across
                    // recompositions and only changes when the callback itself changes.
                    val onClick = remember(onPlaceCallClick) { { onPlaceCallClick() } }
                    val placeCallItem = MenuItem(
                        text = resource,
                        icon = drawable,
                        iconTint = labelColor,
                        iconBackground = backgroundColor,
                        onClick = onClick
                    )
                    val contactsItem = MenuItem(
                        text = "Contacts",
                        icon = R.drawable.ic_contacts_menu,
                        iconTint = p1_2.b.f(),
                        iconBackground = SpruceColorProvider.colors.surface,
                        onClick = onContactsClick
                    )
                    // Every key, delete, clear and zero long-press event goes straight to
                    // keypadState, so the text field above and the keypad always edit the same
                    // value.
                    KeypadWithBottomMenu(
                        onDeleteClick = { keypadState.onDelete() },
                        onClearClick = { keypadState.onClear() },
                        firstMenuItem = placeCallItem,
                        secondMenuItem = contactsItem,
                        onKeyDown = { keypadState.onKeyDownEvent(it) },
                        onZeroKeyLongClick = { keypadState.onZeroLongPress() }
                    )
                }
            }
        }
    }
}
