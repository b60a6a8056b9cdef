/*
 * Fills UserEducationScreen with a fixed drawable, a title, a subtitle, three bullet strings and
 * two button labels. onGetANewNumber is wired to the primary button and onTransferExistingNumber
 * to the secondary button. Bits 1, 2 and 4 of defaults mark modifier, onGetANewNumber and
 * onTransferExistingNumber as omitted. An omitted parameter's slot in dirty is forced to 6, 48 or
 * 384; otherwise the slot is set from a check call, as in ListItem. Only modifier is actually
 * replaced, with Modifier.Companion, when its default bit is set.
 */
package com.zalrelin.messenger.manageNumbers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.f3_2
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import com.zalrelin.messenger.R
import com.zalrelin.messenger.userEducation.UserEducationScreen

fun PhoneNumberEducation(
    modifier: Modifier?,
    onGetANewNumber: () -> Unit,
    onTransferExistingNumber: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var modifier = modifier
    val composer1 = composer.i(-390272566)
    // modifierDefault is read once and used twice: here to force the slot, and again before the
    // call to pick Modifier.Companion.
    val modifierDefault = defaults and 1
    val dirty = if (modifierDefault != 0) {
        changed or 6
    } else {
        if ((changed and 14) == 0) {
            val modifierChanged = if (composer1.W(modifier)) 4 else 2
            modifierChanged or changed
        } else {
            changed
        }
    }
    // A forced slot counts as unchanged in the skip test. With defaults = 7 and changed = 0,
    // dirty2 is 6 or 48 or 384 = 438, and 438 and 731 = 146.
    val dirty1 = if ((defaults and 2) != 0) {
        dirty or 48
    } else {
        if ((changed and 112) == 0) {
            val onGetChanged = if (composer1.F(onGetANewNumber)) 32 else 16
            onGetChanged or dirty
        } else {
            dirty
        }
    }
    val dirty2 = if ((defaults and 4) != 0) {
        dirty1 or 384
    } else {
        if ((changed and 896) == 0) {
            val onTransferChanged = if (composer1.F(onTransferExistingNumber)) 256 else 128
            onTransferChanged or dirty1
        } else {
            dirty1
        }
    }
    // A restart adds bit 0, which fails this test and runs the body even when every slot reads as
    // unchanged.
    if ((dirty2 and 731) != 146 || !composer1.j()) {
        if (modifierDefault != 0) {
            modifier = Modifier.Companion
        }
        if (ComposerKt.P()) {
            ComposerKt.Y(
                -390272566, dirty2, -1, "com.zalrelin.messenger.manageNumbers.PhoneNumberEducation (ManageNumbersFragment.kt:264)"
            )
        }
        UserEducationScreen(
            modifier = modifier,
            imageRes = R.drawable.ic_phone_education_icon,
            titleText = R.string.phone_education_title,
            subtitleText = R.string.phone_education_subtitle,
            bulletListText = listOf(
                R.string.phone_education_item1,
                R.string.phone_education_item2,
                R.string.phone_education_item3
            ),
            primaryButtonText = R.string.phone_education_p_button_text,
            onPrimaryButtonClick = onGetANewNumber,
            secondaryButtonText = R.string.phone_education_s_button_text,
            onSecondaryButtonClick = onTransferExistingNumber,
            composer = composer1,
            changed = 0xc36db0 or (dirty2 and 14) or
                    (dirty2 shl 15 and 3670016) or
                    (dirty2 shl 18 and 234881024),
            defaults = 0
        )
        if (ComposerKt.P()) {
            ComposerKt.X()
        }
    } else {
        composer1.N()
    }
    // The restart captures the modifier after defaulting, together with the original defaults, so
    // on a restart a defaulted modifier is replaced again.
    val restartModifier = modifier
    // Re-run with the same inputs when this scope is recomposed
    composer1.l()?.a { restartComposer, _ ->
        PhoneNumberEducation(
            restartModifier, onGetANewNumber, onTransferExistingNumber, restartComposer, f3_2.a(
                changed or 1
            ), defaults
        )
    }
}
