/*
 * Looks up a state name by code after upper-casing the input under English rules, so a lowercase
 * code finds its uppercase entry; unknown codes give null.
 */
package com.zalrelin.messenger.brandRegistration

import java.util.Locale
import kotlin.reflect.KProperty

internal class StateCodeToName(
    private val statesCodeNameMap: Lazy<Map<String, String>>,
    private val statesCodeNameMapMetadata: KProperty<*>?
) : (String) -> String? {

    override fun invoke(str: String): String? {
        return statesCodeNameMap.value[str.uppercase(Locale.ENGLISH)]
    }
}
