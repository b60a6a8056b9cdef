/*
 * Extracts the entities list from a provider organization of the teammates query, as a function
 * object. Both the list and its elements may be null.
 */
package com.zalrelin.messenger.accountManagement

import com.zalrelin.messenger.domain.apollo.TeammatesQuery

internal object TeammatesEntitiesExtractor :
    (TeammatesQuery.OnProviderOrganization) -> List<TeammatesQuery.Entity?>? {
    override fun invoke(organization: TeammatesQuery.OnProviderOrganization): List<TeammatesQuery.Entity?>? {
        return organization.entities
    }
}
