/*
 * Hosts the tablet call settings Compose screen in a fragment, feeding it the collected screen
 * state and both activity-scoped view models. When the screen asks to change the caller ID
 * preference, the fragment swaps itself for TabletCallerIdDisplayFragmentCompose in the content
 * container and adds that to the back stack, so pressing back returns here.
 */
package com.zalrelin.messenger.clinic.myCallSettings.tablets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment.TransitionType
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.clinic.myCallSettings.ViewModel as MyCallSettingsViewModel
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TabletCallSettingsFragmentCompose : Hilt_TabletCallSettingsFragmentCompose() {
    /**
     * Activity scope gives the caller ID fragment these same instances, so their state survives
     * this fragment being replaced.
     */
    private val viewModel: ViewModel by activityViewModels()
    private val myCallSettingsViewModel: MyCallSettingsViewModel by activityViewModels()

    private val binding by viewBinding({ view -> DataBindingUtil.bind<FragmentWithComposeBinding>(view)!! })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)
        with(binding.composeView) {
            // The composition is disposed when the fragment's view lifecycle ends, for example on
            // the replace below, not when the view detaches from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each new emission of screenState recomposes the screen with the latest value.
                val screenState by viewModel.screenState.collectAsState()
                TabletCallSettingsFragmentScreen(
                    screenState = screenState,
                    viewModel = viewModel,
                    settingsViewModel = myCallSettingsViewModel,
                    changeCallerIdPreference = { showCallerIdDisplay() },
                )
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getTransitionType(): TransitionType = TransitionType.SHARED_AXIS_X

    private fun showCallerIdDisplay() {
        // Runs on the manager this fragment is attached to; setReorderingAllowed lets it optimise
        // the operations within this transaction.
        parentFragmentManager.commit {
            setReorderingAllowed(true)

            replace(
                R.id.content,
                TabletCallerIdDisplayFragmentCompose::class.java,
                null,
                null,
            )

            // Without this entry, back would leave the screen instead of popping the caller ID
            // fragment and restoring this one.
            addToBackStack(null)
        }
    }
}
