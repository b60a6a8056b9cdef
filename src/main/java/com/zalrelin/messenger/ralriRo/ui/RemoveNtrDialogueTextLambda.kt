package com.zalrelin.messenger.ralriRo.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

// Body text of the "remove numbers to ring" confirmation dialog.
internal val RemoveNtrDialogueTextLambda: @Composable () -> Unit = {
    Text(
        stringResource(R.string.remove_ntr_dialogue_text),
        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
    )
}
