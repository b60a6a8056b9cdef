/*
 * Supplies a composable body, called with a v2_2 value, a Composer and flags, that shows the
 * stored label through TextKt.l. The label uses the button label style from
 * TextStyleProvider.instance, and invoke only delegates to renderFeatureButton.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.foundation.layout.v2_2
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import theme.TextStyleProvider

internal class PlanCardFeatureButtonContent(
  private val label: String,
) : (v2_2, Composer, Int) -> Unit {
  /**
   * This skip test uses the mask 0x51 and the target 0x10. Flags 0x10 or 0x12 give 0x10 and may
   * skip, while 0x11 gives 0x11 and always renders.
   */
  fun renderFeatureButton(
    buttonScope: v2_2,
    composer: Composer,
    composerFlags: Int,
  ) {
    // Nothing changed since the last composition: skip this group.
    if ((composerFlags and 0x51) == 0x10 && composer.j()) {
      composer.N()
      return
    }
    if (ComposerKt.P()) {
      ComposerKt.Y(-1855625513, composerFlags, -1, "com.zalrelin.messenger.billing.compose.PlanCardWithFeature.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BillingFragmentScreen.kt:1123)")
    }
    // The label is the first argument, and the button label style is fetched from
    // TextStyleProvider again on every render that is not skipped.
    TextKt.l(
        label,
        null,
        0L,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        TextStyleProvider.instance.getTextStyle(composer, 6).getButtonLabel(),
        composer,
        0,
        0,
        65534
    )
    if (ComposerKt.P()) {

      ComposerKt.X()
    }
  }

  override fun invoke(
    buttonScope: v2_2,
    composer: Composer,
    composerFlags: Int,
  ) {
    renderFeatureButton(buttonScope, composer, composerFlags)
  }
}
