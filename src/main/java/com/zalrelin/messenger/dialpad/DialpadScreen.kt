/*
 * Renders the dialpad and turns a dialed number into an outbound voice call. DialpadScreen
 * collects the view model's screen state and keeps the keypad text, picked contact, bottom sheet
 * and permission state. It passes callbacks into DialpadContent, which draws the error dialog and
 * the sheet content. Pressing call runs dialDialedNumber, then startCallProcessWithPermission,
 * which checks for calls already under way, the number 911 and runtime permissions;
 * startCallProcess then builds a CreateVoiceCallInput for the view model. A shared in-progress
 * flag blocks a second creation and, while set, turns on a lifecycle-bound collector of the screen
 * state.
 */
@file:OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterialApi::class)

package com.zalrelin.messenger.dialpad

import app.theme.SpruceUriHandlerProvider
import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.text.TextUtils
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.AlertDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.theme.SpruceColorProvider
import app.theme.SpruceTheme
import app.call.keypad.BottomSheet
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.apollographql.apollo3.api.Optional
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.audioCall.AudioCallComposeActivity
import com.zalrelin.messenger.audioCall.AudioCallService
import com.zalrelin.messenger.audioCall.CallGroup
import com.zalrelin.messenger.audioCall.GlobalCallGroups
import com.zalrelin.messenger.audioCall.ui.DarkColors
import com.zalrelin.messenger.audioCall.ui.LightColors
import com.zalrelin.messenger.audioCall.ui.ProvideAudioColors
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import com.zalrelin.messenger.domain.apollo.type.CallRouteInput
import com.zalrelin.messenger.domain.apollo.type.CreateVoiceCallInput
import com.zalrelin.messenger.domain.apollo.type.DataNetworkInfoInput
import com.zalrelin.messenger.domain.apollo.type.UpdateProviderUserEducationInput
import com.zalrelin.messenger.domain.apollo.type.WifiInfoInput
import com.zalrelin.messenger.keypad.KeypadTextFieldState
import com.zalrelin.messenger.keypad.rememberKeyPadTextFieldState
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.utils.SystemInformation
import com.zalrelin.messenger.utils.activityViewModel
import com.zalrelin.messenger.utils.PhoneUtils.isValidPhoneNumber
import com.zalrelin.messenger.utils.LinkableText
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.error.display.ErrorMapper
import androidx.compose.material.TextButton
import com.zalrelin.messenger.videoCall.VideoCallService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID

/**
 * Screen entry point. Callbacks created here read State holders made with rememberUpdatedState
 * rather than captured values. Launcher results, permission results and click lambdas can fire
 * after a later recomposition, and this way they still see the current screen state, keypad text
 * and route.
 */
