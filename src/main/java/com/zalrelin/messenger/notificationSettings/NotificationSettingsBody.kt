package com.zalrelin.messenger.notificationSettings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import app.theme.LazyColumnWithInsets

/**
 * Body of the Notification Settings screen: either a loading message or the list of notification
 * sections, with a progress bar on top while [NotificationSettingsViewModel.ScreenState.initialized] is set.
 */
internal class NotificationSettingsBody(
  private val state: NotificationSettingsViewModel.ScreenState,
  private val firstAction: () -> Unit,
  private val secondAction: () -> Unit,
) : @Composable (PaddingValues) -> Unit {

  @Composable
  override fun invoke(padding: PaddingValues) {
    Box(Modifier.padding(padding)) {
      // The loading text shows only when loading is false and initialized is true; every other
      // combination builds the section list.
      if (!state.loading && state.initialized) {
        Box(
          Modifier.fillMaxWidth().fillMaxHeight(),
          contentAlignment = Alignment.Center,
        ) {
          Text(stringResource(R.string.loading))
        }
      } else {
        // The device-notifications and mobile-item flags select at most one notice item at the top
        // of the list in addSections.
        val hasTopHairline = state.deviceNotificationsEnabled
        val mobileItem = state.mobileNotificationItem
        val hasAnyPages = mobileItem != null && mobileItem.enabled
        val organization: ProviderOrganization? = Session.getOrganization()
        // With no current organization this is false, so the locked-route branch of addSections
        // applies.
        val isTopHairlinePriority = organization != null && organization.allowModifyCallRouteMobile
        LazyColumnWithInsets(Modifier.fillMaxWidth().fillMaxHeight()) {
          addSections(
            isTopHairlinePriority,
            hasTopHairline,
            hasAnyPages,
            state,
            firstAction,
            secondAction,
            this,
          )
        }
      }

      // The bar is drawn last in the Box, so it overlays the top of whichever content was chosen
      // above.
      if (state.initialized) {
        LinearProgressIndicator(
          Modifier.fillMaxWidth().align(Alignment.TopCenter),
        )
      }
    }
  }

  private fun addSections(
    isTopHairlinePriority: Boolean,
    hasTopHairline: Boolean,
    hasAnyPages: Boolean,
    state: NotificationSettingsViewModel.ScreenState,
    firstAction: () -> Unit,
    secondAction: () -> Unit,
    builder: LazyListScope,
  ) {
    // At most one notice is added. With priority, a disabled device flag wins over a missing
    // mobile item. Without priority, a missing mobile item wins over a disabled device flag. When
    // neither condition holds, no notice is added.
    if (isTopHairlinePriority) {
      if (!hasTopHairline) {
        builder.item(content = FirstLazyItemContent(firstAction))
      } else if (!hasAnyPages) {
        builder.item(content = NotificationSettingsComposables.routeModifiableNotice)
      }
    } else if (!hasAnyPages) {
      builder.item(content = NotificationSettingsComposables.routeLockedNotice)
    } else if (!hasTopHairline) {
      builder.item(content = SecondLazyItemContent(firstAction))
    }

    // The header and intro are always added, even when every list below is empty.
    builder.item(content = MobileNotificationsHeaderItem(state, secondAction, firstAction))
    builder.item(content = NotificationSettingsComposables.settingsIntroItem)

    // Conversation notification items
    if (state.conversationNotificationItems.isNotEmpty()) {
      // The title is added only when the list has items; the items call below then adds zero rows
      // for an empty list.
      builder.item(
        R.string.conversation_notifications,
        "categoryTitle",
        NotificationSettingsComposables.conversationTitle,
      )
    }
    val conversationItems = state.conversationNotificationItems
    val conversationKey: (Int, NotificationSettingsViewModel.SettingNotificationItem) -> Any =
      { index, item -> keySelector(index, item) }
    // Keys come from item.key alone, so two conversation items with the same key would collide in
    // the lazy list.
    builder.items(
      conversationItems.size,
      FirstListIndexedItemAdapter(conversationKey, conversationItems),
      FirstListContentTypeSelector(conversationItems, state),
      FirstListItemsIndexed(conversationItems, state),
    )

    // Team notification items
    if (state.teamNotificationItems.isNotEmpty()) {
      // The spacer and title appear only when team items exist, so empty sections leave no gap.
      builder.item(contentType = "spacer", content = NotificationSettingsComposables.teamSpacer)
      builder.item(
        R.string.team_notifications,
        "categoryTitle",
        NotificationSettingsComposables.teamTitle,
      )
    }
    val teamItems = state.teamNotificationItems
    val teamKey: (Int, NotificationSettingsViewModel.SettingNotificationItem) -> Any =
      { index, item -> teamSettingKey(index, item) }
    builder.items(
      teamItems.size,
      SecondListIndexedItemAdapter(teamKey, teamItems),
      SecondListContentTypeSelector(teamItems, state),
      SecondListItemsIndexed(teamItems, state),
    )

    // Page notification items
    if (state.pageNotificationItems.isNotEmpty()) {
      // The spacer comes before the title so that it separates this section from whatever was
      // added above.
      builder.item(contentType = "spacer", content = NotificationSettingsComposables.pageSpacer)
      builder.item(
        R.string.page_notifications,
        "categoryTitle",
        NotificationSettingsComposables.pageTitle,
      )
    }
    val pageItems = state.pageNotificationItems
    val pageKey: (Int, NotificationSettingsViewModel.SettingNotificationItem) -> Any =
      { index, item -> pageSettingKey(index, item) }
    builder.items(
      pageItems.size,
      ThirdListIndexedItemAdapter(pageKey, pageItems),
      ThirdListContentTypeSelector(pageItems, state),
      ThirdListItemsIndexed(pageItems, state),
    )

    // Internal notes item: spacer + header + item + spacer.
    val noteItem = state.internalNotesNotificationItem
    // The whole internal-notes block of spacer, title, row and bottom spacer depends on this one
    // nullable item.
    if (noteItem != null) {
      builder.item(contentType = "spacer", content = NotificationSettingsComposables.internalNotesSpacer)
      builder.item(
        R.string.internal_notes_notifications,
        "categoryTitle",
        NotificationSettingsComposables.internalNotesTitle,
      )
      // The key joins id, subKey, subtitle and key into one value. "bottom" matches the content
      // type of the last rows in the other lists.
      builder.item(
        noteItem.id + noteItem.subKey + noteItem.subtitle + noteItem.key,
        "bottom",
        InternalMessageItem(noteItem),
      )
      builder.item(contentType = "spacer", content = NotificationSettingsComposables.bottomSpacer)
    }
  }

  /** Key for conversation items. */
  private fun keySelector(index: Int, item: NotificationSettingsViewModel.SettingNotificationItem): Any = item.key

  /** Key for page items. */
  private fun pageSettingKey(index: Int, item: NotificationSettingsViewModel.SettingNotificationItem): Any = item.key

  /** Key for team items. */
  private fun teamSettingKey(index: Int, item: NotificationSettingsViewModel.SettingNotificationItem): Any = item.key
}
