/*
 * Holds seven composable lambdas, each built once as a field, that the number configuration
 * screens can pass around as content. Each field passes a fixed integer key, false and a lambda to
 * v0.h_2.c, then casts the result to the Function2 or Function3 type its callers expect. Every
 * lambda runs in the same order. First comes an early return when the masked flag bits match a
 * pattern and composer.j() is true. Then a ComposerKt.Y call gated by ComposerKt.P(), its content,
 * and a gated ComposerKt.X call before returning o0_2.a. No field reads or writes shared state.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import a2.h_2
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.a3_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.v2_2
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import com.zalrelin.messenger.R
import hl.o0_2
import n1.g_2
import p1.i3_2
import theme.ColorProvider
import theme.TextStyleProvider

/** Shared composable lambdas used by the number configuration screens. */
object ComposeableSingletons {
    /**
     * Emits no content, because nothing sits between its gated Y and X calls. Invoking it only
     * runs the early-return check and that P-gated pair. Its key -1684750415 is repeated as the
     * first argument of the Y call below.
     */
    val lambda1: Function2<Composer, Int, o0_2> = v0.h_2.c(
        -1684750415,
        false,
        { composer: Composer, i: Int ->
            if ((i and 0b1011) == 0b0010 && composer.j()) {
                // Reached when i and 0b1011 equals 0b0010 and composer.j() returns true. For
                // example, i = 2 gives 2 and 11 = 2, a match, while i = 3 gives 3, so the body
                // proceeds. The same test opens every two-parameter lambda in this object.
                composer.N()
                // Returning here comes before both the Y and X calls, so neither half of the pair
                // runs on this path and they stay balanced.
                return@c o0_2.a
            }
            // Y here and X at the end are each guarded by their own ComposerKt.P() check. Removing
            // or moving only one of them would leave the calls unpaired whenever P() is true.
            if (ComposerKt.P()) {
                // The first argument repeats the key given to v0.h_2.c for this field, and the
                // string carries the lambda's name and a location. Keep the key in step with the
                // one above when editing either.
                ComposerKt.Y(
                    -1684750415,
                    i,
                    -1,
                    "com.zalrelin.messenger.manageNumbers.configuration.ComposableSingletons" +
                        "\$ComposeablesKt.lambda-1.<anonymous> (Composeables.kt:121)",
                )
            }
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
            // Every path through the lambda, early exit included, ends by returning o0_2.a, the
            // result the cast Function2 type declares.
            o0_2.a
        },
    ) as Function2<Composer, Int, o0_2>

