/*
 * Hosts the Compose screen for editing custom transcription instructions inside the shared compose
 * layout. The view model is scoped to the activity, so this screen reads and saves through the
 * same instance that the transcription options screen uses. Each emission of the collected screen
 * state recomposes the screen. Save and error-dismiss callbacks go straight to the view model.
 */
package com.zalrelin.messenger.numberTranscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomInstructionsFragment : Hilt_CustomInstructionsFragment() {
    /**
     * Activity scoping keeps the state intact when the options screen is replaced by this one.
     */
    private val viewModel: NumberTranscriptionViewModel by activityViewModels()
    private val binding: FragmentWithComposeBinding by viewBinding {
        DataBindingUtil.bind<FragmentWithComposeBinding>(it)!!
    }

    override fun getTransitionType(): BaseFragment.TransitionType = BaseFragment.TransitionType.SHARED_AXIS_X

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The parent is passed only to resolve layout params; the fragment manager attaches the
        // returned view itself.
        val inflate = DataBindingUtil.inflate<FragmentWithComposeBinding>(
            inflater,
            R.layout.fragment_with_compose,
            container,
            false
        )
        inflate.composeView.apply {
            // Ties disposal to the fragment's view lifecycle, so the composition is released when
            // the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val screenState by this@CustomInstructionsFragment.viewModel.screenState.collectAsState()
                CustomInstructionsScreen(
                    screenState = screenState,
                    onSave = { text, enabled, audioType ->
                        this@CustomInstructionsFragment.viewModel.saveCustomInstructions(text, enabled, audioType)
                    },
                    onErrorShown = { this@CustomInstructionsFragment.viewModel.errorShown() }
                )
            }
        }
        return inflate.getRoot()
    }
}
