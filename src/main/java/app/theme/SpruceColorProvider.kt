/*
 * Exposes the Spruce color palette currently provided in the composition to composables.
 */
package app.theme

import androidx.compose.runtime.Composable

object SpruceColorProvider {
    val colors: SpruceColorPalette
        @Composable
        get() = localSpruceColors.current
}
