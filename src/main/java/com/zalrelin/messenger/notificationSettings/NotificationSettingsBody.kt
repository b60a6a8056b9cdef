/*
 * Draws the body of the notification settings screen inside a padded Box. Until the first load
 * finishes, a centred loading text fills the Box. After that, a lazy column shows an optional
 * notice, then a header and an intro. Below them come the conversation, team and page lists and,
 * if present, an internal-notes block, all read from the one ScreenState. Whenever state.loading
 * is set, a progress bar sits on top, whichever branch is showing.
 */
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
import com.zalrelin.messenger.SessionUtils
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
    // A Box lets the progress bar below be aligned to the top edge and drawn over whichever
    // content branch is showing.
    Box(Modifier.padding(padding)) {
      // The loading text shows only before the first load has finished; afterwards the section
      // list stays on screen and reloads show just the progress bar.
      if (!state.initialized && state.loading) {
        Box(
          Modifier.fillMaxWidth().fillMaxHeight(),
          contentAlignment = Alignment.Center,
        ) {
          Text(stringResource(R.string.loading))
        }
      } else {
        // hasTopHairline mirrors device notification permission, and hasAnyPages is true only when
        // a push item exists and is enabled.
        val hasTopHairline = state.deviceNotificationsEnabled
        val mobileItem = state.pushNotificationItem
        val hasAnyPages = mobileItem != null && mobileItem.enabled
        // The organization is read from SessionUtils on each composition of this branch. A null
        // organization makes isTopHairlinePriority false.
        val organization: ProviderOrganization? = SessionUtils.getProviderOrganization()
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

      // Declared after the content, so it draws over it. During the first load it shows together
      // with the loading text.
      if (state.loading) {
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
    // At most one notice row is added. With priority: device off gives FirstLazyItemContent,
    // device on with push off gives the disabled notice, and both on give nothing. Without
    // priority: push off gives the disabled notice even when the device is off, push on with
    // device off gives SecondLazyItemContent, and both on give nothing.
    if (isTopHairlinePriority) {
      if (!hasTopHairline) {
        builder.item { FirstLazyItemContent(firstAction)(this) }
      } else if (!hasAnyPages) {
        builder.item(content = NotificationSettingsScreenComposables.pushNotificationsDisabledNotice)
      }
    } else if (!hasAnyPages) {
      builder.item(content = NotificationSettingsScreenComposables.pushNotificationsDisabledNotice)
    } else if (!hasTopHairline) {
      builder.item { SecondLazyItemContent(firstAction)(this) }
    }

    // The header and intro rows are always emitted, even when every list below is empty.
    builder.item { MobileNotificationsHeaderItem(state, secondAction, firstAction)(this) }
    builder.item(content = NotificationSettingsScreenComposables.settingsIntroItem)

    // Conversation notification items
    if (state.conversationNotificationItems.isNotEmpty()) {
      // The string resource id serves as the item key. Every section title uses content type
      // "categoryTitle", so their layouts can be reused between sections.
      builder.item(
        R.string.conversation_notifications,
        "categoryTitle",
        NotificationSettingsScreenComposables.conversationNotificationsHeader,
      )
    }
    // The conversation section has no leading spacer, unlike the team, page and internal-notes
    // sections.
    val conversationItems = state.conversationNotificationItems
    val conversationKey: (Int, NotificationSettingsViewModel.SavedThreadQueryItem) -> Any =
      { index, item -> keySelector(index, item) }
    // Keys come from item.id alone, so two conversation items with the same id would collide in
    // the lazy list.
    builder.items(
      conversationItems.size,
      FirstListIndexedItemAdapter(conversationKey, conversationItems),
      FirstListContentTypeSelector(conversationItems, state),
    ) { FirstListItemsIndexed(conversationItems, state)(this, it) }

    // Team notification items
    if (state.teamNotificationItems.isNotEmpty()) {
      // The spacer and title appear only when the team list has entries. An empty list adds no
      // rows at all.
      builder.item(contentType = "spacer", content = NotificationSettingsScreenComposables.teamNotificationsSpacer)
      builder.item(
        R.string.team_notifications,
        "categoryTitle",
        NotificationSettingsScreenComposables.teamNotificationsHeader,
      )
    }
    val teamItems = state.teamNotificationItems
    val teamKey: (Int, NotificationSettingsViewModel.SavedThreadQueryItem) -> Any =
      { index, item -> teamSettingKey(index, item) }
    // Team keys are also item.id, and all three lists share one lazy column, so ids must differ
    // across lists too.
    builder.items(
      teamItems.size,
      SecondListIndexedItemAdapter(teamKey, teamItems),
      SecondListContentTypeSelector(teamItems, state),
    ) { SecondListItemsIndexed(teamItems, state)(this, it) }

    // Page notification items
    if (state.pageNotificationItems.isNotEmpty()) {
      builder.item(contentType = "spacer", content = NotificationSettingsScreenComposables.pageNotificationsSpacer)
      builder.item(
        R.string.page_notifications,
        "categoryTitle",
        NotificationSettingsScreenComposables.pageNotificationsHeader,
      )
    }
    val pageItems = state.pageNotificationItems
    val pageKey: (Int, NotificationSettingsViewModel.SavedThreadQueryItem) -> Any =
      { index, item -> pageSettingKey(index, item) }
    // Content types come from ThirdListContentTypeSelector. For three page items, indices 0 and 1
    // get "middle" and index 2 gets "bottom", matching the card that ThirdListItemsIndexed draws.
    builder.items(
      pageItems.size,
      ThirdListIndexedItemAdapter(pageKey, pageItems),
      ThirdListContentTypeSelector(pageItems, state),
    ) { ThirdListItemsIndexed(pageItems, state)(this, it) }

    // Internal notes item: spacer + header + item + spacer.
    val noteItem = state.internalNotesNotificationItem
    // When the internal-notes item is null, none of these four rows are added, including the
    // closing bottomSpacer.
    if (noteItem != null) {
      builder.item(contentType = "spacer", content = NotificationSettingsScreenComposables.internalNotesSpacer)
      builder.item(
        R.string.internal_notes_notifications,
        "categoryTitle",
        NotificationSettingsScreenComposables.internalNotesHeader,
      )
      // The key joins subKey, subtitle and key into one value. "bottom" matches the content type
      // of the last rows in the other lists.
      builder.item(
        noteItem.subKey + noteItem.subtitle + noteItem.key,
        "bottom",
      ) { InternalMessageItem(noteItem)(this) }
      // The bottom spacer is emitted only in this block, so it ends the list only when internal
      // notes exist.
      builder.item(contentType = "spacer", content = NotificationSettingsScreenComposables.bottomSpacer)
    }
  }

  /** Key for conversation items. */
  private fun keySelector(index: Int, item: NotificationSettingsViewModel.SavedThreadQueryItem): Any = item.id

  /** Key for page items. */
  private fun pageSettingKey(index: Int, item: NotificationSettingsViewModel.SavedThreadQueryItem): Any = item.id

  /** Key for team items. */
  private fun teamSettingKey(index: Int, item: NotificationSettingsViewModel.SavedThreadQueryItem): Any = item.id
}
