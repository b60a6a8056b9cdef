/*
 * Hosts the in-call UI. Each launching or new intent is turned into a CallGroup, either passed in
 * directly or built from an answered invite, and handed to AudioCallService. The activity then
 * binds to that service and keeps the binder's service in the view model's LiveData, and every
 * control reads it through the service property. The composed screen pushes the service's ongoing
 * groups to the view model, which arms or cancels a delayed finish. Five flows over the view
 * model's screen state each feed a collector that reacts to transfer, merge or sheet results. The
 * binding is released in onDestroy.
 */
package com.zalrelin.messenger.audioCall

import app.theme.SpruceTheme
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.telephony.PhoneNumberUtils
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.call.keypad.BottomSheet
import app.call.keypad.TransferType
import com.apollographql.apollo3.api.Optional
import com.twilio.voice.CallInvite
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.incoming.IncomingAudioCallService
import com.zalrelin.messenger.audioCall.ui.BottomSheetResultCollector
import com.zalrelin.messenger.audioCall.ui.BottomSheetStateFlow
import com.zalrelin.messenger.audioCall.ui.AudioMenuItem
import com.zalrelin.messenger.audioCall.ui.CallActionButton
import com.zalrelin.messenger.audioCall.ui.CallMenuVerticalGrid
import com.zalrelin.messenger.audioCall.ui.MenuItem
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.customListAdapter
import android.view.KeyEvent
import com.zalrelin.messenger.audioCall.ui.CallMenuVisibility
import com.zalrelin.messenger.audioCall.ui.CompleteTransferEventCollector
import com.zalrelin.messenger.audioCall.ui.CompleteTransferEventFlow
import com.zalrelin.messenger.audioCall.ui.FilteredFlow
import com.zalrelin.messenger.audioCall.ui.MergeCallBottomMenu
import com.zalrelin.messenger.audioCall.ui.MergeResultCollector
import com.zalrelin.messenger.audioCall.ui.SoftphoneExpandedCallContent
import com.zalrelin.messenger.audioCall.ui.SoftphoneScreenContent
import com.zalrelin.messenger.audioCall.ui.TransferCallBottomMenu
import com.zalrelin.messenger.audioCall.ui.TransferResultCollector
import com.zalrelin.messenger.audioCall.ui.TransferStateFlow
import com.zalrelin.messenger.audioCall.ui.WarmTransferEventCollector
import com.zalrelin.messenger.audioCall.ui.WarmTransferEventFlow
import com.zalrelin.messenger.domain.apollo.type.CancelWarmTransferInput
import com.zalrelin.messenger.domain.apollo.type.CompleteWarmTransferInput
import com.zalrelin.messenger.domain.apollo.type.DialInterimCallInput
import com.zalrelin.messenger.domain.apollo.type.MergeInterimCallInput
import com.zalrelin.messenger.domain.apollo.type.RateResourceType
import com.zalrelin.messenger.domain.apollo.type.TransferVOIPCallInput
import com.zalrelin.messenger.domain.apollo.type.VoipCallLookupKey
import com.zalrelin.messenger.domain.apollo.type.VoipCallLookupKeyType
import com.zalrelin.messenger.domain.interactor.CancelWarmTransferUseCase
import com.zalrelin.messenger.domain.interactor.CompleteWarmTransferUseCase
import com.zalrelin.messenger.domain.interactor.TransferVoipCallInteractor
import com.zalrelin.messenger.notification.NotificationBuilder
import com.zalrelin.messenger.ui.RateResourceActivity
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.SystemInformation
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

/**
 * The in-call screen. It is opened on a call group (an outgoing call the dialer created) or on an
 * incoming call invite the user answered; it hands the group to AudioCallService, binds to the
 * service and shows the groups the service publishes. It finishes shortly after the last group
 * has ended.
 */
@AndroidEntryPoint
class AudioCallComposeActivity : Hilt_AudioCallComposeActivity() {

    @Inject
    lateinit var audioCallInteractor: CancelWarmTransferUseCase

    @Inject
    lateinit var sinkInteractorFactory: CompleteWarmTransferUseCase

    @Inject
    lateinit var callViewModelFactory: TransferVoipCallInteractor

    /**
     * Scoped to this activity's ViewModelStore, so the bound service reference and the screen
     * state survive a configuration change.
     */
    private val viewModel: AudioCallViewModel by viewModels()

