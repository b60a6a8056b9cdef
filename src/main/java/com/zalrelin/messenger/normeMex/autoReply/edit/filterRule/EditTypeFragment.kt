/*
 * Hosts the filter-type picker in a ComposeView, backed by the activity-scoped view model it
 * shares with the filter editor. Choosing a type stores it with setFilterType and then pops back,
 * so the editor shows the new type when it returns.
 */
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
import com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ViewModel as EditFilterViewModel

@AndroidEntryPoint
class EditTypeFragment : Hilt_EditTypeFragment() {

    private val viewModel: EditFilterViewModel by activityViewModels()

    override fun getTransitionType(): BaseFragment.TransitionType {
        return BaseFragment.TransitionType.SHARED_AXIS_X
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeFragmentBinding.inflate(inflater, container, false).apply {

            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                val screenState by viewModel.screenState.collectAsState()

                // The type is written before onBackPressed, so the shared state already holds it
                // when the previous fragment resumes.
                EditTypeFragmentScreen(
                    screenState = screenState,
                    viewModel = viewModel,
                    onTypeClick = { type ->
                        viewModel.setFilterType(type)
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
