/*
 * Keeps one lambda instance per dialogue label so callers reuse the same object, and each body
 * only forwards to its numbered renderer object.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Shared composable lambdas used by the add mobile number dialogue.
object AddMobileNumberDialogueComposableSingletons {
    val addNumberButtonText: @Composable RowScope.() -> Unit = { AddMobileNumberDialogueLambda1(this) }

    val cancelButtonText: @Composable RowScope.() -> Unit = { AddMobileNumberDialogueLambda2(this) }

    /**
     * Takes no receiver, unlike the two button labels above.
     */
    val dialogTitle: @Composable () -> Unit = { AddMobileNumberDialogueLambda3() }
}
