/*
 * Renders displayAiTranscriptionSettingsContent with a fixed sample state and five callbacks that
 * do nothing, so the content can be viewed without a view model. Each callback is remembered
 * between composer.X, called with its own integer key, and composer.R. This lets later
 * compositions receive the same lambda instances. The callbacks are passed in dismiss, confirm,
 * toggle, privacy policy, learn-more order, and that order must match the content function's
 * parameters.
 */
package com.zalrelin.messenger.clinic.aiTranscription

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

internal object DialogPreviewLambda : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                2013488481,
                changed,
                -1,
                "com.zalrelin.messenger.clinic.aiTranscription.ComposableSingletons\$AiTranscriptionSettingsScreenKt.lambda-1.<anonymous> (AiTranscriptionSettingsScreen.kt:57)",
            )

            // Fixed state: not loading, screen available, and null for the third value, so the
            // preview always shows the same case.
            val previewState =
                AiTranscriptionSettingsViewModel.ScreenState(
                    isLoading = false,
                    isScreenAvailable =
                        true,
                    null,
                )

            // Each callback is a remembered no-op lambda.
            composer.X(46766135)
            // rememberedValue returns Composer.Empty only the first time this spot is composed.
            // The lambda is then created and stored, and later compositions get the stored
            // instance back, so the content sees an unchanged callback.
            var onDismissValue = composer.rememberedValue()
            if (onDismissValue == Composer.Empty) {
                onDismissValue = {}
                composer.updateRememberedValue(onDismissValue)
            }
            // The stored value is cast back to a no-argument function. This holds because only the
            // lambda above is ever stored here.
            val previewOnDismiss = onDismissValue as () -> Unit
            composer.R()
            // Each callback has its own integer key around its remembered value, which keeps the
            // five stored lambdas apart.
            composer.X(46767383)
            var onConfirmValue = composer.rememberedValue()
            if (onConfirmValue == Composer.Empty) {
                onConfirmValue = {}
                composer.updateRememberedValue(onConfirmValue)
            }
            val previewOnConfirm = onConfirmValue as () -> Unit
            composer.R()
            composer.X(46768759)
            var onTranscriptionToggledValue = composer.rememberedValue()
            if (onTranscriptionToggledValue == Composer.Empty) {
                onTranscriptionToggledValue = {}
                composer.updateRememberedValue(onTranscriptionToggledValue)
            }
            val previewOnTranscriptionToggled = onTranscriptionToggledValue as () -> Unit
            composer.R()
            composer.X(46770103)
            var onOpenPrivacyPolicyValue = composer.rememberedValue()
            if (onOpenPrivacyPolicyValue == Composer.Empty) {
                onOpenPrivacyPolicyValue = {}
                composer.updateRememberedValue(onOpenPrivacyPolicyValue)
            }
            val previewOnOpenPrivacyPolicy = onOpenPrivacyPolicyValue as () -> Unit
            composer.R()
            composer.X(46771287)
            var onLearnMoreValue = composer.rememberedValue()
            if (onLearnMoreValue == Composer.Empty) {
                onLearnMoreValue = {}
                composer.updateRememberedValue(onLearnMoreValue)
            }
            val previewOnLearnMore = onLearnMoreValue as () -> Unit
            composer.R()
            // The arguments follow the content function's order, with state first and then the
            // five callbacks. The final integer is passed through as given.
            displayAiTranscriptionSettingsContent(
                previewState,
                previewOnDismiss,
                previewOnConfirm,
                previewOnTranscriptionToggled,
                previewOnOpenPrivacyPolicy,
                previewOnLearnMore,
                composer,
                224696,
            )
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
        }
    }
}
