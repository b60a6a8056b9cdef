package app.call.keypad

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** Minimize icon content used by [MainSheet]. */
internal class MinimizeButtonContent(
    private val icon: ImageVector,
) : @Composable () -> Unit {
    /**
     * The icon is fixed at construction, so a different vector needs a new instance of this class.
     */
    @Composable
    override fun invoke() {
        var iconDef = icon
        Icon(
            imageVector = iconDef,
            contentDescription = "minimize",
            modifier = androidx.compose.foundation.layout.h2_2.n(Modifier, 16.dp),
        )
    }
}
