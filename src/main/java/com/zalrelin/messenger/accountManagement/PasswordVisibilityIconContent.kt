/*
 * Draws the trailing icon of a password field as Compose content, with both the icon and its
 * accessibility description following the shared isShown state. The caller passes in the composer
 * and the change bits. If they show that nothing changed and skipping is allowed, the whole group
 * is skipped. Otherwise the icon is emitted between optional trace markers.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class PasswordVisibilityIconContent(private val isShown: MutableState<Boolean>) :
    Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the group when nothing changed and the composer allows skipping
        if (changed and 0xb != 0x2 || !composer.skipping) {

            if (isTraceInProgress())
                traceEventStart(
                    -0x18d4a59,
                    changed,
                    -0x1,
                    "com.zalrelin.messenger.accountManagement.PasswordOutlinedTextField.<anonymous>.<anonymous> (Composables.kt:801)"
                )

            // One check picks both values, so VisibilityOff always pairs with "Hide password" and
            // Visibility with "Show password".
            Icon(
                if (isShown.isPasswordShown()) Icons.Outlined.VisibilityOff else Icons.Outlined.Visibility,
                if (isShown.isPasswordShown()) "Hide password" else "Show password"
            )

            if (isTraceInProgress())
                traceEventEnd()

        } else
            composer.skipToGroupEnd()

    }
}
