/*
 * Finds the display label for an ownership type in a lazily created map, building the map on first
 * use; a type absent from the map gives null.
 */
package com.zalrelin.messenger.brandRegistration

import com.zalrelin.messenger.api.query.mutationInput.OwnershipType
import kotlin.reflect.KProperty

internal class CompanyStatusToName(
    private val companyStatusMap: Lazy<LinkedHashMap<OwnershipType, String>>,
    private val companyStatusMapMetadata: KProperty<*>?
) : (OwnershipType) -> String? {

    override fun invoke(ownershipType: OwnershipType): String? {
        return companyStatusMap.value[ownershipType]
    }
}
