/*
 * Each call builds a new Compose state holding the mutable list's last index at that moment.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ListLastIndexStateSupplier(private val list: MutableList<*>): () -> MutableState<Int> {
    override operator fun invoke() = mutableStateOf(list.lastIndex)
}
