/*
 * Wraps the contact-list creation mutation behind an injectable use case backed by
 * MessengerRepository.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CreateContactListMutation
import com.zalrelin.messenger.domain.apollo.type.CreateContactListInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CreateContactListUseCase @Inject constructor(private val repository: MessengerRepository) {
    /**
     * The input passes through unchanged, and callers receive the raw ApolloResponse, so errors
     * and data are read downstream.
     */
    fun execute(params: CreateContactListInput): Flow<ApolloResponse<CreateContactListMutation.Data>> =
        repository.createContactList(params)
}
