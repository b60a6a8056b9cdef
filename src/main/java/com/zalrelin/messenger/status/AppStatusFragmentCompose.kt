/*
 * Shows a Compose status screen that reports whether call and message notifications, microphone,
 * camera and phone permissions, full-screen intents, battery optimization and app hibernation are
 * set up, and sends each tap to a system settings screen or a permission prompt. onCreateView
 * hosts AppStatusScreen and hands it callbacks. onViewCreated ties refreshPermissionStatus to
 * every resume of the view. That method reads the system state, pushes it into the activity-scoped
 * view model in one call, then fetches the hibernation status asynchronously and applies it on the
 * main thread. Permission results and returns from settingsLauncher trigger the same refresh.
 */
package com.zalrelin.messenger.status

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.content.PackageManagerCompat
import androidx.core.content.UnusedAppRestrictionsConstants
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.notification.AudioCallChannelManager
import com.zalrelin.messenger.utils.NavigationIntents as ActivityIntents
import com.zalrelin.messenger.utils.AnalyticsTracker
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.PermissionUtils
import com.zalrelin.messenger.utils.setDialogCancelable
import app.binding.ComposeFragmentBinding
import timber.log.Timber

class AppStatusFragmentCompose : Hilt_AppStatusFragmentCompose() {
    override fun getTransitionType(): BaseFragment.TransitionType =
        BaseFragment.TransitionType.SHARED_AXIS_X

    /**
     * A null channel counts as high importance, so a channel that cannot be found is reported as
     * active. For example, IMPORTANCE_DEFAULT (3) is below IMPORTANCE_HIGH (4) and gives false.
     */
    fun isChannelImportanceHigh(channel: NotificationChannel?): Boolean =
        channel == null || channel.importance >= NotificationManager.IMPORTANCE_HIGH

    /**
     * For a null channel the safe call yields null, which never equals IMPORTANCE_NONE, so a
     * missing channel is never reported as blocked.
     */
    fun isChannelBlocked(channel: NotificationChannel?): Boolean =
        channel?.importance == NotificationManager.IMPORTANCE_NONE

