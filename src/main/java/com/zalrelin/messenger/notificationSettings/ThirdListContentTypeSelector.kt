package com.zalrelin.messenger.notificationSettings

/** Content type of a page item: the last one is "bottom", the rest "middle". */
class ThirdListContentTypeSelector(
  private val items: List<NotificationSettingsViewModel.SavedThreadQueryItem>,
  private val state: NotificationSettingsViewModel.ScreenState,
) : (Int) -> Any {

  /**
   * The last-row test uses state.pageNotificationItems.size rather than items.size. These agree
   * when items is that same list, as addSections passes it.
   */
  override fun invoke(index: Int): Any {
    val item = items[index]
    // With 3 items, indices 0 and 1 are "middle" and index 2 is "bottom".
    return if (index == state.pageNotificationItems.size - 1) {
      "bottom"
    } else {
      "middle"
    }
  }
}
