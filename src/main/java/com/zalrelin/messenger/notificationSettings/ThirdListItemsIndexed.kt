/*
 * Draws one page notification row in the lazy list. The last index gets a bottom card with no
 * click handler or divider. Every other index gets a clickable middle card followed by a divider.
 * Whether a row is last is judged by the size of state.pageNotificationItems, not items, so both
 * must be the same list.
 */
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

/** Row of a page notification item. */
class ThirdListItemsIndexed(
  private val items: List<NotificationSettingsViewModel.SavedThreadQueryItem>,
  private val state: NotificationSettingsViewModel.ScreenState,
) : @Composable (LazyItemScope, Int) -> Unit {

  @Composable
  override fun invoke(scope: LazyItemScope, index: Int) {
    val item = items[index]
    // This is the same test as ThirdListContentTypeSelector, so each row's layout agrees with its
    // content type.
    if (index == state.pageNotificationItems.size - 1) {
      // The last page item is drawn on the bottom card, without a divider.
      Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        BottomCard(Modifier.padding(0.dp), content = { SettingRowContent(item)() })
      }
    } else {
      Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // The remember is keyed on item, so the click action is rebuilt only when the item
        // changes.
        val onClick = remember(item) { ToggleClickAction(item) }
        MiddleCard(
          Modifier.clickable(onClick = onClick).padding(0.dp),
          content = { SettingRowSecondContent(item)() },
        )
        // The divider separates this row from the next.
        Divider()
      }
    }
  }
}
