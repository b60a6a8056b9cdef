/*
 * A callable object that renders PhoneNumberEducation over the full size with the theme background
 * colour, adds the given padding, and forwards its two callbacks to navigation on the owning
 * ManageNumbersFragment. The first callback starts an activity for a result, and the second starts
 * a plain activity.
 */
package com.zalrelin.messenger.manageNumbers

import androidx.compose.foundation.h_2
import androidx.compose.foundation.layout.i3_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import app.theme.SpruceColorProvider
import com.zalrelin.messenger.portNumber.NumberType
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.NavigationIntents

internal class PhoneNumberEducationContent(
    private val padding: i3_2,
    private val fragment: ManageNumbersFragment,
) : (Composer, Int) -> Unit {
    /**
     * Passes fragment.context, which can be null, and null into numberGatingIntent. The result
     * comes back to the fragment under request code 100.
     */
    private fun getNewNumber(fragment: ManageNumbersFragment) {
        fragment.startActivityForResult(IntentFactory.numberGatingIntent(fragment.context, null), 100)
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached when the
     * callback fires.
     */
    private fun transferExistingNumber(fragment: ManageNumbersFragment) {
        fragment.startActivity(NavigationIntents.createPortNumberIntent(fragment.requireContext(), NumberType.PHONE))
    }

    override fun invoke(composer: Composer, changed: Int) {
        // 0x0b keeps bits 0, 1 and 3, so only changed = 2 (or 6) with j() true reaches N(). A
        // changed value of 3 or 0 runs the body.
        if (((changed and 0x0000000b) != 0x00000002) || !composer.j()) {
            if (ComposerKt.P()) {
                ComposerKt.Y(-1091216939, changed, -1, "com.zalrelin.messenger.manageNumbers.ManageNumbersFragment.updateUi.<anonymous>.<anonymous> (ManageNumbersFragment.kt:209)")
            }

            // changed and defaults are both 0, so PhoneNumberEducation runs its own checks on
            // every argument. The two lambdas are created anew on each invoke.
            PhoneNumberEducation(
                modifier = n3_2.e(
                    h_2.b(
                        SizeKt.d(SizeKt.h(Modifier.Companion, 0.0f, 1, null), 0.0f, 1, null),
                        SpruceColorProvider.getColors(composer, 6).background(),
                        null,
                        2,
                        null
                    ),
                    padding
                ),
                onGetANewNumber = { getNewNumber(fragment) },
                onTransferExistingNumber = { transferExistingNumber(fragment) },
                composer = composer,
                changed = 0,
                defaults = 0
            )

            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } else {
            composer.N()
        }
    }
}
