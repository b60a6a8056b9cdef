/*
 * Previews SavedNTRNoRalriRoBanner with an empty lambda as its only argument.
 */
package com.zalrelin.messenger.ralriRo.ui

import androidx.compose.runtime.Composable

internal val RalriRoPreviewLambda4: @Composable () -> Unit = {
    SavedNTRNoRalriRoBanner({})
}
