package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R

/**
 * LazyColumn item() body for the auto reply schedule header row.
 */
internal val ScheduleHeaderContent: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(16.dp))
    SectionHeader(
        stringResource(R.string.auto_reply_schedule),
        stringResource(R.string.auto_reply_schedule_description),
    )
    Spacer(Modifier.height(16.dp))
}
