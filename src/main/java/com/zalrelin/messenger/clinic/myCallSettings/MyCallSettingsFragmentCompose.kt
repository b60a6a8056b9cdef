/*
 * Hosts a Compose call-settings screen whose state comes from an activity-scoped view model and
 * whose callbacks open per-device settings fragments or the system notification settings. After
 * the view is created, one coroutine sets loading on, registers for push, may show a
 * softphone-device-changed dialog, loads entity preferences and then sets loading off, in that
 * order. Each time the view resumes, the notifications-enabled flag in the view model is
 * refreshed. The dialog's positive button requests notification permission, and certain denied
 * results open a dialog pointing to the app's status settings.
 */
package com.zalrelin.messenger.clinic.myCallSettings

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding.ComposeFragmentBinding
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.AudioCallPermissionsHelper
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.clinic.myCallSettings.mobilePhones.MobilePhoneCallSettingsFragmentCompose
import com.zalrelin.messenger.clinic.myCallSettings.tablets.TabletCallSettingsFragmentCompose
import com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones.VoipCallSettingsFragmentCompose
import com.zalrelin.messenger.communication.network.jobs.RegisterFCMTokenJob
import com.zalrelin.messenger.notification.AudioCallChannelManager
import com.zalrelin.messenger.ui.DialogQueue as DialogQueueViewModel
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.PermissionUtils
import kotlinx.coroutines.launch

class MyCallSettingsFragmentCompose : Hilt_MyCallSettingsFragmentCompose() {

    /**
     * Both view models are scoped to the activity, so their state is shared with other fragments
     * in the same activity and outlives this fragment's view.
     */
    private val viewModel: ViewModel by activityViewModels()
    private val sharedViewModel: DialogQueueViewModel by activityViewModels()

    /**
     * Built as a property initializer, so the helper exists from construction, before the fragment
     * reaches onCreate.
     */
    private val permissionHelper = AudioCallPermissionsHelper.createForFragment(this) { permissions ->
        onPermissionsResult(permissions)
    }

    /**
     * Show dialog with appropriate actions according to the previously obtained permission status.
     */
    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        val permissionResult = PermissionUtils.fromPermissionMap(requireActivity(), permissions)
        // Nothing to show when every requested permission was granted.
        if (permissionResult.isAllGranted) return

        val permissionResultDetail = permissionResult.getDetail(Manifest.permission.POST_NOTIFICATIONS)
        when {
            // Only the POST_NOTIFICATIONS detail decides; a null detail makes both checks false,
            // so no dialog appears.
            permissionResultDetail?.isPermanentlyDenied == true || permissionResultDetail?.shouldShowRationale == true -> {
                AudioCallPermissionsHelper.showOpenAppStatusDialog(requireContext(), this, sharedViewModel)
            }
        }
    }

    /**
     * Register for push notifications and show the softphone device change notification if needed.
     */
    private suspend fun registerForPush() {
        // Register for FCM messages and handle response to show softphone device
        // change notification.
        val fcmResponse = RegisterFCMTokenJob.fetchFCMTokenAndRegister()
        val previousSoftphoneDevice = fcmResponse?.previousSoftphoneDevice
        // The dialog needs all three conditions: a response, the server flag, and a known previous
        // device whose ID can be recorded.
        if (fcmResponse != null &&
            fcmResponse.showSoftphoneDeviceChangedNotification &&
            previousSoftphoneDevice != null
        ) {
            RegisterFCMTokenJob.showSoftphoneDeviceChangedNotification(
                requireContext(),
                this,
                previousSoftphoneDevice,
                onPositiveButton = {
                    requestNotificationPermission()
                },
                dialogViewModel = sharedViewModel,
            )
            // Recorded right after the show call returns, without waiting for the user to press
            // either button.
            viewModel.updateSoftphoneDeviceChangeNotificationShown(previousSoftphoneDevice.deviceID)
        }
    }

    private fun requestNotificationPermission() {
        // noOp is passed as the last argument, so this call site adds no behavior of its own.
        permissionHelper.requestPermissions(this, requireActivity(), ::noOp)
    }

    override fun getTransitionType() = BaseFragment.TransitionType.SHARED_AXIS_X

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)

        binding.composeView.apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // fragment, so leaving for a back-stack entry frees the UI.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Recomposes the screen on every new screenState value.
                val screenState by viewModel.screenState.collectAsState()

                // Each navigation callback replaces R.id.content in the parent manager and adds
                // the change to the back stack, so Back returns to this screen.
                MyCallSettingsFragmentScreen(
                    screenState,
                    viewModel,
                    openMobilePhoneCallSettings = {
                        parentFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(R.id.content, MobilePhoneCallSettingsFragmentCompose::class.java, null, null)
                            .addToBackStack(null)
                            .commit()
                    },
                    openTabletCallSettings = {
                        parentFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(R.id.content, TabletCallSettingsFragmentCompose::class.java, null, null)
                            .addToBackStack(null)
                            .commit()
                    },
                    openVoipCallSettings = {
                        parentFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(R.id.content, VoipCallSettingsFragmentCompose::class.java, null, null)
                            .addToBackStack(null)
                            .commit()
                    },
                    openSystemNotificationSettings = {
                        startActivity(IntentFactory.appNotificationSettingsIntent(requireContext()))
                    }
                )
            }
        }
        return binding.root
    }

    private fun noOp() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(object : BaseLifecycleObserver() {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // Re-read on each resume because the user may have changed notification settings
                // in the system screen and then come back.
                viewModel.updateDeviceNotificationsEnabled(AudioCallChannelManager.areNotificationsEnabled(requireContext()))
            }
        })
        // The launch is scoped to the view lifecycle, and each step runs sequentially, so
        // getEntityPreferences starts only after push registration and any dialog call have
        // finished.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.updateLoading(true)
            registerForPush()
            viewModel.getEntityPreferences()
            viewModel.updateLoading(false)
        }
    }
}
