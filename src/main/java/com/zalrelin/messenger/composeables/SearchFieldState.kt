/*
 * Holds a search query and an active flag in Compose snapshot state, so composables that read
 * either one recompose when it changes. A null initial query becomes "", and clear() both empties
 * the query and deactivates.
 */
package com.zalrelin.messenger.composeables

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class SearchFieldState(query: String? = null) {
    var query by mutableStateOf(query ?: "")
    var isActive by mutableStateOf(false)

    fun updateQuery(query: String) {
        this.query = query
    }

    fun activate() {
        isActive = true
    }

    fun clear() {
        updateQuery("")
        isActive = false
    }
}
