/*
 * Composable content without a scope parameter that shows the add_tag_condition string resource as
 * text. The text style is the label style from TextStyleProvider recolored with ColorProvider's
 * accent color. Both providers are read through the composer passed in, so the look follows
 * whatever theme is active where this block is composed.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import com.zalrelin.messenger.R
import theme.ColorProvider
import theme.TextStyleProvider

internal object AddTagConditionLabel : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, i: Int) {
		// When the masked flags equal 2 and composer.j() is true, the method calls composer.N()
		// and returns before any text is emitted.
		if ((i and 11) == 2 && composer.j()) {
			composer.N()
			return
		}
		// ComposerKt.Y here and ComposerKt.X at the end sit behind the same ComposerKt.P() check,
		// so they always run as a pair or not at all.
		if (ComposerKt.P()) {
			ComposerKt.Y(
				-1144265951,
				i,
				-1,
				"com.zalrelin.messenger.normeMex.autoReply.edit.ComposableSingletons\$EditAutoReplyFragmentScreenKt.lambda-17.<anonymous> (EditAutoReplyFragmentScreen.kt:851)"
			)
		}
		// Unlike the cancel and discard labels, the second argument is a SizeKt.h modifier rather
		// than null, and the trailing integers differ with it (48 and 65532 instead of 0 and
		// 65534).
		TextKt.l(
			StringResources_androidKt.b(R.string.add_tag_condition, composer, 6),
			SizeKt.h(
				Modifier,
				0.0f,
				1,
				null
			),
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
				).labelStyle(),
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
			48,
			0,
			65532
		)
		if (ComposerKt.P()) {
			ComposerKt.X()
		}
	}
}
