/*
 * Draws the given vector icon as the content of the minimize button, with 16dp padding and a fixed
 * "minimize" content description for accessibility.
 */
package app.call.keypad

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** Minimize icon content used by [MainSheet]. */
internal class MinimizeButtonContent(
    private val icon: ImageVector,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        var iconDef = icon
        Icon(
            imageVector = iconDef,
            contentDescription = "minimize",
            modifier = Modifier.padding(16.dp),
        )
    }
}
