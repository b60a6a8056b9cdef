/*
 * Lazy list item that builds a full-width column padded by a 16f Dp value, with a measure policy
 * from ColumnKt, Arrangement.i() and Alignment.k(). It holds one SectionCard whose content is
 * EditAutoReplyFragmentSingletons.getLambda21Content(). Layout values and the key hash are
 * prepared first, then the node is opened and configured through Updater, the card is composed,
 * and composer.x() closes the node.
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

internal object MessageSectionItem : Function3<LazyItemScope, Composer, Int, Unit> {
	override fun invoke(scope: LazyItemScope, composer: Composer, i: Int) {
		// If the masked flags equal 16 and composer.j() is true, composer.N() runs and the column
		// is not emitted.
		if ((i and 81) == 16 && composer.j()) {
			composer.N()
			return
		}
		if (ComposerKt.P()) {
			ComposerKt.Y(
				1783785352,
				i,
				-1,
				"com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-22.<anonymous> (EditAutoReplyFragmentScreen.kt:936)"
			)
		}
		// The same bare Modifier starts both the column chain and the card padding, so the card
		// gets none of the column's width or padding.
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
		// The hash is computed up front, before the node opens, for the g()/D() test below.
		val group: Int = ComposablesKt.b(composer, 0).hashCode()
		val adapter2: CompositionLocalMap = composer.t()
		// The modifier is materialized before the node exists and applied last among the Updater
		// writes.
		val materialized: Modifier = ComposedModifierKt.e(composer, androidxComposeUiModifier)
		val adapter3: ComposeUiNode.Companion = ComposeUiNode
		val current: Function0<ComposeUiNode> = adapter3.a()
		// Emit the column node and apply its measure policy, locals, key hash and modifier
		if (composer.k() == null) {
			ComposablesKt.d()
		}
		// composer.J() and the final composer.x() bracket the column, with the card composed
		// between them.
		composer.J()
		// With g() true, the factory current is passed to G. Otherwise u() runs without it.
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
		// v and o run only when g() is true or D() differs from group. Otherwise both are skipped.
		if (constructor2.g() || constructor2.D() != group) {
			constructor2.v(group)
			constructor2.o(group, adapter6)
		}
		Updater.e(
			constructor2,
			materialized,
			adapter3.f()
		)
		// The card is padded by a 16f Dp value and filled from getLambda21Content().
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
			EditAutoReplyFragmentSingletons.getLambda21Content(),
			composer,
			1572870,
			62
		)
		// This matches composer.J() above. Children must stay above it.
		composer.x()
		if (ComposerKt.P()) {
			ComposerKt.X()
		}
	}
}
