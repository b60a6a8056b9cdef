/*
 * Emits the auto-reply conditions section header as a lazy list item, with a 16dp spacer above it
 * and another below it.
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
 * stringResource resolves the title during composition, so the text follows the current resources.
 */
internal val ConditionsHeaderLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(16.dp))
    SectionHeader(stringResource(R.string.auto_reply_conditions))
    Spacer(Modifier.height(16.dp))
}
