/*
 * Kotlin function object that, given a fetched schedule entry, returns the resource associations
 * of its nested self-service schedule fragment, so it can be passed wherever a mapping function is
 * expected.
 */
package com.zalrelin.messenger.manageNumbers

import com.zalrelin.messenger.domain.apollo.FetchPhoneNumbersDataQuery
import com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule

internal object ResourceAssociationSelector : (FetchPhoneNumbersDataQuery.SelfServiceSchedule) -> List<SelfServiceSchedule.ResourceAssociation> {
    override fun invoke(it: FetchPhoneNumbersDataQuery.SelfServiceSchedule) = it.selfServiceSchedule.resourceAssociations
}
