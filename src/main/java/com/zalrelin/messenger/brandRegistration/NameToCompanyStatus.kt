/*
 * Maps a label back to its ownership type by comparing the input with each label in map order,
 * ignoring case. For example, "public" matches "Public" and gives PUBLIC, while an unmatched input
 * falls back to PRIVATE.
 */
package com.zalrelin.messenger.brandRegistration

import com.zalrelin.messenger.api.query.mutationInput.OwnershipType
import java.util.Locale
import kotlin.reflect.KProperty

internal class NameToCompanyStatus(
    private val companyStatusMap: Lazy<LinkedHashMap<OwnershipType, String>>,
    private val companyStatusMapMetadata: KProperty<*>?
) : (String) -> OwnershipType {

    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(str: String): OwnershipType {
        val entry = companyStatusMap.value.entries.firstOrNull {
            str.capitalize(Locale.ENGLISH).equals(it.value, ignoreCase = true)
        }
        return entry?.key ?: OwnershipType.PRIVATE
    }
}
