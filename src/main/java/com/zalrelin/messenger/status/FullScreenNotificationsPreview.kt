/*
 * Shows the permission row in three fixed combinations inside one column, separated by dividers:
 * ERROR with OK, WARNING with NOT_OK, and ERROR with NOT_OK. All rows reuse the same full-screen
 * notification strings and pass no-op callbacks. Nothing happens on tap, and no screen state is
 * read.
 */
package com.zalrelin.messenger.status

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

internal object FullScreenNotificationsPreview : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(modifier = Modifier) {
            // Named arguments here also show the parameter order that the content classes pass
            // positionally.
            permissionItem(
                title = stringResource(R.string.full_screen_notifications),
                description = stringResource(R.string.full_screen_notifications_description),
                severity = StatusSeverity.ERROR,
                checkState = CheckState.OK,
                onChange = {},
                onAction = {})
            Divider()
            permissionItem(
                title = stringResource(R.string.full_screen_notifications),
                description = stringResource(R.string.full_screen_notifications_description),
                severity = StatusSeverity.WARNING,
                checkState = CheckState.NOT_OK,
                onChange = {},
                onAction = {})
            Divider()
            permissionItem(
                title = stringResource(R.string.full_screen_notifications),
                description = stringResource(R.string.full_screen_notifications_description),
                severity = StatusSeverity.ERROR,
                checkState = CheckState.NOT_OK,
                onChange = {},
                onAction = {})
        }
    }
}