    /**
     * Shows one status line from numbers_to_ring_status_description, with identical a3_2.a calls
     * placed before and after it.
     */
    val lambda2: Function2<Composer, Int, o0_2> = v0.h_2.c(
        1729290446,
        false,
        { composer: Composer, i: Int ->
            if ((i and 0b1011) == 0b0010 && composer.j()) {
                composer.N()
                return@c o0_2.a
            }
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    1729290446,
                    i,
                    -1,
                    "com.zalrelin.messenger.manageNumbers.configuration.ComposableSingletons" +
                        "\$ComposeablesKt.lambda-2.<anonymous> (Composeables.kt:442)",
                )
            }
            // a3_2.a receives a modifier made by SizeKt.i from Modifier.f and h_2.l(12f). The
            // identical call after the text repeats 12f, so that value appears twice in each of
            // lambdas 2 to 5.
            a3_2.a(
                SizeKt.i(Modifier.f, h_2.l(12f)),
                composer,
                6,
            )
            // The text is the string resource resolved by g_2.b. The modifier chains SizeKt.h on
            // Modifier.f with h2_2.p taking h_2.l(16f). The style comes from i3_2.e combining the
            // theme's labelStyle() with the statusText() color; only lambda2 uses statusText(),
            // while the other headings use headlineText().
            TextKt.l(
                g_2.b(R.string.numbers_to_ring_status_description, composer, 6),
                h2_2.p(SizeKt.h(Modifier.f, 0.0f, 1, null), h_2.l(16f), 0.0f, 2, null),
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
                i3_2.e(
                    TextStyleProvider.getTextStyle(composer, 6).labelStyle(),
                    ColorProvider.getColors(composer, 6).statusText(),
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16777214,
                    null,
                ),
                composer,
                48,
                0,
                65532,
            )
            // Mirrors the a3_2.a call before the text, with the same 12f value.
            a3_2.a(
                SizeKt.i(Modifier.f, h_2.l(12f)),
                composer,
                6,
            )
            // Closes the P()-gated pair opened by the Y call at the top. It runs only after all
            // content calls, so content added to this lambda belongs above this check.
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
            o0_2.a
        },
    ) as Function2<Composer, Int, o0_2>

    /**
     * Shows a heading from sending_calls_directly_to_voicemail followed by the body line
     * no_phones_will_ring, between two a3_2.a calls.
     */
    val lambda3: Function2<Composer, Int, o0_2> = v0.h_2.c(
        2096599579,
        false,
        { composer: Composer, i: Int ->
            if ((i and 0b1011) == 0b0010 && composer.j()) {
                composer.N()
                return@c o0_2.a
            }
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    2096599579,
                    i,
                    -1,
                    "com.zalrelin.messenger.manageNumbers.configuration.ComposableSingletons" +
                        "\$ComposeablesKt.lambda-3.<anonymous> (Composeables.kt:506)",
                )
            }
            a3_2.a(
                SizeKt.i(Modifier.f, h_2.l(12f)),
                composer,
                6,
            )
            // Heading text uses labelStyle() with the headlineText() color. The two TextKt.l calls
            // in this lambda share the same modifier and the trailing integers 48, 0, 65532. They
            // differ only in the string, the base style and the color.
            TextKt.l(
                g_2.b(R.string.sending_calls_directly_to_voicemail, composer, 6),
                h2_2.p(SizeKt.h(Modifier.f, 0.0f, 1, null), h_2.l(16f), 0.0f, 2, null),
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
                i3_2.e(
                    TextStyleProvider.getTextStyle(composer, 6).labelStyle(),
                    ColorProvider.getColors(composer, 6).headlineText(),
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16777214,
                    null,
                ),
                composer,
                48,
                0,
                65532,
            )
            // Body text uses bodyStyle() with the bodyText() color. It is drawn directly after the
            // heading, with no a3_2.a call between the two.
            TextKt.l(
                g_2.b(R.string.no_phones_will_ring, composer, 6),
                h2_2.p(SizeKt.h(Modifier.f, 0.0f, 1, null), h_2.l(16f), 0.0f, 2, null),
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
                i3_2.e(
                    TextStyleProvider.getTextStyle(composer, 6).bodyStyle(),
                    ColorProvider.getColors(composer, 6).bodyText(),
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16777214,
                    null,
                ),
                composer,
                48,
                0,
                65532,
            )
            // Closing a3_2.a, the same as the one opening this lambda.
            a3_2.a(
                SizeKt.i(Modifier.f, h_2.l(12f)),
                composer,
                6,
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
            o0_2.a
        },
    ) as Function2<Composer, Int, o0_2>

    /**
     * Same layout as lambda3 with different strings: the heading is sending_calls_to_voicemail and
     * the body is no_phones_will_ring_when_incoming_call.
     */
    val lambda4: Function2<Composer, Int, o0_2> = v0.h_2.c(
        -646478428,
        false,
        { composer: Composer, i: Int ->
            if ((i and 0b1011) == 0b0010 && composer.j()) {
                composer.N()
                return@c o0_2.a
            }
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    -646478428,
                    i,
                    -1,
                    "com.zalrelin.messenger.manageNumbers.configuration.ComposableSingletons" +
                        "\$ComposeablesKt.lambda-4.<anonymous> (Composeables.kt:536)",
                )
            }
            a3_2.a(
                SizeKt.i(Modifier.f, h_2.l(12f)),
                composer,
                6,
            )
            // The heading string sending_calls_to_voicemail is also used by lambda5, with the same
            // labelStyle() and headlineText() style. Only the body line differs between the two
            // lambdas.
            TextKt.l(
                g_2.b(R.string.sending_calls_to_voicemail, composer, 6),
                h2_2.p(SizeKt.h(Modifier.f, 0.0f, 1, null), h_2.l(16f), 0.0f, 2, null),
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
                i3_2.e(
                    TextStyleProvider.getTextStyle(composer, 6).labelStyle(),
                    ColorProvider.getColors(composer, 6).headlineText(),
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16777214,
                    null,
                ),
                composer,
                48,
                0,
                65532,
            )
            // Body line built the same way as in lambda3, with bodyStyle() and bodyText().
            TextKt.l(
                g_2.b(R.string.no_phones_will_ring_when_incoming_call, composer, 6),
                h2_2.p(SizeKt.h(Modifier.f, 0.0f, 1, null), h_2.l(16f), 0.0f, 2, null),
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
                i3_2.e(
                    TextStyleProvider.getTextStyle(composer, 6).bodyStyle(),
                    ColorProvider.getColors(composer, 6).bodyText(),
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16777214,
                    null,
                ),
                composer,
                48,
                0,
                65532,
            )
            a3_2.a(
                SizeKt.i(Modifier.f, h_2.l(12f)),
                composer,
                6,
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
            o0_2.a
        },
    ) as Function2<Composer, Int, o0_2>

    /**
     * Third variant of the heading-plus-body layout. It reuses lambda4's heading and shows
     * voicemail_on_tree_active_status_description as the body.
     */
    val lambda5: Function2<Composer, Int, o0_2> = v0.h_2.c(
        63133332,
        false,
        { composer: Composer, i: Int ->
            if ((i and 0b1011) == 0b0010 && composer.j()) {
                composer.N()
                return@c o0_2.a
            }
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    63133332,
                    i,
                    -1,
                    "com.zalrelin.messenger.manageNumbers.configuration.ComposableSingletons" +
                        "\$ComposeablesKt.lambda-5.<anonymous> (Composeables.kt:566)",
                )
            }
            // Opening a3_2.a with 12f, the same as in lambdas 2 through 4.
            a3_2.a(
                SizeKt.i(Modifier.f, h_2.l(12f)),
                composer,
                6,
            )
            TextKt.l(
                g_2.b(R.string.sending_calls_to_voicemail, composer, 6),
                h2_2.p(SizeKt.h(Modifier.f, 0.0f, 1, null), h_2.l(16f), 0.0f, 2, null),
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
                i3_2.e(
                    TextStyleProvider.getTextStyle(composer, 6).labelStyle(),
                    ColorProvider.getColors(composer, 6).headlineText(),
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16777214,
                    null,
                ),
                composer,
                48,
                0,
                65532,
            )
            // Body for lambda5. Apart from the string resource, this call matches the body calls
            // in lambda3 and lambda4 argument for argument.
            TextKt.l(
                g_2.b(R.string.voicemail_on_tree_active_status_description, composer, 6),
                h2_2.p(SizeKt.h(Modifier.f, 0.0f, 1, null), h_2.l(16f), 0.0f, 2, null),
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
                i3_2.e(
                    TextStyleProvider.getTextStyle(composer, 6).bodyStyle(),
                    ColorProvider.getColors(composer, 6).bodyText(),
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16777214,
                    null,
                ),
                composer,
                48,
                0,
                65532,
            )
            a3_2.a(
                SizeKt.i(Modifier.f, h_2.l(12f)),
                composer,
                6,
            )
            // As in the other lambdas, X runs only when P() is true and only on the full path,
            // never after the early return.
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
            o0_2.a
        },
    ) as Function2<Composer, Int, o0_2>

    /**
     * Three-parameter form: it receives a v2_2 value named spruceOutlinedButton plus the composer
     * and flags, and shows one manage_override label. The v2_2 parameter is never read in the
     * body.
     */
    val lambda6: Function3<v2_2, Composer, Int, o0_2> = v0.h_2.c(
        -604741818,
        false,
        { spruceOutlinedButton: v2_2, composer: Composer, i: Int ->
            if ((i and 0b001010001) == 0b000010000 && composer.j()) {
                // This early exit uses the mask 0b001010001 and the pattern 0b000010000 instead of
                // 0b1011 and 0b0010. For example, i = 16 gives 16 and 81 = 16, a match, while i =
                // 17 gives 17 and the label is drawn.
                composer.N()
                return@c o0_2.a
            }
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    -604741818,
                    i,
                    -1,
                    "com.zalrelin.messenger.manageNumbers.configuration.ComposableSingletons" +
                        "\$ComposeablesKt.lambda-6.<anonymous> (Composeables.kt:631)",
                )
            }
            // Unlike the text calls in lambdas 2 to 5, this one passes null for the modifier and
            // ends with 0, 0, 65534 instead of 48, 0, 65532. Its style pairs labelStyle() with
            // buttonText().
            TextKt.l(
                g_2.b(R.string.manage_override, composer, 6),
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
                i3_2.e(
                    TextStyleProvider.getTextStyle(composer, 6).labelStyle(),
                    ColorProvider.getColors(composer, 6).buttonText(),
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16777214,
                    null,
                ),
                composer,
                0,
                0,
                65534,
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
            o0_2.a
        },
    ) as Function3<v2_2, Composer, Int, o0_2>

    /**
     * Identical to lambda6 apart from its key 1798163912 and the location in the Y label. Both
     * show the same manage_override text, so a wording or style change must be made in both fields
     * to keep them alike.
     */
    val lambda7: Function3<v2_2, Composer, Int, o0_2> = v0.h_2.c(
        1798163912,
        false,
        { spruceOutlinedButton: v2_2, composer: Composer, i: Int ->
            if ((i and 0b001010001) == 0b000010000 && composer.j()) {
                composer.N()
                return@c o0_2.a
            }
            if (ComposerKt.P()) {
                ComposerKt.Y(
                    1798163912,
                    i,
                    -1,
                    "com.zalrelin.messenger.manageNumbers.configuration.ComposableSingletons" +
                        "\$ComposeablesKt.lambda-7.<anonymous> (Composeables.kt:702)",
                )
            }
            // Same arguments as the label call in lambda6, down to the trailing 0, 0, 65534.
            TextKt.l(
                g_2.b(R.string.manage_override, composer, 6),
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
                i3_2.e(
                    TextStyleProvider.getTextStyle(composer, 6).labelStyle(),
                    ColorProvider.getColors(composer, 6).buttonText(),
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    0L,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    16777214,
                    null,
                ),
                composer,
                0,
                0,
                65534,
            )
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
            // Returns o0_2.a, matching the Function3 result type that the cast below declares.
            o0_2.a
        },
    ) as Function3<v2_2, Composer, Int, o0_2>
}
