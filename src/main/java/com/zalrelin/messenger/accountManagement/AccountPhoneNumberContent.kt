/*
 * Composable body that shows a NavigationButton bound to the navigator given at construction.
 * Compose calls invoke with a composer and change flags, and the body either runs inside optional
 * trace events or skips so the earlier output stays.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.ui.compose.NavigationButton
import kotlin.jvm.functions.Function2

internal class AccountPhoneNumberContent(private val navigator: ComposeNavigator) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // The body runs unless the change bits masked with 11 equal 2 and the composer allows
        // skipping.
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1007349838, changed, -1, "com.zalrelin.messenger.accountManagement.AccountUpdatePhoneNumberMain.<anonymous>.<anonymous> (AccountUpdatePhoneNumberScreen.kt:147)")
            }
            NavigationButton(navigator, null, composer, 0, 2)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
