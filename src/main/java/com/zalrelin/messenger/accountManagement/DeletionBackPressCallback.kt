/*
 * Blocks back navigation while an account deletion runs and shows a wait snackbar instead; the
 * shared job reference keeps repeated presses from stacking snackbars.
 */
package com.zalrelin.messenger.accountManagement

import androidx.activity.OnBackPressedCallback
import androidx.compose.material.ScaffoldState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DeletionBackPressCallback(
    private val job: AtomicReference<Job?>,
    private val scope: CoroutineScope,
    private val scaffoldState : ScaffoldState
) : OnBackPressedCallback(enabled = true) {
    override fun handleOnBackPressed() {
        // Start a new snackbar only when none was started yet or the previous one has finished
        if(job.get()?.isCompleted != false){
            job.set(scope.launch {
                // showSnackbar suspends until the snackbar is dismissed, so the job stays
                // incomplete and further presses are ignored while the message shows.
                scaffoldState.snackbarHostState.showSnackbar(
                    "Account deletion in progress. Please wait."
                )
            })
        }
    }
}
