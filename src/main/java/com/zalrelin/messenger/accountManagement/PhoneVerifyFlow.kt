/*
 * Wraps a screen-state flow so that each collection runs the source through a phone filter,
 * letting only phone verification results or errors through.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhoneVerifyFlow(
    private val source: Flow<AccountUpdateViewModel.ScreenState>
) : Flow<AccountUpdateViewModel.ScreenState> {

    override suspend fun collect(collector: FlowCollector<AccountUpdateViewModel.ScreenState>) {
        source.collect(PhoneVerifyFilterCollector(collector))
    }
}
