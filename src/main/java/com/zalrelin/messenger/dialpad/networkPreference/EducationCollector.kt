/*
 * Receives results of the provider user education mutation and, on success, writes the returned
 * education data onto the cached provider organization of the current session. emit only delegates
 * to collectEducation, so the object can be passed straight to a flow's collect.
 */
package com.zalrelin.messenger.dialpad.networkPreference

import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.domain.apollo.UpdateProviderUserEducationMutation
import com.zalrelin.messenger.userEducation.UserEducationManager
import kotlinx.coroutines.flow.FlowCollector

object EducationCollector :
    FlowCollector<UpdateProviderUserEducationMutation.UpdateProviderUserEducation> {
    override suspend fun emit(value: UpdateProviderUserEducationMutation.UpdateProviderUserEducation) {
        collectEducation(value)
    }

    internal suspend fun collectEducation(education: UpdateProviderUserEducationMutation.UpdateProviderUserEducation) {
        // A failed result leaves the cached value unchanged. So do a missing or non-provider
        // organization, absent education data, and a session with no provider organization.
        if (education.success) {
            val providerUserEducation = education.organization?.onProviderOrganization?.providerUserEducation
            if (providerUserEducation != null) {
                SessionUtils.getProviderOrganization()?.apply {
                    UserEducationManager.UserEducationMapper.toProviderUserEducation(providerUserEducation)
                        .also { this.providerUserEducation = it }
                }
            }
        }
    }
}
