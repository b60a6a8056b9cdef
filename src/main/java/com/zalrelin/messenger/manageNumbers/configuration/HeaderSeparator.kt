package com.zalrelin.messenger.manageNumbers.configuration

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.SpruceColorProvider

/**
 * A full-width rule that closes a screen's header section off from the rows below it.
 */
@Composable
fun HeaderSeparator() {
    Divider(Modifier.fillMaxWidth().height(1.dp), color = SpruceColorProvider.colors.border)
}
