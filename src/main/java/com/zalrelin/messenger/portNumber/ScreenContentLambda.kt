/*
 * Renders showBeginFormSubmissionScreenMain with fixed inputs. These are the PHONE number type, a
 * screen state marked as submitted with the hook invoked and no new process, a fresh
 * DefaultComposeNavigator, a launcher built from an e_2 contract, and no-op callbacks. Both
 * callbacks are created once and reused on later runs through the composer's D()/v() pattern.
 */
package com.zalrelin.messenger.portNumber

import androidx.activity.compose.ActivityResultRegistryKt
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.composeNavigation.DefaultComposeNavigator
import h.a_2
import i.e_2

@Suppress("ktlint:standard:function-naming", "UNCHECKED_CAST")
internal object ScreenContentLambda : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 0xb) == 2 && composer.j()) {
      composer.N()
      return
    }
    if (ComposerKt.P()) {
      ComposerKt.Y(634939359, changed, -1, "com.zalrelin.messenger.portNumber.ComposableSingletons\$BeginFormSubmissionScreenKt.lambda-1.<anonymous> (BeginFormSubmissionScreen.kt:81)")
    }
    val type = NumberType.PHONE
    val screenState =
      ViewModel.ScreenState(
        formSubmitted = true,
        anvilHookInvoked = true,
        newProcess = false,
      )
    val navigator = DefaultComposeNavigator()
    val contract = e_2()
    composer.X(636268881)
    // A new lambda is made and handed to v only when D() returns the same object as
    // Composer.a.a(). Otherwise the value D() returned is cast and reused, so later runs pass the
    // same callback instance again.
    var onResultValue = composer.D()
    val composerCompanion = Composer.a
    if (onResultValue == composerCompanion.a()) {
      onResultValue = { _: a_2 -> }
      composer.v(onResultValue)
    }
    val onResult = onResultValue as (a_2) -> Unit
    composer.R()
    val launcher = ActivityResultRegistryKt.a(contract, onResult, composer, 56)
    composer.X(636272497)
    var onVeltaVoValue = composer.D()
    if (onVeltaVoValue == composerCompanion.a()) {
      onVeltaVoValue = {}
      composer.v(onVeltaVoValue)
    }
    val onVeltaVo = onVeltaVoValue as () -> Unit
    composer.R()
    showBeginFormSubmissionScreenMain(
      type = type,
      screenState = screenState,
      navigator = navigator,
      dispatcher = launcher,
      false,
      onVeltaVo = onVeltaVo,
      composer,
      0x36046 or (ManagedActivityResultLauncher.c shl 9),
    )
    if (ComposerKt.P()) {
      ComposerKt.X()
    }
  }
}
