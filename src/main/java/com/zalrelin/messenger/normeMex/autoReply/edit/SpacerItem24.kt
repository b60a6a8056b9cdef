/*
 * Lazy list item whose only output is a spacer sized from a 24f Dp value. The scope argument is
 * ignored.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

internal object SpacerItem24 : Function3<LazyItemScope, Composer, Int, Unit> {
	override fun invoke(scope: LazyItemScope, composer: Composer, i: Int) {
		// When the masked flags equal 16 and composer.j() is true, composer.N() runs and no spacer
		// is added.
		if ((i and 81) == 16 && composer.j()) {
			composer.N()
			return
		}
		if (ComposerKt.P()) {
			ComposerKt.Y(
				-676184245,
				i,
				-1,
				"com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-24.<anonymous> (EditAutoReplyFragmentScreen.kt:1101)"
			)
		}
		val modifier: Modifier.Companion = Modifier
		// The spacer is built from 24f, while the spacers in AutoReplyMessageLabel use 16f.
		SpacerKt.a(
			SizeKt.i(
				modifier,
				Dp.l(24f)
			),
			composer,
			6
		)
		if (ComposerKt.P()) {
			ComposerKt.X()
		}
	}
}
