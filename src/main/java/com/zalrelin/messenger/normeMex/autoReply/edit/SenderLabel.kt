/*
 * Content without a scope that renders a category title for R.string.sender through
 * EditAutoReplyFragmentScreenKt.CategoryTitle, passing the id rather than a resolved string.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.R

internal object SenderLabel : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, i: Int) {
		// Masked flags of 2 with a true composer.j() call composer.N() and return.
		if ((i and 11) == 2 && composer.j()) {
			composer.N()
			return
		}
		if (ComposerKt.P()) {
			ComposerKt.Y(
				1465354474,
				i,
				-1,
				"com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-19.<anonymous> (EditAutoReplyFragmentScreen.kt:883)"
			)
		}
		EditAutoReplyFragmentScreenKt.CategoryTitle(
			R.string.sender,
			composer,
			6
		)
		if (ComposerKt.P()) {
			ComposerKt.X()
		}
	}
}
