/*
 * Hosts the clinic preferences Compose screen inside a fragment. onCreateView inflates a
 * ComposeFragmentBinding whose ComposeView collects the activity-scoped view model's screenState
 * and passes it, with the view model, to ClinicPreferencesScreen. Three screen callbacks start
 * activities built by NavigationIntents.
 */
package com.zalrelin.messenger.clinic.clinicPreferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.base.viewBinding
import app.binding.ComposeFragmentBinding
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.utils.NavigationIntents
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ClinicPreferences : Hilt_ClinicPreferences() {
    /**
     * getBinding returns the binding already associated with the view and does not inflate one;
     * the !! throws if none is attached.
     */
    private fun bindView(view: View): FragmentSimpleListWithToolbarBinding = DataBindingUtil.getBinding(view)!!

    private val binding by viewBinding { bindView(it) }

    /**
     * Scoped to the host activity, so the same instance is shared with its other fragments and
     * outlives this fragment's recreation.
     */
    private val viewModel: ClinicPreferencesViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val composeBinding = ComposeFragmentBinding.inflate(inflater, container, false)
        composeBinding.composeView.apply {
            // Disposes the composition when the fragment's view lifecycle ends, so it is torn down
            // with the view rather than with the whole fragment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                // Recomposes ClinicPreferencesScreen on every new screenState value.
                val screenState by viewModel.screenState.collectAsState()

                ClinicPreferencesScreen(
                    viewModel = viewModel,
                    screenState = screenState,
                    onDeleteOrganization = {
                        startActivity(
                            NavigationIntents.createAlternateAccountFlowIntent(requireContext()),
                        )
                    },
                    onTapEditAdditionalContactFields = {
                        startActivity(
                            NavigationIntents.createManagedFieldsIntent(requireContext()),
                        )
                    },
                    onTapAiTranscriptionAndSummarization = {
                        startActivity(
                            NavigationIntents.createAiTranscriptionSettingsIntent(requireContext()),
                        )
                    },
                )
            }
        }

        return composeBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
    }
}
