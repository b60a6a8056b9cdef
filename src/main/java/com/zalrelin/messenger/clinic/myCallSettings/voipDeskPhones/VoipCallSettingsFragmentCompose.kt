/*
 * Hosts a Compose screen inside a fragment view. The screen gets the desk phones view model's
 * current state, both view models, and a callback that opens the desk phone list fragment on top
 * of this one. Both view models are scoped to the activity, so they outlive this fragment and are
 * shared with any fragment of the same activity that requests them.
 */
package com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment.TransitionType
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding

@AndroidEntryPoint
class VoipCallSettingsFragmentCompose : Hilt_VoipCallSettingsFragmentCompose() {

    /**
     * Because the instance is activity-scoped, its init fetch runs once per activity rather than
     * each time this fragment is shown.
     */
    private val deskPhonesViewModel: ViewModel by activityViewModels()
    private val callSettingsViewModel: com.zalrelin.messenger.clinic.myCallSettings.ViewModel by activityViewModels()

    override fun getTransitionType(): TransitionType = TransitionType.SHARED_AXIS_X

    private fun openDeskPhones() {
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            // add rather than replace keeps this fragment in place underneath the list fragment.
            add(
                R.id.content,
                VoipDeskPhonesFragmentCompose::class.java,
                null,
                null,
            )
            // With the transaction on the back stack, pressing back removes the list fragment and
            // shows this screen again.
            addToBackStack(null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Ties disposal of the composition to the fragment view's lifecycle, which is the
            // lifetime onCreateView creates it for.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                VoipCallSettingsFragmentScreen(
                    screenState = deskPhonesViewModel.screenState.collectAsState().value,
                    viewModel = deskPhonesViewModel,
                    settingsViewModel = callSettingsViewModel,
                    openVoipDeskPhonesList = ::openDeskPhones
                )
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

}
