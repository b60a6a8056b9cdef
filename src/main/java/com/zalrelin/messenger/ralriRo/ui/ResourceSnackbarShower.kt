/*
 * A suspend block to launch in a coroutine scope. When run, it resolves stringRes via context and
 * shows it as a snackbar, suspending until dismissal.
 */
package com.zalrelin.messenger.ralriRo.ui

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope

internal class ResourceSnackbarShower(
    private val scaffoldState: ScaffoldState,
    private val context: Context,
    @param:StringRes private val stringRes: Int
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scaffoldState.snackbarHostState.showSnackbar(context.getString(stringRes))
    }
}
