/*
 * Dismisses an announcement by handing the mutation input to the repository and returning its flow
 * of Apollo responses unchanged. No result mapping, retry or error catching happens at this layer.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.DismissAnnouncementMutation
import com.zalrelin.messenger.domain.apollo.type.DismissAnnouncementInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DismissAnnouncementInteractor @Inject constructor(private val repository: MessengerRepository) {

    fun dismissAnnouncement(params: DismissAnnouncementInput): Flow<ApolloResponse<DismissAnnouncementMutation.Data>> =
        repository.dismissAnnouncement(params)

}
