/*
 * Supplies composables with the ContextUriHandler currently provided to the composition.
 */
package app.theme

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.utils.ContextUriHandler

object SpruceUriHandlerProvider {
    val uriHandler: ContextUriHandler
        @Composable
        get() = localUriHandler.current
}
