/*
 * Returns every state name from the lazily created code-to-name map as a new list, in the map's
 * order.
 */
package com.zalrelin.messenger.brandRegistration

import kotlin.reflect.KProperty

internal class StateNames(
    private val statesCodeNameMap: Lazy<Map<String, String>>,
    private val statesCodeNameMapMetadata: KProperty<*>?
) : () -> List<String> {

    override fun invoke(): List<String> {
        return statesCodeNameMap.value.values.toList()
    }
}
