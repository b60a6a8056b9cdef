/*
 * Shows an auto-reply override editing screen, built in Compose, inside a view-based fragment. It
 * reads the override view model, which is shared across the activity, and the auto-reply view
 * model owned by the parent fragment, so it uses the same instances the surrounding screens hold.
 * When the screen reports done, the parent's data is reloaded for the argument id before going
 * back.
 */
package com.zalrelin.messenger.normeMex.autoReply.view.override

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.zalrelin.messenger.normeMex.autoReply.view.AutoReplyViewModel
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.BaseFragment.TransitionType
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding

@AndroidEntryPoint
class ManageOverrideAutoReplyFragment : Hilt_ManageOverrideAutoReplyFragment() {
    private val overrideViewModel: OverrideAutoReplyViewModel by activityViewModels()
    /**
     * requireParentFragment throws if this fragment is not hosted as a child fragment, so it must
     * be added that way.
     */
    private val autoReplyViewModel: AutoReplyViewModel by viewModels(ownerProducer = { requireParentFragment() })


    override fun getTransitionType(): TransitionType {
        return TransitionType.SHARED_AXIS_X
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)
        binding.composeView.run {
            // Ties disposal of the composition to the fragment's view lifecycle, so a recreated
            // view starts a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each new value from either flow recomposes the screen.
                val overrideScreenState = overrideViewModel.screenState.collectAsState().value
                val screenState = autoReplyViewModel.screenState.collectAsState().value
                OverrideAutoReplyFragmentScreen(
                    screenState = overrideScreenState,
                    viewModel = overrideViewModel,
                    autoReplyScreenState = screenState,
                    onDone = {
                        getNormeMexId()?.let { autoReplyViewModel.loadNormeMex(it) }
                        requireActivity().onBackPressed()
                    }
                )
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Yields null when the key is absent, and then onDone skips the reload but still navigates
     * back.
     */
    private fun getNormeMexId(): String? = getArgumentsOrEmpty().getString(AUTO_RESPONDER_ID)

    companion object {
        private const val AUTO_RESPONDER_ID = "AUTO_RESPONDER_ID"
    }
}
