/*
 * Holds seven composable lambdas for the plan subscription screen, each built once with
 * composableLambdaInstance and kept for the life of this object. Five of them are exposed through
 * getters that return the same instance on every call. Each lambda follows the same order: check
 * whether it may skip, open a trace section only if tracing is on, emit its content, then close
 * the trace section. lambda_7 builds a top app bar from the title and back-icon lambdas. It reads
 * them through their getters when it runs, not when this object is initialized.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.billing.Plan
import com.zalrelin.messenger.ui.compose.CommonUI
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import app.model.ModelImpl
import app.theme.SpruceColorProvider
import theme.spruceTopAppBar

@Suppress("UNCHECKED_CAST")
object PlanSubscriptionSingletons {
    /**
     * Previews the full subscription content. It uses sample plans and remembered no-op callbacks,
     * so nothing happens when the screen is tapped.
     */
    private val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -432305287,
        false
    ) { composer: Composer, i: Int ->
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        // Tracing starts only after the skip check, so the early return never leaves a section
        // open. traceEventEnd closes this section once the content has been emitted.
        if (isTraceInProgress()) traceEventStart(
            -432305287,
            i,
            -1,
            "com.zalrelin.messenger.billing.compose.ComposableSingletons\$PlanSubscriptionFragmentScreenKt.lambda-1.<anonymous> (PlanSubscriptionFragmentScreen.kt:91)",
        )
        // The sample list is rebuilt on every run of this lambda, because it is not remembered
        // like the callbacks below.
        val plans = ModelImpl.toImmutableList(BillingScreenPreviewData().createSampleSubscriptions())

        // Each no-op callback is remembered in its own replace group
        composer.startReplaceGroup(-1828191095)
        // rememberedValue returns Composer.Empty only the first time this group runs. The lambda
        // stored on that pass is then handed back on every recomposition, so the callback keeps
        // the same identity.
        var closeLicenseValue = composer.rememberedValue()
        if (closeLicenseValue === Composer.Empty) {
            closeLicenseValue = {}
            composer.updateRememberedValue(closeLicenseValue)
        }
        // The cast is unchecked. It holds because this slot only ever stores the zero-argument
        // lambda written just above.
        val closeLicense = closeLicenseValue as () -> Unit
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1828189623)
        var paymentMethodClickValue = composer.rememberedValue()
        if (paymentMethodClickValue === Composer.Empty) {
            paymentMethodClickValue = {}
            composer.updateRememberedValue(paymentMethodClickValue)
        }
        val paymentMethodClick = paymentMethodClickValue as () -> Unit
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1828188439)
        var playLicenseClickValue = composer.rememberedValue()
        if (playLicenseClickValue === Composer.Empty) {
            // Takes the tapped Plan and ignores it. The parameter type must match what
            // playLicenseClick expects at the call below.
            playLicenseClickValue = { _: Plan -> }
            composer.updateRememberedValue(playLicenseClickValue)
        }
        val playLicenseClick = playLicenseClickValue as (Plan) -> Unit
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1828187191)
        var retryPressedValue = composer.rememberedValue()
        if (retryPressedValue === Composer.Empty) {
            // Takes the PlanScreenAction and ignores it, so no retry happens in this content.
            retryPressedValue = { _: PlanScreenAction -> }
            composer.updateRememberedValue(retryPressedValue)
        }
        val retryPressed = retryPressedValue as (PlanScreenAction) -> Unit
        composer.endReplaceGroup()

        // Each callback comes from its own remembered group, so all four are the same instances on
        // every pass and never count as changed inputs.
        PlanSubscriptionFragmentScreen.PlanSubscriptionContent(
            plans = plans,
            closeLicense = closeLicense,
            paymentMethodClick = paymentMethodClick,
            playLicenseClick = playLicenseClick,
            retryPressed = retryPressed,
            composer = composer,
            changed = 28088,
        )
        if (isTraceInProgress()) traceEventEnd()
    } as Function2<Composer, Int, Unit>

    /**
     * Content for a button inside a Row. The RowScope receiver is not used, and the button only
     * shows the localized OK label.
     */
    private val lambda_2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        847023265,
        false
    ) { _: RowScope, composer: Composer, i: Int ->
        if ((i and 81) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
        }
        if (isTraceInProgress()) {
            traceEventStart(
                847023265,
                i,
                -1,
                "com.zalrelin.messenger.billing.compose.ComposableSingletons\$PlanSubscriptionFragmentScreenKt.lambda-2.<anonymous> (PlanSubscriptionFragmentScreen.kt:228)",
            )
        }
        // The label is looked up through the composer on each composition, so it follows the
        // current locale. All other Text arguments are left null or zero.
        Text(
            stringResource(R.string.ok, composer, 6),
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
            null,
            composer,
            0,
            0,
            131070
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Always returns the single lambda_2 instance, so callers get a stable reference across
     * recompositions.
     */
    val RestoreButtonContentValue: Function3<RowScope, Composer, Int, Unit>
        get() = lambda_2

    /**
     * Shows the subscribed-state description in the theme's text color.
     */
    private val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        376437992,
        false
    ) { composer: Composer, i: Int ->
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) traceEventStart(
            376437992,
            i,
            -1,
            "com.zalrelin.messenger.billing.compose.ComposableSingletons\$PlanSubscriptionFragmentScreenKt.lambda-3.<anonymous> (PlanSubscriptionFragmentScreen.kt:216)",
        )
        Text(
            stringResource(R.string.plan_subscribed_description, composer, 6),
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
            composer.consume(LocalTextStyle).copy(color = SpruceColorProvider.getColors(composer, 6).textColor),
            composer,
            0,
            0,
            65534
        )
        if (isTraceInProgress()) traceEventEnd()
    } as Function2<Composer, Int, Unit>

    val subscribedDescriptionContent: Function2<Composer, Int, Unit>
        get() = lambda_3

    /**
     * Has the same body as lambda_2 but a different key. The two are separate instances and can be
     * reached through different getters.
     */
    private val lambda_4: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        460265755,
        false
    ) { _: RowScope, composer: Composer, i: Int ->
        if ((i and 81) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
        }
        if (isTraceInProgress()) {
            traceEventStart(
                460265755,
                i,
                -1,
                "com.zalrelin.messenger.billing.compose.ComposableSingletons\$PlanSubscriptionFragmentScreenKt.lambda-4.<anonymous> (PlanSubscriptionFragmentScreen.kt:279)",
            )
        }
        Text(
            stringResource(R.string.ok, composer, 6),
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
            null,
            composer,
            0,
            0,
            131070
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Always returns the single lambda_4 instance.
     */
    val SignUpOkButtonContentValue: Function3<RowScope, Composer, Int, Unit>
        get() = lambda_4

    /**
     * Title for the top app bar: a full-width Row aligned to the start and top, holding a single
     * heading.
     */
    private val lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(
        589826155,
        false
    ) { composer: Composer, i: Int ->
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) traceEventStart(
            589826155,
            i,
            -1,
            "com.zalrelin.messenger.billing.compose.ComposableSingletons\$PlanSubscriptionFragmentScreenKt.lambda-5.<anonymous> (PlanSubscriptionFragmentScreen.kt:331)",
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            composer = composer,
            changed = 0
        ) {
            // Unlike the other Text calls here, this one sets the color, a 20.sp size and bold
            // weight directly instead of leaving them to the ambient style.
            Text(
                stringResource(
                    R.string.sign_up_for_a_plan,
                    composer,
                    6
                ),
                null,
                SpruceColorProvider.getColors(composer, 6).textColor,
                20.sp,
                null,
                FontWeight.Bold,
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
                null,
                composer,
                199680,
                0,
                131026
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * lambda_7 reads this getter as the app bar's titleView.
     */
    val SignUpTextContentValue: Function2<Composer, Int, Unit>
        get() = lambda_5

    /**
     * Shows only the shared back icon. Every optional argument of NavBackIcon is passed as null,
     * so the icon uses that composable's own defaults.
     */
    private val lambda_6: Function2<Composer, Int, Unit> = composableLambdaInstance(
        354552617,
        false
    ) { composer: Composer, i: Int ->
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) traceEventStart(
            354552617,
            i,
            -1,
            "com.zalrelin.messenger.billing.compose.ComposableSingletons\$PlanSubscriptionFragmentScreenKt.lambda-6.<anonymous> (PlanSubscriptionFragmentScreen.kt:343)",
        )
        CommonUI.NavBackIcon(null, null, null, composer, 0, 7)
        if (isTraceInProgress()) traceEventEnd()
    } as Function2<Composer, Int, Unit>

    /**
     * lambda_7 reads this getter as the app bar's navBackIconView, even though the name suggests a
     * footer.
     */
    val FooterContentValue: Function2<Composer, Int, Unit>
        get() = lambda_6

    /**
     * Builds the screen header by passing the title and back-icon singletons into spruceTopAppBar.
     */
    private val lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(
        248725201,
        false
    ) { composer: Composer, i: Int ->
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) traceEventStart(
            248725201,
            i,
            -1,
            "com.zalrelin.messenger.billing.compose.ComposableSingletons\$PlanSubscriptionFragmentScreenKt.lambda-7.<anonymous> (PlanSubscriptionFragmentScreen.kt:328)",
        )
        // The getters are resolved each time this lambda runs. Since they return fixed instances,
        // the app bar receives the same slot lambdas on every recomposition.
        spruceTopAppBar(
            titleView = PlanSubscriptionSingletons.SignUpTextContentValue,
            modifier = Modifier,
            navBackIconView = PlanSubscriptionSingletons.FooterContentValue,
            composer = composer,
            changed = 438,
            changed1 = 120
        )
        if (isTraceInProgress()) traceEventEnd()
    } as Function2<Composer, Int, Unit>

    /**
     * Always returns the single lambda_7 instance used as the header content.
     */
    val HeaderContentValue: Function2<Composer, Int, Unit>
        get() = lambda_7
}
