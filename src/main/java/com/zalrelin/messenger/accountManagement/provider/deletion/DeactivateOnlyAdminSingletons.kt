/*
 * Renders the screen shown when the signed-in provider user is the only admin of their
 * organization, as three Compose function objects. Each object is passed to h_2.c with a fixed
 * integer key, and the result is stored in a field of this singleton, so every read returns the
 * same instance. The objects are a preview that renders DeactivateOnlyAdminScreen, a button label,
 * and a body that takes scaffold padding. The body nests a column inside a box and fills it with
 * three styled paragraphs, spacers and a ColoredSection. The first paragraph names the session's
 * provider organization.
 */
package com.zalrelin.messenger.accountManagement.provider.deletion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsKt
import androidx.compose.foundation.layout.WindowInsetsPaddingKt
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.WindowInsets_androidKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import theme.AppColorProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.responses.Organization
import com.zalrelin.messenger.composeNavigation.DefaultComposeNavigator
import com.zalrelin.messenger.SessionUtils
import a2.w_2
import n1.g_2
import v0.h_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

object DeactivateOnlyAdminSingletons {
    /**
     * The key passed to h_2.c is the same integer that the object's invoke passes to ComposerKt.Y,
     * here 1097244124; keep the two in step if either changes.
     */
    private val `lambda-1`: Function2<Composer, Int, Unit> =
        h_2.c(1097244124, false, DeactivateOnlyAdminPreview) as Function2<Composer, Int, Unit>

    val `lambda-2`: Function2<Composer, Int, Unit> =
        h_2.c(2059836245, false, DeactivateAccountButton) as Function2<Composer, Int, Unit>

    private val lambda3: Function3<PaddingValues, Composer, Int, Unit> =
        h_2.c(-1990837196, false, DeactivateOnlyAdminContent) as Function3<PaddingValues, Composer, Int, Unit>

    /**
     * `lambda-3` exposes the private lambda3 through a getter, so callers get the same cached
     * instance that was built once when the object was initialized.
     */
    val `lambda-3`: Function3<PaddingValues, Composer, Int, Unit>
        get() = lambda3

