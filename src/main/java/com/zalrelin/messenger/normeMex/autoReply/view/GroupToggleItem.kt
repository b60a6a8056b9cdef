/*
 * Builds a lazy list entry that puts a GroupToggleRow, given the same screen state and callback,
 * inside a basic card and leaves 16dp of space below it.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.clinic.myPreferences.BasicCard as basicCard

internal fun GroupToggleItem(
    screenState: AutoReplyViewModel.ScreenState,
    onToggle: (Boolean, String) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
        basicCard(content = { GroupToggleRow(screenState, onToggle)() })
        Spacer(modifier = Modifier.height(16.dp))
    }
