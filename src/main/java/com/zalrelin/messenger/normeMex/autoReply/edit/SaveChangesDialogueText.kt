/*
 * Content without a scope that shows the auto_reply_save_changes_dialogue string. It uses the
 * message text style in the theme's text color, which matches the color of the discard_changes
 * title but not its style.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import com.zalrelin.messenger.R
import theme.ColorProvider
import theme.TextStyleProvider

internal object SaveChangesDialogueText : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, i: Int) {
		// Masked flags equal to 2 plus a true composer.j() make the method call composer.N() and
		// return early.
		if ((i and 11) == 2 && composer.j()) {
			composer.N()
			return
		}
		// Y here and X at the end share the ComposerKt.P() gate, so the two calls stay matched.
		if (ComposerKt.P()) {
			ComposerKt.Y(
				-2129290013,
				i,
				-1,
				"com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-4.<anonymous> (EditAutoReplyFragmentScreen.kt:189)"
			)
		}
		// The style is messageStyle() recolored with textColor() through TextStyle.e. The second
		// argument is null and the trailing integers are the same as in the cancel and discard
		// labels.
		TextKt.l(
			StringResources_androidKt.b(R.string.auto_reply_save_changes_dialogue, composer, 6),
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
			TextStyle.e(
				TextStyleProvider.getTextStyle(
					composer,
					6
				).messageStyle(),
				ColorProvider.getColors(
					composer,
					6
				).textColor(),
				0L,
				null,
				null,
				null,
				null,
				null,
				0L,
				null,
				null,
				null,
				0L,
				null,
				null,
				null,
				0,
				0,
				0L,
				null,
				null,
				null,
				0,
				0,
				null,
				16777214,
				null
			),
			composer,
			0,
			0,
			65534
		)
		if (ComposerKt.P()) {
			ComposerKt.X()
		}
	}
}
