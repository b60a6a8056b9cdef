/*
 * Shows a snackbar confirming a phone number was added, as a suspend block that can be passed
 * straight to launch.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import android.content.Context
import androidx.compose.material.ScaffoldState
import com.zalrelin.messenger.R
import kotlinx.coroutines.CoroutineScope

internal class PhoneNumberAddedSnackbarEffect(
    private val scaffoldState: ScaffoldState,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the snackbar is dismissed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        scaffoldState.snackbarHostState.showSnackbar(
            message = context.getString(R.string.phone_number_added)
        )
    }
}
