/*
 * Passes along only screen states that hold a phone verification response or an error, and drops
 * every other state without emitting anything.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.coroutines.flow.FlowCollector

class PhoneVerifyFilterCollector(
    private val downstream: FlowCollector<AccountUpdateViewModel.ScreenState>
) : FlowCollector<AccountUpdateViewModel.ScreenState> {

    override suspend fun emit(value: AccountUpdateViewModel.ScreenState) {
        if (value.verifyPhoneForPhoneUpdateRes != null || value.error != null) {
            downstream.emit(value)
        }
    }
}
