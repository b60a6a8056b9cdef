/*
 * Each call wraps the section's last item index in a new MutableState, so three items give 2 and
 * no items give -1.
 */
package com.zalrelin.messenger.messageDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.zalrelin.messenger.domain.apollo.ThreadItemDetailQuery

internal class SectionItemCountProvider(private val section: ThreadItemDetailQuery.Section) :
    () -> MutableState<Int> {

    override fun invoke(): MutableState<Int> {
        return mutableStateOf(section.items.lastIndex)
    }
}
