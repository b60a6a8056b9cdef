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

@AndroidEntryPoint
class SelectScheduleFragmentCompose : Hilt_SelectScheduleFragmentCompose() {
    /**
     * Activity-scoped, so a schedule set here stays in the view model after this fragment is
     * popped.
     */
    private val viewModel by activityViewModels<NormeMexEditViewModel>()

    companion object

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
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.screenState.collectAsState()
                // selectedScheduleId is null when the fragment has no arguments or lacks
                // "selected_schedule_id". onSelect stores the schedule before popping the back
                // stack, so the previous screen finds the new value in the shared view model on
                // return.
                SelectScheduleScreen(
                    state = state,
                    selectedScheduleId = arguments?.getString("selected_schedule_id"),
                    onSelect = { schedule ->
                        viewModel.setSelectedSchedule(schedule)
                        parentFragmentManager.popBackStack()
                    }
                )
            }
        }
        return binding.root
    }
}
