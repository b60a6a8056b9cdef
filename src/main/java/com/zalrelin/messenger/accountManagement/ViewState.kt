package com.zalrelin.messenger.accountManagement

/**
 * What the account screens show while an account request runs: nothing yet, in progress, done, or
 * failed with the error the request raised.
 */
sealed class ViewState {
    object Idle : ViewState()
    object Loading : ViewState()
    object Success : ViewState()
    data class Error(val error: Throwable) : ViewState()
}
