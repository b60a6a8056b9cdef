/*
 * Lazy-list item content that shows the banner imported as SecondaryActionRow, wired to the given
 * click handler, followed by the SectionSpacer divider; the LazyItemScope receiver goes unused.
 */
package com.zalrelin.messenger.notificationSettings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.notificationSettings.DeviceNotificationsDisabledBanner as SecondaryActionRow
import com.zalrelin.messenger.notificationSettings.ListDivider as SectionSpacer

internal class SecondLazyItemContent(
    private val onClick: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        SecondaryActionRow(onClick)
        SectionSpacer()
    }
}
