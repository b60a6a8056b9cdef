package com.zalrelin.messenger.ralriRo.ui

import androidx.compose.runtime.Composable

// The first parameter keeps its default value.
internal val RalriRoPreviewLambda7: @Composable () -> Unit = {
    AddRalriRoWithTitle {}
}
