/*
 * Holds one wrapped instance of each content lambda object. Each instance is made by passing a
 * fixed int key, false and the lambda object to h_2.c, then casting the result back to that
 * lambda's function type. All fields are created once, on first access to this object. For every
 * lambda whose code appears here, the key equals the one that lambda passes to ComposerKt.Y.
 */
package com.zalrelin.messenger.portNumber

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import v0.h_2

// Composable lambda instances used by BeginFormSubmissionScreen.
@Suppress("UNCHECKED_CAST")
object BeginFormSubmissionSingletons {
  /**
   * ScreenContentLambda takes no RowScope, so this field is typed as Function2, unlike the label
   * fields, which are Function3.
   */
  private val screenContentLambda: Function2<Composer, Int, Unit> =
    h_2.c(634939359, false, ScreenContentLambda) as Function2<Composer, Int, Unit>

  val beginNumberTransferLabel: Function3<RowScope, Composer, Int, Unit> =
    h_2.c(-1485210019, false, BeginNumberTransferLabel) as Function3<RowScope, Composer, Int, Unit>

  val setupPhoneNumbersLabel: Function3<RowScope, Composer, Int, Unit> =
    h_2.c(1142806654, false, SetupPhoneNumbersLabel) as Function3<RowScope, Composer, Int, Unit>

  /**
   * SubmittedContent uses this as the label of its second button and setupPhoneNumbersLabel as the
   * label of its first.
   */
  val addTeammatesLabel: Function3<RowScope, Composer, Int, Unit> =
    h_2.c(-2142493730, false, AddTeammatesLabel) as Function3<RowScope, Composer, Int, Unit>

  val submittedContent: Function2<Composer, Int, Unit> =
    h_2.c(166674934, false, SubmittedContent) as Function2<Composer, Int, Unit>

  val setupFaxNumbersLabel: Function3<RowScope, Composer, Int, Unit> =
    h_2.c(2088225901, false, SetupFaxNumbersLabel) as Function3<RowScope, Composer, Int, Unit>

  val thirdButtonLabel: Function3<RowScope, Composer, Int, Unit> =
    h_2.c(-1803456563, false, AddTeammatesButtonLambda) as Function3<RowScope, Composer, Int, Unit>

  val unlabeledContent: Function2<Composer, Int, Unit> =
    h_2.c(-268094491, false, SubmittedFaxContentLambda) as Function2<Composer, Int, Unit>
}
