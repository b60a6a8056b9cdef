/*
 * Back-press handler that lets only the first press through: it raises a shared flag, then runs
 * the supplied onBack.
 */
package com.zalrelin.messenger.accountManagement

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job

class BackPressCallback internal constructor(
    private val onBack: () -> Job,
    private val backPressed: MutableState<Boolean>
) : OnBackPressedCallback(enabled = true) {

    override fun handleOnBackPressed() {
        // Ignore repeated presses until the flag is cleared again.
        if (backPressed.value) return
        // Set before onBack runs, so a press that arrives during it is already blocked; this class
        // never lowers the flag itself.
        backPressed.value = true
        onBack()
    }
}
