/*
 * Each call makes a new Compose state holding the list's last index, -1 if empty.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class LastIndexStateSupplier(private val list: List<*>): () -> MutableState<Int> {
    override operator fun invoke() = mutableStateOf(list.lastIndex)
}
