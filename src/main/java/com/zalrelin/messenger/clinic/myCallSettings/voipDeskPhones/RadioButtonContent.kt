package com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

/**
 * Label shown inside a radio button for the given option.
 */
internal fun RadioButtonContent(option: ViewModel.VoIPDeskPhone): @Composable ColumnScope.() -> Unit = {
    Text(
        text = option.name,
        modifier = Modifier.fillMaxWidth(),
        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
            color = SpruceColorProvider.colors.textPrimary
        )
    )
}
