package com.zalrelin.messenger.ralriRo.ui

import androidx.compose.runtime.Composable

// List content and list item keep their default values.
internal val RalriRoPreviewLambda8: @Composable () -> Unit = {
    val state = StateBuilder().build().first()
    RalriRoListUI(state) {}
}
