/*
 * Forwards only screen states that carry an email verification response or an error, so states
 * without either never reach the downstream collector.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.coroutines.flow.FlowCollector

class EmailVerifyFilterCollector(
    private val downstream: FlowCollector<AccountUpdateViewModel.ScreenState>
) : FlowCollector<AccountUpdateViewModel.ScreenState> {
    override suspend fun emit(value: AccountUpdateViewModel.ScreenState) {
        if (value.verifyEmailForEmailUpdateRes != null || value.error != null) {
            downstream.emit(value)
        }
    }
}
