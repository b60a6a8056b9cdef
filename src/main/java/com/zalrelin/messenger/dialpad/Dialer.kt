/*
 * Runs a fragment that turns a DialCommand into an outgoing call. show adds it under the "Dialer"
 * tag, onCreate checks the permissions that the stored call route needs, and startCallProcess then
 * starts a progress coroutine, shows a network preference prompt or an endpoint picker, or calls
 * routeCall. routeCall either asks DialerViewModel to create a voice call or opens a proxy call
 * bottom sheet, and the view model's progress, result and error events come back through observers
 * registered in onCreate. Shared state is selectedEndpoint plus the view model's routeState and
 * routeOverride, and the override is cleared after a call is handed off and when the dialer is
 * destroyed.
 */
package com.zalrelin.messenger.dialpad

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.widget.ProgressBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.audioCall.CallCredentials
import com.zalrelin.messenger.audioCall.CallData
import com.zalrelin.messenger.audioCall.CallDirection
import com.zalrelin.messenger.audioCall.CallGroup
import com.zalrelin.messenger.audioCall.CallState2
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.communication.network.responses.toCallRoute
import com.zalrelin.messenger.dialpad.networkPreference.MobileNetworkPreferenceFragmentCompose
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import com.zalrelin.messenger.domain.apollo.type.CallRouteInput
import com.zalrelin.messenger.domain.apollo.type.CreateVoiceCallInput
import com.zalrelin.messenger.domain.apollo.type.DataNetworkInfoInput
import com.zalrelin.messenger.domain.apollo.type.WifiInfoInput
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.EventBus
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.utils.PermissionUtils
import com.zalrelin.messenger.utils.SystemInformation
import dagger.hilt.android.AndroidEntryPoint
import app.events.ResultEvent
import androidx.compose.material.icons.filled.Call
import kotlinx.collections.immutable.persistentListOf
import kotlinx.parcelize.Parcelize
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID
import javax.inject.Inject

@OptIn(ComposeCompilerApi::class)
@AndroidEntryPoint
class Dialer : Hilt_Dialer() {

    /**
     * Filled by Hilt field injection and null until then; no method shown here reads it.
     */
    @JvmField
    @Inject
    var callInteractor: UpdateProviderUserEducationUseCase? = null

    /**
     * Built on first access through the given store, extras and factory providers. It owns route
     * state, the route override, endpoint refresh and call creation, and its events drive the
     * progress dialog, result handling and error dialog.
     */
    internal val callViewModel: DialerViewModel by createViewModelLazy(
        DialerViewModel::class,
        ActivityViewModelStoreProvider(this),
        ActivityCreationExtrasProvider(null, this),
        ActivityViewModelFactoryProvider(this),
    )
    /**
     * Used only as the progress model handed to launchWithFullScreenProgress when no from endpoint
     * can be found.
     */
    private val dialpadViewModel: ProgressViewModel by createViewModelLazy(
        ProgressViewModel::class,
        ActivityViewModelStoreProviderAlt(this),
        ActivityCreationExtrasProviderAlt(null, this),
        ActivityViewModelFactoryProviderAlt(this),
    )

    /**
     * Read once from the arguments that show puts in place. requireArguments throws if the
     * fragment has no arguments, while a missing key yields null, which onCreate treats by closing
     * the dialer.
     */
    internal val dialCommand: DialCommand? by lazy {
        requireArguments().getParcelable<DialCommand>("dialCommand")
    }
    /**
     * Endpoint the user or the command chose to call from; when set it wins over every fallback in
     * currentEndpoint.
     */
    internal var selectedEndpoint: Endpoint? = null
    private var progressDialog: MaterialDialog? = null
    /**
     * Copied from the DialCommand in onCreate and readable from outside, but only this class can
     * change it.
     */
    var source: String? = null
        private set
    /**
     * True when the command gave no from endpoint, or gave the first available voice endpoint;
     * showEndpointPicker offers the default option only when this is false.
     */
    private var isDefaultEndpoint = false

