/*
 * Supplies the top app bar's action slot. An edit button appears only when the group exists and
 * allows editing, and tapping it passes the current group to onEdit. Without edit permission, the
 * slot stays empty.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup

internal fun TopAppBarEditAction(
    screenState: AutoReplyViewModel.ScreenState,
    onEdit: (NormeMexGroup?) -> Unit,
): @Composable RowScope.() -> Unit = {
        if (screenState.normeMexGroup?.allowEdit == true) {
            IconButton(
                onClick = { onEdit(screenState.normeMexGroup) },
                content = ViewAutoReplyComposables.editActionContent
            )
        }
    }
