/*
 * Row content for a button that shows the save string. Unlike the other labels in this package, it
 * passes no TextStyle, so no theme color or style is applied here.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.res.StringResources_androidKt
import com.zalrelin.messenger.R

internal object SaveButtonLabel : Function3<RowScope, Composer, Int, Unit> {
	override fun invoke(rowScope: RowScope, composer: Composer, i: Int) {
		// When the masked flags equal 16 and composer.j() is true, composer.N() is called and the
		// label is not drawn.
		if ((i and 81) == 16 && composer.j()) {
			composer.N()
			return
		}
		if (ComposerKt.P()) {
			ComposerKt.Y(
				-1421975368,
				i,
				-1,
				"com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-23.<anonymous> (EditAutoReplyFragmentScreen.kt:1097)"
			)
		}
		// The style slot is null, and the trailing value is 131070 where the styled labels use
		// 65534.
		TextKt.l(
			StringResources_androidKt.b(R.string.save, composer, 6),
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
			null,
			composer,
			0,
			0,
			131070
		)
		if (ComposerKt.P()) {
			ComposerKt.X()
		}
	}
}
