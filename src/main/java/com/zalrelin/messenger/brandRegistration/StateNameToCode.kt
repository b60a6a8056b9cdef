/*
 * Finds a state code from its name by scanning the lazily created code-to-name map in order. The
 * names are compared ignoring case, and the key of the first match is returned. When no name
 * matches, the result is null.
 */
package com.zalrelin.messenger.brandRegistration

import java.util.Locale
import kotlin.reflect.KProperty

internal class StateNameToCode(
    private val statesCodeNameMap: Lazy<Map<String, String>>,
    private val statesCodeNameMapMetadata: KProperty<*>?
) : (String) -> String? {

    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(str: String): String? {
        val entry = statesCodeNameMap.value.entries.firstOrNull {
            str.capitalize(Locale.ENGLISH).equals(it.value, ignoreCase = true)
        }
        if (entry != null) {
            return entry.key
        }
        return null
    }
}
