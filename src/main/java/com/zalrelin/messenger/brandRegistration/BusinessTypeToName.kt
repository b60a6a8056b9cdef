/*
 * Looks up a business type's display name in the shared lazy map and returns null for a type the
 * map lacks.
 */
package com.zalrelin.messenger.brandRegistration

import com.zalrelin.messenger.api.query.mutationInput.BusinessType

internal class BusinessTypeToName(private val businessTypeMap: Lazy<LinkedHashMap<BusinessType, String>>): (BusinessType) -> String? {
    override fun invoke(businessType: BusinessType): String? {
        return this.businessTypeMap.value[businessType]
    }
}
