/*
 * Builds a lazy list item for the auto reply name: a heading, a short description, a card holding
 * the label row, and a divider, spaced by fixed gaps of 20, 2, 16 and 16 dp. The function emits
 * nothing itself. It returns a LazyItemScope lambda that must be handed to a lazy list item before
 * it composes, and it only captures the click callback and screen state and forwards them to
 * AutoReplyLabelRow.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.clinic.myPreferences.BasicCard as basicCard
import com.zalrelin.messenger.clinic.myPreferences.ListDivider as listDivider
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.ScreenState
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

/**
 * Runs outside composition. A new label row is built and invoked each time the card's content
 * composes, and it reads the state captured here.
 */
internal fun AutoReplyNameSection(
    onClick: () -> Unit,
    screenState: ScreenState
): @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.auto_reply_name),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            style = SpruceTextStyleProvider.textStyle.titleMedium.copy(
                color = SpruceColorProvider.colors.textPrimary
            )
        )
        Spacer(Modifier.height(2.dp))
        Text(
            text = stringResource(R.string.auto_reply_name_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            style = SpruceTextStyleProvider.textStyle.bodySmall.copy(
                color = SpruceColorProvider.colors.textSecondary
            )
        )
        Spacer(Modifier.height(16.dp))
        basicCard(content = { AutoReplyLabelRow(onClick, screenState)() })
        Spacer(Modifier.height(16.dp))
        listDivider()
    }
