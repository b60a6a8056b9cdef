package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zalrelin.messenger.utils.findActivity

/**
 * The sender picker of the auto-reply editor: picking an entity makes it the auto-reply's sender
 * in the activity's editor view model and returns to the editor.
 */
@Composable
internal fun EditSenderContent(
    screenState: NormeMexEditViewModel.ScreenState,
    fragment: EditSenderFragmentCompose,
) {
    val editViewModel = viewModel<NormeMexEditViewModel>(viewModelStoreOwner = fragment.requireActivity())
    EditSenderScreen(screenState) { entityId ->
        editViewModel.setActorEntityId(entityId)
        fragment.parentFragmentManager.popBackStack()
    }
}

/**
 * The label editor of the auto-reply editor: saving stores the title in the activity's editor
 * view model and goes back.
 */
@Composable
internal fun EditLabelContent(screenState: NormeMexEditViewModel.ScreenState) {
    val activity = LocalContext.current.findActivity() as FragmentActivity
    val editViewModel = viewModel<NormeMexEditViewModel>(viewModelStoreOwner = activity)
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    EditLabelScreen(screenState) { label ->
        editViewModel.setTitle(label)
        backDispatcher?.onBackPressed()
    }
}

/**
 * The period picker of the chosen schedule: each switch turns one period card on or off, and
 * saving hands the schedule back to the editor (the schedule event it observes) and goes back.
 */
@Composable
internal fun SelectSchedulePeriodContent(
    state: AutoReplyEditViewModel.ScreenState,
    fragment: SelectSchedulePeriodFragment,
) {
    val scheduleViewModel = viewModel<AutoReplyEditViewModel>(viewModelStoreOwner = fragment.requireActivity())
    SelectSchedulePeriodFragmentScreen(
        state,
        { card, enabled -> scheduleViewModel.updateCard(card, enabled) },
    ) {
        state.selectedSchedule?.let { scheduleViewModel.postSchedule(it) }
        fragment.parentFragmentManager.popBackStack()
    }
}
