/*
 * Lazy list item that builds a full-width column padded by a 16f Dp value, with a measure policy
 * from ColumnKt using Arrangement.i() and Alignment.k(). Inside it are a SectionCard holding the
 * tags title content and a divider below it. The method first prepares the modifier, measure
 * policy, key hash, composition locals and materialized modifier. It then opens the node, writes
 * those values through Updater, composes the two children, and closes the node with composer.x().
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.DividerKt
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

internal object EditScreenDividerItem : Function3<LazyItemScope, Composer, Int, Unit> {
	override fun invoke(scope: LazyItemScope, composer: Composer, i: Int) {
		// If the masked flags equal 16 and composer.j() is true, composer.N() runs and the whole
		// column is left out of this pass.
		if ((i and 81) == 16 && composer.j()) {
			composer.N()
			return
		}
		if (ComposerKt.P()) {
			ComposerKt.Y(
				1127931082,
				i,
				-1,
				"com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-16.<anonymous> (EditAutoReplyFragmentScreen.kt:749)"
			)
		}
		// The bare Modifier is reused as the base for the column modifier and for the card
		// padding, so the card does not inherit the column's width or padding.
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
		// The key hash is taken before the node is opened, so it is ready for the check further
		// down.
		val group: Int = ComposablesKt.b(composer, 0).hashCode()
		val adapter2: CompositionLocalMap = composer.t()
		// The modifier is materialized against this composer before the node exists. It is written
		// last in the Updater sequence below.
		val materialized: Modifier = ComposedModifierKt.e(composer, androidxComposeUiModifier)
		val adapter3: ComposeUiNode.Companion = ComposeUiNode
		val current: Function0<ComposeUiNode> = adapter3.a()
		// Emit the column node and apply its measure policy, locals, key hash and modifier
		if (composer.k() == null) {
			ComposablesKt.d()
		}
		// composer.J() here and composer.x() near the end bracket the column, and the card and
		// divider are called between them.
		composer.J()
		// On the g() branch, the node factory current from ComposeUiNode is handed to G. Otherwise
		// u() is called and the factory is not used.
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
		// v and o receive the group hash only when g() is true or D() differs from group. When g()
		// is false and D() already equals group, both calls are skipped.
		if (constructor2.g() || constructor2.D() != group) {
			constructor2.v(group)
			constructor2.o(group, adapter6)
		}
		// The materialized modifier is applied after the measure policy, the locals and the hash.
		Updater.e(
			constructor2,
			materialized,
			adapter3.f()
		)
		// The card content comes from EditAutoReplyFragmentSingletons.getTagsTitle(). The card is
		// padded by a 16f Dp value applied to a fresh Modifier, separate from the column's own
		// padding.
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
			EditAutoReplyFragmentSingletons.getTagsTitle(),
			composer,
			1572870,
			62
		)
		// DividerKt.b receives null and zero arguments and follows the card inside the same
		// column.
		DividerKt.b(
			null,
			0L,
			0.0f,
			0.0f,
			composer,
			0,
			15
		)
		// This matches composer.J() above. Any call moved below this line no longer sits between
		// the pair.
		composer.x()
		if (ComposerKt.P()) {
			ComposerKt.X()
		}
	}
}
