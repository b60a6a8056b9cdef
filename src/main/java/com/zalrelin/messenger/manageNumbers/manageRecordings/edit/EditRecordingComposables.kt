/*
 * Holds six prebuilt composable lambdas for the edit recording screen: a back navigation icon and
 * five text labels for the save action and for the name, name hint, description and optional
 * fields. Each lambda is built once when the object is first initialised, so every caller gets the
 * same instance. All six bodies follow one pattern: they check the changed flags and the
 * composer's skipping state, open a trace section only while tracing is active, emit their content
 * and close the trace, or else skip to the end of their group. The lambdas share no state beyond
 * the composer passed in.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings.edit

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.CommonUI
import theme.AppTheme

// Cached composable lambdas for the edit recording screen; each body is skipped when nothing changed.
internal object EditRecordingComposables {
    /**
     * The integer given to composableLambdaInstance is the group key, and the same value goes to
     * traceEventStart, so the composition group and its trace section share one identity. The cast
     * exposes the result as a plain Function2 of composer and changed flags.
     */
    val navigationIconLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(820302404, false) { composer: Composer, changed: Int ->
            if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
                // Reached unless the masked flags equal 0b0010 while the composer is skipping. For
                // example, changed = 2 gives 2 and 11 = 2, so a skipping composer goes to the else
                // branch. With changed = 3 the result is 3, not 2, so the body runs anyway.
                if (isTraceInProgress()) {
                    // The long string only names the section for trace tools and has no effect on
                    // what is drawn.
                    traceEventStart(
                        820302404,
                        changed,
                        -1,
                        "com.zalrelin.messenger.manageNumbers.manageRecordings.edit.ComposableSingletons\$EditRecordingScreenKt.lambda-1.<anonymous> (EditRecordingScreen.kt:209)"
                    )
                }
                // Calls CommonUI.NavBackIcon with null for its three leading arguments, so what
                // the icon shows and does is decided inside CommonUI.
                CommonUI.NavBackIcon(null, null, null, composer, 0, 7)
                // Checked again instead of reusing the earlier result, so the section is closed
                // only if tracing is still active when the body ends.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // With nothing changed and the composer skipping, the previously emitted icon
                // stays in place and NavBackIcon is not called again.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Label content for the save action. Its changed-flag check and trace handling match the back
     * icon.
     */
    val saveLabelLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-432092911, false) { composer: Composer, changed: Int ->
            if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -432092911,
                        changed,
                        -1,
                        "com.zalrelin.messenger.manageNumbers.manageRecordings.edit.ComposableSingletons\$EditRecordingScreenKt.lambda-2.<anonymous> (EditRecordingScreen.kt:225)"
                    )
                }
                // Only this label sets its style in code. It reads the theme's actionText color
                // through the composer, uses 16 sp and takes its weight from FontWeight.h(). If
                // the theme colors change, this is the label that picks them up.
                Text(
                    stringResource(R.string.save, composer, 6),
                    null,
                    AppTheme.getColors(composer, 6).actionText,
                    16.sp,
                    null,
                    FontWeight.h(),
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
                // Closes the section opened above under the same tracing check.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Keeps the last emitted save text when the group is unchanged.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Label for the recording's name field, shown with the hint below.
     */
    val nameLabelLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1804591469, false) { composer: Composer, changed: Int ->
            if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1804591469,
                        changed,
                        -1,
                        "com.zalrelin.messenger.manageNumbers.manageRecordings.edit.ComposableSingletons\$EditRecordingScreenKt.lambda-3.<anonymous> (EditRecordingScreen.kt:346)"
                    )
                }
                // Passes only the localized name string and leaves every other argument null, zero
                // or false. It reads no AppTheme values, unlike the save label.
                Text(
                    stringResource(R.string.name, composer, 6),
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
                // Matches the start check so trace sections stay balanced.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Hint text for the name field, built the same way as the name label.
     */
    val nameHintLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1578342764, false) { composer: Composer, changed: Int ->
            if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1578342764,
                        changed,
                        -1,
                        "com.zalrelin.messenger.manageNumbers.manageRecordings.edit.ComposableSingletons\$EditRecordingScreenKt.lambda-4.<anonymous> (EditRecordingScreen.kt:349)"
                    )
                }
                // Shows the give_this_recording_a_name string with the same unstyled arguments as
                // the name label.
                Text(
                    stringResource(R.string.give_this_recording_a_name, composer, 6),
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
            } else {
                // A skipped group keeps its earlier hint text.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Label for the description field, paired with the optional marker that follows.
     */
    val descriptionLabelLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1576337852, false) { composer: Composer, changed: Int ->
            if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1576337852,
                        changed,
                        -1,
                        "com.zalrelin.messenger.manageNumbers.manageRecordings.edit.ComposableSingletons\$EditRecordingScreenKt.lambda-5.<anonymous> (EditRecordingScreen.kt:368)"
                    )
                }
                // Shows the description string with no styling arguments, so it looks the same as
                // the name label.
                Text(
                    stringResource(R.string.description, composer, 6),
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
                // Closes the trace only if one is still active.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Marker text that shows the description can be left empty. It is kept as its own lambda,
     * apart from the description label.
     */
    val optionalLabelLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-41988739, false) { composer: Composer, changed: Int ->
            if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -41988739,
                        changed,
                        -1,
                        "com.zalrelin.messenger.manageNumbers.manageRecordings.edit.ComposableSingletons\$EditRecordingScreenKt.lambda-6.<anonymous> (EditRecordingScreen.kt:371)"
                    )
                }
                // Shows the optional string with the same unstyled argument set as the other field
                // labels.
                Text(
                    stringResource(R.string.optional, composer, 6),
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
                // Ends the trace section for this last label.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skips re-emitting the optional marker when its group is unchanged.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}
