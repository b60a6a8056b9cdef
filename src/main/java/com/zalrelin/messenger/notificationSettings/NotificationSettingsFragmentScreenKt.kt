package com.zalrelin.messenger.notificationSettings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composeables.CardTopItem as cardTopItem
import com.zalrelin.messenger.notificationSettings.CategoryTitle as CategoryTitleWrapper

// Shared composable lambdas of the notification settings screen; none of them captures state.
object NotificationSettingsScreenComposables {

    // Label of the confirm button of the dialog.
    val okButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.ok))
    }

    /**
     * A fixed 16 dp gap that separates this section from the items above it in the lazy list.
     */
    val teamNotificationsSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    /**
     * The title string comes from the resource, so it follows the device locale.
     */
    val teamNotificationsTitle: @Composable () -> Unit = {
        CategoryTitleWrapper(R.string.team_notifications)
    }

    // Section header: padded title followed by a divider.
    val teamNotificationsHeader: @Composable LazyItemScope.() -> Unit = {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            // The title lambda is passed as content, so each header reuses one stable lambda
            // instance per section.
            cardTopItem(modifier = Modifier.padding(16.dp), content = teamNotificationsTitle)
            // The divider sits below the padded title inside the same column, so it spans the 16
            // dp inset width, not the full row.
            Divider()
        }
    }

    val pageNotificationsSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    val pageNotificationsTitle: @Composable () -> Unit = {
        CategoryTitleWrapper(R.string.page_notifications)
    }

    // Section header: padded title followed by a divider.
    val pageNotificationsHeader: @Composable LazyItemScope.() -> Unit = {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            cardTopItem(modifier = Modifier.padding(16.dp), content = pageNotificationsTitle)
            Divider()
        }
    }

    val internalNotesSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    /**
     * Only a title is defined for internal notes; there is no header composable for it here.
     */
    val internalNotesTitle: @Composable () -> Unit = {
        CategoryTitleWrapper(R.string.internal_notes_notifications)
    }
    /**
     * Conversation section header: padded title on the card's top item, then a divider, as for the
     * team and page sections.
     */
    val conversationNotificationsHeader: @Composable LazyItemScope.() -> Unit = {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            cardTopItem(modifier = Modifier.padding(16.dp)) { CategoryTitleWrapper(R.string.conversation_notifications) }
            Divider()
        }
    }

    /** Internal notes section title as a list item. */
    val internalNotesHeader: @Composable LazyItemScope.() -> Unit = {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            internalNotesTitle()
        }
    }

    /**
     * Shown while push notifications are off: the banner, then the thick divider below it. The list
     * shows it whether or not the organization lets mobiles route calls.
     */
    val pushNotificationsDisabledNotice: @Composable LazyItemScope.() -> Unit = {
        PushNotificationsDisabledBanner()
        ListDivider()
    }

    /** Screen title and description, 16 dp of space above and 12 dp below. */
    val settingsIntroItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Text(
                text = stringResource(R.string.notification_settings),
                style = SpruceTextStyleProvider.textStyle.titleLarge.copy(color = SpruceColorProvider.colors.textPrimary),
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.notification_settings_description),
                style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary),
            )
        }
        Spacer(Modifier.height(12.dp))
    }

    /** Space below the last section. */
    val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }
}
