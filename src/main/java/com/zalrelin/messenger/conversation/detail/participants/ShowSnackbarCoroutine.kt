/*
 * Builds a coroutine body that marks the snackbar as shown in the view model, then displays the
 * given string resource as a snackbar.
 */
package com.zalrelin.messenger.conversation.detail.participants

import android.content.res.Resources
import androidx.compose.material.ScaffoldState
import com.zalrelin.messenger.conversation.detail.ViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The view model is notified first, so it is told even if showSnackbar, which suspends until
 * dismissal, is cancelled.
 */
internal fun ShowSnackbarCoroutine(
    viewModel: ViewModel,
    scaffoldState: ScaffoldState,
    localResources: Resources,
    messageRes: Int,
): suspend CoroutineScope.() -> Unit = {
    viewModel.snackBarShown()
    scaffoldState.snackbarHostState.showSnackbar(localResources.getString(messageRes))
}
