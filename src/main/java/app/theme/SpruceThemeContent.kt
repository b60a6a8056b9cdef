package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * Composable function object that wraps content in the Spruce color palette first, then
 * MaterialTheme and the app's link handlers (ProvideSpruceLinks), so all are visible to every descendant.
 */
internal class SpruceThemeContent(
    private val colors: SpruceColorPalette,
    private val content: @Composable () -> Unit,
    private val isDark: State<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        provideSpruceColors(colors) {
            MaterialTheme(
                colors = buttonColors(isDark.value),
                typography = materialTypography,
                shapes = defaultStyle,
                content = { ProvideSpruceLinks(content) },
            )
        }
    }
}
