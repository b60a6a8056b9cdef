/*
 * Chains two repository calls. It creates a managed custom field, then fetches the organization's
 * managed custom fields and emits those responses to the caller.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ManagedCustomFieldsQuery
import com.zalrelin.messenger.domain.apollo.type.CreateManagedCustomFieldInput
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import javax.inject.Inject

class ManagedCustomFieldInteractor @Inject constructor(val repository: MessengerRepository) {

    // Once the field is created, switch to the organization's managed custom fields.
    @OptIn(ExperimentalCoroutinesApi::class)
    fun createManagedCustomField(params: CreateManagedCustomFieldInput, orgId: String): Flow<ApolloResponse<ManagedCustomFieldsQuery.Data>> =
        repository.createManagedCustomField(params).flatMapLatest {
            // The creation result itself is ignored, and each creation emission starts a fresh
            // fields query. If creation emits again, flatMapLatest cancels the earlier query flow,
            // and if creation emits nothing, the returned flow emits nothing.
            repository.managedCustomFields(orgId)
        }

}
