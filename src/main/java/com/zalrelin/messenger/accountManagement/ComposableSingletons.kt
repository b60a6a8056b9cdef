/*
 * Holds composable lambdas that are each built once, when the object initializes, by passing a
 * fixed integer key, false and a body to h_2.c. Every body first tests bits of its changed
 * argument together with composer.j(), and if the test passes it calls composer.N() instead of
 * running its body. The bodies pass literal text, string resources or other lambdas on to further
 * calls. One chain links the fields: modalSheetLambda stores a builder that hands lazyItemsLambda
 * to n0_2.g, and each item reuses iconLambda plus an inner lambda that shows "Item $index". The
 * fields themselves are the only state shared.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.foundation.layout.v2_2
import androidx.compose.foundation.layout.y_2
import androidx.compose.foundation.lazy.g_2
import androidx.compose.foundation.lazy.n0_2
import androidx.compose.material.j4_2
import androidx.compose.material.rb_2
import androidx.compose.material.z3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.zalrelin.messenger.R
import java.util.Locale
import k0.a_2
import l0.e_2
import app.theme.ThemeKt
import v0.h_2

/**
 * Casts to parameterized function types can't check their type arguments at runtime, so this
 * suppresses those warnings; a wrong type would show up only when the lambda is called.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletons {
    /**
     * 0x51 is binary 1010001, so the test equals 16 only when bit 4 is set and bits 0 and 6 are
     * clear; every three-argument lambda here uses this same test.
     */
    private val okTextButtonLambda: Function3<v2_2, Composer, Int, Unit> =
        h_2.c(
            -1123630065,
            false,
        ) { spruceTextButton: v2_2, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.j()) {
                composer.N()
            } else {
                // Locale.ROOT gives the same case mapping whatever the device locale is, so the
                // label doesn't change with language rules.
                val label = n1.g_2.b(R.string.ok, composer, 6).uppercase(Locale.ROOT)
                rb_2.l(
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
                    null,
                    composer,
                    0,
                    0,
                    131070,
                )
            }
        } as Function3<v2_2, Composer, Int, Unit>

    /**
     * 0xb is binary 1011, so the test equals 2 only when bit 1 is set and bits 0 and 3 are clear;
     * every two-argument lambda here uses this test.
     */
    private val emptyStateLambda: Function2<Composer, Int, Unit> =
        h_2.c(
            -1932671292,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.j()) {
                composer.N()
            } else {
                ComposablesKt.EmptyState(
                    null,
                    false,
                    null,
                    null,
                    composer,
                    0,
                    15,
                )
            }
        } as Function2<Composer, Int, Unit>

    private val headerLambda: Function2<Composer, Int, Unit> =
        h_2.c(
            -1548873012,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.j()) {
                composer.N()
            } else {
                // The header text is a fixed literal, not a string resource, so it stays the same
                // in every locale.
                ComposablesKt.Header("My Header", Modifier.f, composer, 54, 0)
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Public, and declared above lazyItemsLambda, so this field is already set by the time that
     * initializer runs.
     */
    val iconLambda: Function2<Composer, Int, Unit> =
        h_2.c(
            -285055557,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.j()) {
                composer.N()
            } else {
                z3_2.d(
                    e_2.a(a_2.a.a()),
                    "Localized description",
                    null,
                    0L,
                    composer,
                    48,
                    12,
                )
            }
        } as Function2<Composer, Int, Unit>

    /**
     * Takes an item index as well, so its skip test must use a wider mask than the two-argument
     * lambdas.
     */
    val lazyItemsLambda: Function4<g_2, Int, Composer, Int, Unit> =
        h_2.c(
            1549859612,
            false,
        ) { item: g_2, index: Int, composer: Composer, changed: Int ->
            var dirty = changed
            // Record whether the item index changed since the last composition
            if ((changed and 0x70) == 0) {
                // With changed = 0 this makes dirty 16 when composer.d(index) returns false and 32
                // when it returns true; if bits 4 to 6 are already set in changed, the caller's
                // value is kept.
                dirty = dirty or (if (composer.d(index)) 32 else 16)
            }
            // 0x2d1 covers bits 0, 4, 6, 7 and 9, and 144 is bits 4 and 7. For example, changed =
            // 128 with composer.d false gives dirty = 144, which can skip; with composer.d true,
            // dirty = 160 leaves bit 4 clear, so the body always runs.
            if ((dirty and 0x2d1) == 144 && composer.j()) {
                composer.N()
            } else {
                // The headline lambda captures index, so it can't be a shared field like
                // iconLambda; it is built through h_2.e with the current composer and, for index
                // 3, shows "Item 3".
                j4_2.g(
                    null,
                    iconLambda,
                    null,
                    false,
                    null,
                    null,
                    h_2.e(
                        -1905097472,
                        true,
                        { headlineComposer: Composer, headlineChanged: Int ->
                            if ((headlineChanged and 0xb) == 2 && headlineComposer.j()) {
                                headlineComposer.N()
                            } else {
                                rb_2.l(
                                    "Item $index",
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
                                    headlineComposer,
                                    0,
                                    0,
                                    131070,
                                )
                            }
                        },
                        composer,
                        54,
                    ) as Function2<Composer, Int, Unit>,
                    composer,
                    1572912,
                    61,
                )
            }
        } as Function4<g_2, Int, Composer, Int, Unit>

    /**
     * The only place in this object that uses lazyItemsLambda.
     */
    private val modalSheetLambda: Function3<y_2, Composer, Int, Unit> =
        h_2.c(
            -416032125,
            false,
        ) { modalSheetConfig: y_2, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.j()) {
                composer.N()
            } else {
                // Remember the list content builder across recompositions
                composer.X(811255743)
                // The value from composer.D() is compared with Composer.a.a(); only on a match is
                // a new builder made and handed to composer.v, and later passes reuse the stored
                // one.
                var configureLazyColumn: Any? = composer.D()
                if (configureLazyColumn == Composer.a.a()) {
                    // The builder reads nothing but the lazyItemsLambda field, so a single stored
                    // instance stays valid across passes.
                    configureLazyColumn = { lazyList: n0_2 ->
                        n0_2.g(lazyList, 50, null, null, lazyItemsLambda, 6, null)
                    }
                    composer.v(configureLazyColumn)
                }
                // Paired with composer.X(811255743) above, and reached both when the builder was
                // just stored and when it was reused.
                composer.R()
                // The cast holds because the only value ever stored at this point is the builder
                // created above.
                ThemeKt.LazyColumnWithInsets(
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    configureLazyColumn as (n0_2) -> Unit,
                    composer,
                    100663296,
                    255,
                )
            }
        } as Function3<y_2, Composer, Int, Unit>

    private val buttonLabelLambda: Function3<v2_2, Composer, Int, Unit> =
        h_2.c(
            -575858172,
            false,
        ) { spruceButton: v2_2, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.j()) {
                composer.N()
            } else {
                rb_2.l(
                    "Click to show sheet",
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
                    6,
                    0,
                    131070,
                )
            }
        } as Function3<v2_2, Composer, Int, Unit>

    /**
     * Same body as passwordTitleLambda below; the two differ only in the key passed to h_2.c and
     * in visibility.
     */
    private val passwordLabelLambda: Function2<Composer, Int, Unit> =
        h_2.c(
            354991751,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.j()) {
                composer.N()
            } else {
                rb_2.l(
                    n1.g_2.b(R.string.password, composer, 6),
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
                    131070,
                )
            }
        } as Function2<Composer, Int, Unit>

    val passwordTitleLambda: Function2<Composer, Int, Unit> =
        h_2.c(
            1950323814,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.j()) {
                composer.N()
            } else {
                rb_2.l(
                    n1.g_2.b(R.string.password, composer, 6),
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
                    131070,
                )
            }
        } as Function2<Composer, Int, Unit>
}
