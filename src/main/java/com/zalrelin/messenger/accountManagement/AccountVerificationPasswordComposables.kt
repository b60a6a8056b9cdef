/*
 * Exposes the verification title and the password content as stored composable lambdas that
 * callers invoke.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.runtime.Composable

object AccountVerificationPasswordComposables {
    val verifyAccountTitle: @Composable () -> Unit = { AccountVerificationTitle() }
    val passwordFieldContent: @Composable () -> Unit =
        { AccountVerificationPasswordContent() }
}
