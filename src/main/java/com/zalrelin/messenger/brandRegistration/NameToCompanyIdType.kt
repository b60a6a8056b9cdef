/*
 * Maps a label back to its company number type. It capitalizes the first letter of the input, then
 * compares it with each label in map order, ignoring case. Input that matches no label, such as an
 * empty string, falls back to US_EIN.
 */
package com.zalrelin.messenger.brandRegistration

import com.zalrelin.messenger.api.query.mutationInput.CompanyNumberType
import java.util.Locale
import kotlin.reflect.KProperty

internal class NameToCompanyIdType(
    private val companyIdTypeMap: Lazy<LinkedHashMap<CompanyNumberType, String>>,
    private val companyIdTypeMapMetadata: KProperty<*>?
) : (String) -> CompanyNumberType {

    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(str: String): CompanyNumberType {
        val entry = companyIdTypeMap.value.entries.firstOrNull {
            str.capitalize(Locale.ENGLISH).equals(it.value, ignoreCase = true)
        }
        return entry?.key ?: CompanyNumberType.US_EIN
    }
}
