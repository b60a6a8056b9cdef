package com.zalrelin.messenger.accountManagement

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambdas shared by the account verification code screen, created once per group key.
object AccountVerificationComposables {
  /**
   * Each key here must match the one its lambda passes to traceEventStart, so trace events line up
   * with the group they describe.
   */
  private val codeScreenLambda: (Composer, Int) -> Unit =
    composableLambdaInstance(-1959736264, false, CodeScreenLambda) as (Composer, Int) -> Unit

  /**
   * Shared by callers as a title slot; created once, so recompositions get the same lambda
   * instance.
   */
  val verifyAccountTitleLambda: (Composer, Int) -> Unit =
    composableLambdaInstance(-1645878507, false, VerifyAccountTitleLambda) as (Composer, Int) -> Unit

  val verificationCodeTitleLambda: (Composer, Int) -> Unit =
    composableLambdaInstance(1071170022, false, VerificationCodeTitleLambda) as (Composer, Int) -> Unit
}
