/*
 * Shows the phone SMS settings screen as a Compose UI inside a fragment. onCreateView builds a
 * ComposeView that redraws PhoneSMSSettingsScreen each time the shared ViewModel's screenState
 * changes, and onViewCreated then starts the fetch that fills that state.
 */
package com.zalrelin.messenger.manageNumbers.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.base.BaseFragment.TransitionType
import com.zalrelin.messenger.base.viewBinding
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PhoneSMSSettingsCompose : Hilt_PhoneSMSSettingsCompose() {

    override fun getTransitionType(): TransitionType =
        TransitionType.SHARED_AXIS_X

    /**
     * Scoped to the host activity, so this instance and its screenState outlive this fragment's
     * view.
     */
    private val viewModel: ViewModel by activityViewModels()
    private val binding by viewBinding { DataBindingUtil.bind<FragmentWithComposeBinding>(it)!! }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Disposes the composition when the fragment's view is destroyed, even while the
            // fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val screenState by viewModel.screenState.collectAsState()

                PhoneSMSSettingsScreen(
                    screenState = screenState,
                    viewModel = viewModel
                )
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so coming back from the back stack fetches again.
        viewModel.fetchData()
    }
}