@Composable
fun DialpadScreen(
    enabled: Boolean,
    onTapOpenOutboundCallSettings: () -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    // skipHalfExpanded makes the sheet move only between hidden and fully expanded.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Holds which sheet to show; openOrganizationEndpoints sets it before expanding the sheet, so
    // the content exists when the animation starts.
    val bottomSheet = remember { mutableStateOf<BottomSheet?>(null) }

    val viewModel = activityViewModel<DialpadViewModel>()

    val screenState = viewModel.screenState.collectAsState()
    val screenStateUpdated = rememberUpdatedState(screenState.readScreenState())
    // The view model's initialTextValue seeds the keypad state when it is first remembered.
    val keypadTextFieldState = rememberKeyPadTextFieldState(screenState.readScreenState().initialTextValue)
    val keypadTextFieldStateUpdated = rememberUpdatedState(keypadTextFieldState)
    val entityInfo = screenState.readScreenState().entityInfo
    val textFieldValue = keypadTextFieldState.textFieldValueState.value
    // The picked entity's endpoint is only used while the dialed digits still match it
    val shouldUseEntityInfo = remember(entityInfo, textFieldValue) {
        val dialedNumber = keypadTextFieldState.textFieldValueState.value.text
        val entityNumber = screenState.readScreenState().entityInfo.toEndpoint?.displayValue
            ?.filter { it.isDigit() }
        mutableStateOf(dialedNumber == entityNumber)
    }
    val shouldUseEntityInfoUpdated = rememberUpdatedState(shouldUseEntityInfo.getBooleanValue())
    val createVoiceCallInProgress = remember { mutableStateOf(false) }
    // The permissions requested follow the effective route, a forced route taking precedence over
    // the current one. The set is rebuilt only when either of those two changes.
    val permissions = remember(
        screenState.readScreenState().forceCallRoute,
        screenState.readScreenState().currentRoute
    ) {
        val callRoute = screenState.readScreenState().forceCallRoute ?: screenState.readScreenState().currentRoute
        mutableStateOf(
            when (callRoute) {
                // Softphone calls need READ_PHONE_STATE, cellular calls need CALL_PHONE, and an
                // unknown route asks for both.
                CallRoute.SOFTPHONE -> listOf(Manifest.permission.READ_PHONE_STATE)
                CallRoute.CELLULAR -> listOf(Manifest.permission.CALL_PHONE)
                CallRoute.UNKNOWN__ -> listOf(
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_PHONE_STATE
                )
            }
        )
    }
    // onPermissionsResult runs after a request started by launchPermissionRequest completes. It
    // goes straight to startCallProcess, which repeats the number checks because this path skips
    // dialDialedNumber.
    val phonePermissionsState = rememberMultiplePermissionsState(
        permissions = permissions.readPermissions(),
        onPermissionsResult = {
            startCallProcess(
                coroutineScope = coroutineScope,
                viewModel = viewModel,
                context = context,
                scaffoldState = scaffoldState,
                screenState = screenStateUpdated,
                shouldUseEntityInfo = shouldUseEntityInfoUpdated,
                createVoiceCallInProgress = createVoiceCallInProgress,
                dialedNumber = keypadTextFieldStateUpdated.call().textFieldValueState.value.text
            )
        }
    )
    // Same forced-else-current rule as the permission list; the route also picks the rationale
    // text and is passed to the content for display.
    val effectiveRoute = remember(
        screenState.readScreenState().forceCallRoute,
        screenState.readScreenState().currentRoute
    ) {
        mutableStateOf(screenState.readScreenState().forceCallRoute ?: screenState.readScreenState().currentRoute)
    }
    val effectiveRouteUpdated = rememberUpdatedState(effectiveRoute.readEffectiveRoute())

    // The collector runs only while a call creation is in flight. The effect restarts whenever the
    // screen state or lifecycle instance changes.
    if (createVoiceCallInProgress.isCreateVoiceCallInProgress()) {
        LaunchedEffect(screenState.readScreenState(), lifecycle) {
            // flowWithLifecycle pauses collection while the lifecycle is below STARTED and resumes
            // it when the screen returns.
            ActiveCallFlow(snapshotFlow { screenState.readScreenState() })
                .flowWithLifecycle(lifecycle)
                .collect(
                    DialpadCallStateCollector(
                        coroutineScope,
                        viewModel,
                        createVoiceCallInProgress,
                        context,
                        keypadTextFieldStateUpdated,
                        scaffoldState,
                        lifecycleOwner,
                        phonePermissionsState,
                        screenStateUpdated,
                        shouldUseEntityInfoUpdated,
                        effectiveRouteUpdated,
                        bottomSheet,
                        modalSheetState
                    )
                )
        }
    }

    // Handles the contact picker result, which is launched from onContactPicker with only voice
    // channels allowed.
    val endpointPickerResultLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            return@rememberLauncherForActivityResult
        }

        val data = result.data ?: return@rememberLauncherForActivityResult
        val endpoint = data.getParcelableExtra<Endpoint>("endpoint") ?: return@rememberLauncherForActivityResult
        // The entity is optional, so the view model may receive a null name alongside the
        // endpoint.
        val entity = data.getParcelableExtra<SimpleEntity>("entity")
        // The view model is updated first, then the keypad field is told about the same endpoint.
        viewModel.updateEntityInfo(endpoint, entity?.name)
        keypadTextFieldStateUpdated.call().endpointPicked(endpoint)
    }

    // Opens the outbound line selector only when both a current from-endpoint and at least one
    // default outbound endpoint exist; otherwise the tap does nothing. Only the first default
    // endpoint is offered as the default.
    val openOrganizationEndpoints = {
        val currentFromEndpoint = screenStateUpdated.readScreenStateForEndpoint().currentFromEndpoint
        val defaultEndPoint = screenStateUpdated.readScreenStateForEndpoint().voiceEndpoints.defaultOutboundEndpoints.firstOrNull()
        if (currentFromEndpoint != null && defaultEndPoint != null) {
            bottomSheet.setBottomSheetState(
                BottomSheet.OutboundEndpointSelection(
                    selectedFromEndpoint = currentFromEndpoint,
                    defaultEndpoint = defaultEndPoint,
                    onEndpointSelected = { endpoint ->
                        viewModel.selectEndpoint(endpoint)
                    }
                )
            )
            // The sheet is shown in a coroutine because expanding a ModalBottomSheetState is a
            // suspending animation.
            coroutineScope.launch(block = ShowBottomSheetAction(modalSheetState))
        }
    }

    // Reading screenState, the sheet and the booleans here subscribes this composition, so the
    // content redraws on each change. The lambdas below are the only way the content reaches the
    // view model and the call flow.
    DialpadContent(
        scaffoldState = scaffoldState,
        modalSheetState = modalSheetState,
        bottomSheet = bottomSheet.getBottomSheetState(),
        openOutboundCallEndpointSettings = openOrganizationEndpoints,
        screenState = screenState.readScreenState(),
        keypadTextFieldState = keypadTextFieldState,
        shouldUseEntityInfo = shouldUseEntityInfo.getBooleanValue(),
        callRoute = effectiveRoute.readEffectiveRoute(),
        enabled = enabled,
        onTapOpenOutboundCallSettings = onTapOpenOutboundCallSettings,
        onEducationUpdated = { updateInput ->
            viewModel.markEducationAsShown(updateInput)
        },
        onContactPicker = {
            NavigationIntents.createContactsPickerIntent(
                context = context,
                filters = listOf(ChannelType.VOICE)
            ).let { intent ->
                endpointPickerResultLauncher.launch(intent)
            }
        },
        makeCall = {
            dialDialedNumber(
                coroutineScope = coroutineScope,
                keypadTextFieldState = keypadTextFieldStateUpdated,
                scaffoldState = scaffoldState,
                context = context,
                lifecycleOwner = lifecycleOwner,
                phonePermissionsState = phonePermissionsState,
                viewModel = viewModel,
                screenState = screenStateUpdated,
                shouldUseEntityInfo = shouldUseEntityInfoUpdated,
                createVoiceCallInProgress = createVoiceCallInProgress,
                callRoute = effectiveRouteUpdated
            )
        },
        onDismissError = {
            viewModel.errorShown()
        }
    )
}

