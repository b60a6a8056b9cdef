/*
 * Shows the VoIP call settings as a Compose screen inside a fragment view. Both view models come
 * from the activity's scope, so every fragment of that activity asking for the same type shares
 * one instance and its state. The screen reads the phone list state and gets a callback that opens
 * the desk phones fragment.
 */
package com.zalrelin.messenger.clinic.myPreferences.incomingCall.voipDeskPhones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding

@AndroidEntryPoint
class VoipCallSettingsFragmentCompose : Hilt_VoipCallSettingsFragmentCompose() {

  private val phonesViewModelLazy by activityViewModels<ViewModel>()
  private fun requirePhonesViewModel() = phonesViewModelLazy

  private val settingsViewModelLazy by activityViewModels<com.zalrelin.messenger.clinic.myPreferences.ViewModel>()
  private fun requireSettingsViewModel() = settingsViewModelLazy

  override fun getTransitionType(): BaseFragment.TransitionType =
    BaseFragment.TransitionType.SHARED_AXIS_X

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return FragmentWithComposeBinding.inflate(inflater, container, false).apply {
      // The composition is disposed with the fragment's view, which goes when the fragment is
      // replaced, while the fragment itself stays on the back stack.
      composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      composeView.setContent {
        VoipCallSettingsScreen(
          screenState = requirePhonesViewModel().screenState.collectAsState().value,
          phonesViewModel = requirePhonesViewModel(),
          settingsViewModel = requireSettingsViewModel(),
          onOpenPhones = {
            parentFragmentManager.commit {
              // Reordering allowed lets the fragment manager combine operations within this
              // transaction.
              setReorderingAllowed(true)
              replace<VoipDeskPhonesFragmentCompose>(R.id.content)
              // Back pops this transaction and brings this settings fragment back into the content
              // container.
              addToBackStack(null)
            }
          }
        )
      }
    }.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
  }
}
