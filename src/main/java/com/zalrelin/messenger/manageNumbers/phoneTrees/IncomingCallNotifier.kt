/*
 * Base type for composables that show a notice and call back when its animation finishes.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import androidx.compose.runtime.Composable

sealed class IncomingCallNotifier {
    @Composable
    abstract fun show(onAnimationComplete: () -> Unit)
}
