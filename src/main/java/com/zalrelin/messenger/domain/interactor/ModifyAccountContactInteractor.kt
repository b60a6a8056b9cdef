/*
 * Modifies an account contact by forwarding the mutation input to the repository. The resulting
 * flow of Apollo responses reaches callers unchanged, so they check each response's data and
 * errors themselves.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ModifyAccountContactMutation
import com.zalrelin.messenger.domain.apollo.type.ModifyAccountContactInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ModifyAccountContactInteractor @Inject constructor(private val repository: MessengerRepository) {

    fun modifyAccountContact(params: ModifyAccountContactInput): Flow<ApolloResponse<ModifyAccountContactMutation.Data>> =
        repository.modifyAccountContact(params)

}
