package com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones

import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.y_2
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

/**
 * Label shown inside a radio button for the given option.
 */
internal fun RadioButtonContent(option: ViewModel.RadioOption): @Composable y_2.() -> Unit = {
    Text(
        text = option.label,
        modifier = Modifier.h(),
        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
            color = SpruceColorProvider.colors.textPrimary
        )
    )
}
