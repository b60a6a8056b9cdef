/*
 * Renders the main registration screen with fixed sample inputs and hands them all to
 * BeginPhoneRegistrationScreens.showMainScreen. Those inputs are a ScreenState with both flags
 * set, a fresh DefaultComposeNavigator, NumberType.PHONE, a parsed Uri, false, an empty action and
 * a callback that ignores its argument. The action and the callback are each read back through
 * composer.D(), inside their own composer.X / composer.R pair. lambda1 in
 * BeginPhoneRegistrationSingletons wraps this object.
 */
package com.zalrelin.messenger.portNumber

import android.net.Uri
import androidx.activity.compose.c_2
import androidx.activity.compose.h_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.composeNavigation.DefaultComposeNavigator
import h.a_2
import i.e_2

internal object BeginPhoneRegistrationLambda1 : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, i: Int) {
        // (i and 0xb) equals 2 for i = 2 or i = 6, since 6 and 11 is 2. Only then, and only if
        // composer.j() is also true, is the else branch taken.
        if ((i and 0xb) != 2 || !composer.j()) {
            if (ComposerKt.P()) {
                ComposerKt.Y(-1783120096, i, -1, "com.zalrelin.messenger.portNumber.ComposableSingletons\$BeginPhoneRegistrationScreenKt.lambda-1.<anonymous> (BeginPhoneRegistrationScreen.kt:67)")
            }
            val screenState = ViewModel.ScreenState(showBeginRegistration = true, showRegistrationStatus = true)
            val defaultComposeNavigator = DefaultComposeNavigator()
            val numberType = NumberType.PHONE
            val uriParse: Uri = Uri.parse("https://www.company.example")
            composer.X(1258327714)
            var rememberedAction = composer.D()
            val composerCompanion = Composer.a
            // A new empty action is built and passed to composer.v only when composer.D() returns
            // the value of Composer.a.a(). Otherwise the value already read is cast and used.
            if (rememberedAction == composerCompanion.a()) {
                rememberedAction = {}
                composer.v(rememberedAction)
            }
            val action = rememberedAction as () -> Unit
            composer.R()
            val contract = e_2()
            // The callback uses the same read-or-create pattern as the action, under a different
            // group key (1258334235 rather than 1258327714), so the two stored values stay
            // distinct.
            composer.X(1258334235)
            var rememberedCallback = composer.D()
            if (rememberedCallback == composerCompanion.a()) {
                rememberedCallback = { _: a_2 -> }
                composer.v(rememberedCallback)
            }
            val callback = rememberedCallback as (a_2) -> Unit
            composer.R()
            // The contract and callback are combined by c_2.a before the call, and the last
            // argument ORs 0x37188 with h_2.c shifted left by 18.
            BeginPhoneRegistrationScreens.showMainScreen(screenState, defaultComposeNavigator, numberType, uriParse, false, action, c_2.a(contract, callback, composer, 56), composer, 0x37188 or (h_2.c shl 18))
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        } else {
            composer.N()
        }
    }
}
