/*
 * Exposes the Spruce text styles currently provided in the composition to composables.
 */
package app.theme

import androidx.compose.runtime.Composable

object SpruceTextStyleProvider {
    val textStyle: SpruceTextStyles
        @Composable
        get() = localTextStyles.current
}
