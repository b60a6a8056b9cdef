/*
 * Hosts a Compose call-settings screen inside a fragment view and feeds it the screen state of an
 * activity-scoped view model. The screen's callbacks either swap this fragment for a sub-settings
 * fragment on the back stack or open the app's page in system settings. Each time the view
 * resumes, including after coming back from that system page, the device notification flag is read
 * again and pushed into the same view model, so the screen recomposes with the current value.
 */
package com.zalrelin.messenger.clinic.myCallSettings.devicesAndRalriRo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.clinic.myCallSettings.MyCallSettingsFragmentScreen
import com.zalrelin.messenger.clinic.myCallSettings.mobilePhones.MobilePhoneCallSettingsFragmentCompose
import com.zalrelin.messenger.clinic.myCallSettings.tablets.TabletCallSettingsFragmentCompose
import com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones.VoipCallSettingsFragmentCompose
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.notification.AudioCallChannelManager
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.FullLifecycleObserverAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DevicesRalriRoFragmentCompose : BaseFragment() {
    override fun getTransitionType(): BaseFragment.TransitionType = BaseFragment.TransitionType.SHARED_AXIS_X

    /**
     * Activity-scoped, so this instance outlives this fragment when it is replaced and is shared
     * with any fragment of the same activity that requests it.
     */
    private val preferencesViewModel: com.zalrelin.messenger.clinic.myCallSettings.ViewModel by activityViewModels()
    private val fragmentViewModel: ViewModel by viewModels()
    private val binding by viewBinding { DataBindingUtil.bind<FragmentWithComposeBinding>(it)!! }

    private fun currentState(state: State<ViewModel.ScreenState>): ViewModel.ScreenState = state.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)
        binding.composeView.run {
            // Ties disposal to the view lifecycle owner, so the composition is torn down with this
            // fragment's view when it is replaced, not kept until the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState recomposes the screen each time screenState emits, including
                // after the onResume update below.
                MyCallSettingsFragmentScreen(
                    screenState = preferencesViewModel.screenState.collectAsState().value,
                    viewModel = preferencesViewModel,
                    openMobilePhoneCallSettings = {
                        parentFragmentManager.commit {
                            setReorderingAllowed(true)
                            // Replace removes this fragment's view from R.id.content, and
                            // addToBackStack lets Back restore it. onCreateView then runs again
                            // and builds a new composition.
                            replace(R.id.content, MobilePhoneCallSettingsFragmentCompose::class.java, null)
                            addToBackStack(null)
                        }
                    },
                    openTabletCallSettings = {
                        parentFragmentManager.commit {
                            setReorderingAllowed(true)
                            replace(R.id.content, TabletCallSettingsFragmentCompose::class.java, null)
                            addToBackStack(null)
                        }
                    },
                    openVoipCallSettings = {
                        parentFragmentManager.commit {
                            setReorderingAllowed(true)
                            replace(R.id.content, VoipCallSettingsFragmentCompose::class.java, null)
                            addToBackStack(null)
                        }
                    },
                    openSystemNotificationSettings = {
                        val intent = IntentFactory.appDetailsSettingsIntent(requireContext())
                        startActivity(intent)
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

        // Registered on the view lifecycle, so the observer goes away with the view and is added
        // again each time the view is recreated after a back-stack pop.
        viewLifecycleOwner.lifecycle.addObserver(
            object : FullLifecycleObserverAdapter() {
                override fun onResume(owner: LifecycleOwner) {
                    super.onResume(owner)
                    // Refresh the device notification state, which may have changed in system settings.
                    val isDeviceNotificationsEnabled = AudioCallChannelManager.areNotificationsEnabled(requireContext())
                    preferencesViewModel.updateDeviceNotificationsEnabled(isDeviceNotificationsEnabled)
                }
            },
        )
    }
}
