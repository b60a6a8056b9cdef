/*
 * Returns the labels of a lazily created company number type map as a new list in the map's
 * iteration order, building the map on the first call.
 */
package com.zalrelin.messenger.brandRegistration

import com.zalrelin.messenger.api.query.mutationInput.CompanyNumberType
import kotlin.reflect.KProperty

internal class CompanyIdTypeNames(
    private val companyIdTypeMap: Lazy<LinkedHashMap<CompanyNumberType, String>>,
    private val companyIdTypeMapMetadata: KProperty<*>?
) : () -> List<String> {

    override fun invoke(): List<String> {
        return companyIdTypeMap.value.values.toList()
    }
}
