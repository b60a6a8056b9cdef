/*
 * Holds seven composable lambdas in one object, each wrapped by v0.h_2.c with its own fixed
 * integer key. lambda1 runs callRecordingScreen, lambda2 and lambda3 run showContent, lambda4 lays
 * out a column holding the bold call_recording title, and lambda5 shows NavBackIcon. lambda6 joins
 * these into a top bar by handing lambda4 and lambda5 to themedTopAppBar. lambda7 takes a k2_2
 * value and builds a box around a column of spacers, an image and two texts. Every lambda has the
 * same shape: an early return gated on its flags, a ComposerKt.Y call guarded by ComposerKt.P(),
 * its content, and then a ComposerKt.X() call under the same guard.
 */
package callrecording.compose

import androidx.compose.foundation.e1_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.a3_2
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.i3_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.k2_2
import androidx.compose.foundation.layout.l3_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.p3_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.foundation.n2_2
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
import app.theme.AppColors
import app.theme.AppTextStyles
import app.theme.themedTopAppBar
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon

/**
 * As a Kotlin object, its properties are created once, on first use, so every caller shares the
 * same lambda instances.
 */
object CallRecordingSingletons {
    /**
     * The first argument to v0.h_2.c is the same number later passed to ComposerKt.Y, so change
     * both together. The second argument is false for all seven lambdas.
     */
    val lambda1: Function2<Composer, Int, Unit> = v0.h_2.c(-845895098, false, object : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // Masking with 11 keeps bits 0, 1 and 3. For changed = 2 the result is 2, so the
            // lambda calls composer.N() and returns when composer.j() is also true. For changed =
            // 3 or 10 the result is 3 or 10, and the content always runs.
            if ((changed and 11) == 2 && composer.j()) {
                composer.N()
                return
            }
            // ComposerKt.Y runs only when ComposerKt.P() returns true, and the closing
            // ComposerKt.X() uses the same check, so the two calls stay paired. The string names
            // the lambda and is not read anywhere else in this object.
            if (ComposerKt.P()) {
                ComposerKt.Y(-845895098, changed, -1, "com.zalrelin.messenger.manageNumbers.callRecording.ComposableSingletons\$CallRecordingFragmentComposeKt.lambda-1.<anonymous> (CallRecordingFragmentCompose.kt:51)")
            }
            // Passes 0 as the flags argument, so callRecordingScreen gets no changed bits from
            // here.
            callRecordingScreen(composer, 0)
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }
    }) as Function2<Composer, Int, Unit>

    /**
     * Private, unlike the others, so only code inside this object can reach it. Its body matches
     * lambda3: both call showContent with 0.
     */
    private val lambda2: Function2<Composer, Int, Unit> = v0.h_2.c(1251745834, false, object : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 11) == 2 && composer.j()) {
                composer.N()
                return
            }
            if (ComposerKt.P()) {
                ComposerKt.Y(1251745834, changed, -1, "com.zalrelin.messenger.manageNumbers.callRecording.ComposableSingletons\$CallRecordingFragmentComposeKt.lambda-2.<anonymous> (CallRecordingFragmentCompose.kt:62)")
            }
            showContent(composer, 0)
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }
    }) as Function2<Composer, Int, Unit>

    val lambda3: Function2<Composer, Int, Unit> = v0.h_2.c(2053502855, false, object : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 11) == 2 && composer.j()) {
                composer.N()
                return
            }
            if (ComposerKt.P()) {
                ComposerKt.Y(2053502855, changed, -1, "com.zalrelin.messenger.manageNumbers.callRecording.ComposableSingletons\$CallRecordingFragmentComposeKt.lambda-3.<anonymous> (CallRecordingFragmentCompose.kt:69)")
            }
            showContent(composer, 0)
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }
    }) as Function2<Composer, Int, Unit>

    val lambda4: Function2<Composer, Int, Unit> = v0.h_2.c(1932015059, false, object : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 11) == 2 && composer.j()) {
                composer.N()
                return
            }
            if (ComposerKt.P()) {
                ComposerKt.Y(1932015059, changed, -1, "com.zalrelin.messenger.manageNumbers.callRecording.ComposableSingletons\$CallRecordingFragmentComposeKt.lambda-4.<anonymous> (CallRecordingFragmentCompose.kt:87)")
            }
            val modifier = SizeKt.h(Modifier.f, 0.0f, 1, null)
            val measurePolicy = ColumnKt.a(Arrangement.a.i(), Alignment.a.k(), composer, 0)
            // The composite key hash is read before the node is emitted, so it can be compared
            // with the stored value further down.
            val compositeKeyHash = ComposablesKt.b(composer, 0).hashCode()
            val localMap = composer.t()
            val materialized = ComposedModifierKt.e(composer, modifier)
            val companion = ComposeUiNode.i
            val factory = companion.a()
            if (composer.k() == null) {
                ComposablesKt.d()
            }
            // Emit the column node, reusing it when it already exists
            composer.J()
            // composer.g() decides whether the node is created from factory through composer.G or
            // goes through composer.u(). Either way, the Updater calls that follow apply to it.
            if (composer.g()) {
                composer.G(factory)
            } else {
                composer.u()
            }
            val updater = Updater.b(composer)
            Updater.e(updater, measurePolicy, companion.e())
            Updater.e(updater, localMap, companion.g())
            val setCompositeKeyHash = companion.b()
            // v and o write the hash only when g() holds or D() returns a different value, so an
            // unchanged hash with g() false causes no write.
            if (updater.g() || updater.D() != compositeKeyHash) {
                updater.v(compositeKeyHash)
                updater.o(compositeKeyHash, setCompositeKeyHash)
            }
            // The materialized modifier is applied after the measure policy, the local map and the
            // hash, which makes it the last value set on this node.
            Updater.e(updater, materialized, companion.f())
            val columnScope = ColumnScopeInstance.a
            // The title text comes from R.string.call_recording. Its color is
            // AppColors.colors(composer, 6).textPrimary, and its weight and its size of 20 are
            // built on the next two lines.
            val title = n1.g_2.b(R.string.call_recording, composer, 6)
            val fontWeight = FontWeight.d.h()
            val fontSize = a2.w_2.i(20)
            TextKt.l(title, null, AppColors.colors(composer, 6).textPrimary, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026)
            // Matches the single composer.J() above and comes before the optional ComposerKt.X().
            composer.x()
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }
    }) as Function2<Composer, Int, Unit>

    val lambda5: Function2<Composer, Int, Unit> = v0.h_2.c(657091413, false, object : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 11) == 2 && composer.j()) {
                composer.N()
                return
            }
            if (ComposerKt.P()) {
                ComposerKt.Y(657091413, changed, -1, "com.zalrelin.messenger.manageNumbers.callRecording.ComposableSingletons\$CallRecordingFragmentComposeKt.lambda-5.<anonymous> (CallRecordingFragmentCompose.kt:99)")
            }
            NavBackIcon(null, null, null, composer, 0, 7)
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }
    }) as Function2<Composer, Int, Unit>

    val lambda6: Function2<Composer, Int, Unit> = v0.h_2.c(-1910275411, false, object : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 11) == 2 && composer.j()) {
                composer.N()
                return
            }
            if (ComposerKt.P()) {
                ComposerKt.Y(-1910275411, changed, -1, "com.zalrelin.messenger.manageNumbers.callRecording.ComposableSingletons\$CallRecordingFragmentComposeKt.lambda-6.<anonymous> (CallRecordingFragmentCompose.kt:84)")
            }
            val modifier = Modifier.f
            // These reads happen inside invoke, so lambda4 and lambda5 are already built by the
            // time lambda6 runs.
            val singletons = CallRecordingSingletons
            // lambda4 fills the first slot of themedTopAppBar and lambda5 the third; the modifier
            // is plain Modifier.f.
            themedTopAppBar(singletons.lambda4, modifier, singletons.lambda5, null, null, null, 0.0f, composer, 438, 120)
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }
    }) as Function2<Composer, Int, Unit>

    /**
     * The only lambda taking a k2_2 argument. It passes that argument to h2_2.l on Modifier.f to
     * build the outer box's modifier.
     */
    val lambda7: Function3<k2_2, Composer, Int, Unit> = v0.h_2.c(308623572, false, object : Function3<k2_2, Composer, Int, Unit> {
        override fun invoke(padding: k2_2, composer: Composer, changed: Int) {
            var dirty = changed
            // When bits 1 to 3 (mask 14) are all zero, the lambda fills them itself: 4 if
            // composer.W(padding) returns true, otherwise 2. So changed = 0 becomes 4 or 2.
            if ((dirty and 14) == 0) {
                dirty = dirty or (if (composer.W(padding)) 4 else 2)
            }
            // Mask 91 keeps bits 0, 1, 3, 4 and 6. With dirty = 18 the result is 18, and the body
            // is skipped when composer.j() is true. With dirty = 20 the result is 16, so the
            // content runs.
            if ((dirty and 91) == 18 && composer.j()) {
                composer.N()
                return
            }
            if (ComposerKt.P()) {
                ComposerKt.Y(308623572, dirty, -1, "com.zalrelin.messenger.manageNumbers.callRecording.ComposableSingletons\$CallRecordingFragmentComposeKt.lambda-7.<anonymous> (CallRecordingFragmentCompose.kt:104)")
            }
            val paddingModifier = h2_2.l(Modifier.f, padding)
            val alignment = Alignment.a
            // The box's measure policy uses alignment.o() and false. The inner column uses
            // alignment.g() and Arrangement.a.i(), the same vertical arrangement as lambda4's
            // column.
            val boxMeasurePolicy = j_2.i(alignment.o(), false)
            val compositeKeyHash = ComposablesKt.b(composer, 0).hashCode()
            val localMap = composer.t()
            val materialized = ComposedModifierKt.e(composer, paddingModifier)
            val companion = ComposeUiNode.i
            val factory = companion.a()
            if (composer.k() == null) {
                ComposablesKt.d()
            }
            // Emit the outer box node
            composer.J()
            if (composer.g()) {
                composer.G(factory)
            } else {
                composer.u()
            }
            val updater = Updater.b(composer)
            Updater.e(updater, boxMeasurePolicy, companion.e())
            Updater.e(updater, localMap, companion.g())
            val setCompositeKeyHash = companion.b()
            if (updater.g() || updater.D() != compositeKeyHash) {
                updater.v(compositeKeyHash)
                updater.o(compositeKeyHash, setCompositeKeyHash)
            }
            Updater.e(updater, materialized, companion.f())
            val boxScope = p_2.a
            // Starts from Modifier.f and applies, in order, SizeKt.h, SizeKt.d, n2_2.g with the
            // value from n2_2.b(0, composer, 0, 1), and h2_2.p with 20f. Reordering these calls
            // changes the resulting modifier chain.
            val contentModifier = h2_2.p(n2_2.g(SizeKt.d(SizeKt.h(Modifier.f, 0.0f, 1, null), 0.0f, 1, null), n2_2.b(0, composer, 0, 1), false, null, false, 14, null), a2.h_2.l(20f), 0.0f, 2, null)
            val horizontalAlignment = alignment.g()
            // Paired with composer.R() near the end, which runs between the two composer.x()
            // calls. Any content added or moved must keep that nesting.
            composer.X(1450547113)
            val verticalArrangement = Arrangement.a.i()
            // Adds to contentModifier a value from l3_2.g, built from q3_2.d(i3_2.a, composer, 8)
            // and p3_2.a.e(). The column uses this modifier, not contentModifier.
            val insetsModifier = n3_2.e(contentModifier, l3_2.g(q3_2.d(i3_2.a, composer, 8), p3_2.a.e()))
            val columnMeasurePolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 48)
            val columnKeyHash = ComposablesKt.b(composer, 0).hashCode()
            val columnLocalMap = composer.t()
            val columnMaterialized = ComposedModifierKt.e(composer, insetsModifier)
            val columnFactory = companion.a()
            if (composer.k() == null) {
                ComposablesKt.d()
            }
            // Emit the scrollable column node inside the box
            composer.J()
            if (composer.g()) {
                composer.G(columnFactory)
            } else {
                composer.u()
            }
            val columnUpdater = Updater.b(composer)
            Updater.e(columnUpdater, columnMeasurePolicy, companion.e())
            Updater.e(columnUpdater, columnLocalMap, companion.g())
            val setColumnKeyHash = companion.b()
            if (columnUpdater.g() || columnUpdater.D() != columnKeyHash) {
                columnUpdater.v(columnKeyHash)
                columnUpdater.o(columnKeyHash, setColumnKeyHash)
            }
            Updater.e(columnUpdater, columnMaterialized, companion.f())
            val columnScope = ColumnScopeInstance.a
            // Used for both spacers around the image, so changing it moves both 24f gaps at once.
            // The 12f gap before the description is set separately.
            val spacing = 24f
            a3_2.a(SizeKt.i(Modifier.f, a2.h_2.l(spacing)), composer, 6)
            // The image comes from R.drawable.ic_web_schedules, takes null as its second argument,
            // and gets its size from SizeKt.q with 80f.
            e1_2.c(n1.c_2.c(R.drawable.ic_web_schedules, composer, 6), null, SizeKt.q(Modifier.f, a2.h_2.l(80f)), null, null, 0.0f, null, composer, 440, 120)
            a3_2.a(SizeKt.i(Modifier.f, a2.h_2.l(spacing)), composer, 6)
            // Only the title passes y1.j_2.h(y1.j_2.b.a()); the description passes null in that
            // position. Both texts take a style from p1.i3_2.e, which starts from an AppTextStyles
            // entry (title here, body below) and uses textPrimary as the color.
            TextKt.l(n1.g_2.b(R.string.call_recording_switch_to_web_title, composer, 6), Modifier.f, 0L, 0L, null, null, null, 0L, null, y1.j_2.h(y1.j_2.b.a()), 0L, 0, false, 0, 0, null, p1.i3_2.e(AppTextStyles.textStyles(composer, 6).title, AppColors.colors(composer, 6).textPrimary, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), composer, 48, 0, 65020)
            a3_2.a(SizeKt.i(Modifier.f, a2.h_2.l(12f)), composer, 6)
            TextKt.l(n1.g_2.b(R.string.call_recording_web_description, composer, 6), Modifier.f, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p1.i3_2.e(AppTextStyles.textStyles(composer, 6).body, AppColors.colors(composer, 6).textPrimary, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), composer, 48, 0, 65532)
            // The closing order matters: composer.x() for the column, then composer.R() for the
            // X(1450547113) pairing, then composer.x() for the box.
            composer.x()
            composer.R()
            composer.x()
            if (ComposerKt.P()) {
                ComposerKt.X()
            }
        }
    }) as Function3<k2_2, Composer, Int, Unit>
}
