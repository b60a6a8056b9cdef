/*
 * Supplies a composable lazy-list item, written as a function object, that adds a fixed 16 dp
 * vertical gap. Any code expecting a composable that takes a LazyItemScope can use it between
 * preference cards.
 */
package com.zalrelin.messenger.clinic.myPreferences

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ProviderPreferencesSpacerItem : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Spacer(Modifier.height(16.dp))
    }
}
