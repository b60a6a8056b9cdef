/*
 * Holds two reusable lazy-grid item lambdas for the call menu, each emitting an empty Spacer with
 * no size modifier.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object CallMenuSingletons {
  val callMenuSpacerLambda: @Composable LazyGridItemScope.() -> Unit = {
    Spacer(Modifier)
  }
  val callMenuSpacerSecondLambda: @Composable LazyGridItemScope.() -> Unit = {
    Spacer(Modifier)
  }
}
