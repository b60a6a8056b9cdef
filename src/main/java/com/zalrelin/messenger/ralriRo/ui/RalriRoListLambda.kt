package com.zalrelin.messenger.ralriRo.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sample.NumberListBuilder
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

// Sample list content: a spacer followed by 25 lines of text.
internal val RalriRoListLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(24.dp))
    Text(
        NumberListBuilder(25).build().joinToString("\n"),
        Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary)
    )
}
