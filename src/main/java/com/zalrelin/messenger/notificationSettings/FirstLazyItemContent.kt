package com.zalrelin.messenger.notificationSettings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class FirstLazyItemContent(
    private val onClick: () -> Unit,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        PrimaryActionRow(onClick)
        // The spacer follows the row inside the same lazy item, so the gap is part of this item.
        SectionSpacer()
    }
}
