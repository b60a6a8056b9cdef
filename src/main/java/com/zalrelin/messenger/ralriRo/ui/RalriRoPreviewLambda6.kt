/*
 * Previews InUseOn with the value returned by a_2.a() as its argument.
 */
package com.zalrelin.messenger.ralriRo.ui

import androidx.compose.runtime.Composable
import em.a_2

internal val RalriRoPreviewLambda6: @Composable () -> Unit = {
    InUseOn(a_2.a())
}
