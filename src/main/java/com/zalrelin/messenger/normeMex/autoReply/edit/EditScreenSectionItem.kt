/*
 * Lazy list item that builds a full-width column padded by a 16f Dp value, with a measure policy
 * from ColumnKt, Arrangement.i() and Alignment.k(). The column's only child is a SectionCard whose
 * content is EditAutoReplyFragmentSingletons.getLambda19Content(). The modifier, policy, key hash,
 * locals and materialized modifier are computed first. The node is then opened and given those
 * values in order, the card is composed, and composer.x() closes the node.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import com.zalrelin.messenger.composeables.CardKt

internal object EditScreenSectionItem : Function3<LazyItemScope, Composer, Int, Unit> {
	override fun invoke(scope: LazyItemScope, composer: Composer, i: Int) {
		// When the masked flags equal 16 and composer.j() is true, composer.N() is called and
		// nothing below runs.
		if ((i and 81) == 16 && composer.j()) {
			composer.N()
			return
		}
		if (ComposerKt.P()) {
			ComposerKt.Y(
				-1332038515,
				i,
				-1,
				"com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-20.<anonymous> (EditAutoReplyFragmentScreen.kt:874)"
			)
		}
		// One Modifier companion is the base for both the column modifier and the card padding, so
		// each is built independently.
		val modifier: Modifier.Companion = Modifier
		val androidxComposeUiModifier = PaddingKt.p(
			SizeKt.h(
				modifier,
				0.0f,
				1,
				null
			),
			Dp.l(16f),
			0.0f,
			2,
			null
		)
		val horizontal: Alignment.Horizontal = Alignment.k()
		val measurePolicy: MeasurePolicy = ColumnKt.a(
			Arrangement.i(),
			horizontal,
			composer,
			0
		)
		// The hash is computed before the node opens and is used in the g()/D() check below.
		val group: Int = ComposablesKt.b(composer, 0).hashCode()
		val adapter2: CompositionLocalMap = composer.t()
		// The modifier is materialized here but written only after the policy, locals and hash.
		val materialized: Modifier = ComposedModifierKt.e(composer, androidxComposeUiModifier)
		val adapter3: ComposeUiNode.Companion = ComposeUiNode
		val current: Function0<ComposeUiNode> = adapter3.a()
		// Emit the column node and apply its measure policy, locals, key hash and modifier
		if (composer.k() == null) {
			ComposablesKt.d()
		}
		// composer.J() and the composer.x() at the end bracket the column. The card is composed
		// between them.
		composer.J()
		// The g() branch passes the ComposeUiNode factory current to G. The other branch calls u()
		// and does not use the factory.
		if (composer.g()) {
			composer.G(current)
		} else {
			composer.u()
		}
		val constructor2: Composer = Updater.b(composer)
		Updater.e(
			constructor2,
			measurePolicy,
			adapter3.e()
		)
		Updater.e(
			constructor2,
			adapter2,
			adapter3.g()
		)
		val adapter6: Function2<ComposeUiNode, Int, Unit> = adapter3.b()
		// When g() is false and D() already equals group, neither v nor o is called.
		if (constructor2.g() || constructor2.D() != group) {
			constructor2.v(group)
			constructor2.o(group, adapter6)
		}
		Updater.e(
			constructor2,
			materialized,
			adapter3.f()
		)
		// The card is padded by a 16f Dp value on a fresh Modifier, and its content is taken from
		// getLambda19Content().
		CardKt.SectionCard(
			PaddingKt.n(
				modifier,
				Dp.l(16f)
			),
			0L,
			0.0f,
			0.0f,
			false,
			0.0f,
			EditAutoReplyFragmentSingletons.getLambda19Content(),
			composer,
			1572870,
			62
		)
		// This matches composer.J() above. Keep any child call above this line.
		composer.x()
		if (ComposerKt.P()) {
			ComposerKt.X()
		}
	}
}
