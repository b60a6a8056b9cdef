package com.zalrelin.messenger.clinic.myPreferences.incomingCall.mobilePhones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.i4_2
import androidx.fragment.app.activityViewModels
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.domain.apollo.type.CallPreferencesInput
import com.zalrelin.messenger.domain.apollo.type.SoftphoneCallerIDInput
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding

@AndroidEntryPoint
class MobileCallerIdDisplayFragmentCompose : Hilt_MobileCallerIdDisplayFragmentCompose() {
    /**
     * Both view models are scoped to the activity, so state survives this fragment being replaced
     * and is shared with the screens that opened it.
     */
    private val viewModel: ViewModel by activityViewModels()
    private val preferencesViewModel: com.zalrelin.messenger.clinic.myPreferences.ViewModel by activityViewModels()
    override fun getTransitionType(): BaseFragment.TransitionType {
        return BaseFragment.TransitionType.SHARED_AXIS_X
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View {
        val binding =
            FragmentWithComposeBinding.inflate(
                inflater,
                group,
                false,
            )
        // The view is created with attachToRoot false, so the composition must be disposed on a
        // lifecycle the strategy chooses rather than when the ComposeView is detached from a
        // window during fragment transitions.
        binding.composeView.setViewCompositionStrategy(i4_2.e_2.b)

        binding.composeView.setContent {
            // Collecting both flows here recomposes the screen whenever either the caller ID list
            // or the saved preferences change.
            val screenState by viewModel.screenState.collectAsState()
            val preferencesState by preferencesViewModel.screenState.collectAsState()
            // Caller ID currently stored in the user's mobile phone call preferences, if any
            val selectedCallerId = preferencesState.entity
                .preferences?.callPreferences?.mobilePhonePreferences?.mobilePhonePreferences?.softphoneCallerID
            MobileCallerIdDisplayScreen(
                screenState = screenState,
                preferencesState = preferencesState,
                viewModel = viewModel,
                selectedCallerId = selectedCallerId,
                updateCallerIdSetting = {
                    preferencesViewModel.updateCallPreferences(CallPreferencesInput(softphoneCallerID = Optional.present(SoftphoneCallerIDInput(callerID = it))))
                },
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
