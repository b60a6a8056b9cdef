/*
 * Holds preview and sample content as singleton composable lambdas; each is a private object
 * implementing Function2<Composer, Int, Unit>, wrapped once by composableLambdaInstance and kept
 * in a field so callers reuse one instance. Every invoke follows the same order: test the changed
 * mask and possibly skip to the group end, open a trace event if tracing is running, emit content,
 * then close the trace event. SearchFieldLambda and EndpointPreviewLambda keep their no-op
 * callbacks in the composer's remembered slots. The suppression covers the casts of wrapped
 * lambdas and remembered values to function types.
 */
@file:Suppress("UNCHECKED_CAST")

package com.zalrelin.messenger.composeables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.ui.compose.DarkModePrefScreen
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

/**
 * Composable lambdas used by the previews and samples in General.kt.
 * Each lambda skips its content when the composer reports that nothing changed.
 */
internal object ComposableSingletons {

    /**
     * Renders a SearchField with an empty query and a remembered no-op change handler, passing the
     * search string resource as its label argument.
     */
    private object SearchFieldLambda: Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // The body is skipped only when the masked changed bits equal 0b0010 and the composer
            // reports skipping; for example changed = 2 gives 2 and 11 = 2 and may skip, while
            // changed = 3 gives 3 and always recomposes.
            if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            // The trace key matches the key given to composableLambdaInstance for this object, and
            // traceEventEnd below closes the event under the same isTraceInProgress test.
            if (isTraceInProgress()) {
                traceEventStart(1437587568, changed, -1, "com.zalrelin.messenger.composeables.ComposableSingletons\$GeneralKt.lambda-1.<anonymous> (General.kt:85)")
            }
            // The replace group brackets the remembered slot so its position stays stable; without
            // the start and end pair the slot read here could pick up a neighbouring value.
            composer.startReplaceGroup(117799691)
            var onValueChange = composer.rememberedValue()
            // Composer.Empty marks the first composition; the no-op handler is stored then, and
            // later recompositions get back the same instance instead of a new lambda.
            if (onValueChange === Composer.Empty) {
                onValueChange = { _: String -> }
                composer.updateRememberedValue(onValueChange)
            }
            composer.endReplaceGroup()
            // The cast restores the function type lost when the value came out of the untyped
            // remembered slot.
            SearchField(R.string.search, "", null, onValueChange as (String) -> Unit, false, false, null, composer, 3510, 112)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * The key ties this wrapper to SearchFieldLambda's group, and false is the tracked flag passed
     * to composableLambdaInstance.
     */
    private val searchFieldLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(1437587568, false, SearchFieldLambda) as Function2<Composer, Int, Unit>

    /**
     * Stacks two SearchTopBar instances in a Column so two search states appear together.
     */
    private object FindSomethingLambda: Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (isTraceInProgress()) {
                traceEventStart(-730888234, changed, -1, "com.zalrelin.messenger.composeables.ComposableSingletons\$GeneralKt.lambda-2.<anonymous> (General.kt:211)")
            }

            Column {
                // The first bar gets a state remembered with a null argument.
                SearchTopBar(rememberSearchState(null, composer, 0, 1), null, composer, 0, 0b0010)
                // The second state is remembered with a starting query so the bar has text to
                // show.
                val state = rememberSearchState("find someth", composer, 6, 0)
                // activate is called on every composition of this lambda, before the state reaches
                // the bar.
                state.activate()
                SearchTopBar(state, null, composer, 0, 0b0010)
            }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Wraps FindSomethingLambda under its own key so recompositions reuse one instance.
     */
    private val findSomethingLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(-730888234, false, FindSomethingLambda) as Function2<Composer, Int, Unit>

    private object ComponentPreviewLambda: Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (isTraceInProgress()) {
                traceEventStart(265773931, changed, -1, "com.zalrelin.messenger.composeables.ComposableSingletons\$GeneralKt.lambda-3.<anonymous> (General.kt:280)")
            }
            // Shows DarkModePrefScreen with null for its three leading arguments and the
            // composer's bookkeeping values after them.
            DarkModePrefScreen(null, null, null, composer, 0, 7)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Public wrapper for the dark mode preference preview.
     */
    val componentPreviewLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(265773931, false, ComponentPreviewLambda) as Function2<Composer, Int, Unit>

    private object SearchIconLambda: Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (isTraceInProgress()) {
                traceEventStart(533684600, changed, -1, "com.zalrelin.messenger.composeables.ComposableSingletons\$GeneralKt.lambda-4.<anonymous> (General.kt:273)")
            }
            // The painter and content description both come from resources read through this
            // composer, so they pick up the current configuration.
            Icon(painterResource(R.drawable.ic_search_new, composer, 6), stringResource(R.string.search, composer, 6), null, 0L, composer, 8, 0b1100)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Public wrapper for the search icon, suitable for passing as a slot to other composables.
     */
    val searchIconLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(533684600, false, SearchIconLambda) as Function2<Composer, Int, Unit>

