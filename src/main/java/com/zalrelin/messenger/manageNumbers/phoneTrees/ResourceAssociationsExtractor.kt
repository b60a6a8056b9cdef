/*
 * Pulls the resource associations out of the nested selfServiceSchedule fragment of a fetched
 * schedule, as a stateless object usable anywhere a Function1 is expected.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import com.zalrelin.messenger.domain.apollo.FetchPhoneNumbersDataQuery
import com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule

internal object ResourceAssociationsExtractor : Function1<FetchPhoneNumbersDataQuery.SelfServiceSchedule,
        List<SelfServiceSchedule.ResourceAssociation>> {
    override fun invoke(it: FetchPhoneNumbersDataQuery.SelfServiceSchedule): List<SelfServiceSchedule.ResourceAssociation> {
        return it.selfServiceSchedule.resourceAssociations
    }
}
