/*
 * Reacts to a dialpad screen state that carries a created voice call, turning the server's answer
 * into either an in-app call or a proxy-number call sheet. A VoIP answer is wrapped in Twilio
 * credentials and a new outgoing CallGroup, then handed to startActivityWithRoute. A proxy answer
 * fills a PlaceCallSheet in the shared bottom-sheet state and shows it on the given scope. The
 * sheet's endpoint picker runs dialDialedNumber again with the same states this collector holds.
 * Every emission clears the loading flag, and every emission with a response ends by clearing the
 * view model's selection.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package com.zalrelin.messenger.dialpad

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import kotlinx.collections.immutable.persistentListOf
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import app.call.keypad.BottomSheet
import com.zalrelin.messenger.audioCall.CallCredentials
import com.zalrelin.messenger.audioCall.CallData
import com.zalrelin.messenger.audioCall.CallDirection
import com.zalrelin.messenger.audioCall.CallGroup
import com.zalrelin.messenger.audioCall.CallState2
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import com.zalrelin.messenger.keypad.KeypadTextFieldState
import com.zalrelin.messenger.utils.ContactUtils
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@OptIn(ExperimentalPermissionsApi::class)
internal class DialpadCallStateCollector(
    private val coroutineScope: CoroutineScope,
    private val dialpadViewModel: DialpadViewModel,
    private val loadingState: MutableState<Boolean>,
    private val context: Context,
    private val keypadTextFieldState: State<KeypadTextFieldState>,
    private val scaffoldState: ScaffoldState,
    private val lifecycleOwner: LifecycleOwner,
    private val phonePermissionsState: MultiplePermissionsState,
    private val screenState: State<DialpadViewModel.ScreenState>,
    private val shouldUseEntityInfo: State<Boolean>,
    private val route: State<CallRoute>,
    private val currentBottomSheet: MutableState<BottomSheet?>,
    private val sheetState: ModalBottomSheetState,
) : FlowCollector<DialpadViewModel.ScreenState> {

    override suspend fun emit(value: DialpadViewModel.ScreenState) {

        // Cleared before the null check, so a state without a response, such as one carrying only
        // createVoiceCallError, still turns loading off.
        loadingState.value = false

        // With no response the method returns here, so clearSelection at the end is skipped as
        // well.
        val createVoiceCallResponse = value.createVoiceCallResponse ?: return
        val voipCall = createVoiceCallResponse.res.voipCall
        val proxyCall = createVoiceCallResponse.res.proxyCall

        // voipCall is checked first, so if both call kinds are set the proxy branch never runs; if
        // neither is set, only clearSelection follows.
        if (voipCall != null) {
            val twilioSid =
                CallCredentials.TwilioSid(
                    accessToken = voipCall.accessToken,
                    uuid = voipCall.uuid,
                    twilioCallSid = null
                )
            // localGroupId comes from a newly generated client id, not from any id in the
            // response.
            val localId = ContactUtils.newClientId()
            val newCallGroup =
                CallGroup(
                    localGroupId = localId,
                    displayName = voipCall.recipientDisplayName,
                    // Only the second part is shown when the first one is empty
                    // The pair is (label, number) here.
                    subtitle = createVoiceCallResponse.args.displayValueLabelPair.let { it.second to it.first }.run {
                        // After the swap, a pair (A, B) gives "B - A", or just A when B is empty;
                        // for example ("555 0100", "Work") gives "Work - 555 0100".
                        if (first.isEmpty()) second else "$first - $second"
                    },
                    callData = CallData.EMPTY,
                    groupType = CallState2.MainState,
                    twilioType = twilioSid,
                    participants = persistentListOf(),
                    entityId = createVoiceCallResponse.res.entities.firstOrNull()?.id,
                    threadId = createVoiceCallResponse.res.threads.firstOrNull()?.id,
                    direction = CallDirection.OUTGOING
                )
            // This branch leaves the bottom sheet untouched and passes the new group straight to
            // startActivityWithRoute.
            startActivityWithRoute(context, dialpadViewModel, newCallGroup)
        } else if (proxyCall != null) {

            // The recipient name, number and label fall back to empty strings when the response
            // has no entity or the request had no destination endpoint.
            val inputProxyCallDialpad =
                ProxyCallDialpad(
                    proxyPhoneNumber = proxyCall.proxyPhoneNumber,
                    proxyPhoneNumberDisplayValue = proxyCall.proxyPhoneNumberDisplayValue,
                    fromEndpoint = createVoiceCallResponse.args.fromEndpoint,
                    toName = createVoiceCallResponse.res.entities.firstOrNull()?.displayName.orEmpty(),
                    toPhoneNumber = createVoiceCallResponse.args.toEndpoint?.displayValue.orEmpty(),
                    toLabel = createVoiceCallResponse.args.toEndpoint?.label.orEmpty(),
                )

            // Assigning this value swaps the sheet content. Both this sheet and the endpoint
            // picker start from the request's fromEndpoint, not from any later selection.
            currentBottomSheet.value =
                BottomSheet.PlaceCallSheet(
                    selectedFromEndpoint = inputProxyCallDialpad.fromEndpoint,
                    proxyCallDialpad = inputProxyCallDialpad,
                    openFromEndpointSelectionSheet = {
                        currentBottomSheet.value =
                            BottomSheet.OutboundEndpointSelection(
                                selectedFromEndpoint = inputProxyCallDialpad.fromEndpoint,
                                defaultEndpoint = inputProxyCallDialpad.fromEndpoint
                            ) { endpoint ->
                                dialpadViewModel.selectEndpoint(endpoint)
                                // The chosen endpoint is stored in the view model first, so the
                                // repeated dial sees it. It then reuses the captured states,
                                // including loadingState as its in-progress flag.
                                dialDialedNumber(
                                    coroutineScope = coroutineScope,
                                    keypadTextFieldState = keypadTextFieldState,
                                    scaffoldState = scaffoldState,
                                    context = context,
                                    lifecycleOwner = lifecycleOwner,
                                    phonePermissionsState = phonePermissionsState,
                                    viewModel = dialpadViewModel,
                                    screenState = screenState,
                                    shouldUseEntityInfo = shouldUseEntityInfo,
                                    createVoiceCallInProgress = loadingState,
                                    callRoute = route
                                )
                            }
                        coroutineScope.launch(block = ShowBottomSheetAction(sheetState))
                    },
                    // The proxy number is dialed, not the number passed in
                    startCall = { _ ->
                        launchDialer(context, dialpadViewModel, inputProxyCallDialpad.proxyPhoneNumber)
                    }
                )

            // The sheet content is replaced first, then the sheet is shown in a separate
            // coroutine. The next line runs without waiting for the sheet animation.
            coroutineScope.launch(block = ShowBottomSheetAction(sheetState))
        }

        // Reached after either branch, and also when neither call kind is present, so any emission
        // with a response clears the selection.
        dialpadViewModel.clearSelection()
    }
}
