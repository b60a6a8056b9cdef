package com.zalrelin.messenger.notificationSettings

/** Maps a page item index to its list key. */
class ThirdListIndexedItemAdapter(
  private val key: (Int, NotificationSettingsViewModel.SavedThreadQueryItem) -> Any,
  private val items: List<NotificationSettingsViewModel.SavedThreadQueryItem>,
) : (Int) -> Any {

  /**
   * This throws if the index is outside items. The lazy list passes indices below items.size,
   * since that size is the count given to items.
   */
  override fun invoke(index: Int): Any = key(index, items[index])
}
