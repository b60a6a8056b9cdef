/*
 * Supplies a composable body, called as a (Composer, Int) function, that hands onClick and the
 * okay-button content from ComposablesFactory.instance to k0_2.h. It uses the same argument
 * pattern as BillingFragmentNavIconContent, and invoke only delegates to renderCloseIcon.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.material.k0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

internal class BillingMainNavIconContent(
  private val onClick: () -> Unit,
) : (Composer, Int) -> Unit {
  fun renderCloseIcon(
    composer: Composer,
    composerFlags: Int,
  ) {
    // Nothing changed since the last composition: skip this group.
    if ((composerFlags and 0xB) == 0x2 && composer.j()) {
      composer.N()
      return
    }
    if (ComposerKt.P()) {

      ComposerKt.Y(-1579106332, composerFlags, -1, "com.zalrelin.messenger.billing.compose.BillingMain.<anonymous>.<anonymous>.<anonymous> (BillingFragmentScreen.kt:532)")
    }
    // This value fills the tenth argument of k0_2.h, the slot where BillingFragmentNavIconContent
    // passes its nav icon content.
    val view_okay_button_title = ComposablesFactory.instance.getViewOkayButton()
    k0_2.h(
        onClick,
        null,
        false,
        null,
        null,
        null,
        null,
        null,
        null,
        view_okay_button_title,
        composer,
        805306368,
        510
    )
    if (ComposerKt.P()) {

      ComposerKt.X()
    }
  }

  override fun invoke(
    composer: Composer,
    composerFlags: Int,
  ) {
    renderCloseIcon(composer, composerFlags)
  }
}
