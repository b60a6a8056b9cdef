/*
 * Hosts the voicemail transcription settings Compose screen inside a fragment's view. The view
 * model comes from the host activity, so any fragment of that activity using it shares the same
 * state. The screen recomposes whenever screenState emits. Its teammates callback starts a
 * separate activity.
 */
package com.zalrelin.messenger.clinic.aiTranscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.utils.NavigationIntents
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding

@AndroidEntryPoint
class VoicemailsSettingFragment : Hilt_VoicemailsSettingFragment() {
    private val viewModel: AiTranscriptionViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not merely
            // when the view detaches.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                VoicemailsSettingScreen(
                    screenState = viewModel.screenState.collectAsState().value,
                    viewModel = viewModel,
                    onNavigateToTeammates = ::openTranscriptionSettings
                )
            }
        }

        return binding.root
    }

    private fun openTranscriptionSettings() {
        startActivity(NavigationIntents.createTeammatesIntent(requireContext()))
    }
}
