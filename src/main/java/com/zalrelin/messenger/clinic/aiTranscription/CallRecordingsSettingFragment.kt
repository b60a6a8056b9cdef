/*
 * Shows the call recordings setting Compose screen, fed by the AiTranscriptionViewModel shared
 * through the host activity. Its one navigation callback opens the teammates screen as a new
 * activity rather than through fragment transactions.
 */
package com.zalrelin.messenger.clinic.aiTranscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.utils.NavigationIntents
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding

/**
 * Call recordings setting screen.
 */
@AndroidEntryPoint
class CallRecordingsSettingFragment : Hilt_CallRecordingsSettingFragment() {

  /**
   * Same activity-scoped instance as the other transcription screens, so changes made here show up
   * in them.
   */
  private val viewModel: AiTranscriptionViewModel by activityViewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val binding = ComposeFragmentBinding.inflate(inflater, container, false)

    binding.composeView.apply {
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        val state by viewModel.screenState.collectAsState()
        CallRecordingsSettingScreen(
          screenState = state,
          viewModel = viewModel,
          onNavigateToTeammates = {
            openSettings()
          },
        )
      }
    }

    return binding.root
  }

  private fun openSettings() {
    // requireContext throws if the fragment is not attached.
    val context = requireContext()
    startActivity(NavigationIntents.createTeammatesIntent(context))
  }
}
