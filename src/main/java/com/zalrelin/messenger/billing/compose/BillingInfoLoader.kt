/*
 * Reloads billing info by delegating straight to the view model's fetch.
 */
package com.zalrelin.messenger.billing.compose

internal class BillingInfoLoader(
    private val viewModel: ViewModel
) {
    suspend fun run() {
        viewModel.callFetchBillingInfo()
    }
}
