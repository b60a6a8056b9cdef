/*
 * Renders the number-claimed headline as bold 20sp text in the theme's primary text colour.
 * NumberClaimedScaffold passes it as its title slot, and NumberClaimedSingletons wraps it.
 */
package com.zalrelin.messenger.veltaVo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.zalrelin.messenger.R
import androidx.compose.ui.res.stringResource
import app.theme.SpruceColorProvider
import androidx.compose.ui.unit.sp

/**
 * Title of the number-claimed screen: the `R.string.spruce_number_claimed`
 * headline inside a full-width `Column`.
 */
internal val NumberClaimedTitle: @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxWidth()) {
        // stringResource resolves the text against the current configuration, so the headline
        // follows the device locale.
        Text(
            text = stringResource(R.string.spruce_number_claimed),
            color = SpruceColorProvider.colors.textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
