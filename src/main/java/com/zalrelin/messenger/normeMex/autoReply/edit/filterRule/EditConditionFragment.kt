/*
 * Hosts the condition-editing Compose screen inside a fragment. The view model comes from
 * activityViewModels, so it is shared with the activity's other fragments. Its screenState is read
 * as Compose state. When the screen reports a condition, the condition is stored on the view model
 * and the screen is then left through the activity's back press.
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
import com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ViewModel as EditFilterRuleViewModel

@AndroidEntryPoint
class EditConditionFragment : Hilt_EditConditionFragment() {

    override fun getTransitionType() = TransitionType.SHARED_AXIS_X

    private val viewModel: EditFilterRuleViewModel by activityViewModels()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeBinding = ComposeFragmentBinding.inflate(inflater, container, false).apply {
            composeView.apply {
                // Ties disposal of the composition to the destruction of the view tree's lifecycle
                // owner.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    val screenState by viewModel.screenState.collectAsState()
                    EditConditionScreen(screenState, viewModel) {
                        // The condition is stored before the back press, so the shared view model
                        // already holds it when the previous screen shows.
                        viewModel.setFilterCondition(it)
                        requireActivity().onBackPressed()
                    }
                }
            }
        }

        return composeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
