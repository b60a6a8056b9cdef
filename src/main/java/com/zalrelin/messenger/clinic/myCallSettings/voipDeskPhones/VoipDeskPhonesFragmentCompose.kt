/*
 * Shows a Compose screen inside a fragment by inflating a binding that holds a ComposeView and
 * setting VoipDeskPhonesFragmentScreen as its content. The screen gets this fragment's view model,
 * its screen state collected as Compose state so each emission recomposes, and a settings view
 * model scoped to the activity.
 */
package com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.zalrelin.messenger.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding

@AndroidEntryPoint
class VoipDeskPhonesFragmentCompose : Hilt_VoipDeskPhonesFragmentCompose() {

    private val viewModel: ViewModel by viewModels()
    /**
     * activityViewModels returns the instance shared with other fragments of the same activity,
     * while viewModel above lives only as long as this fragment.
     */
    private val preferencesViewModel: com.zalrelin.messenger.clinic.myCallSettings.ViewModel by activityViewModels()

    override fun getTransitionType(): BaseFragment.TransitionType = BaseFragment.TransitionType.SHARED_AXIS_X

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Passing false leaves attaching to the fragment manager, which adds the returned root to
        // the container.
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Ties disposal to the fragment's view lifecycle, so a recreated view gets a fresh
            // composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val screenState by viewModel.screenState.collectAsState()
                VoipDeskPhonesFragmentScreen(
                    screenState = screenState,
                    viewModel = viewModel,
                    settingsViewModel = preferencesViewModel
                )
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
