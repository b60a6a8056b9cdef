package app.theme

import androidx.compose.foundation.layout.v2_2
import androidx.compose.material.d9_2
import androidx.compose.runtime.Composable

/**
 * Composable lambdas kept as single instances so that callers
 * receive the same reference on every recomposition.
 */
internal object ThemeComposableSingletons {
    /**
     * Empty scoped content.
     */
    val lambda1: @Composable v2_2.() -> Unit = {}

    /**
     * Empty content.
     */
    val lambda2: @Composable () -> Unit = {}

    /**
     * Empty content.
     */
    val lambda3: @Composable () -> Unit = {}

    /**
     * Shows the snackbar host for the given state with its default modifier.
     */
    val lambda4: @Composable (d9_2) -> Unit = { ThemedSnackbarHost(it) }

    /**
     * Empty content.
     */
    val lambda5: @Composable () -> Unit = {}
}
