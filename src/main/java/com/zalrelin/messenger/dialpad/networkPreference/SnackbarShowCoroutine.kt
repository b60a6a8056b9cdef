/*
 * Shows the phone-number-added message in the scaffold's snackbar host, as a suspend function that
 * can be launched in a coroutine scope.
 */
package com.zalrelin.messenger.dialpad.networkPreference

import android.content.Context
import androidx.compose.material.ScaffoldState
import com.zalrelin.messenger.R
import kotlinx.coroutines.CoroutineScope

internal class SnackbarShowCoroutine constructor(
    private val scaffoldState: ScaffoldState,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // showSnackbar suspends until the snackbar is dismissed.
        scaffoldState.snackbarHostState.showSnackbar(
            message = context.getString(R.string.phone_number_added)
        )
    }
}
