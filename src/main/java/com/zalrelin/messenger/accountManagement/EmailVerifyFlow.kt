/*
 * Wraps a screen-state flow so that each collection feeds the source through an email filter,
 * which passes on only email verification results or errors.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmailVerifyFlow(
    private val source: Flow<AccountUpdateViewModel.ScreenState>
) : Flow<AccountUpdateViewModel.ScreenState> {
    override suspend fun collect(collector: FlowCollector<AccountUpdateViewModel.ScreenState>) {
        source.collect(EmailVerifyFilterCollector(collector))
    }
}
