/*
 * Holds a composable LazyItemScope slot and, when invoked, renders it by passing the received
 * scope through renderItem to slotContent.
 */
package com.zalrelin.messenger.ralriRo.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class LazyItemWrapperAlt(private val slotContent: @Composable LazyItemScope.() -> Unit) :
    @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) = renderItem(p1)

    @Composable
    private fun renderItem(p1: LazyItemScope) {
        slotContent(p1)
    }
}
