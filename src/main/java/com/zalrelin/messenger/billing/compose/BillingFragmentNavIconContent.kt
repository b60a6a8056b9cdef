/*
 * Supplies a composable body, called as a (Composer, Int) function, that hands the stored onClick
 * callback and the nav icon content from ComposablesFactory.instance to k0_2.h. invoke only
 * delegates to renderNavIcon, and the callback is passed on but never called in this class.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.material.k0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

internal class BillingFragmentNavIconContent(
  private val onClick: () -> Unit,
) : (Composer, Int) -> Unit {
  fun renderNavIcon(
    composer: Composer,
    composerFlags: Int,
  ) {
    // Nothing changed since the last composition: skip this group.
    if ((composerFlags and 0xB) == 0x2 && composer.j()) {
      composer.N()
      return
    }
    if (ComposerKt.P()) {

      ComposerKt.Y(489983179, composerFlags, -1, "com.zalrelin.messenger.billing.compose.BillingFragmentScreen.<anonymous>.<anonymous>.<anonymous> (BillingFragmentScreen.kt:330)")
    }
    // onClick is the first argument, and the icon content from the factory is read again on each
    // render that gets past the skip test.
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
        ComposablesFactory.instance.getNavIconContent(),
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
    renderNavIcon(composer, composerFlags)
  }
}
