/*
 * Handles each state emitted after a number is added. It hides the loading indicator and shows a
 * snackbar naming the added entry when the state carries snackbarData, or a generic confirmation
 * otherwise. It then calls onAdded.
 */
package com.zalrelin.messenger.ralriRo.ui

import com.zalrelin.messenger.ralriRo.ui.RalriRoViewModel.RalriRoUiState
import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import com.zalrelin.messenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class AddedNumberCollector(
    private val context: Context,
    private val scope: CoroutineScope,
    private val onAdded: () -> Unit,
    private val loading: MutableState<Boolean>,
    private val scaffoldState: ScaffoldState
) :
    FlowCollector<RalriRoUiState> {
    override suspend fun emit(value: RalriRoUiState) {
        loading.value = false
        val message = if (value.snackbarData != null) context.getString(
            R.string.name_added_successfully,
            value.snackbarData
        ) else context.getString(R.string.added_successfully)
        // Launched separately because showSnackbar suspends until the snackbar is dismissed, so
        // onAdded runs at once instead of waiting.
        scope.launch {
            scaffoldState.snackbarHostState.showSnackbar(message)
        }
        onAdded()
    }
}
