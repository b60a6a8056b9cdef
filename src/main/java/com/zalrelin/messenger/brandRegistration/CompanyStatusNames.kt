/*
 * Returns the ownership labels from a lazily created map as a new list in the map's order,
 * building the map on the first call.
 */
package com.zalrelin.messenger.brandRegistration

import com.zalrelin.messenger.api.query.mutationInput.OwnershipType
import kotlin.reflect.KProperty

internal class CompanyStatusNames(
    private val companyStatusMap: Lazy<LinkedHashMap<OwnershipType, String>>,
    private val companyStatusMapMetadata: KProperty<*>?
) : () -> List<String> {

    override fun invoke(): List<String> {
        return companyStatusMap.value.values.toList()
    }
}
