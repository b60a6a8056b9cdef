/*
 * Lets through only states that contain a phone verification response or an error for the retry
 * path, and silently discards the rest before the downstream collector.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.coroutines.flow.FlowCollector

class PhoneVerifyRetryFilterCollector(
    private val downstream: FlowCollector<AccountUpdateViewModel.ScreenState>
) : FlowCollector<AccountUpdateViewModel.ScreenState> {
    override suspend fun emit(value: AccountUpdateViewModel.ScreenState) {
        if (value.verifyPhoneForPhoneUpdateRes != null || value.error != null) {
            downstream.emit(value)
        }
    }
}