/**
 * Stateless presentation layer. It gets all state and actions as parameters and keeps only its own
 * coroutine scope for UI work such as sheet animations.
 */
@Composable
private fun DialpadContent(
    scaffoldState: ScaffoldState,
    modalSheetState: ModalBottomSheetState,
    bottomSheet: BottomSheet?,
    openOutboundCallEndpointSettings: () -> Unit,
    screenState: DialpadViewModel.ScreenState,
    keypadTextFieldState: KeypadTextFieldState,
    shouldUseEntityInfo: Boolean,
    callRoute: CallRoute,
    enabled: Boolean,
    onTapOpenOutboundCallSettings: () -> Unit,
    onEducationUpdated: (UpdateProviderUserEducationInput) -> Unit,
    onContactPicker: () -> Unit,
    makeCall: () -> Unit,
    onDismissError: () -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    SpruceTheme {
        // The error dialog stays up as long as the screen state carries createVoiceCallError. Both
        // outside dismissal and the button call onDismissError, which clears the error in the view
        // model.
        screenState.createVoiceCallError?.let { callError ->
            val dismissError = { onDismissError() }
            val uriHandler = SpruceUriHandlerProvider.uriHandler
            AlertDialog(
                onDismissRequest = dismissError,
                confirmButton = { TextButton(onClick = dismissError, content = DialpadScreenComposables.textButtonContent) },
                text = { LinkableText(text = ErrorMapper.getErrorMessage(context, callError.error), textStyle = getNormalTextStyle(), onLinkClick = { uriHandler.openUri(it) }) }
            )
        }

        // Audio-call colors follow the dark flag of the active theme colors, so the sheet matches
        // light and dark mode.
        val audioColors = if (SpruceColorProvider.colors.isDark) DarkColors else LightColors
        // The sheet content is called inside a composable lambda: a class implementing a composable
        // function type is no Function2 the runtime can invoke as content.
        ProvideAudioColors(audioColors) {
            // DialpadModalSheetContent returns a composable that is invoked at once with the
            // trailing (), inside the ProvideAudioColors scope.
            DialpadModalSheetContent(
                modalSheetState,
                bottomSheet,
                coroutineScope,
                scaffoldState,
                onTapOpenOutboundCallSettings,
                callRoute,
                enabled,
                onEducationUpdated,
                context,
                screenState,
                openOutboundCallEndpointSettings,
                keypadTextFieldState,
                shouldUseEntityInfo,
                makeCall,
                onContactPicker
            )()
        }
    }
}

