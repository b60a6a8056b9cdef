package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel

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
    val activity = LocalContext.current as FragmentActivity
    val editViewModel = viewModel<NormeMexEditViewModel>(viewModelStoreOwner = activity)
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    EditLabelScreen(screenState) { label ->
        editViewModel.setTitle(label)
        backDispatcher?.onBackPressed()
    }
}
