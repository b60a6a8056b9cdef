package com.zalrelin.messenger.accountManagement.organization.deletion

import com.zalrelin.messenger.accountManagement.organization.nav.OrganizationDeletionViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Hands each upstream screen state to OrganizationDeletionFilter, which decides what reaches the collector.
internal class DeleteOrgNavFlow(
    private val upstream: Flow<OrganizationDeletionViewModel.ScreenState>,
) : Flow<OrganizationDeletionViewModel.ScreenState> {

    /**
     * Nothing is emitted directly here; every value passes through OrganizationDeletionFilter, so
     * it alone decides what the collector sees.
     */
    override suspend fun collect(collector: FlowCollector<OrganizationDeletionViewModel.ScreenState>) {
        upstream.collect(OrganizationDeletionFilter(collector))
    }
}
