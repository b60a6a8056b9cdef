/*
 * Copies the user education state returned by the update mutation onto the provider organization
 * held by KeyStoreManager. MarkEducationShownCoroutine uses it as the collector for its flow, and
 * it keeps no state of its own.
 */
package com.zalrelin.messenger.dialpad

import com.zalrelin.messenger.SessionUtils as KeyStoreManager
import com.zalrelin.messenger.domain.apollo.UpdateProviderUserEducationMutation
import com.zalrelin.messenger.userEducation.UserEducationManager.UserEducationMapper as UserEducation
import kotlinx.coroutines.flow.FlowCollector

internal object EducationCollector :
    FlowCollector<UpdateProviderUserEducationMutation.UpdateProviderUserEducation> {
    override suspend fun emit(value: UpdateProviderUserEducationMutation.UpdateProviderUserEducation) {
        // A null anywhere along the organization chain, or no stored organization, leaves the
        // stored state unchanged. The mapper converts the API type into the stored model.
        value.organization
            ?.onProviderOrganization
            ?.providerUserEducation
            ?.let { education ->
                // update the current organization's education state
                KeyStoreManager
                    .getProviderOrganization()
                    ?.let { org ->
                        org.providerUserEducation = UserEducation.toProviderUserEducation(education)
                    }
            }
    }
}
