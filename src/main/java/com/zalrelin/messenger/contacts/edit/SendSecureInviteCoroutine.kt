/*
 * Sends a secure-message invite from one endpoint value to an existing one through the detail view
 * model, then refreshes the edit screen with the given entity. The invite and the refresh run in
 * that order inside one suspending call, because the refresh waits on the returned job.
 */
package com.zalrelin.messenger.contacts.edit

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.domain.apollo.type.SendSecureMessageInviteInput
import com.zalrelin.messenger.utils.ContactUtils
import kotlinx.coroutines.CoroutineScope

/**
 * from and to become the sending and existing receiving endpoint values of the invite input.
 */
internal class SendSecureInviteCoroutine(
    private val edit: CreateNewOrEdit,
    private val from: String,
    private val to: String,
    private val newEntity: EntityDetail
) : suspend (CoroutineScope) -> Unit {
    // Waits for the invite to be sent, then shows the new entity
    override suspend fun invoke(scope: CoroutineScope) {
        // The organization is always the session default.
        edit.detailViewModel.sendSecureMessageInvite(
            SendSecureMessageInviteInput(
                fromEndpointAddressableValue = from,
                organizationID = Session.getOrganizationId(),
                toExistingEndpointAddressableValue = to),
            edit.sendSecureMessageInvite).join()
        // Runs only after join returns, so the screen shows the entity once the send work has
        // ended.
        edit.refreshEntity(newEntity)
    }
}
