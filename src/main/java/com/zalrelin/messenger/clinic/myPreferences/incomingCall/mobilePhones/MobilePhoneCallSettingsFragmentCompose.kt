/*
 * Hosts the mobile-phone call settings screen as Compose content inside a view-based fragment.
 * onCreateView collects the screen view model's state and passes it, with both activity-scoped
 * view models, to ScreenContent. It also passes callbacks that either push one of three follow-on
 * fragments onto the parent fragment manager's back stack or open the app's system details
 * settings. onViewCreated re-reads the device notification setting into the clinic view model on
 * every resume, so coming back from system settings refreshes it.
 */
package com.zalrelin.messenger.clinic.myPreferences.incomingCall.mobilePhones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.notification.NotificationHelper
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.FullLifecycleObserverAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding

@AndroidEntryPoint
class MobilePhoneCallSettingsFragmentCompose : Hilt_MobilePhoneCallSettingsFragmentCompose() {
    /**
     * Activity-scoped, so the state is shared with other fragments of the same activity and
     * outlives this fragment being replaced.
     */
    private val screenViewModel by activityViewModels<ViewModel>()
    /**
     * Fully qualified because the bare name ViewModel in this package resolves to this screen's
     * own view model class.
     */
    private val clinicViewModel by activityViewModels<com.zalrelin.messenger.clinic.myPreferences.ViewModel>()

    override fun getTransitionType(): BaseFragment.TransitionType =
        BaseFragment.TransitionType.SHARED_AXIS_X

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Disposes the composition when the fragment's view is destroyed rather than on window
            // detach, which matters while this fragment sits on the back stack with its view torn
            // down.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState makes ScreenContent recompose whenever the state flow emits a new
                // ScreenState.
                val screenState = screenViewModel.screenState.collectAsState()
                // Each navigation callback replaces R.id.content and adds to the back stack, so
                // Back returns here; a null selected number is stored as an empty string under
                // "MobilePhoneNumber".
                ScreenContent(
                    screenState = screenState.value,
                    viewModel = screenViewModel,
                    clinicViewModel = clinicViewModel,
                    showScreenMobileHubCallsFragment = {
                        parentFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(
                                R.id.content,
                                MobileNetworkPreferenceFragmentCompose::class.java,
                                null,
                                null,
                            )
                            .addToBackStack(null)
                            .commit()
                    },
                    showScreenMobileCallerIdDisplay = {
                        parentFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(
                                R.id.content,
                                MobileCallerIdDisplayFragmentCompose::class.java,
                                null,
                                null,
                            )
                            .addToBackStack(null)
                            .commit()
                    },
                    showScreenAddNumber = { selectedNumber ->
                        val args = Bundle()
                        args.putString("MobilePhoneNumber", selectedNumber ?: "")
                        parentFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(
                                R.id.content,
                                AddNumberFragmentCompose::class.java,
                                args,
                                null,
                            )
                            .addToBackStack(null)
                            .commit()
                    },
                    showScreenLirbarySystemSettings = {
                        startActivity(IntentFactory.appDetailsSettingsIntent(requireContext()))
                    },
                )
            }
        }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the observer is dropped with the view and onResume runs
        // each time the screen becomes visible again.
        viewLifecycleOwner.lifecycle.addObserver(object : FullLifecycleObserverAdapter() {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // Refresh whether notifications are enabled for this device
                clinicViewModel.updateDeviceNotificationsEnabled(NotificationHelper.areNotificationsEnabled(requireContext()))
            }
        })
    }
}
