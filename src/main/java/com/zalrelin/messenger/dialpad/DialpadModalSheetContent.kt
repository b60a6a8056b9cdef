/*
 * Builds the dialpad screen: a composable function object that, when invoked, draws a modal bottom
 * sheet over a scaffold holding the call-route top bar, the number field and the keypad. Every
 * piece of state and every callback comes in through the constructor. Keypad edits go to
 * KeypadTextFieldState, taps go to the caller's lambdas, and the CallRoute picks the top bar
 * subtitle and the place-call button's label and icon. CallRouteTopBar reads the provider
 * organization from SessionUtils on each composition to decide whether the route can be changed
 * and whether its tooltip anchor is drawn.
 */
package com.zalrelin.messenger.dialpad

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.ui.res.stringResource
import app.theme.SpruceTopAppBar
import com.apollographql.apollo3.api.Optional
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import com.skydoves.balloon.showAlignBottom
import com.skydoves.orchestra.tooltips.BalloonAnchor
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.userEducation.UserEducationManager
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.union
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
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
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class DialpadModalSheetContent(
    private val bottomSheetState: ModalBottomSheetState,
    private val bottomSheet: BottomSheet?,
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

    /**
     * Recomposes from the constructor values only, so new data needs a new instance or state
     * objects that Compose observes, such as the sheet, scaffold and keypad states.
     */
    @Composable
    override fun invoke() {
        // The 1 dp spacer keeps the sheet content from being empty when bottomSheet is null. The
        // close callback launches in scope because hide() is a suspending animation.
        ModalBottomSheetLayout(
            sheetContent = {
                Spacer(Modifier.height(1.dp))
                bottomSheet?.Content(onClose = { scope.launch { bottomSheetState.hide() } })
            },
            modifier = Modifier,
            sheetState = bottomSheetState,
            sheetShape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp),
            scrimColor = Color.Black.copy(alpha = 0.5f)
        ) {
            // Insets are the union of safe-drawing and navigation-bar insets, and the resulting
            // paddingValues are applied to the column so the keypad clears system bars.
            Scaffold(
                contentWindowInsets = WindowInsets.safeDrawing.union(WindowInsets.navigationBars),
                modifier = Modifier.fillMaxHeight().fillMaxWidth(),
                scaffoldState = scaffoldState,
                topBar = { CallRouteTopBar(onRouteClick, route, showRoutes, onUpdateEducation, context) }
            ) { paddingValues ->
                Column(
                    modifier = Modifier.padding(paddingValues),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This weighted spacer and the one before the route-dependent button split the
                    // free height equally, keeping the chip, number field and label centred while
                    // the keypad sits at the bottom.
                    Spacer(Modifier.weight(1f, true))
                    val fromEndpoint = screenState.currentFromEndpoint
                    // Only checked for presence: the chip also needs at least one default outbound
                    // endpoint.
                    val primaryEndpoint = screenState.voiceEndpoints.defaultOutboundEndpoints.firstOrNull()
                    // Endpoint switching is only offered when more than one option exists
                    val showChip = screenState.voiceEndpoints.availableOutboundEndpoints.size > 1
                    // All three conditions must hold. With one available endpoint, a null current
                    // endpoint or an empty default list, the chip is left out and the column
                    // shifts up.
                    if (showChip && fromEndpoint != null && primaryEndpoint != null) {
                        FromEndpointChip(fromEndpoint, onFromEndpointClick)
                    }
                    Spacer(Modifier.height(16.dp))
                    // Shows keypadState's text and forwards every edit to it, so the field holds
                    // no value of its own.
                    KeypadTextField(
                        modifier = Modifier,
                        textFieldValueState = keypadState.textFieldValueState,
                        onValueChange = { keypadState.onValueChange(it) }
                    )
                    Spacer(Modifier.height(20.dp))
                    // Builds the label from toName and the toEndpoint label. For example, "204"
                    // and "Front Desk" give "204 - Front Desk", a null or empty endpoint label
                    // gives "204", and both null gives an empty Text.
                    if (showFromLabel) {
                        val fromEntityName = screenState.entityInfo.toEndpoint?.label ?: ""
                        val fromEntityExt = screenState.entityInfo.toName ?: ""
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
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                    Spacer(Modifier.weight(1f, true))
                    // A `when` used as a value must cover every CallRoute, so a new enum value
                    // will not compile until it is added here and in the drawable choice below.
                    // Cellular shows the continue label and icon; softphone and unknown show
                    // place-call.
                    val resource = when (route) {
                        CallRoute.CELLULAR -> context.getString(R.string.continue_)
                        CallRoute.SOFTPHONE -> context.getString(R.string.place_call)
                        CallRoute.UNKNOWN__ -> context.getString(R.string.place_call)
                    }
                    val drawable = when (route) {
                        CallRoute.CELLULAR -> R.drawable.ic_call_continue
                        CallRoute.SOFTPHONE, CallRoute.UNKNOWN__ -> R.drawable.ic_place_call
                    }
                    val labelColor = AudioCallColorProvider.colors.actionLabel
                    // The call button background is always fixed green, whatever the route.
                    val backgroundColor = Color.Green
                    // Keyed on onPlaceCallClick, so the MenuItem receives the same lambda instance
                    // across recompositions until the caller passes a different callback.
                    val onClick = remember(onPlaceCallClick) { { onPlaceCallClick() } }
                    val placeCallItem = MenuItem(
                        text = resource,
                        icon = drawable,
                        iconTint = labelColor,
                        iconBackground = backgroundColor,
                        onClick = onClick
                    )
                    // Hard-coded label, so unlike the call button it is not read from resources.
                    val contactsItem = MenuItem(
                        text = "Contacts",
                        icon = R.drawable.ic_contacts_menu,
                        iconTint = Color.Red,
                        iconBackground = SpruceColorProvider.colors.surface,
                        onClick = onContactsClick
                    )
                    // Contacts sits in the start slot and the call button in the centre. Every
                    // key, delete, clear and zero long-press is delegated to keypadState.
                    KeypadWithBottomMenu(
                        onDelete = { keypadState.onDelete() },
                        onClear = { keypadState.onClear() },
                        centerMenuItem = placeCallItem,
                        startMenuItem = contactsItem,
                        onKeyDownEvent = { keypadState.onKeyDownEvent(it) },
                        onZeroLongPress = { keypadState.onZeroLongPress() }
                    )
                }
            }
        }
    }
}

