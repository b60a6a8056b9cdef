/*
 * Lazy list item that places a section header for the auto_reply_message string between two
 * spacers, each sized from a 16f Dp value, so the header has equal space above and below. The
 * LazyItemScope argument is received but not used.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Dp
import com.zalrelin.messenger.R

internal object AutoReplyMessageLabel : Function3<LazyItemScope, Composer, Int, Unit> {
	override fun invoke(scope: LazyItemScope, composer: Composer, i: Int) {
		// Early exit: if the masked flags equal 16 and composer.j() is true, composer.N() runs and
		// nothing is emitted.
		if ((i and 81) == 16 && composer.j()) {
			composer.N()
			return
		}
		if (ComposerKt.P()) {
			ComposerKt.Y(
				919607116,
				i,
				-1,
				"com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-18.<anonymous> (EditAutoReplyFragmentScreen.kt:864)"
			)
		}
		// One Modifier companion serves as the base for both spacers.
		val modifier: Modifier.Companion = Modifier
		SpacerKt.a(
			SizeKt.i(
				modifier,
				Dp.l(16f)
			),
			composer,
			6
		)
		// Only the title is supplied, and null is passed for SectionHeader's second parameter.
		EditAutoReplyFragmentScreenKt.SectionHeader(
			StringResources_androidKt.b(R.string.auto_reply_message, composer, 6),
			null,
			composer,
			0,
			2
		)
		SpacerKt.a(
			SizeKt.i(
				modifier,
				Dp.l(16f)
			),
			composer,
			6
		)
		if (ComposerKt.P()) {
			ComposerKt.X()
		}
	}
}