    /**
     * Registered as a field initializer because an activity result launcher must be registered
     * before the fragment is created; both settings launches report back to
     * onMobileNetworkPreferenceResult.
     */
    private val mobileNetworkLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onMobileNetworkPreferenceResult,
    )

    /**
     * Delivered on the main thread only while registered, that is between the lifecycle's create
     * and destroy events set up in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAttachResult(result: ResultEvent) {
        // Removed first so the sticky event is not redelivered to this or a later dialer.
        EventBus.removeStickyEvent(result)
        // Any other result code or request code is ignored, and the
        // sticky event is still consumed.
        if (result.resultCode == Activity.RESULT_OK && result.requestCode == 101) {
            val endpoint = result.data.getParcelableExtra<Endpoint>("endpoint")
            if (endpoint != null) {
                selectedEndpoint = endpoint
                // A picked endpoint is routed at once with the view model's current route,
                // skipping the picker and the permission checks.
                routeCall(endpoint, callViewModel.currentRoute)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // closeDialer only queues removal, so onCreate still runs to the end; the let block below
        // and the route setup then do nothing useful for a missing command.
        if (dialCommand == null) {
            closeDialer()
        }
        dialCommand?.let { dialCommand ->
            val fromEndpoint = dialCommand.fromEndpoint
            selectedEndpoint = fromEndpoint
            val endpointKey = fromEndpoint?.calculateKey()
            // For example, with no from endpoint the key is null and this is true; with a from
            // endpoint whose key differs from the first available voice endpoint's key it is
            // false.
            isDefaultEndpoint = endpointKey == null ||
                    endpointKey == availableVoiceEndpoints.firstOrNull()?.calculateKey()
            source = dialCommand.source
        }

        // EventBus registration follows the fragment lifecycle, so onAttachResult never fires on a
        // destroyed dialer and the dialer is not kept registered after it is gone.
        lifecycle.addObserver(object : BaseLifecycleObserver() {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                EventBus.register(this@Dialer)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                EventBus.unregister(this@Dialer)
            }
        })
        // EventObserver wraps each handler, so the view model's events reach these methods;
        // progress toggles the dialog, results start the call, errors show a dialog.
        callViewModel.showProgress.observe(this, EventObserver(::toggleProgressDialog))
        callViewModel.result.observe(this, EventObserver(::handleCallResult))
        callViewModel.error.observe(this, EventObserver(::showCallError))

        // setup callRoute
        if (savedInstanceState == null) {
            val callRoute = Session.getEntity()?.preferences?.callPreferences?.mobilePhonePreferences?.callRouteMobile?.toCallRoute()
            // CELLULAR needs only CALL_PHONE, SOFTPHONE only READ_PHONE_STATE, and any other
            // route, including a missing preference, needs both before startCallProcess runs.
            when (callRoute) {
                CallRoute.CELLULAR -> ensureCallPhonePermission { startCallProcess() }
                CallRoute.SOFTPHONE -> ensureReadPhoneStatePermissionThen { startCallProcess() }
                else -> ensureCallPermissions { startCallProcess() }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        startCallProcess()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The route override lasts for the life of this dialer only. Destroying the dialer drops a
        // forced route so the next call uses the stored preference.
        callViewModel.routeOverride.value = null
    }

    /**
     * Recomputed on each access from the current endpoints. For example, defaults [A, B] and
     * available [B, C], all voice, join as A, B, B, C, and distinctBy on the key gives A, B, C.
     */
    internal val voiceEndpoints: List<Endpoint>
        get() = (EndpointUtils.currentEndpoints.defaultOutboundEndpoints + EndpointUtils.currentEndpoints.availableOutboundEndpoints).filter { it.channelEnum == ChannelType.VOICE }
            .distinctBy { it.calculateKey() }

    /**
     * Available endpoints only, without the defaults; its first entry counts as the default
     * endpoint for isDefaultEndpoint and both bottom sheets.
     */
    private val availableVoiceEndpoints: List<Endpoint>
        get() = EndpointUtils.currentEndpoints.availableOutboundEndpoints
            .filter { it.channelEnum == ChannelType.VOICE }

    /**
     * Fallback order: the selected endpoint, then the first available voice endpoint, then the
     * first voice endpoint including defaults; null only when all three are empty.
     */
    internal val currentEndpoint: Endpoint?
        get() = selectedEndpoint
            ?: availableVoiceEndpoints.firstOrNull()
            ?: voiceEndpoints.firstOrNull()

    private val hasCallPhonePermission: Boolean
        get() = PermissionUtils.isPermissionGranted(Manifest.permission.CALL_PHONE)

    private val hasReadPhoneStatePermission: Boolean
        get() = PermissionUtils.isPermissionGranted(Manifest.permission.READ_PHONE_STATE)

    /**
     * Each show builds a new dialog around a bare ProgressBar; lifecycleOwner lets
     * material-dialogs dismiss it when the dialer is destroyed.
     */
    private fun toggleProgressDialog(shouldShow: Boolean) {
        if (shouldShow) {
            progressDialog = MaterialDialog(requireContext()).apply {
                customView(view = ProgressBar(requireContext()))
                lifecycleOwner(this@Dialer)
                show()
            }
        } else {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    private fun handleCallResult(result: VoiceCallViewModel.CreateVoiceCallResponse) {
        // A voip call wins when both fields are set; when neither is set the result is ignored and
        // the dialer stays open.
        when {
            result.res.voipCall != null -> result.res.voipCall?.let { call ->
                // Shows "label - number", or only the number when there is no label
                val recipient = result.args.displayValueLabelPair.let { it.second to it.first }
                // For example, a pair ("555", "Home") becomes ("Home", "555") and shows "Home -
                // 555", while ("555", "") shows just "555".
                val details = if (recipient.first.isEmpty()) {
                    recipient.second
                } else {
                    recipient.first + " - " + recipient.second
                }
                // The group carries the voip call's uuid and access token as Twilio credentials,
                // plus the first returned entity and thread ids when the response has any.
                startVoipCall(
                    CallGroup(
                        localGroupId = ContactUtils.newClientId(),
                        displayName = call.recipientDisplayName,
                        subtitle = details,
                        callData = CallData.EMPTY,
                        groupType = CallState2.MainState,
                        participants = persistentListOf(),
                        direction = CallDirection.OUTGOING,
                        twilioType = CallCredentials.TwilioSid(call.uuid, call.accessToken, null),
                        entityId = result.res.entities.firstOrNull()?.id,
                        threadId = result.res.threads.firstOrNull()?.id,
                    )
                )
            }

            result.res.proxyCall != null -> result.res.proxyCall?.let { proxyCall ->
                val endpoint = result.args.toEndpoint!!
                // Reuses the proxy sheet, this time with the proxy number, its display value and
                // the target endpoint filled in, unlike the empty sheet opened by routeCall.
                showProxyCallSheet(
                    endpoint, ProxyCallData(
                        proxyCall.proxyPhoneNumber,
                        proxyCall.proxyPhoneNumberDisplayValue,
                        endpoint,
                    )
                )
            }

            else -> Unit
        }
    }

    private fun showCallError(ex: Exception) {
        // The dialer stays open under the error dialog and closes only once that dialog is
        // dismissed.
        DialogUtils.showErrorDialog(ex, requireContext()).onDismiss { closeDialer() }
    }

    companion object {
        /**
         * Entry point for callers: builds the command, lets the caller change it, then replaces
         * any dialer already under the "Dialer" tag.
         */
        fun show(
            fragmentManager: FragmentManager,
            toEndpoint: Endpoint,
            fromEndpoint: Endpoint?,
            source: String?,
            onPrepareArgs: (DialCommand) -> Unit,
        ) {
            val dialCommand = DialCommand(
                toEndpoint = toEndpoint,
                source = source,
                fromEndpoint = fromEndpoint,
            )
            // Runs before the command is parcelled, so changes to displayNumber or label made here
            // are what the dialer later sends.
            onPrepareArgs(dialCommand)
            // Removing the old dialer first keeps a single fragment under the tag; both
            // transactions use commit, so they run later in the order they were queued.
            fragmentManager.findFragmentByTag("Dialer")?.let { f ->
                fragmentManager.beginTransaction().remove(f).commit()
            }
            fragmentManager.beginTransaction().apply {
                add(
                    Dialer().apply {
                        arguments = Bundle().apply {
                            putParcelable("dialCommand", dialCommand)
                        }
                    },
                    "Dialer",
                )
                commit()
            }
        }

        @Parcelize
        class DialCommand(
            val toEndpoint: Endpoint,
            val source: String?,
            val fromEndpoint: Endpoint?,
            var displayNumber: String? = null,
            var label: String? = null,
        ) : Parcelable
    }

    /**
     * Opens route settings with the current route and override; the result comes back to
     * onMobileNetworkPreferenceResult, which routes the call again.
     */
    internal fun launchCallRouteSettings() {
        mobileNetworkLauncher.launch(
            NavigationIntents.createMobileNetworkIntent(
                requireContext(),
                callViewModel.routeState.value,
                callViewModel.routeOverride.value,
            ),
        )
    }

    /**
     * CELLULAR creates the call through the view model; every other route opens the proxy sheet
     * with no proxy data yet.
     */
    internal fun routeCall(endpoint: Endpoint, route: CallRoute) {
        when (route) {
            CallRoute.CELLULAR -> startCellularCall()
            else -> showProxyCallSheet(endpoint, null)
        }
    }

    /**
     * The from endpoint comes from currentEndpoint, and a missing command closes the dialer with
     * no request sent.
     */
    internal fun startCellularCall() {
        val endpoint = currentEndpoint ?: voiceEndpoints.first()
        val command = dialCommand ?: run {
            closeDialer()
            return
        }

        // Each attempt gets a fresh UUID. Network and wifi state are read at call time, and
        // forceCallRoute is sent only when an override is set. closeDialer is passed as the
        // trailing callback.
        callViewModel.createVoiceCall(
            requireContext(),
            VoiceCallViewModel.CreateVoiceCallArgs(
                toEndpoint = command.toEndpoint,
                fromEndpoint = endpoint,
                input = CreateVoiceCallInput(
                    uuid = UUID.randomUUID().toString(),
                    organizationID = Session.getOrganizationId(),
                    fromEndpointAddressableValue = endpoint.addressableValue,
                    toEndpointAddressableValues = Optional.presentIfNotNull(listOf(command.toEndpoint.addressableValue)),
                    originatingPhoneNumber = Optional.presentIfNotNull(SessionUtils.getProviderOrganization()?.originatingPhoneNumber),
                    originatingThreadID = Optional.presentIfNotNull(command.displayNumber),
                    originatingThreadItemID = Optional.presentIfNotNull(command.label),
                    data = Optional.present(
                        DataNetworkInfoInput(
                            hasTelephony = SystemInformation.hasTelephonyFeature(requireContext()),
                            dataNetworkType = SystemInformation.dataNetworkType(requireContext()),
                            signalStrength = SystemInformation.cellularSignalStrength(requireContext()),
                        )
                    ),
                    wifi = Optional.present(
                        WifiInfoInput(
                            wifiConnected = SystemInformation.isWifiConnected(requireContext()),
                            signalStrength = SystemInformation.wifiSignalStrength(requireContext()),
                        )
                    ),
                    forceCallRoute = Optional.presentIfNotNull(
                        callViewModel.routeOverride.value?.let { routeOverride ->
                            CallRouteInput(routeOverride)
                        }
                    ),
                ),
            ),
        ) { closeDialer() }
    }

    /**
     * Hands the number to the platform dialer, closes this dialer and drops the route override so
     * it does not carry into the next call.
     */
    internal fun dialPhoneNumber(phoneNumber: String) {
        NavigationIntents.callPhoneNumber(requireContext(), phoneNumber, true)
        closeDialer()
        callViewModel.routeOverride.value = null
    }

    /**
     * After the audio call screen is started the dialer closes and the override is dropped, the
     * same cleanup as dialPhoneNumber.
     */
    private fun startVoipCall(callGroup: CallGroup) {
        startActivity(
            IntentFactory.audioCallIntent(
                requireContext(),
                callGroup,
            ),
        )
        closeDialer()
        callViewModel.routeOverride.value = null
    }

    /**
     * Returns without showing anything when there is no available voice endpoint. The sheet gets
     * the icon, the optional from endpoint, the first available voice endpoint and the given
     * endpoint.
     */
    internal fun showVoiceCallWithSoftphoneSheet(
        icon: ImageVector = Icons.Filled.Call,
        endpoint: Endpoint,
        fromEndpoint: Endpoint? = null,
    ) {
        val toEndpoint = availableVoiceEndpoints.firstOrNull() ?: return
        MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            DialogUtils.setComposeContent(
                this,
                true,
                true,
                false,
                false,
                this@Dialer,
                this@Dialer,
                null,
                requireContext(),
                { OutboundEndpointSheetContent(icon, fromEndpoint, toEndpoint, endpoint, this, this@Dialer)() },
            )
            lifecycleOwner(this@Dialer)
            onDismiss { }
        }
    }

    /**
     * Cancelling the sheet closes the dialer. data is null when reached through routeCall and
     * filled when a proxy call result arrives.
     */
    private fun showProxyCallSheet(
        endpoint: Endpoint,
        data: ProxyCallData?,
    ) {
        val fromEndpoint = dialCommand?.fromEndpoint
        MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            DialogUtils.setComposeContent(
                this,
                true,
                true,
                false,
                false,
                this@Dialer,
                this@Dialer,
                null,
                requireContext(),
                { PlaceCallSheetContent(this@Dialer, endpoint, data, this, fromEndpoint)() },
            )
            onCancel { closeDialer() }
            lifecycleOwner(this@Dialer)
        }
    }

    /**
     * Shown by startCallProcess when more than one voice endpoint exists; returns silently when no
     * available voice endpoint exists.
     */
    private fun showEndpointPicker() {
        val fromEndpoint = dialCommand?.fromEndpoint
        val toEndpoint = availableVoiceEndpoints.firstOrNull() ?: return
        // True when some voice endpoint is neither the default nor the requested one
        val isMultiSend = voiceEndpoints.any {
            val key = it.calculateKey()
            key != toEndpoint.calculateKey() && key != fromEndpoint?.calculateKey()
        }
        val shouldShowDefault = !isDefaultEndpoint
        MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            DialogUtils.setComposeContent(
                this,
                true,
                true,
                false,
                false,
                this@Dialer,
                this@Dialer,
                null,
                requireContext(),
                { EndpointSheetContent(shouldShowDefault, fromEndpoint, toEndpoint, isMultiSend, this, this@Dialer)() },
            )
            lifecycleOwner(this@Dialer)
        }
    }

    /**
     * Committing after the state is saved would throw, so once state is saved this does nothing
     * and the dialer stays attached; it also does nothing if the fragment is not added.
     */
    internal fun closeDialer() {
        if (isAdded && !parentFragmentManager.isStateSaved) {
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    /**
     * Asks for both permissions in one request with code 500; the answer lands in
     * onRequestPermissionsResult.
     */
    private fun requestCallAndPhoneStatePermissions() {
        PermissionUtils.requestFragmentPermissions(
            this,
            500,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
        )
    }

    private fun requestCallPhonePermission() {
        PermissionUtils.requestFragmentPermissions(
            this,
            400,
            Manifest.permission.CALL_PHONE,
        )
    }

    private fun requestReadPhoneStatePermission() {
        PermissionUtils.requestFragmentPermissions(
            this,
            600,
            Manifest.permission.READ_PHONE_STATE,
        )
    }

    private fun showMobileNetworkPreferencePrompt() {
        mobileNetworkLauncher.launch(
            NavigationIntents.createMobileNetworkIntent(
                requireContext(),
                callViewModel.routeState.value,
                callViewModel.routeOverride.value,
                true,
            ),
        )
    }

    /**
     * Only OK goes on with the request; Cancel or dismissing the dialog closes the dialer, so a
     * refused rationale ends the call attempt.
     */
    private fun showPermissionRationale(@StringRes messageRes: Int, onAccepted: () -> Unit) {
        MaterialDialog(requireContext()).apply {
            title(R.string.permission_required)
            message(messageRes)
            positiveButton(R.string.okay) { onAccepted() }
            negativeButton(R.string.cancel) { closeDialer() }
            onCancel { closeDialer() }
            show()
        }
    }

    /**
     * A cancelled or empty result leaves route state and override as they were but still goes on
     * to route the call.
     */
    private fun onMobileNetworkPreferenceResult(result: ActivityResult) {
        val preferenceResult = result.data?.getParcelableExtra<MobileNetworkPreferenceFragmentCompose.MobileNetworkPreferenceResult>(
            "mobileNetworkPreferenceResult",
        )
        if (preferenceResult != null) {
            callViewModel.routeState.value = preferenceResult.callRoute
            callViewModel.routeOverride.value = preferenceResult.forceCallRoute
        }

        // With an endpoint it routes straight away, without the picker or prompt; only when no
        // endpoint exists does the full call process start again.
        currentEndpoint?.let { endpoint -> routeCall(endpoint, callViewModel.currentRoute) }
            ?: startCallProcess()
    }

    internal fun startCallProcess() {
        // Runs as the callback given to updateEndpointsIfRequired, so the endpoint lists it reads
        // have been refreshed when needed.
        fun startCall() {
            val fromEndpoint = currentEndpoint ?: voiceEndpoints.firstOrNull() ?: dialCommand?.fromEndpoint
            if (fromEndpoint == null) {
                // No endpoint to call from: the view model runs StartCallCoroutine behind a full
                // screen progress shown through dialpadViewModel.
                callViewModel.launchWithFullScreenProgress(this, dialpadViewModel, StartCallCoroutine(this))
                return
            }

            val providerUserEducation = SessionUtils.getProviderOrganization()?.providerUserEducation
            // When this flag is set, the prompt's result continues the call through
            // onMobileNetworkPreferenceResult, so the picker below is skipped.
            if (providerUserEducation?.showMobileSoftphonesCallingPreferencePromptBeforeCall == true) {
                showMobileNetworkPreferencePrompt()
                return
            }

            // Two or more voice endpoints, defaults included, make the user pick; with one, it is
            // selected and the call is routed directly.
            if (voiceEndpoints.size > 1) {
                showEndpointPicker()
                return
            }

            selectedEndpoint = fromEndpoint
            routeCall(fromEndpoint, callViewModel.currentRoute)
        }

        callViewModel.updateEndpointsIfRequired(::startCall)
    }

    private fun ensureCallPermissions(onGranted: () -> Unit) {
        val phonePermission = hasCallPhonePermission
        val readPhonePermission = hasReadPhoneStatePermission
        // When both permissions are held the callback runs at once; any other combination goes to
        // requestPhonePermissions, which asks for both together.
        when {
            phonePermission && readPhonePermission -> onGranted()
            (phonePermission && readPhonePermission).not() -> requestPhonePermissions()
            phonePermission.not() -> requestCallPhonePermissionRationale()
            readPhonePermission.not() -> ensureReadPhoneStatePermission()
        }
    }

    /**
     * A denial leads to a request; after the answer the flow resumes through
     * onRequestPermissionsResult, not through onGranted.
     */
    private fun ensureCallPhonePermission(onGranted: () -> Unit) {
        if (hasCallPhonePermission) {
            onGranted()
        } else {
            requestCallPhonePermissionRationale()
        }
    }

    private fun requestPhonePermissions() {
        val shouldShowReadPhoneStateRationale = PermissionUtils.shouldShowRationale(
            requireActivity(),
            Manifest.permission.READ_PHONE_STATE,
        )
        val shouldShowRationale = PermissionUtils.shouldShowRationale(
            requireActivity(),
            Manifest.permission.CALL_PHONE,
        )

        // The CALL_PHONE rationale takes priority; with neither rationale due, both permissions
        // are requested with no dialog.
        val message = when {
            shouldShowRationale -> R.string.permission_rationale_call_phone
            shouldShowReadPhoneStateRationale -> R.string.permission_rationale_read_phone_state
            else -> null
        }
        message?.let { messageRes ->
            showPermissionRationale(messageRes) {
                requestCallAndPhoneStatePermissions()
            }
        } ?: requestCallAndPhoneStatePermissions()
    }

    /**
     * Same pattern as ensureCallPhonePermission but for READ_PHONE_STATE, used by the SOFTPHONE
     * route.
     */
    private fun ensureReadPhoneStatePermissionThen(onGranted: () -> Unit) {
        if (hasReadPhoneStatePermission) {
            onGranted()
        } else {
            ensureReadPhoneStatePermission()
        }
    }

    private fun ensureReadPhoneStatePermission() {
        // The rationale dialog appears only when the platform says one should be shown; otherwise
        // the request with code 600 goes out directly.
        if (PermissionUtils.shouldShowRationale(requireActivity(), Manifest.permission.READ_PHONE_STATE)) {
            showPermissionRationale(R.string.permission_rationale_read_phone_state, ::requestReadPhoneStatePermission)
        } else {
            requestReadPhoneStatePermission()
        }
    }

    private fun requestCallPhonePermissionRationale() {
        // Same as above for CALL_PHONE with request code 400.
        if (PermissionUtils.shouldShowRationale(requireActivity(), Manifest.permission.CALL_PHONE)) {
            showPermissionRationale(R.string.permission_rationale_call_phone, ::requestCallPhonePermission)
        } else {
            requestCallPhonePermission()
        }
    }
}