    /**
     * Null until the binding connects and again after it drops; every control calls through it
     * with ?., so taps made in that window are ignored.
     */
    private val service: AudioCallService?
        get() = viewModel.getAudioCallService().value

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // A binder of any other type gives null instead of a cast failure, which leaves the
            // controls inert.
            viewModel.getAudioCallService().value = (binder as? AudioCallService.LocalBinder)?.getService()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // The platform calls this when the connection is lost unexpectedly, not on
            // unbindService. Clearing the value makes the controls do nothing until the service
            // connects again.
            viewModel.getAudioCallService().value = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model reads the call group from the "extras" bundle of its saved state.
        if (!intent.hasExtra(EXTRA_EXTRAS)) intent.putExtra(EXTRA_EXTRAS, Bundle(intent.extras ?: Bundle.EMPTY))
        super.onCreate(savedInstanceState)
        // A non-null savedInstanceState means the activity is being recreated and its call was
        // handed over already, so it isn't started twice.
        if (savedInstanceState == null) startCall(intent)
        // With flags 0 the binding never creates the service itself; it connects only to a service
        // that has been started, as startCall does.
        bindService(Intent(this, AudioCallService::class.java), connection, 0)
        // The event wrapper hands its content out once, so an event that was already handled
        // doesn't finish a recreated activity again.
        viewModel.getFinishEvent().observe(this) { event -> event.getContentIfNotHandled()?.let { finish() } }
        setContent(content = { SpruceTheme { AudioCallSurfaceLambda(this)() } })
    }

    /**
     * A new intent delivered to this running instance goes through the same startCall path without
     * recreating the screen.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        startCall(intent)
    }

    /**
     * Hands the intent's call (a group, or an answered invite) to the service. An invite's
     * notification button says answer or decline ("action"); declined, nothing is answered.
     */
    private fun startCall(intent: Intent) {
        val invite = intent.parcelable<CallInvite>(EXTRA_CALL_INVITE)
        // Ringing is stopped for any invite before the code checks whether it was answered or
        // declined.
        if (invite != null) stopRinging()
        // -1 is the fallback when the action extra is missing, and it never equals the reject id,
        // so an invite without an action is treated as answered.
        if (invite != null && intent.getIntExtra(EXTRA_ACTION, -1) == R.id.reject_spruce_call) {
            // A declined invite is rejected and the screen closes. No group is built and the
            // service is neither started nor bound.
            invite.reject(this)
            finish()
            return
        }
        // An explicit call group wins over an invite; with neither, the method returns without
        // starting or binding anything.
        val callGroup = intent.parcelable<CallGroup>(EXTRA_CALL_GROUP)
            ?: invite?.let {
                // The SID extra, when present, replaces the invite's own callSid as the group's
                // identifier.
                incomingCallGroup(invite, intent.getStringExtra(EXTRA_TWILIO_CALL_SID) ?: invite.callSid, intent.getStringExtra(EXTRA_MESSAGE))
            }
            ?: return
        // The service is started before this bind, so the zero-flag binding finds it running.
        AudioCallService.start(this, callGroup)
        bindService(Intent(this, AudioCallService::class.java), connection, 0)
    }

    /** The invite's ringing (its service and notification) stops once it is answered or declined. */
    private fun stopRinging() {
        stopService(Intent(this, IncomingAudioCallService::class.java))
        NotificationBuilder.cancelAudioCallNotification(this)
    }

    /**
     * For an incoming group, the display name falls back to the caller's from value and the
     * subtitle to the provisioned number. A blank caller entity id becomes null, and the local id
     * is freshly generated.
     */
    private fun incomingCallGroup(invite: CallInvite, twilioCallSid: String, message: String?) = CallGroup(
        localGroupId = ContactUtils.newClientId(),
        displayName = invite.getProvisionedNumberDisplayName().ifEmpty { invite.from.orEmpty() },
        subtitle = message ?: invite.getProvisionedNumber(),
        callData = CallData.EMPTY.copy(signalStrength = SystemInformation.currentSignalStrength(this)),
        groupType = CallState2.MainState,
        twilioType = CallCredentials.TwilioName(invite, twilioCallSid),
        participants = persistentListOf(),
        entityId = invite.getCallerEntityId().ifEmpty { null },
        direction = CallDirection.INCOMING,
    )

    /**
     * The screen: the groups the service publishes, expanded ones in full, the others as bars, and
     * the sheet a group's action opened. The view model's answers reach the service and the screen
     * through the call screen's collectors.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun renderMainScreen() {
        val groups = GlobalCallGroups.rememberState().onGoingGroups
        // Keyed on the list, so this reruns whenever the service publishes a different set of
        // groups.
        LaunchedEffect(groups) {
            viewModel.updateCallGroups(groups)
            // An empty list never arms the finish, so the screen isn't closed before the first
            // group shows. For example, one FINISHED group beside one still connected cancels any
            // pending finish.
            if (groups.isNotEmpty() && groups.all { it.callData.groupSessionState == CallConnectionState.FINISHED }) {
                viewModel.delayFinish()
            } else {
                viewModel.cancelDelayedFinish()
            }
        }
        val screenState by viewModel.screenState.collectAsState()
        val scope = rememberCoroutineScope()
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        // Holds the sheet's content and is set just before the sheet is shown; while it is null,
        // only the spacer renders.
        val sheet = remember { mutableStateOf<BottomSheet?>(null) }
        val scaffoldState = rememberScaffoldState()
        // Observed as state so that the collectors launched below see the service once it binds,
        // instead of the null it starts as.
        val boundService = viewModel.getAudioCallService().observeAsState()
        // Keyed on Unit, so the five collectors start once and run until this composition leaves.
        // Each gets its own new false flag, which none of them shares with another.
        LaunchedEffect(Unit) {
            val states = viewModel.screenState
            launch { WarmTransferEventFlow(states).collect(WarmTransferEventCollector(scope, mutableStateOf(false), sheetState, viewModel, sheet, scaffoldState, this@AudioCallComposeActivity, mutableStateOf(false), boundService)) }
            launch { CompleteTransferEventFlow(states).collect(CompleteTransferEventCollector(scope, mutableStateOf(false), this@AudioCallComposeActivity, viewModel, boundService, scaffoldState)) }
            launch { TransferStateFlow(states).collect(TransferResultCollector(scope, mutableStateOf(false), viewModel, boundService)) }
            launch { BottomSheetStateFlow(states).collect(BottomSheetResultCollector(scope, mutableStateOf(false), sheetState, viewModel, sheet, boundService)) }
            launch { FilteredFlow(states).collect(MergeResultCollector(scope, mutableStateOf(false), viewModel, this@AudioCallComposeActivity, boundService, scaffoldState)) }
        }
        ModalBottomSheetLayout(
            sheetContent = {
                Spacer(Modifier.height(1.dp))
                sheet.value?.Content(onClose = { scope.launch { sheetState.hide() } })
            },
            sheetState = sheetState,
        ) {
            // SoftphoneScreenContent returns a content lambda, which is invoked here with the
            // scaffold's padding.
            Scaffold(
                scaffoldState = scaffoldState,
                content = { padding ->
                    SoftphoneScreenContent(
                        screenState = screenState,
                        onAnyItemVisibleChange = {},
                        expandedItems = { _, group -> ExpandedGroup(group, screenState.callGroups, sheetState, sheet) },
                        inPipMode = screenState.isInPipMode,
                        compactItems = { _, group -> CompactGroup(group) },
                    )(padding)
                },
            )
        }
    }

    /**
     * A group in full: its call's controls and the actions the call menu offers for it. A warm
     * transfer's call completes or cancels the transfer; a second call merges or ends.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun ExpandedGroup(group: CallGroup, groups: ImmutableList<CallGroup>, sheetState: ModalBottomSheetState, sheet: MutableState<BottomSheet?>) {
        val scope = rememberCoroutineScope()
        // The content is set before show(), so the sheet opens on the new content. A nested open
        // replaces the visible sheet without hiding it first.
        val open = { bottomSheet: BottomSheet ->
            sheet.value = bottomSheet
            scope.launch { sheetState.show() }
        }
        // The parent is the group whose local id equals this group's callSid. Its lookup key goes
        // into the warm-transfer complete and cancel inputs below.
        val parent = groups.firstOrNull { it.localGroupId == group.callSid }
        val visibility = CallMenuVisibility(groups, group, group.callData, sheetState, sheet.value)
        // Opens two sheets in turn: the transfer type, then a keypad for that type. ASK_FIRST
        // makes the transfer warm, and the call is identified by this group's twilioSid.
        val transfer: () -> Unit = {
            open(BottomSheet.TransferTypeSelection { type ->
                open(BottomSheet.TransferKeypad(type) { number ->
                    val input = TransferVOIPCallInput(
                        callSid = Optional.present(group.twilioSid),
                        lookupKey = Optional.present(group.lookupKey()),
                        toPhoneNumberOrExtension = Optional.present(number),
                        warmTransfer = type == TransferType.ASK_FIRST,
                    )
                    viewModel.transferVoipCall(this@AudioCallComposeActivity, AudioCallViewModel.TransferCallArgs(input, group.localGroupId)) {}
                })
            })
        }
        // A CallIdentity group gets complete or cancel against its parent. A MergeTarget gets
        // merge, which does nothing until backendGroupId is known, or end. Every other state gets
        // the four standard call buttons.
        val actions = when (group.groupState) {
            is CallDetails.CallIdentity -> listOf(
                TransferCallBottomMenu.CompleteWarmTransfer { viewModel.completeWarmTransfer(AudioCallViewModel.CompleteWarmTransferArgs(group, CompleteWarmTransferInput(lookupKey = Optional.present(parent?.lookupKey())))) },
                TransferCallBottomMenu.CancelWarmTransfer { viewModel.cancelWarmTransfer(AudioCallViewModel.CancelWarmTransferArgs(group, CancelWarmTransferInput(lookupKey = Optional.present(parent?.lookupKey())))) },
            )
            is CallDetails.MergeTarget -> listOf(
                MergeCallBottomMenu.Merge { group.backendGroupId?.let { viewModel.mergeInterimCall(AudioCallViewModel.MergeInterimCallArgs(group, MergeInterimCallInput(group.myCallSid.orEmpty(), Session.getOrganizationId(), it))) } },
                MergeCallBottomMenu.End { service?.disconnect(group.localGroupId) },
            )
            else -> listOf(
                CallActionButton.Keypad {
                    // The keypad's close action hides the sheet. Each key press is mapped to a
                    // digit, and keys without one are dropped.
                    open(BottomSheet.KeyPad({ scope.launch { sheetState.hide() } }) { event ->
                        keypadDigit(event)?.let { service?.sendDigits(group.localGroupId, it) }
                    })
                },
                CallActionButton.AddCall {
                    open(BottomSheet.AddCallKeypad { number ->
                        val input = DialInterimCallInput(group.twilioSid, Session.getOrganizationId(), toPhoneNumberOrExtension = Optional.present(number))
                        // The group's local id goes with the dial request, so the view model's
                        // answer can be tied back to the group that asked.
                        viewModel.dialInterimCall(this@AudioCallComposeActivity, AudioCallViewModel.DialInterimCallArgs(input, group.localGroupId)) {}
                    })
                },
                CallActionButton.Transfer(transfer),
                CallActionButton.MergeCalls {
                    // Merges with the first active group that has a backend id, which the
                    // predicate checked before the !! below. When no group qualifies, the tap does
                    // nothing.
                    groups.firstOrNull { it.hasActiveGroupType && it.backendGroupId != null }?.let { interim ->
                        viewModel.mergeInterimCall(AudioCallViewModel.MergeInterimCallArgs(interim, MergeInterimCallInput(group.twilioSid, Session.getOrganizationId(), interim.backendGroupId!!)))
                    }
                },
            )
        }
        Column(Modifier.fillMaxWidth().padding(24.dp)) {
            // The returned content lambda is applied to this column's scope. Hold toggles against
            // the group's current isOnHold value.
            SoftphoneExpandedCallContent(group, { transfer() }, { service?.hold(it.localGroupId, !it.callData.isOnHold) }, this@AudioCallComposeActivity, { sheet.value = it }, scope, ::rateCall, sheetState)(this)
            Text(group.displayName)
            Text(group.subtitle)
            Text(stringResource(group.callData.callGroupStatus.status))
            Row {
                // Mute and end are disabled once the group's status is terminal.
                TextButton(onClick = { service?.mute(group.localGroupId) }, enabled = !group.callData.callGroupStatus.isTerminal()) {
                    Text(stringResource(if (group.callData.isMuted) R.string.unmute else R.string.mute))
                }
                TextButton(onClick = { service?.disconnect(group.localGroupId) }, enabled = !group.callData.callGroupStatus.isTerminal()) {
                    Text(stringResource(R.string.end_call))
                }
                // The audio route in use; the item lists the outputs the audio may take.
                val sink = group.callData.currentSink ?: AudioSinkDetail.EARPIECE
                AudioMenuItem(enabled = true, highlighted = true, audioSink = sink) {
                    // The outputs dialog opens only while the service is bound.
                    service?.let { showAudioOutputs(it) }
                }
            }
            // The group's actions in the call menu's grid, each shown and enabled as the call menu decides; an
            // ended group's own actions (a merged call's card stays shown) have no call left to act on.
            CallMenuVerticalGrid(items = actions) { item ->
                MenuItem(
                    menuItemData = item,
                    active = item is CallActionButton && visibility.isItemVisible(item),
                    enabled = if (item is CallActionButton) visibility.isItemEnabled(item) else !group.callData.callGroupStatus.isTerminal(),
                )
            }
        }
    }

    /** The outputs the call's audio may take, as the video call screen lists them; the one tapped is routed to. */
    private fun showAudioOutputs(service: AudioCallService) = MaterialDialog(this).show {
        title(res = R.string.title_audio_sink)
        customListAdapter(AudioSinkAdapter(service.audioFocusHelper, this))
        // Ties the dialog to this activity's lifecycle, so it is dismissed when the activity is
        // destroyed.
        lifecycleOwner(this@AudioCallComposeActivity)
    }

    /** The digit a keypad key sends as a tone: 0-9, '*' or '#'. */
    private fun keypadDigit(event: KeyEvent): String? = when (event.keyCode) {
        in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> "${event.keyCode - KeyEvent.KEYCODE_0}"
        // Star and pound map to their own characters; any other key outside 0-9 gives null and
        // sends nothing.
        KeyEvent.KEYCODE_STAR -> "*"
        KeyEvent.KEYCODE_POUND -> "#"
        else -> null
    }

    /** The rating screen for the call with this device's [callSid], as a VoIP call the signed-in entity rates. */
    private fun rateCall(callSid: String) = startActivity(
        Intent(this, RateResourceActivity::class.java)
            .putExtra("entityId", Session.getEntityId())
            .putExtra("resourceId", callSid)
            .putExtra("resourceType", RateResourceType.VOIP_CALL),
    )

    /** How the backend finds a group's call: an outgoing one by the uuid it was placed with, an answered one by its SID. */
    private fun CallGroup.lookupKey() = (twilioType as? CallCredentials.TwilioSid)
        ?.let { VoipCallLookupKey(it.uuid, VoipCallLookupKeyType.OUTBOUND_CALL_UUID) }
        ?: VoipCallLookupKey(twilioSid, VoipCallLookupKeyType.INBOUND_CALL_SID)

    /**
     * A collapsed group is a single button labelled with its name and status; a tap asks the
     * service to expand that group.
     */
    @Composable
    private fun CompactGroup(group: CallGroup) {
        TextButton(onClick = { service?.expand(group.localGroupId) }) {
            Text("${group.displayName} · ${stringResource(group.callData.callGroupStatus.status)}")
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // The view model passes the picture-in-picture flag back as screenState.isInPipMode, which
        // the screen content reads.
        viewModel.updatePipMode(isInPictureInPictureMode)
    }

    override fun onDestroy() {
        // The connection is unbound before super.onDestroy, while the activity is still a valid
        // context.
        unbindService(connection)
        super.onDestroy()
    }

    companion object {
        /**
         * Keys of the launching intent's extras; the view model finds the call group inside the
         * bundle stored under "extras".
         */
        private const val EXTRA_EXTRAS = "extras"
        private const val EXTRA_CALL_GROUP = "call_group"
        private const val EXTRA_CALL_INVITE = "call_invite"
        private const val EXTRA_TWILIO_CALL_SID = "twilio_call_sid"
        private const val EXTRA_MESSAGE = "message"
        private const val EXTRA_ACTION = "action"

        /** The number the dialer dials: the typed text with its formatting dropped. */
        @JvmStatic
        fun createDestination(phoneNumber: String): String = normalizePhoneNumber(phoneNumber)

        /** Digits, '+', '*' and '#' only, as the voice SDK dials them. */
        @JvmStatic
        fun normalizePhoneNumber(phoneNumber: String): String = PhoneNumberUtils.normalizeNumber(phoneNumber)

        /** The number formatted for the user's country (as typed when it can't be formatted). */
        @JvmStatic
        fun formatPhoneNumber(phoneNumber: String?): String {
            // A null number becomes the empty string before formatting.
            val number = phoneNumber.orEmpty()
            // formatNumber returns null when it can't format the number, and then the input is
            // returned unchanged.
            return PhoneNumberUtils.formatNumber(number, Locale.getDefault().country) ?: number
        }

        /**
         * API 33 and later use the type-checked overload; older versions fall back to the
         * deprecated untyped lookup, cast to T.
         */
        private inline fun <reified T : android.os.Parcelable> Intent.parcelable(key: String): T? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra(key, T::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelableExtra(key)
            }
    }
}
