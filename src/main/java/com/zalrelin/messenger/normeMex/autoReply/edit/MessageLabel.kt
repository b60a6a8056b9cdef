/*
 * Content without a scope that renders a category title for R.string.message through
 * EditAutoReplyFragmentScreenKt.CategoryTitle, passing the resource id rather than a resolved
 * string.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.R

internal object MessageLabel : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, i: Int) {
		// Masked flags of 2 and a true composer.j() lead to composer.N() and an early return.
		if ((i and 11) == 2 && composer.j()) {
			composer.N()
			return
		}
		if (ComposerKt.P()) {
			ComposerKt.Y(
				-1691345205,
				i,
				-1,
				"com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-21.<anonymous> (EditAutoReplyFragmentScreen.kt:945)"
			)
		}
		EditAutoReplyFragmentScreenKt.CategoryTitle(
			R.string.message,
			composer,
			6
		)
		if (ComposerKt.P()) {
			ComposerKt.X()
		}
	}
}
