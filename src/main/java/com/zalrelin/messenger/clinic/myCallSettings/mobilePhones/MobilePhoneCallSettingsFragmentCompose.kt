/*
 * Shows the mobile-phone call settings as Compose content inside a fragment, rendering the latest
 * state of the activity-scoped view model and turning the screen's callbacks into navigation. The
 * network preference, caller ID display and number editing callbacks each replace the fragment in
 * R.id.content through the parent fragment manager and add the change to the back stack, so Back
 * returns here. The notification callback opens the app's system notification settings. Each time
 * the view lifecycle resumes, the current device notification state is passed to the call-settings
 * view model.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.replace
import androidx.lifecycle.LifecycleOwner
import app.binding.ComposeFragmentBinding
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.notification.AudioCallChannelManager
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import com.zalrelin.messenger.utils.IntentFactory.appNotificationSettingsIntent

class MobilePhoneCallSettingsFragmentCompose : Hilt_MobilePhoneCallSettingsFragmentCompose() {

    /**
     * Scoped to the activity, so this instance and its screen state outlive this fragment being
     * replaced and then restored from the back stack.
     */
    private val viewModel: ViewModel by activityViewModels()
    private val callSettingsViewModel: com.zalrelin.messenger.clinic.myCallSettings.ViewModel by activityViewModels()

    override fun getTransitionType() = BaseFragment.TransitionType.SHARED_AXIS_X

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is released
            // in onDestroyView rather than on window detach, which can happen earlier during the
            // shared-axis transition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Recomposes each time screenState emits a new ScreenState, and collection stops
                // when the composition is disposed.
                val state by viewModel.screenState.collectAsState()

                MobilePhoneCallSettingsFragmentScreen(
                    screenState = state,
                    viewModel = viewModel,
                    settingsViewModel = callSettingsViewModel,
                    changeNetworkPreference = {
                        parentFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace<MobileNetworkPreferenceFragmentCompose>(R.id.content)
                            .addToBackStack(null)
                            .commit()
                    },
                    changeCallerIdPreference = {
                        parentFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace<MobileCallerIdDisplayFragmentCompose>(R.id.content)
                            .addToBackStack(null)
                            .commit()
                    },
                    editMobilePhoneNumber = { inputToPrefill ->
                        val args = Bundle().apply {
                            // A null prefill becomes an empty string, so AddNumberFragmentCompose
                            // always receives the MobilePhoneNumber key.
                            putString("MobilePhoneNumber", inputToPrefill ?: "")
                        }

                        parentFragmentManager
                            .beginTransaction()
                            .setReorderingAllowed(true)
                            .replace<AddNumberFragmentCompose>(
                                R.id.content,
                                args = args
                            )
                            .addToBackStack(null)
                            .commit()
                    },
                    openSystemNotificationSettings = {
                        startActivity(appNotificationSettingsIntent(requireContext()))
                    }
                )
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Refresh the device notification state each time the screen comes back
        viewLifecycleOwner.lifecycle.addObserver(
            object : BaseLifecycleObserver() {
                override fun onResume(owner: LifecycleOwner) {
                    super.onResume(owner)
                    // This also runs on the first display, because onResume follows onViewCreated,
                    // so the value is current on entry and after returning from system settings;
                    // requireContext works because the fragment is attached while its view is
                    // resumed.
                    callSettingsViewModel.updateDeviceNotificationsEnabled(
                        AudioCallChannelManager.areNotificationsEnabled(requireContext())
                    )
                }
            }
        )
    }
}
