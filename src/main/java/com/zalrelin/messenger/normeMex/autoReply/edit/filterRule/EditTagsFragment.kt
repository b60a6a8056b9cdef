package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule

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

@AndroidEntryPoint
class EditTagsFragment : Hilt_EditTagsFragment() {

    /**
     * Same activity-scoped instance as the filter screen, which seeds the selected tags before
     * opening this one, so edits here reach it without arguments or results.
     */
    private val viewModel: EditFilterViewModel by activityViewModels()

    override fun getTransitionType(): BaseFragment.TransitionType {
        return BaseFragment.TransitionType.SHARED_AXIS_X
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeFragmentBinding.inflate(inflater, container, false).apply {

            // Composition lives and ends with the fragment's view.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                val screenState by viewModel.screenState.collectAsState()

                // Done only navigates back and hands no result to the filter screen.
                EditTagsFragmentScreen(
                    screenState = screenState,
                    viewModel = viewModel,
                    onDoneClick = {
                        requireActivity().onBackPressed()
                    }
                )
            }
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
