/*
 * Hosts SelectSchedulePeriodContent as Compose content, driven by the activity-scoped
 * AutoReplyEditViewModel instead of the NormeMexEditViewModel used by the sibling edit screens.
 * The fragment collects that view model's screen state and passes it, together with the fragment
 * itself, into the content inside the app theme.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding
import app.theme.SpruceTheme as AppTheme

@AndroidEntryPoint
class SelectSchedulePeriodFragment : Hilt_SelectSchedulePeriodFragment() {

    /**
     * Activity-scoped AutoReplyEditViewModel, a different type from the NormeMexEditViewModel
     * used by the other edit screens here, so it holds separate state.
     */
    private val viewModel by activityViewModels<AutoReplyEditViewModel>()

    override fun getTransitionType(): BaseFragment.TransitionType {
        return BaseFragment.TransitionType.SHARED_AXIS_X
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // The composition is tied to the fragment's view lifecycle, so it is disposed with the
            // view, and a recreated view composes again from the current state.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Every emission of screenState recomposes SelectSchedulePeriodContent with the
                // new state.
                val state by viewModel
                    .screenState
                    .collectAsState()
                AppTheme {
                    SelectSchedulePeriodContent(
                        state = state,
                        fragment = this@SelectSchedulePeriodFragment
                    )
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
