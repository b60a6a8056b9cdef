package com.zalrelin.messenger.clinic.myCallSettings.tablets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.base.BaseFragment.TransitionType
import com.zalrelin.messenger.clinic.myCallSettings.ViewModel as MyCallSettingsViewModel
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.domain.apollo.type.CallPreferencesInput
import com.zalrelin.messenger.domain.apollo.type.SoftphoneCallerIDInput
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TabletCallerIdDisplayFragmentCompose : Hilt_TabletCallerIdDisplayFragmentCompose() {
    /**
     * Activity scope means the caller ID screen reads the same state the settings screen was
     * showing, with no arguments passed in the transaction.
     */
    private val viewModel: ViewModel by activityViewModels()
    private val myCallSettingsViewModel: MyCallSettingsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)
        with(binding.composeView) {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val screenState by viewModel.screenState.collectAsState()
                // Collected separately so the selection updates when the saved preferences change
                // after a save.
                val callSettingsState by myCallSettingsViewModel.screenState.collectAsState()
                // Null at any step of the chain (no preferences loaded yet, or no caller ID set)
                // leaves the screen with no selection.
                val selectedCallerId = callSettingsState.entityPreferences
                    ?.callPreferences
                    ?.tabletSoftphonePreferences
                    ?.softphonePreferences
                    ?.callerID
                // The selection comes from the saved tablet softphone preferences, not local
                // screen state, so it only changes once an update comes back into that state.
                TabletCallerIdDisplayScreen(
                    screenState = screenState,
                    callSettingsScreenState = callSettingsState,
                    viewModel = viewModel,
                    myCallSettingsViewModel = myCallSettingsViewModel,
                    selectedCallerId = selectedCallerId,
                    onSaveCallerId = { callerId ->
                        // Only the tablet caller ID is sent; every other preference stays absent.
                        myCallSettingsViewModel.updateCallPreferences(
                            CallPreferencesInput(
                                softphoneCallerIDTablet = Optional.present(SoftphoneCallerIDInput(callerId)),
                            ),
                        )
                    },
                )
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getTransitionType(): TransitionType = TransitionType.SHARED_AXIS_X
}
