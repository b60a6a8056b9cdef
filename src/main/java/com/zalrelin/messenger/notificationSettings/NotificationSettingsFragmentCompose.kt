/*
 * Shows the notification settings screen in a ComposeView, driven by an activity-scoped
 * NotificationSettingsViewModel. Callbacks from the composable open the system app notification
 * settings or the full-screen intent settings. Two sources refresh the view model: each resume of
 * the view lifecycle pushes the current notification and full-screen-intent permission state, and
 * each SettingsUpdated event pushes all session settings. The EventBus registration made in
 * onViewCreated is undone in onDestroyView, so the subscription lasts only as long as the view.
 */
package com.zalrelin.messenger.notificationSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.notification.AudioCallChannelManager
import com.zalrelin.messenger.utils.NavigationIntents as ActivityIntents
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import com.zalrelin.messenger.utils.EventBus
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding
import app.events.SettingsUpdated
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts the NotificationSettingsFragmentScreen composable inside a ComposeView,
 * collecting state from NotificationSettingsViewModel.
 */
@AndroidEntryPoint
class NotificationSettingsFragmentCompose : Hilt_NotificationSettingsFragmentCompose() {

    /**
     * activityViewModels ties the view model to the host activity, so its state survives view
     * recreation and is shared with other fragments of that activity.
     */
    private val viewModelDelegate = activityViewModels<NotificationSettingsViewModel>()
    private val viewModel: NotificationSettingsViewModel
        get() = viewModelDelegate.value

    override fun getTransitionType(): BaseFragment.TransitionType = BaseFragment.TransitionType.SHARED_AXIS_X

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Dispose the composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                // collectAsState recomposes the screen each time screenState emits a new value.
                val screenState by viewModel.screenState.collectAsState()
                NotificationSettingsFragmentScreen(
                    screenState = screenState,
                    viewModel = viewModel,
                    openSystemNotificationSettings = {
                        startActivity(ScreenIntents.appNotificationSettingsIntent(requireContext()))
                    },
                    onTapOpenFullScreenIntentSettings = {
                        startActivity(ActivityIntents.createFullScreenIntentSettingsIntent(requireContext()))
                    },
                )
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the register call in onViewCreated, so events stop arriving once the view is
        // destroyed.
        EventBus.unregister(this)
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SettingsUpdated) {
        val payload = Session.getAllSettings()
        // The !! asserts non-null: a null from Session.getAllSettings throws NullPointerException
        // here.
        viewModel.applyAllSettings(payload!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus.register(this)

        // Rechecks on each resume because both callbacks send the user to system settings, where
        // permissions can change before they return.
        viewLifecycleOwner.lifecycle.addObserver(object : BaseLifecycleObserver() {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                viewModel.updateDeviceAndFullScreenNotifications(
                    AudioCallChannelManager.areNotificationsEnabled(requireContext()),
                    AudioCallChannelManager.canUseFullScreenIntent(requireContext()),
                )
            }
        })
    }
}