    /**
     * Scoped to the activity, so the screen state is shared with the activity and outlives this
     * fragment's view; the hibernation callback reads its current value directly.
     */
    private val viewModel by activityViewModels<ViewModel>()

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment reaches STARTED. Its result is only sent to analytics.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onNotificationPermissionResult(granted)
        }

    /**
     * Every permission request made from this screen goes through this launcher, including the
     * single POST_NOTIFICATIONS request, so all outcomes reach handlePermissionResult.
     */
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result: Map<String, Boolean> ->
            handlePermissionResult(
                result,
            )
        }

    /**
     * The returned ActivityResult is ignored. Coming back from any screen started here just
     * re-reads every status.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result: ActivityResult ->
        refreshPermissionStatus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)

        binding.composeView.apply {
            // Ties the composition to the fragment's view lifecycle rather than to the fragment,
            // so it is disposed when the view is destroyed, for example on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppStatusScreen(
                    viewModel = viewModel,
                    onOpenAppInfo = { openAppInfo() },
                    onOpenNotificationSettings = { channelId ->
                        if (AudioCallChannelManager.areNotificationsEnabled(requireContext())) {
                            val channel = NotificationManagerCompat.from(requireContext())
                                .getNotificationChannel(channelId)
                            // Traced: importance DEFAULT is neither blocked nor high, so the
                            // explanation dialog appears first. NONE is blocked, and a null
                            // channel counts as high, so both open the channel settings directly.
                            if (!isChannelBlocked(channel) && !isChannelImportanceHigh(channel)) {
                                // The channel is enabled but not shown prominently, explain before opening its settings
                                MaterialDialog(requireContext())
                                    .message(R.string.channel_notifications_importance_not_high_message)
                                    .positiveButton(R.string.open_settings) {
                                        openChannelSettings(channelId)
                                    }
                                    .negativeButton(R.string.cancel)
                                    .apply { lifecycleOwner(viewLifecycleOwner) }
                                    .apply { setDialogCancelable(false) }
                                    .show()
                            } else {
                                openChannelSettings(channelId)
                            }
                        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            openAppInfo()
                        } else {
                            permissionsLauncher.launch(
                                listOf(Manifest.permission.POST_NOTIFICATIONS).toTypedArray(),
                            )
                        }
                    },
                    onOpenFullScreenSettings = {
                        val intent =
                            ActivityIntents.createFullScreenIntentSettingsIntent(requireContext())
                        startActivity(intent)
                    },
                    onOpenBatterySettings = {
                        val intent =
                            ActivityIntents.createBatteryOptimizationIntent(requireContext())
                        startActivity(intent)
                    },
                    onOpenAppHibernationSettings = {
                        val isExempt = viewModel.screenState.value.exemptFromAppHibernation
                        if (isExempt) {
                            openUnusedAppRestrictionsSettings()
                        } else {
                            showHibernationGuideDialog()
                        }
                    },
                    onOpenPermissionsSettings = { permissions, openSettings ->
                        if (openSettings) {
                            openAppDetailsSettings()
                        } else {
                            permissionsLauncher.launch(permissions.toTypedArray())
                        }
                    },
                )
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Re-reading on every resume covers returns from screens opened with plain startActivity,
        // which deliver no result callback.
        viewLifecycleOwner.lifecycle.addObserver(object : BaseLifecycleObserver() {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                refreshPermissionStatus()
            }
        })
    }

    /**
     * Needs the fragment to be attached, since every read goes through requireContext. The
     * synchronous results are sent together in one updateNotificationsData call; the hibernation
     * data arrives later and separately.
     */
    fun refreshPermissionStatus() {
        fun Int.isGranted(): Boolean = this == PackageManager.PERMISSION_GRANTED

        val recordAudioStatus =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
        // The microphone foreground-service permission exists only from API 34. Below that it is
        // counted as granted, so the combined check reduces to RECORD_AUDIO alone.
        val recordAudioFgsStatus =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.FOREGROUND_SERVICE_MICROPHONE,
                )
            } else {
                PackageManager.PERMISSION_GRANTED
            }
        val cameraStatus =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        // Same rule as for the microphone: below API 34, only CAMERA decides
        // cameraPermissionsGranted.
        val cameraFgsStatus =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.FOREGROUND_SERVICE_CAMERA,
                )
            } else {
                PackageManager.PERMISSION_GRANTED
            }
        val readPhoneStateStatus =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_PHONE_STATE)
        val callPhoneStatus =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE)

        // These lookups may return null; isChannelImportanceHigh then reports the channel as
        // active.
        val audioCallChannel =
            AudioCallChannelManager.getAudioCallChannel(requireContext())
        val videoCallChannel =
            AudioCallChannelManager.getVideoCallChannel(requireContext())
        val messageChannel =
            AudioCallChannelManager.getDefaultChannel(requireContext())

        val powerManager = requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager
        val isBatteryIgnored =
            powerManager.isIgnoringBatteryOptimizations(requireContext().packageName)

        val isNotifEnabled = AudioCallChannelManager.areNotificationsEnabled(requireContext())
        val isFullScreenEnabled =
            AudioCallChannelManager.canUseFullScreenIntent(requireContext())

        // Example: on API 34 with RECORD_AUDIO granted but FOREGROUND_SERVICE_MICROPHONE denied,
        // this is false and the microphone row shows as not granted.
        val audioPermissionsGranted = recordAudioStatus.isGranted() &&
            recordAudioFgsStatus.isGranted()

        val phoneStateGranted = readPhoneStateStatus.isGranted()

        val callPhoneGranted = callPhoneStatus.isGranted()

        val videoPermissionsGranted = cameraStatus.isGranted() &&
            cameraFgsStatus.isGranted()

        viewModel.updateNotificationsData(
            deviceNotificationsEnabled = isNotifEnabled,
            audioCallChannelActive = isChannelImportanceHigh(audioCallChannel),
            videoCallChannelActive = isChannelImportanceHigh(videoCallChannel),
            defaultChannelActive = isChannelImportanceHigh(messageChannel),
            fullScreenNotificationEnabled = isFullScreenEnabled,
            microphonePermissionsGranted = audioPermissionsGranted,
            readPhoneStatePermissionGranted = phoneStateGranted,
            callPhonePermissionGranted = callPhoneGranted,
            cameraPermissionsGranted = videoPermissionsGranted,
            ignoringBatteryOptimizations = isBatteryIgnored,
        )

        // The status comes back as a future. The listener runs on the main executor, so the view
        // model update happens on the main thread once the future has completed.
        val future = PackageManagerCompat.getUnusedAppRestrictionsStatus(requireContext())
        future.addListener({
            val appRestrictionsStatus = future.get()
            applyHibernationStatus(appRestrictionsStatus)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Values not listed here match no branch and leave the hibernation data unchanged. ERROR and
     * FEATURE_NOT_AVAILABLE hide the settings entry entirely.
     */
    private fun applyHibernationStatus(appRestrictionsStatus: Int) {
        when (appRestrictionsStatus) {
            UnusedAppRestrictionsConstants.ERROR,
            UnusedAppRestrictionsConstants.FEATURE_NOT_AVAILABLE,
            -> {
                viewModel.updateAppHibernationData(
                    exemptFromAppHibernation = false,
                    showAppHibernationSettings = false,
                )
            }

            // DISABLED means the app is already exempt from hibernation.
            UnusedAppRestrictionsConstants.DISABLED -> {
                viewModel.updateAppHibernationData(
                    exemptFromAppHibernation = true,
                    showAppHibernationSettings = true,
                )
            }

            // The API-level variants mean restrictions are active, so they all map to
            // (false, true).
            UnusedAppRestrictionsConstants.API_30_BACKPORT,
            UnusedAppRestrictionsConstants.API_30,
            UnusedAppRestrictionsConstants.API_31,
            -> {
                viewModel.updateAppHibernationData(
                    exemptFromAppHibernation = false,
                    showAppHibernationSettings = true,
                )
            }
        }
    }

    /**
     * Uses settingsLauncher rather than startActivity so the statuses are refreshed as soon as the
     * user comes back.
     */
    private fun showOpenSettingsDialog() {
        MaterialDialog(requireContext())
            .message(R.string.open_settings_message)
            .positiveButton(R.string.open_settings) {
                // Open app settings
                val intent = IntentFactory.appDetailsSettingsIntent(requireContext())
                settingsLauncher.launch(intent)
            }
            .negativeButton(R.string.cancel)
            .apply { lifecycleOwner(viewLifecycleOwner) }
            .apply { setDialogCancelable(false) }
            .show()
    }

    /**
     * Also launched through settingsLauncher. An UnsupportedOperationException from building the
     * intent is treated as the feature being unavailable, so the entry is hidden. Any other
     * exception is only logged and the state stays as it was.
     */
    private fun openUnusedAppRestrictionsSettings() {
        try {
            val intent =
                IntentCompat.createManageUnusedAppRestrictionsIntent(
                    requireContext(),
                    requireContext().packageName,
                )
            settingsLauncher.launch(intent)
        } catch (_: UnsupportedOperationException) {
            viewModel.updateAppHibernationData(
                exemptFromAppHibernation = false,
                showAppHibernationSettings = false,
            )
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Opened with startActivity, so the refresh on return relies on the onResume observer.
     */
    private fun openAppDetailsSettings() {
        val intent = IntentFactory.appDetailsSettingsIntent(requireContext())
        startActivity(intent)
    }

    private fun openChannelSettings(channelId: String) {
        val intent = IntentFactory.channelNotificationSettingsIntent(requireContext(), channelId)
        startActivity(intent)
    }

    /**
     * Despite the name, this opens the app's notification settings screen built by IntentFactory.
     */
    private fun openAppInfo() {
        val intent = IntentFactory.appNotificationSettingsIntent(requireContext())
        startActivity(intent)
    }

    /**
     * Only records the outcome in analytics; no status refresh happens here.
     */
    private fun onNotificationPermissionResult(granted: Boolean) {
        AnalyticsTracker.trackEventFull("notifications_permission_result", mapOf("isGranted" to granted.toString()))
    }

    /**
     * Decision order: refresh first, so the screen is updated even on the early returns. If
     * everything was granted, stop. If the POST_NOTIFICATIONS detail reports granted or
     * permanently denied, open notification settings. Any other outcome shows the settings dialog.
     * For example, a denied CAMERA request has no POST_NOTIFICATIONS detail, so it falls through
     * to the dialog.
     */
    private fun handlePermissionResult(result: Map<String, Boolean>) {
        // Track the result
        AnalyticsTracker.trackEventFull("notifications_permission_result", mapOf("permissions" to result.toString()))

        refreshPermissionStatus()
        Log.d("TAG>>>", "permissions = $result")

        // The activity is passed along with the result map so PermissionUtils can build
        // per-permission details.
        val permissionResult = PermissionUtils.fromPermissionMap(requireActivity(), result)

        if (permissionResult.isAllGranted) {
            return
        }

        val notificationPermDetail =
            permissionResult.getDetail(Manifest.permission.POST_NOTIFICATIONS)

        if (notificationPermDetail?.isGranted == true ||
            notificationPermDetail?.isPermanentlyDenied == true
        ) {
            openAppInfo()
            return
        }

        showOpenSettingsDialog()
    }

    /**
     * Picks two localized fragments by SDK level and fills them into the guide text: the info
     * location first, the toggle label second. Traced: API 32 (S_V2) gives app_info and
     * remove_permission_free_space. API 30 (R) gives app_info_permission and
     * remove_permission_if_unused. API 29 gives app_hibernation_setting_location_below_11 and
     * remove_permission_if_unused.
     */
    private fun showHibernationGuideDialog() {
        val sdk = Build.VERSION.SDK_INT

        val pauseStringRes = when {
            sdk >= Build.VERSION_CODES.TIRAMISU -> {
                R.string.pause_app_activity_if_unused
            }

            // S..S_V2 is the inclusive range 31–32. Levels 33 and above were already taken by the
            // branch above.
            sdk in Build.VERSION_CODES.S..Build.VERSION_CODES.S_V2 -> {
                R.string.remove_permission_free_space
            }

            else -> {
                R.string.remove_permission_if_unused
            }
        }

        val infoStringRes = when {
            sdk >= Build.VERSION_CODES.S -> {
                R.string.app_info
            }

            sdk == Build.VERSION_CODES.R -> {
                R.string.app_info_permission
            }

            else -> {
                R.string.app_hibernation_setting_location_below_11
            }
        }

        val message = getString(
            R.string.app_hibernation_guide_dialogue_text,
            getString(infoStringRes),
            getString(pauseStringRes),
        )

        MaterialDialog(requireContext())
            .title(R.string.prevent_app_hibernation)
            .message(text = message)
            .positiveButton(R.string.go_to_app_info) {
                // Goes through openUnusedAppRestrictionsSettings, so an unsupported device hides
                // the entry and a return from settings refreshes every status.
                openUnusedAppRestrictionsSettings()
            }
            .negativeButton(R.string.cancel)
            .apply { lifecycleOwner(viewLifecycleOwner) }
            .apply { setDialogCancelable(false) }
            .show()
    }
}
