/*
 * Wraps a composable LazyItemScope lambda in a class; invoking it hands the same scope through
 * renderItem to slotContent unchanged.
 */
package com.zalrelin.messenger.ralriRo.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class LazyItemWrapper(private val slotContent: @Composable LazyItemScope.() -> Unit) :
    @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) = renderItem(p1)

    @Composable
    private fun renderItem(p1: LazyItemScope) {
        slotContent(p1)
    }
}
