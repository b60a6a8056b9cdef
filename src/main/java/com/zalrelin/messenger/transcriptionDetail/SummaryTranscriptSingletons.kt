/*
 * Holds the four composable objects in mutable properties so callers share single instances;
 * reassigning one changes what every later reader gets.
 */
package com.zalrelin.messenger.transcriptionDetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object SummaryTranscriptSingletons {
    private var lambda1: @Composable () -> Unit = SummaryPreviewContent

    internal var lambda2: @Composable (RowScope) -> Unit = CancelButtonLabel

    internal var lambda3: @Composable (RowScope) -> Unit = OkButtonLabel

    internal var lambda4: @Composable () -> Unit = PreviewFooter
}
