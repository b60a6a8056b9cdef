/*
 * Looks up the display label for a company number type in a lazily created map, building the map
 * on first use; a type absent from the map gives null.
 */
package com.zalrelin.messenger.brandRegistration

import com.zalrelin.messenger.api.query.mutationInput.CompanyNumberType
import kotlin.reflect.KProperty

internal class CompanyIdTypeToName(
    private val companyIdTypeMap: Lazy<LinkedHashMap<CompanyNumberType, String>>,
    private val companyIdTypeMapMetadata: KProperty<*>?
) : (CompanyNumberType) -> String? {

    override fun invoke(companyNumberType: CompanyNumberType): String? {
        return companyIdTypeMap.value[companyNumberType]
    }
}
