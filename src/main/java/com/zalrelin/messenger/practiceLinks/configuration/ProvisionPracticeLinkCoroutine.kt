/*
 * Provisions a new practice link as the body of a coroutine that receives its scope. It builds the
 * mutation input from the edited configuration and collects the response flow into
 * ProvisionResultCollector. Any failure is logged and posted to the ViewModel's error field.
 */
package com.zalrelin.messenger.practiceLinks.configuration

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.type.ProvisionPracticeLinkInput
import com.zalrelin.messenger.domain.interactor.ProvisionPracticeLink
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class ProvisionPracticeLinkCoroutine(
    private val linkConfig: Controller.PracticeLinkConfigurations,
    private val provisionPracticeLink: ProvisionPracticeLink,
    private val model: ViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Every list is sent even when empty, and members and owner are sent by id only.
            val provisionPracticeLinkInput = ProvisionPracticeLinkInput(
                addEntityTags = Optional.present(linkConfig.entityTags),
                addMemberEntityIDs = Optional.present(linkConfig.memberEntities.map { it.id }),
                addTags = Optional.present(linkConfig.threadTags),
                organizationID = Session.getOrganizationId(),
                label = Optional.present(linkConfig.label),
                owner = Optional.present(linkConfig.owner.id),
            )
            provisionPracticeLink(provisionPracticeLinkInput).collect(ProvisionResultCollector(model))
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops as cancelled instead of being posted
            // to model.error.
            if (e is CancellationException) throw e
            Timber.d(e)
            model.error.value = Event(e)
        }
    }
}