/**
 * Builds and submits the voice call request once the number and permissions are settled. It is
 * reached from startCallProcessWithPermission and from the permission result callback.
 */
private fun startCallProcess(
    coroutineScope: CoroutineScope,
    viewModel: DialpadViewModel,
    context: Context,
    scaffoldState: ScaffoldState,
    screenState: State<DialpadViewModel.ScreenState>,
    shouldUseEntityInfo: State<Boolean>,
    createVoiceCallInProgress: MutableState<Boolean>,
    dialedNumber: String
) {
    // An empty number and an invalid number get different snackbar messages, and both stop before
    // any request is built.
    if (TextUtils.isEmpty(dialedNumber)) {
        coroutineScope.launch {
            scaffoldState.snackbarHostState.showSnackbar(context.getString(R.string.error_invalid_us_phone_number))
        }
        return
    }

    if (!isValidPhoneNumber(dialedNumber)) {
        coroutineScope.launch {
            scaffoldState.snackbarHostState.showSnackbar(context.getString(R.string.error_invalid_phone))
        }
        return
    }

    val currentOutboundVoiceSettings = screenState.readScreenStateForEndpoint()
    // Without a current from-endpoint the function returns quietly: no snackbar, no request, and
    // the in-progress flag is untouched.
    val currentLineEndpoint = currentOutboundVoiceSettings.currentFromEndpoint
    if (currentLineEndpoint != null) {
        val normalizedDialedNumber = AudioCallComposeActivity.normalizePhoneNumber(dialedNumber)
        // The picked entity's endpoint is used only while the dialed digits still match it, as
        // computed in DialpadScreen.
        val entityLineEndpoints = if (shouldUseEntityInfo.readBooleanState()) {
            screenState.readScreenStateForEndpoint().entityInfo.toEndpoint
        } else {
            null
        }

        // Only one voice call creation at a time
        if (!createVoiceCallInProgress.isCreateVoiceCallInProgress()) {
            createVoiceCallInProgress.setBooleanState(true)

            // A fresh UUID is generated for every attempt.
            val uuid = UUID.randomUUID().toString()
            val providerOrg = SessionUtils.getProviderOrganization()
            val originatingPhoneNumber = Optional.presentIfNotNull(providerOrg?.originatingPhoneNumber)
            val orgId = Session.getOrganizationId()
            val fallbackAddressableIdentity = currentLineEndpoint.addressableValue
            // Exactly one recipient form is sent. With an entity endpoint,
            // toEndpointAddressableValues is [its addressableValue] and toPhoneNumbers is absent.
            // For a typed number such as "5550102000", the endpoints field is absent and
            // toPhoneNumbers holds the single normalized dialed number.
            val recipientAddressableIdentities = entityLineEndpoints
                ?.let { lineEndpoint ->
                    Optional.present(
                        listOf(
                            lineEndpoint.addressableValue
                        )
                    )
                }
                ?: Optional.absent()
            val recipientPhoneNumbers = entityLineEndpoints
                ?.let { lineEndpoint ->
                    Optional.absent<List<String>>()
                }
                ?: Optional.present(
                    listOf(
                        normalizedDialedNumber
                    )
                )
            // Telephony, data network and Wi-Fi readings are taken at the moment of dialing and
            // sent with the request.
            val telephonyFeatureCheck = SystemInformation.hasTelephonyFeature(context)
            val dataNetworkTypeCheck = SystemInformation.dataNetworkType(context)
            val cellularSignalStrength = SystemInformation.cellularSignalStrength(context)
            val dataNetworkInfoInput = Optional.present(
                DataNetworkInfoInput(
                    dataNetworkType = dataNetworkTypeCheck,
                    hasTelephony = telephonyFeatureCheck,
                    signalStrength = cellularSignalStrength
                )
            )
            val wifiAvailable = SystemInformation.isWifiConnected(context)
            val wifiSignalStrength = SystemInformation.wifiSignalStrength(context)
            val wifiInfoInput = Optional.present(
                WifiInfoInput(
                    signalStrength = wifiSignalStrength,
                    wifiConnected = wifiAvailable
                )
            )
            // Only a forced route goes into the request; when forceCallRoute is null the field is
            // absent, and currentRoute is never sent from here.
            val callRoute = screenState.readScreenStateForEndpoint().forceCallRoute

            val callRouteInput = Optional.presentIfNotNull(
                callRoute?.let {
                    CallRouteInput(
                        value = callRoute
                    )
                }
            )
            val createVoiceCallInput = CreateVoiceCallInput(
                data = dataNetworkInfoInput,
                wifi = wifiInfoInput,
                fromEndpointAddressableValue = fallbackAddressableIdentity,
                organizationID = orgId,
                originatingPhoneNumber = originatingPhoneNumber,
                toEndpointAddressableValues = recipientAddressableIdentities,
                toPhoneNumbers = recipientPhoneNumbers,
                uuid = uuid,
                forceCallRoute = callRouteInput
            )
            // callRejected clears the in-progress flag and resets the view model state, so the
            // user can dial again.
            viewModel.createVoiceCall(
                context = context,
                args = VoiceCallViewModel.CreateVoiceCallArgs(
                    toPhoneNumber = normalizedDialedNumber,
                    toEndpoint = entityLineEndpoints, //endpoint when dialing a contact
                    fromEndpoint = currentLineEndpoint,
                    input = createVoiceCallInput
                ),
                callRejected = {
                    createVoiceCallInProgress.setBooleanState(false)
                    viewModel.resetState()
                }
            )
        }
    }
}

