/*
 * Builds a collector that stores each response's managed custom fields in viewModel.fields, and
 * skips any response where a step of that nullable chain is null.
 */
package com.zalrelin.messenger.contacts.edit

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ManagedCustomFieldsQuery
import kotlinx.coroutines.flow.FlowCollector

internal fun FieldsCollector(viewModel: ViewModel) = FlowCollector<ApolloResponse<ManagedCustomFieldsQuery.Data>> {
    it.data?.organization?.onProviderOrganization?.managedCustomFields?.let {
        viewModel.fields.value = it
    }
}
