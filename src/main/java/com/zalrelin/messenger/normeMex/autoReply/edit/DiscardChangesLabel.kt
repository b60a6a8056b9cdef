/*
 * Content without a scope that shows the discard_changes string in the dialog title style. It uses
 * the theme's text color, not the accent color given to the button labels.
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

internal object DiscardChangesLabel : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, i: Int) {
		// Same early exit as the other blocks: masked flags equal to 2 plus a true composer.j()
		// lead to composer.N() and no text.
		if ((i and 11) == 2 && composer.j()) {
			composer.N()
			return
		}
		// Y and the closing X are both gated by ComposerKt.P(), so they stay balanced.
		if (ComposerKt.P()) {
			ComposerKt.Y(
				-796490812,
				i,
				-1,
				"com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-3.<anonymous> (EditAutoReplyFragmentScreen.kt:182)"
			)
		}
		// The style is dialogTitleStyle() recolored with textColor(). The second argument is null
		// and the trailing integers match the cancel label's, because the two calls fill the same
		// slots.
		TextKt.l(
			StringResources_androidKt.b(R.string.discard_changes, composer, 6),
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
				).dialogTitleStyle(),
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
