package com.zalrelin.messenger.notificationSettings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composeables.CardBottomItem
import com.zalrelin.messenger.composeables.CardTopItem

/**
 * The device section at the top of the list: its title, then the push notification toggle with the
 * full-screen and system settings rows on one card. Without a push notification item only the
 * title shows.
 */
internal class MobileNotificationsHeaderItem(
    private val state: NotificationSettingsViewModel.ScreenState,
    private val onTapOpenFullScreenIntentSettings: () -> Unit,
    private val openSystemNotificationSettings: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            CardTopItem(modifier = Modifier.padding(16.dp)) {
                CategoryTitle(R.string.device_notification_settings)
            }
            val item = state.pushNotificationItem
            if (item != null) {
                Divider()
                CardBottomItem(Modifier.padding(0.dp)) {
                    Column {
                        SystemSettingsItemContent(item, onTapOpenFullScreenIntentSettings, state, openSystemNotificationSettings)()
                    }
                }
            }
        }
    }
}
