package com.zalrelin.messenger.dialpad.networkPreference

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import com.zalrelin.messenger.dialpad.networkPreference.ViewModel.ScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Receives a finished mobile-number update or an error (see PendingStateFlow). Either way the
 * number update is no longer in progress; an error also ends a pending save, and is shown by the
 * screen's error dialog. A successful update closes the add-number dialog and shows the
 * number-added snackbar.
 */
internal class ScreenStateCollector(
    private val viewModel: ViewModel,
    private val scope: CoroutineScope,
    private val addNumberCallInProgress: MutableState<Boolean>,
    private val apiCallInProgress: MutableState<Boolean>,
    private val scaffoldState: ScaffoldState,
    private val context: Context,
) : FlowCollector<ScreenState> {

    override suspend fun emit(value: ScreenState) {
        addNumberCallInProgress.value = false
        if (value.error != null) {
            apiCallInProgress.value = false
            return
        }
        viewModel.dismissAddPhoneNumberDialog()
        scope.launch(block = SnackbarShowCoroutine(scaffoldState, context))
    }
}
