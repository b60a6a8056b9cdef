/*
 * Row content for a button that shows the cancel string. It uses the button text style recolored
 * with the theme accent color. The RowScope argument is never read, so the text takes whatever
 * placement the enclosing row gives it.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import com.zalrelin.messenger.R
import theme.ColorProvider
import theme.TextStyleProvider

internal object CancelButtonLabel : Function3<RowScope, Composer, Int, Unit> {
	override fun invoke(rowScope: RowScope, composer: Composer, i: Int) {
		// When the masked flags equal 16 and composer.j() is true, composer.N() is called and the
		// method returns without drawing the label.
		if ((i and 81) == 16 && composer.j()) {
			composer.N()
			return
		}
		// The trace call is paired with ComposerKt.X() at the end, and both sit behind the
		// ComposerKt.P() check.
		if (ComposerKt.P()) {
			ComposerKt.Y(
				-342131768,
				i,
				-1,
				"com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-2.<anonymous> (EditAutoReplyFragmentScreen.kt:216)"
			)
		}
		// No modifier is passed (null in the second slot). The style is buttonStyle() with
		// accentColor() applied through TextStyle.e, the same color the add-tag label uses.
		TextKt.l(
			StringResources_androidKt.b(R.string.cancel, composer, 6),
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
				).buttonStyle(),
				ColorProvider.getColors(
					composer,
					6
				).accentColor(),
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