    internal object DeactivateOnlyAdminPreview : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, i: Int) {
            // Bit test on the incoming flags: with i = 2, the expression 2 and 11 gives 2, so the
            // body runs only when composer.j() is false. With i = 0 or i = 3 it runs
            // unconditionally, and otherwise control falls to composer.N().
            if ((i and 11) != 2 || !composer.j()) {
                // ComposerKt.Y and ComposerKt.X both sit under ComposerKt.P(), so they stay
                // paired; removing one check without the other would unbalance them.
                if (ComposerKt.P()) {
                    ComposerKt.Y(1097244124, i, -1, "com.zalrelin.messenger.accountManagement.provider.deletion.ComposableSingletons\$DeactivateOnlyAdminScreenKt.lambda-1.<anonymous> (DeactivateOnlyAdminScreen.kt:39)")
                }
                // A new DefaultComposeNavigator is constructed on every execution rather than
                // passed in, and 0 is passed as the flags argument.
                DeactivateOnlyAdminScreen(DefaultComposeNavigator(), composer, 0)
                if (ComposerKt.P()) {
                    ComposerKt.X()
                    return
                }
                return
            }
            composer.N()
        }
    }

    internal object DeactivateAccountButton : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, i: Int) {
            if ((i and 11) != 2 || !composer.j()) {
                if (ComposerKt.P()) {
                    ComposerKt.Y(2059836245, i, -1, "com.zalrelin.messenger.accountManagement.provider.deletion.ComposableSingletons\$DeactivateOnlyAdminScreenKt.lambda-2.<anonymous> (DeactivateOnlyAdminScreen.kt:53)")
                }
                // Text receives only the R.string.deactivate_account string; every other
                // positional argument is null, zero or false.
                TextKt.l(g_2.b(R.string.deactivate_account, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (ComposerKt.P()) {
                    ComposerKt.X()
                    return
                }
                return
            }
            composer.N()
        }
    }

    // Scaffold body: a box holding a scrollable, inset-padded column of explanatory texts.
    private object DeactivateOnlyAdminContent : Function3<PaddingValues, Composer, Int, Unit> {
        override fun invoke(paddingValues: PaddingValues, composer: Composer, i: Int) {
            var flags = i
            // When the bits in 14 are clear, composer.W(paddingValues) sets them: true ORs in 4
            // and false ORs in 2. For example, i = 0 with W false gives flags = 2.
            if ((flags and 14) == 0) {
                flags = flags or if (composer.W(paddingValues)) 4 else 2
            }
            // The body runs unless flags and 91 equals 18 and composer.j() is true. For example,
            // flags = 2 gives 2, not 18, so it runs.
            if ((flags and 91) != 18 || !composer.j()) {
                if (ComposerKt.P()) {
                    ComposerKt.Y(-1990837196, flags, -1, "com.zalrelin.messenger.accountManagement.provider.deletion.ComposableSingletons\$DeactivateOnlyAdminScreenKt.lambda-3.<anonymous> (DeactivateOnlyAdminScreen.kt:64)")
                }
                val companion = Modifier.Companion
                // The scaffold's paddingValues go on the outer box, so the scroll, padding and
                // insets below all apply inside that padding.
                val paddedModifier = PaddingKt.l(companion, paddingValues)
                val companion2 = Alignment.Companion
                val boxMeasurePolicy = BoxKt.i(companion2.o(), false)
                // compositeKeyHash and localMap are read before the box node is emitted and used
                // by its updaters; both are reassigned later for the column.
                var compositeKeyHash = ComposablesKt.b(composer, 0).hashCode()
                var localMap = composer.t()
                val boxModifier = ComposedModifierKt.e(composer, paddedModifier)
                val companion3 = ComposeUiNode.Companion
                val nodeFactory = companion3.a()
                if (composer.k() == null) {
                    ComposablesKt.d()
                }
                composer.J()
                // composer.g() chooses between creating the node from nodeFactory and calling
                // composer.u(); the column repeats the same choice.
                if (composer.g()) {
                    composer.G(nodeFactory)
                } else {
                    composer.u()
                }
                val boxComposer = Updater.b(composer)
                Updater.e(boxComposer, boxMeasurePolicy, companion3.e())
                Updater.e(boxComposer, localMap, companion3.g())
                val setCompositeKeyHash = companion3.b()
                // The key hash is written only when boxComposer.g() is true or the stored D()
                // value differs, so an unchanged hash triggers no write.
                if (boxComposer.g() || boxComposer.D() != compositeKeyHash) {
                    boxComposer.v(compositeKeyHash)
                    boxComposer.o(compositeKeyHash, setCompositeKeyHash)
                }
                Updater.e(boxComposer, boxModifier, companion3.f())
                // The modifier chain starts with ScrollKt.g on a state from ScrollKt.b, then adds
                // SizeKt.d and SizeKt.h, then padding of f from PaddingKt.n.
                val scrollModifier = SizeKt.h(SizeKt.d(ScrollKt.g(companion, ScrollKt.b(0, composer, 0, 1), false, null, false, 14, null), 0.0f, 1, null), 0.0f, 1, null)
                // f = 16f is shared by the content padding and the spacers after the first two
                // paragraphs; the last spacer uses 36f.
                val f = 16f
                val contentModifier = PaddingKt.n(scrollModifier, a2.h_2.l(f))
                // The seven composer.X calls in this body are matched by seven composer.R calls,
                // and the two composer.J calls by two composer.x calls, nested in reverse order;
                // keep them balanced when editing.
                composer.X(1450547113)
                val arrangement = Arrangement
                val verticalArrangement = arrangement.i()
                val horizontalAlignment = companion2.k()
                // Insets from WindowInsets_androidKt.d are limited by WindowInsetsKt.g to
                // WindowInsetsSides.Companion.e() and added on top of the scroll and padding
                // modifiers.
                val insetsModifier = WindowInsetsPaddingKt.e(contentModifier, WindowInsetsKt.g(WindowInsets_androidKt.d(WindowInsets.Companion, composer, 8), WindowInsetsSides.Companion.e()))
                val columnMeasurePolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 0)
                compositeKeyHash = ComposablesKt.b(composer, 0).hashCode()
                localMap = composer.t()
                val columnModifier = ComposedModifierKt.e(composer, insetsModifier)
                val columnNodeFactory = companion3.a()
                if (composer.k() == null) {
                    ComposablesKt.d()
                }
                composer.J()
                if (composer.g()) {
                    composer.G(columnNodeFactory)
                } else {
                    composer.u()
                }
                val columnComposer = Updater.b(composer)
                Updater.e(columnComposer, columnMeasurePolicy, companion3.e())
                Updater.e(columnComposer, localMap, companion3.g())
                val setColumnKeyHash = companion3.b()
                if (columnComposer.g() || columnComposer.D() != compositeKeyHash) {
                    columnComposer.v(compositeKeyHash)
                    columnComposer.o(compositeKeyHash, setColumnKeyHash)
                }
                Updater.e(columnComposer, columnModifier, companion3.f())
                composer.X(1314689172)
                val builder = p1.e_2.b_2(0, 1, null)
                composer.X(1314690607)
                // The style with w_2.i(17) and FontWeight.Companion.h() is pushed before the text
                // and popped in finally, so styleIndex is removed from builder even if the
                // organization lookup or string formatting throws.
                val styleIndex = builder.t(p1.p2_2(0L, w_2.i(17), FontWeight.Companion.h(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65529, null))
                try {
                    val organization: Organization? = SessionUtils.getProviderOrganization()
                    // With no provider organization or a null name, the
                    // R.string.you_are_only_admin format argument falls back to an empty string.
                    val name = organization?.name
                    builder.i(g_2.c(R.string.you_are_only_admin, arrayOf<Any>(name ?: ""), composer, 70))
                } finally {
                    builder.p(styleIndex)
                }
                composer.R()
                // builder.u() is called only after the style is popped and both groups around the
                // builder are matched; its result is the first paragraph.
                val onlyAdminText = builder.u()
                composer.R()
                TextKt.m(onlyAdminText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0, 262142)
                SpacerKt.a(SizeKt.i(companion, a2.h_2.l(f)), composer, 6)
                composer.X(1314706913)
                val builder2 = p1.e_2.b_2(0, 1, null)
                composer.X(1314708348)
                // This uses the same push, append and pop pattern as the first paragraph, but with
                // FontWeight.Companion.g(), which the third paragraph shares.
                val styleIndex2 = builder2.t(p1.p2_2(0L, w_2.i(17), FontWeight.Companion.g(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65529, null))
                try {
                    builder2.i(g_2.b(R.string.make_someone_admin, composer, 6))
                } finally {
                    builder2.p(styleIndex2)
                }
                composer.R()
                val makeAdminText = builder2.u()
                composer.R()
                TextKt.m(makeAdminText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0, 262142)
                SpacerKt.a(SizeKt.i(companion, a2.h_2.l(f)), composer, 6)
                composer.X(1314723086)
                val builder3 = p1.e_2.b_2(0, 1, null)
                composer.X(1314724521)
                val styleIndex3 = builder3.t(p1.p2_2(0L, w_2.i(17), FontWeight.Companion.g(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65529, null))
                try {
                    // The third paragraph is a plain resource string with no format arguments,
                    // unlike the first.
                    builder3.i(g_2.b(R.string.delete_organization_if_you_want, composer, 6))
                } finally {
                    builder3.p(styleIndex3)
                }
                composer.R()
                val deleteOrganizationText = builder3.u()
                composer.R()
                TextKt.m(deleteOrganizationText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0, 262142)
                // The larger 36f spacer separates the text block from the ColoredSection that
                // follows.
                SpacerKt.a(SizeKt.i(companion, a2.h_2.l(36f)), composer, 6)
                // ColoredSection gets its color from AppColorProvider's getSectionColor() and is
                // the last child of the column.
                com.zalrelin.messenger.accountManagement.ComposablesKt.ColoredSection(null, 0L, AppColorProvider.Companion.getColors(composer, 6).getSectionColor(), composer, 0, 3)
                // These three calls pair in reverse order with the column's composer.J,
                // composer.X(1450547113) and the box's composer.J.
                composer.x()
                composer.R()
                composer.x()
                if (ComposerKt.P()) {
                    ComposerKt.X()
                    return
                }
                return
            }
            composer.N()
        }
    }
}
