package com.zalrelin.messenger.notificationSettings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.composeables.CardBottomItem as BottomCard
import com.zalrelin.messenger.composeables.CardMiddleItem as MiddleCard

/** Maps a conversation item index to its list key. */
class FirstListIndexedItemAdapter(
  private val key: (Int, NotificationSettingsViewModel.SavedThreadQueryItem) -> Any,
  private val items: List<NotificationSettingsViewModel.SavedThreadQueryItem>,
) : (Int) -> Any {
  override fun invoke(index: Int): Any = key(index, items[index])
}

/** Content type of a conversation item: the last one is "bottom", the rest "middle". */
class FirstListContentTypeSelector(
  private val items: List<NotificationSettingsViewModel.SavedThreadQueryItem>,
  private val state: NotificationSettingsViewModel.ScreenState,
) : (Int) -> Any {
  override fun invoke(index: Int): Any =
    if (index == state.conversationNotificationItems.size - 1) "bottom" else "middle"
}

/**
 * Row of a conversation item: the last one on the bottom card, the others on middle cards with a divider
 * below, each toggling its item's notifications when tapped.
 */
class FirstListItemsIndexed(
  private val items: List<NotificationSettingsViewModel.SavedThreadQueryItem>,
  private val state: NotificationSettingsViewModel.ScreenState,
) : @Composable (LazyItemScope, Int) -> Unit {

  @Composable
  override fun invoke(scope: LazyItemScope, index: Int) {
    val item = items[index]
    if (index == state.conversationNotificationItems.size - 1) {
      Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        BottomCard(Modifier.padding(0.dp), content = { SettingRowContent(item)() })
      }
    } else {
      Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        val onClick = remember(item) { ToggleClickAction(item) }
        MiddleCard(
          Modifier.clickable(onClick = onClick).padding(0.dp),
          content = { SettingRowSecondContent(item)() },
        )
        Divider()
      }
    }
  }
}
