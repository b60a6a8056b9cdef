/*
 * Hosts a Compose screen inside a fragment view and feeds it from two activity-scoped view models.
 * Both view models' `screenState` flows are collected as Compose state, so the screen recomposes
 * on each emission. The user's caller ID choice goes back through
 * `preferencesViewModel.updateCallPreferences`, and the resulting preferences state flows back
 * down into the screen.
 */
package com.zalrelin.messenger.clinic.myPreferences.incomingCall.tablets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.domain.apollo.type.CallPreferencesInput
import com.zalrelin.messenger.domain.apollo.type.SoftphoneCallerIDInput
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding

class TabletCallerIdDisplayFragmentCompose : Hilt_TabletCallerIdDisplayFragmentCompose() {

    /**
     * Scoped to the hosting activity, so other fragments of that activity share these instances,
     * and they outlive this fragment's view.
     */
    private val viewModel: ViewModel by activityViewModels()
    private val preferencesViewModel: com.zalrelin.messenger.clinic.myPreferences.ViewModel by activityViewModels()

    override fun getTransitionType(): BaseFragment.TransitionType = BaseFragment.TransitionType.SHARED_AXIS_X

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)
        binding.composeView.run {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // on detach, so the composition is not torn down while the view lifecycle still
            // exists.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val screenState by viewModel.screenState.collectAsState()
                val preferences by preferencesViewModel.screenState.collectAsState()

                // The caller ID argument is null when any level of the nested preferences is
                // missing. The change callback sends an input where only `softphoneCallerId` is
                // set; the other fields keep their constructor defaults.
                TabletCallerIdDisplayScreen(
                    screenState,
                    preferences,
                    viewModel,
                    preferencesViewModel,
                    preferences.value.entityPreferences?.callPreferences?.tabletSoftphonePreferences?.softphonePreferences?.callerID,
                    onCallIdPreferenceChanged = { softphoneId ->
                        preferencesViewModel.updateCallPreferences(CallPreferencesInput(
                            softphoneCallerId = Optional.present(
                                SoftphoneCallerIDInput(softphoneCallerID = softphoneId)
                            )
                        ))
                    },
                )
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