/**
 * Click handler for the call button. It reads the keypad text through the updated State so it gets
 * the current digits, validates them, then passes them on for the call-state and permission
 * checks.
 */
internal fun dialDialedNumber(
    coroutineScope: CoroutineScope,
    keypadTextFieldState: State<KeypadTextFieldState>,
    scaffoldState: ScaffoldState,
    context: Context,
    lifecycleOwner: LifecycleOwner,
    phonePermissionsState: MultiplePermissionsState,
    viewModel: DialpadViewModel,
    screenState: State<DialpadViewModel.ScreenState>,
    shouldUseEntityInfo: State<Boolean>,
    createVoiceCallInProgress: MutableState<Boolean>,
    callRoute: State<CallRoute>
) {
    val dialedNumber = keypadTextFieldState.call().textFieldValueState.value.text
    if (TextUtils.isEmpty(dialedNumber)) {
        coroutineScope.launch {
            scaffoldState.snackbarHostState.showSnackbar(context.getString(R.string.error_invalid_us_phone_number))
        }
        return
    }

    if (!isValidPhoneNumber(dialedNumber)) {
        coroutineScope.launch {
            scaffoldState.snackbarHostState.showSnackbar(context.getString(R.string.error_invalid_phone))
        }
        return
    }

    startCallProcessWithPermission(
        context = context,
        lifecycleOwner = lifecycleOwner,
        phonePermissionsState = phonePermissionsState,
        coroutineScope = coroutineScope,
        viewModel = viewModel,
        scaffoldState = scaffoldState,
        screenState = screenState,
        shouldUseEntityInfo = shouldUseEntityInfo,
        createVoiceCallInProgress = createVoiceCallInProgress,
        callRoute = callRoute,
        currentlyDialedNumber = dialedNumber
    )
}