/**
 * The dialpad's top bar: the audio-call title over the current route's label. Where the
 * organization lets providers change the route on mobile, tapping the bar or its settings action
 * opens the route choice, and while showTooltip is set the action carries the route tooltip; its
 * being shown is recorded as seen.
 */
@Composable
private fun CallRouteTopBar(
    onRouteClick: () -> Unit,
    route: CallRoute,
    showTooltip: Boolean,
    onUpdateEducation: (UpdateProviderUserEducationInput) -> Unit,
    context: Context,
) {
    // Null organization or an unset flag gives false: the bar is then not clickable and no action
    // box is drawn, so the tooltip cannot appear either.
    val allowRouteChange = SessionUtils.getProviderOrganization()?.allowModifyCallRouteMobile == true
    SpruceTopAppBar(
        title = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.audio_call),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The subtitle comes from the route's own label resource, so it changes whenever
                // the caller passes a different route.
                Text(
                    text = stringResource(route.getRouteLabelRes()),
                    color = SpruceColorProvider.colors.textSecondary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        },
        modifier = if (allowRouteChange) Modifier.clickable(onClick = onRouteClick) else Modifier,
        navigationIcon = DialpadScreenComposables.callRouteContent,
        actions = {
            if (allowRouteChange) {
                // The tooltip anchor and the button share this fixed 56 dp box, so the balloon
                // aligns to the button's bounds.
                Box(modifier = Modifier.size(56.dp), contentAlignment = Alignment.Center) {
                    if (showTooltip) {
                        // Built once and kept across recompositions.
                        val balloon = remember {
                            // The balloon starts from the shared TooltipHelper defaults and then
                            // overrides them.
                            UserEducationManager.TooltipHelper.createBalloon(context) { builder ->
                                builder.setIconDrawable(null)
                                builder.setTextResource(R.string.outbound_route_tooltip)
                                // The arrow sits at 40 % of the balloon's width rather than
                                // centred.
                                builder.setArrowPosition(0.4f)
                                // The black overlay is visible behind the balloon, with a rounded
                                // cut-out of 55 by 55 corner radii around the anchor.
                                builder.setOverlayColorResource(R.color.black_overlay)
                                builder.setOverlayShape(BalloonOverlayRoundRect(55.0f, 55.0f))
                                builder.setIsVisibleOverlay(true)
                            }
                        }
                        // The anchor is the same size as the button so the overlay cut-out and the
                        // bottom alignment match the settings icon.
                        BalloonAnchor(
                            modifier = Modifier.size(56.dp),
                            balloon = balloon,
                            // Showing the tooltip records it as seen for the organization.
                            onBalloonInitialized = {
                                onUpdateEducation(
                                    UpdateProviderUserEducationInput(
                                        organizationID = Session.getOrganizationId(),
                                        hasShownOutboundCallRoutingOptionsInterstitial = Optional.present(true),
                                    )
                                )
                            },
                            // Any touch outside dismisses the balloon after 1500 ms.
                            onBalloonOutsideTouch = { _, _ -> balloon.dismissWithDelay(1500L) },
                            onClickEnabled = false,
                            // Shown only when not already showing, so popups don't stack.
                            update = { shown, anchor -> if (!shown.isShowing) anchor.showAlignBottom(shown) },
                        )
                    }
                    // Declared after the anchor, so it draws on top and gets touches first in the
                    // Box. It fires the same onRouteClick as tapping the bar itself.
                    IconButton(
                        onClick = onRouteClick,
                        modifier = Modifier.fillMaxSize(),
                        content = DialpadScreenComposables.callRouteSettingsIconContent,
                    )
                }
            }
        },
    )
}
