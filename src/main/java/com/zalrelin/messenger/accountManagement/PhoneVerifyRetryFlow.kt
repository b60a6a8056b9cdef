/*
 * Wraps a screen-state flow so that every collection routes the source through the retry filter,
 * emitting only phone verification results or errors.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhoneVerifyRetryFlow(
    private val source: Flow<AccountUpdateViewModel.ScreenState>
) : Flow<AccountUpdateViewModel.ScreenState> {
    override suspend fun collect(collector: FlowCollector<AccountUpdateViewModel.ScreenState>) {
        source.collect(PhoneVerifyRetryFilterCollector(collector))
    }
}
