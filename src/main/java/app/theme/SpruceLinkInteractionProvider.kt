/*
 * Reads the link click handler currently provided in the composition, for composable callers.
 */
package app.theme

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.utils.LinkClickHandler

object SpruceLinkInteractionProvider {
    val listener: LinkClickHandler
        @Composable
        get() = localLinkInteractionListener.current
}
