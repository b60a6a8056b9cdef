/*
 * Lazy list item whose only content is a single ListDivider call.
 */
package com.zalrelin.messenger.clinic.myPreferences

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val DividerSpacerItem: @Composable LazyItemScope.() -> Unit = {
    ListDivider()
}
