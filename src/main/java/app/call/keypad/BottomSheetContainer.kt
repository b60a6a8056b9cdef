package app.call.keypad

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.SpruceColorProvider

/**
 * The surface of a bottom sheet: full width, rounded top corners, the theme's surface colour, and
 * the content kept clear of the navigation bar.
 */
@Composable
fun BottomSheetContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        color = SpruceColorProvider.colors.surface,
    ) {
        androidx.compose.foundation.layout.Box(
            modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars),
        ) {
            content()
        }
    }
}
