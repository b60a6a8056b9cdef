/*
 * Receives the results of a provider user education update from a flow and copies them into the
 * provider organization held by the session. It writes only when every nested value in the
 * response is present and a provider organization exists.
 */
package com.zalrelin.messenger.dialpad

import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.domain.apollo.UpdateProviderUserEducationMutation
import com.zalrelin.messenger.userEducation.UserEducationManager.UserEducationMapper

import kotlinx.coroutines.flow.FlowCollector

/**
 * One shared instance, so every flow that collects into it writes to the same session
 * organization.
 */
object ProviderUserEducationCollector :
    FlowCollector<UpdateProviderUserEducationMutation.UpdateProviderUserEducation> {

    override suspend fun emit(value: UpdateProviderUserEducationMutation.UpdateProviderUserEducation) {
        saveEducation(value)
    }

    /**
     * The lambda parameter shadows the outer education and refers to the nested
     * providerUserEducation. If any link is null, or there is no provider organization, nothing is
     * changed.
     */
    private suspend fun saveEducation(education: UpdateProviderUserEducationMutation.UpdateProviderUserEducation) {
        education
            .organization
            ?.onProviderOrganization
            ?.providerUserEducation
            ?.let { education -> SessionUtils.getProviderOrganization()?.apply { providerUserEducation = UserEducationMapper.toProviderUserEducation(education) } }
    }
}
