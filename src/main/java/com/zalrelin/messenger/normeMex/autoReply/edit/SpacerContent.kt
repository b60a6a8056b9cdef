package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.clinic.myPreferences.ListDivider as listDivider

/**
 * LazyColumn item() body for a list divider.
 */
internal val SpacerContent: @Composable LazyItemScope.() -> Unit = {
    listDivider()
}
