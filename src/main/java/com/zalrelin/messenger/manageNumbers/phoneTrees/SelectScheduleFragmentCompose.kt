/*
 * Shows a schedule picker and hands the chosen schedule to a view model shared with the parent
 * fragment, then pops the back stack. The current selection comes from the "selected_schedule_id"
 * string argument, and the list itself comes from the view model's screen state.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.zalrelin.messenger.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding

@AndroidEntryPoint
class SelectScheduleFragmentCompose : Hilt_SelectScheduleFragmentCompose() {
    /**
     * Parent-scoped like the call flow picker, so setSelectedSchedule updates state the parent
     * fragment already observes.
     */
    private val viewModel: PhoneTreeViewModel by viewModels(ownerProducer = { requireParentFragment() })

    companion object {}

    private fun onScheduleSelected(schedule: PhoneTreeViewModel.Schedule) {
        viewModel.setSelectedSchedule(schedule)
        // The selection is stored before the fragment manager pops back, so the parent
        // already has it.
        parentFragmentManager.popBackStack()
    }

    override fun getTransitionType(): BaseFragment.TransitionType = BaseFragment.TransitionType.SHARED_AXIS_Y

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ComposeFragmentBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Disposes the composition with the fragment's view, not when the fragment itself is
            // destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val screenState by viewModel.getScreenState().collectAsState()

                // A missing argument passes a null ID, so the screen gets no preselected schedule.
                SelectScheduleScreen(
                    screenState = screenState,
                    selectedScheduleId = arguments?.getString("selected_schedule_id"),
                    onScheduleSelected = { onScheduleSelected(it) }
                )
            }
        }
        return binding.root
    }
}