/**
 * Starts the audio call screen for the given call group, then clears the dialpad selection so a
 * picked contact does not carry over.
 */
internal fun startActivityWithRoute(
    context: Context,
    viewModel: DialpadViewModel,
    callGroup: CallGroup
) {
    context.startActivity(
        IntentFactory.audioCallIntent(
            context = context,
            callGroup = callGroup
        )
    )
    viewModel.clearSelection()
}

/**
 * Hands the number to the system dialer through NavigationIntents instead of creating an in-app
 * call, then clears the selection.
 */
internal fun launchDialer(
    context: Context,
    viewModel: DialpadViewModel,
    currentlyDialedNumber: String
) {
    NavigationIntents.callPhoneNumber(context, currentlyDialedNumber, true)
    viewModel.clearSelection()
}

/**
 * Decides, in order, what a call tap does. A connected or held audio call shows the in-progress
 * dialog. Otherwise an active video call offers to reopen it. Otherwise 911 goes to the system
 * dialer. Otherwise the voice call starts once the route's permissions are granted.
 */
private fun startCallProcessWithPermission(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    phonePermissionsState: MultiplePermissionsState,
    coroutineScope: CoroutineScope,
    viewModel: DialpadViewModel,
    scaffoldState: ScaffoldState,
    screenState: State<DialpadViewModel.ScreenState>,
    shouldUseEntityInfo: State<Boolean>,
    createVoiceCallInProgress: MutableState<Boolean>,
    callRoute: State<CallRoute>,
    currentlyDialedNumber: String
) {
    // Existing calls are checked before the number, so even 911 first meets the in-progress
    // dialogs.
    if (GlobalCallGroups.hasConnectedOrHeldCall()) {
        AudioCallService.showInProgressDialog(
            context,
            lifecycleOwner
        )
    } else if (VideoCallService.hasActiveCall()) {
        MaterialDialog(context).show {
            message(R.string.video_call_in_progress_message)
            positiveButton(R.string.open_video_call) {
                try {
                    // Inside the show block, this.context is the dialog's context. A cancelled
                    // PendingIntent is logged and the dialog closes without further action.
                    VideoCallService.openActiveCall(this.context)
                } catch (e: PendingIntent.CanceledException) {
                    Timber.e(e, "<<<<")
                }
            }
            negativeButton(R.string.cancel)
            // Binds the dialog to the screen's lifecycle owner.
            this.lifecycleOwner(lifecycleOwner)
        }
    } else {
        // 911 skips the permission checks and the in-app call path entirely.
        if (TextUtils.equals(currentlyDialedNumber, "911")) {
            launchDialer(
                context = context,
                viewModel = viewModel,
                currentlyDialedNumber = currentlyDialedNumber
            )
        } else {
            val preState = phonePermissionsState
            if (preState.allPermissionsGranted) {
                startCallProcess(
                    coroutineScope = coroutineScope,
                    viewModel = viewModel,
                    context = context,
                    scaffoldState = scaffoldState,
                    screenState = screenState,
                    shouldUseEntityInfo = shouldUseEntityInfo,
                    createVoiceCallInProgress = createVoiceCallInProgress,
                    dialedNumber = currentlyDialedNumber
                )
            } else {
                // When the system says a rationale is due, an indefinite snackbar explains why.
                // The request is launched only if the user taps OK; dismissing it leaves the call
                // unstarted.
                if (preState.shouldShowRationale) {
                    val currentCallRoute = callRoute.getEffectiveCallRoute()
                    // The message matches the permission set chosen for the same route in
                    // DialpadScreen: phone state for softphone, call phone for cellular, both when
                    // unknown.
                    val messageRes = when (currentCallRoute) {
                        CallRoute.SOFTPHONE -> R.string.permission_rationale_read_phone_state
                        CallRoute.CELLULAR -> R.string.permission_rationale_call_phone
                        CallRoute.UNKNOWN__ -> R.string.permission_rationale_call_phone_and_read_phone_state
                    }
                    coroutineScope.launch {
                        val result = scaffoldState.snackbarHostState.showSnackbar(
                            context.getString(messageRes),
                            context.getString(android.R.string.ok),
                            SnackbarDuration.Indefinite
                        )
                        if (result == SnackbarResult.ActionPerformed) {
                            launchPermissionRequest(phonePermissionsState)
                        }
                    }
                } else {
                    // The result of this request comes back through onPermissionsResult in
                    // DialpadScreen, which continues with startCallProcess.
                    launchPermissionRequest(phonePermissionsState)
                }
            }
        }
    }
}

