/*
 * Previews RalriRoFooter with an empty lambda as its only argument.
 */
package com.zalrelin.messenger.ralriRo.ui

import androidx.compose.runtime.Composable

internal val RalriRoPreviewLambda5: @Composable () -> Unit = {
    RalriRoFooter({})
}
