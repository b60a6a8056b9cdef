/*
 * Shows the AI transcription settings Compose screen and sends its three edit actions to
 * sub-screen fragments. Each sub-screen replaces this fragment in the parent's R.id.content
 * container and adds a back stack entry. All of them share one activity-scoped
 * AiTranscriptionViewModel, so state carries across screens.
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
import com.zalrelin.messenger.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding

/**
 * AI transcription settings screen with links to the voicemail, call recording and
 * audio message settings.
 */
@AndroidEntryPoint
class AiTranscriptionSettingsFragment : Hilt_AiTranscriptionSettingsFragment() {

  /**
   * Scoped to the host activity, so this instance and its screenState outlive this fragment's
   * replacement and are shared with the sub-screen fragments.
   */
  private val viewModel: AiTranscriptionViewModel by activityViewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val binding = ComposeFragmentBinding.inflate(inflater, container, false)

    binding.composeView.apply {
      // The composition is tied to the view lifecycle, so it is torn down when replace destroys
      // the view and rebuilt in onCreateView when the back stack pops.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        val state by viewModel.screenState.collectAsState()
        AiTranscriptionSettingsScreen(
          screenState = state,
          viewModel = viewModel,
          onEditVoicemails = { openVoicemailSettings() },
          onEditCallRecordings = { openCallRecordingsSettings() },
          onEditAudioMessages = { openAudioMessagesSettings() },
          onNavigateBack = { navigateBack() },
        )
      }
    }

    return binding.root
  }

  private fun openVoicemailSettings() {
    // The parent manager swaps this fragment out of R.id.content, and the back stack entry lets
    // back return here.
    parentFragmentManager.beginTransaction()
      .setReorderingAllowed(true)
      .replace(
        R.id.content,
        VoicemailsSettingFragment::class.java,
        null,
      )
      .addToBackStack(null)
      .commit()
  }

  private fun openCallRecordingsSettings() {
    parentFragmentManager.beginTransaction()
      .setReorderingAllowed(true)
      .replace(
        R.id.content,
        CallRecordingsSettingFragment::class.java,
        null,
      )
      .addToBackStack(null)
      .commit()
  }

  private fun openAudioMessagesSettings() {
    parentFragmentManager.beginTransaction()
      .setReorderingAllowed(true)
      .replace(
        R.id.content,
        AudioMessagesSettingFragment::class.java,
        null,
      )
      .addToBackStack(null)
      .commit()
  }

  private fun navigateBack() {
    // Does nothing when detached, since activity is then null.
    activity?.onBackPressed()
  }
}