internal fun launchPermissionRequest(phonePermissionsState: MultiplePermissionsState) {
    phonePermissionsState.launchMultiplePermissionRequest()
}

/**
 * Maps a route to its display label; UNKNOWN__ maps to an empty string resource, so no route name
 * is shown.
 */
fun CallRoute.getRouteLabelRes(): Int {
    return when (this) {
        CallRoute.SOFTPHONE -> R.string.softphone
        CallRoute.CELLULAR -> R.string.cellular_network
        CallRoute.UNKNOWN__ -> R.string.empty
    }
}

private fun MutableState<BottomSheet?>.getBottomSheetState(): BottomSheet? = value

internal fun MutableState<BottomSheet?>.setBottomSheetState(bottomSheet: BottomSheet?) {
    value = bottomSheet
}

/**
 * Reading value inside a composable subscribes that composition to the state. Calling it from a
 * callback just returns the value at that moment.
 */
internal fun State<DialpadViewModel.ScreenState>.readScreenState(): DialpadViewModel.ScreenState = value

private fun State<DialpadViewModel.ScreenState>.readScreenStateForEndpoint(): DialpadViewModel.ScreenState = value

private fun State<KeypadTextFieldState>.call(): KeypadTextFieldState = value

private fun MutableState<Boolean>.getBooleanValue(): Boolean = value

private fun State<Boolean>.readBooleanState(): Boolean = value

private fun MutableState<Boolean>.isCreateVoiceCallInProgress(): Boolean = value

/**
 * Writing value schedules recomposition of every reader. For the in-progress flag, that includes
 * the collector block in DialpadScreen.
 */
internal fun MutableState<Boolean>.setBooleanState(newValue: Boolean) {
    value = newValue
}

private fun MutableState<List<String>>.readPermissions(): List<String> = value

private fun MutableState<CallRoute>.readEffectiveRoute(): CallRoute = value

private fun State<CallRoute>.getEffectiveCallRoute(): CallRoute = value
