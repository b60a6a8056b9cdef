/*
 * Returns the business type display names in the map's insertion order, as a new list on each
 * call.
 */
package com.zalrelin.messenger.brandRegistration

import com.zalrelin.messenger.api.query.mutationInput.BusinessType

internal class BusinessTypeNames(private val businessTypeMap: Lazy<LinkedHashMap<BusinessType, String>>): () -> List<String> {
    override fun invoke(): List<String> {
        return this.businessTypeMap.value.values.toList()
    }
}
