/*
 * Lazy list item whose only content is a ListDivider call, the same as DividerSpacerItem.
 */
package com.zalrelin.messenger.clinic.myPreferences

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val ZeroHeightSpacerItem: @Composable LazyItemScope.() -> Unit = {
    ListDivider()
}
