package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import com.zalrelin.messenger.utils.ContextUriHandler
import com.zalrelin.messenger.utils.LinkClickHandler

internal val localUriHandler = staticCompositionLocalOf<ContextUriHandler> {
    error("No ContextUriHandler provided")
}

internal val localLinkInteractionListener = staticCompositionLocalOf<LinkClickHandler> {
    error("No LinkClickHandler provided")
}

/**
 * Gives [content] the app's link handlers, which open links through the app's own URL handling
 * (deep links in the app, the rest in a browser), read back through [SpruceUriHandlerProvider]
 * and [SpruceLinkInteractionProvider].
 */
@Composable
fun ProvideSpruceLinks(content: @Composable () -> Unit) {
    val context = LocalContext.current
    CompositionLocalProvider(
        localUriHandler provides remember(context) { ContextUriHandler(context) },
        localLinkInteractionListener provides remember(context) { LinkClickHandler(context) },
        content = content,
    )
}