    /**
     * Previews FromEndpointChip for a fixed Endpoint and a click handler that does nothing.
     */
    private object EndpointPreviewLambda: Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (isTraceInProgress()) {
                traceEventStart(-1356857039, changed, -1, "com.zalrelin.messenger.composeables.ComposableSingletons\$GeneralKt.lambda-5.<anonymous> (General.kt:290)")
            }
            // The endpoint is built again on each invocation; only the click handler is
            // remembered.
            val endpoint = Endpoint("test", "test", "test")
            composer.startReplaceGroup(1853275759)
            var onClick = composer.rememberedValue()
            // As in SearchFieldLambda, the empty callback is stored once and reused, so the chip
            // gets the same handler instance on each recomposition.
            if (onClick === Composer.Empty) {
                onClick = {}
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            FromEndpointChip(endpoint, onClick as () -> Unit, composer, 0b00111000)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    private val endpointPreviewLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(-1356857039, false, EndpointPreviewLambda) as Function2<Composer, Int, Unit>

    /**
     * Lays out a round-less sample card: an image slot, then a name and a caption stacked beside
     * it.
     */
    private object DoctorCardLambda: Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (isTraceInProgress()) {
                traceEventStart(-485675383, changed, -1, "com.zalrelin.messenger.composeables.ComposableSingletons\$GeneralKt.lambda-6.<anonymous> (General.kt:350)")
            }
            androidx.compose.foundation.layout.Row(
                Modifier,
                Arrangement.Start,
                Alignment.CenterVertically
            ) {
                // Coil's AsyncImage is given a null model, and the modifier fixes the slot at 36
                // dp with Crop scaling.
                coil.compose.AsyncImage(
                    model = null,
                    contentDescription = null,
                    modifier = Modifier.size(36.dp),
                    contentScale = ContentScale.Crop
                )
                Spacer(Modifier.width(8.dp))
                Column {
                    // Styles come from the Spruce providers; copy keeps the label style and
                    // replaces only its color.
                    Text(
                        text = "Dr. Jane Doe",
                        style = SpruceTextStyleProvider.textStyle.labelStyle.copy(
                            color = SpruceColorProvider.colors.textPrimary
                        )
                    )
                    Spacer(Modifier.height(2.dp))
                    // The caption uses the secondary text color so it reads under the name.
                    Text(
                        text = "clinic.example/DrJaneDoe",
                        style = SpruceTextStyleProvider.textStyle.captionStyle.copy(
                            color = SpruceColorProvider.colors.textSecondary
                        )
                    )
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Public wrapper for the doctor card sample.
     */
    val doctorCardLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(-485675383, false, DoctorCardLambda) as Function2<Composer, Int, Unit>

    /**
     * Renders one CheckSquare with true as its second argument.
     */
    private object ToggleLambda: Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (isTraceInProgress()) {
                traceEventStart(-1212187103, changed, -1, "com.zalrelin.messenger.composeables.ComposableSingletons\$GeneralKt.lambda-7.<anonymous> (General.kt:382)")
            }
            CheckSquare(null, true, null, composer, 0b00110000, 5)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Public wrapper for the single checked CheckSquare sample.
     */
    val toggleLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(-1212187103, false, ToggleLambda) as Function2<Composer, Int, Unit>

    /**
     * Renders DoctorInfo with null data arguments and an empty lambda.
     */
    private object DoctorInfoContent: Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (isTraceInProgress()) {
                traceEventStart(906863872, changed, -1, "com.zalrelin.messenger.composeables.ComposableSingletons\$GeneralKt.lambda-8.<anonymous> (General.kt:734)")
            }
            // Unlike the remembered handlers above, this empty lambda is written inline in the
            // call.
            DoctorInfo(null, null, null, {}, composer, 0b00110000, 7)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Public wrapper for the DoctorInfo content.
     */
    val doctorInfoLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(906863872, false, DoctorInfoContent) as Function2<Composer, Int, Unit>

    /**
     * Places SwitchRows inside a Material Card so the rows sit on the card's surface.
     */
    private object SwitchRowsContent: Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (isTraceInProgress()) {
                traceEventStart(383868065, changed, -1, "com.zalrelin.messenger.composeables.ComposableSingletons\$GeneralKt.lambda-9.<anonymous> (General.kt:1257)")
            }
            Card {
                SwitchRows(null, composer, 0, 5)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Wraps SwitchRowsContent under its own key.
     */
    private val switchRowsLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(383868065, false, SwitchRowsContent) as Function2<Composer, Int, Unit>

    /**
     * Shows CheckSquare with true and then with false, one above the other.
     */
    private object SpacerLayoutLambda: Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (isTraceInProgress()) {
                traceEventStart(1956176196, changed, -1, "com.zalrelin.messenger.composeables.ComposableSingletons\$GeneralKt.lambda-10.<anonymous> (General.kt:419)")
            }
            androidx.compose.foundation.layout.Column(
                Modifier,
                Arrangement.Top,
                Alignment.Start
            ) {
                CheckSquare(null, true, null, composer, 0b00110000, 5)
                // The 24 dp spacer separates the two boxes so each can be told apart.
                Spacer(Modifier.height(24.dp))
                CheckSquare(null, false, null, composer, 0b00110000, 5)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Wraps SpacerLayoutLambda under its own key so recompositions reuse one instance.
     */
    private val spacerLayoutLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(1956176196, false, SpacerLayoutLambda) as Function2<Composer, Int, Unit>

}
