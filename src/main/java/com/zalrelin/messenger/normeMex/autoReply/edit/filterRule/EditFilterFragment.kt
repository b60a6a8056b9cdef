/*
 * Hosts the filter-rule editor screen in a ComposeView and routes its taps. The view model is
 * scoped to the activity, so the condition, type and tag fragments pushed from here read and write
 * the same state. Edits made there are visible when back navigation returns here. Each sub-editor
 * replaces R.id.content in one transaction added to the back stack. Save and delete each emit an
 * event on the view model and then leave through the activity's back handling.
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
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding
import com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ViewModel as EditFilterViewModel

@AndroidEntryPoint
class EditFilterFragment : Hilt_EditFilterFragment() {

    companion object

    private val viewModel: EditFilterViewModel by activityViewModels()

    private val filterId: String? by lazy { getArgumentsOrEmpty().getString("FilterId") }

    override fun getTransitionType(): BaseFragment.TransitionType {
        return BaseFragment.TransitionType.SHARED_AXIS_X
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeFragmentBinding.inflate(inflater, container, false).apply {

            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                // collectAsState recomposes the screen on each new screen state from the view
                // model.
                val screenState by viewModel.screenState.collectAsState()

                // Select Tags seeds the view model with the rule's current tags before opening the
                // picker, or with an empty list when filterRule is null. Save and delete emit
                // their event before calling onBackPressed, so the event is sent while this
                // fragment is still the current one.
                EditFilterFragmentScreen(
                    screenState = screenState,
                    viewModel = viewModel,
                    onTapCondition = {
                        parentFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(R.id.content, EditConditionFragment::class.java, null, null)
                            .addToBackStack(null)
                            .commit()
                    },
                    onTapType = {
                        parentFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(R.id.content, EditTypeFragment::class.java, null, null)
                            .addToBackStack(null)
                            .commit()
                    },
                    onTapSelectTags = {
                        viewModel.setSelectedTags(screenState.filterRule?.selectedTags ?: emptyList())

                        parentFragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(R.id.content, EditTagsFragment::class.java, null, null)
                            .addToBackStack(null)
                            .commit()
                    },
                    saveFilterRule = {
                        viewModel.emitDoneEvent()
                        requireActivity().onBackPressed()
                    },
                    deleteFilterRule = {
                        viewModel.emitCancelEvent()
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
