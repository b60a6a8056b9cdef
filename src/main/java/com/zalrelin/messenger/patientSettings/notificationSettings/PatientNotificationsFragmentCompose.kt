/*
 * Shows a Compose notification-settings screen inside a fragment that shares its view model with
 * the host activity. The screen reads the view model's state and gets two callbacks: one opens the
 * app's system notification settings and one opens the full-screen-intent settings. Each time the
 * view lifecycle resumes, the fragment reads both system permissions again and passes them to the
 * view model, which marks the state initialized.
 */
package com.zalrelin.messenger.patientSettings.notificationSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import app.binding.ComposeFragmentBinding
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.notification.AudioCallChannelManager
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.NavigationIntents

class PatientNotificationsFragmentCompose : Hilt_PatientNotificationsFragmentCompose() {
    /**
     * activityViewModels scopes the instance to the host activity, so the state outlives this
     * fragment's view and is shared with other fragments of that activity.
     */
    private val viewModel: ViewModel by activityViewModels()
    override fun getTransitionType(): BaseFragment.TransitionType = BaseFragment.TransitionType.SHARED_AXIS_X

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)

        binding.composeView.apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view detaches, so it follows the fragment's view recreation.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState recomposes the screen on each screenState emission; the first
                // lambda opens app notification settings, the second opens full-screen intent
                // settings.
                PatientNotificationsFragmentScreen(viewModel.screenState.collectAsState().value, viewModel, {
                    startActivity(IntentFactory.appNotificationSettingsIntent(requireContext()))
                }, {
                    startActivity(NavigationIntents.createFullScreenIntentSettingsIntent(requireContext()))
                })
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on viewLifecycleOwner so the observer goes away with the view and is added
        // again when the view is recreated.
        viewLifecycleOwner.lifecycle.addObserver(object : BaseLifecycleObserver() {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // Settings may have changed in the system screens, so re-read them on every resume
                viewModel.updateData(
                    deviceEnabled = AudioCallChannelManager.areNotificationsEnabled(requireContext()),
                    fullScreenEnabled = AudioCallChannelManager.canUseFullScreenIntent(requireContext())
                )
            }
        })
    }
}
