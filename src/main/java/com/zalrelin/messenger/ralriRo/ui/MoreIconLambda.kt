/*
 * Draws one icon tinted with the theme's icon color, with the localized "more" string as its
 * accessibility description.
 */
package com.zalrelin.messenger.ralriRo.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import l0.h_2
import app.theme.SpruceColorProvider

/**
 * The image shown is whatever h_2.a returns for Icons.Default.
 */
internal val MoreIconLambda: @Composable () -> Unit = {
    Icon(
        h_2.a(Icons.Default),
        stringResource(R.string.more),
        tint = SpruceColorProvider.colors.iconTint
    )
}
