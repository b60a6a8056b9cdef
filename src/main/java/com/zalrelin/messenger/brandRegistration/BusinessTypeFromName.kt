/*
 * Maps a display name back to its business type by comparing it with the map's values, ignoring
 * case; an unknown name such as "Trust" falls back to CORPORATION.
 */
package com.zalrelin.messenger.brandRegistration

import com.zalrelin.messenger.api.query.mutationInput.BusinessType
import java.util.Locale

internal class BusinessTypeFromName(private val businessTypeMap: Lazy<LinkedHashMap<BusinessType, String>>): (String) -> BusinessType {
    override fun invoke(name: String): BusinessType {
        return this.businessTypeMap.value.entries.firstOrNull { (_, value) ->
            name.lowercase(Locale.ENGLISH).equals(value, ignoreCase = true)
        }?.key ?: BusinessType.CORPORATION
    }
}
