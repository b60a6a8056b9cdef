/*
 * Previews RalriRoListUI with the first state StateBuilder builds, the shared list content and
 * item, and an empty callback.
 */
package com.zalrelin.messenger.ralriRo.ui

import androidx.compose.runtime.Composable

internal val RalriRoPreviewLambda3: @Composable () -> Unit = {
    val state = StateBuilder().build().first()
    val listContent = RalriRoSingletons.listContent
    val listItem = RalriRoSingletons.listItem
    RalriRoListUI(state, listContent, listItem, {})
}
