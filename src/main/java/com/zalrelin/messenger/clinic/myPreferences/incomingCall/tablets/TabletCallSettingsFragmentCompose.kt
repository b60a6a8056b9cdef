/*
 * Hosts a Compose screen inside a fragment: onCreateView inflates a data-binding layout, puts
 * TabletCallSettingsScreen into its ComposeView and returns the root. The screen reads state from
 * the tablet view model, gets both view models, and gets a callback that swaps this fragment for
 * TabletCallerIdDisplayFragmentCompose.
 */
package com.zalrelin.messenger.clinic.myPreferences.incomingCall.tablets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.replace
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding

class TabletCallSettingsFragmentCompose : Hilt_TabletCallSettingsFragmentCompose() {
    override fun getTransitionType() = BaseFragment.TransitionType.SHARED_AXIS_X

    private val binding by viewBinding { DataBindingUtil.bind<FragmentWithComposeBinding>(it)!! }
    /**
     * Unqualified ViewModel resolves to this package's class, not the preferences ViewModel below;
     * both are activity-scoped, so other fragments of the same activity get the same instances.
     */
    private val tabletViewModel by activityViewModels<ViewModel>()
    private val preferencesViewModel by activityViewModels<com.zalrelin.messenger.clinic.myPreferences.ViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is released
            // when the view is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                val screenState by tabletViewModel.screenState.collectAsState()
                // The navigation callback replaces the fragment in R.id.content and adds the
                // change to the back stack, so Back returns here.
                TabletCallSettingsScreen(
                    screenState,
                    tabletViewModel,
                    preferencesViewModel,
                    moveToTablets = {
                        parentFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace<TabletCallerIdDisplayFragmentCompose>(R.id.content)
                            .addToBackStack(null)
                            .commit()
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
    }
}
