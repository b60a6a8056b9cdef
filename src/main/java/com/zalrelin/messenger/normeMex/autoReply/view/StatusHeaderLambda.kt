/*
 * Emits the auto-reply status section header as a lazy list item, with vertical spacers around it.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.normeMex.autoReply.edit.SectionHeader

/**
 * The top gap is 20dp rather than the 16dp that ConditionsHeaderLambda uses, while the 16dp bottom
 * gap matches it.
 */
internal val StatusHeaderLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(20.dp))
    SectionHeader(stringResource(R.string.auto_reply_status))
    Spacer(Modifier.height(16.dp))
}
