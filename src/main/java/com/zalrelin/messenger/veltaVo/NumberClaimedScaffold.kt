package com.zalrelin.messenger.veltaVo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.SpruceTopAppBar as spruceTopAppBar

/**
 * Top app bar of the number-claimed screen, built from its title and icon slots
 * ([NumberClaimedTitle], [NumberClaimedBody]).
 */
internal val NumberClaimedScaffold: @Composable () -> Unit = {
    spruceTopAppBar(
        NumberClaimedTitle,
        Modifier,
        NumberClaimedBody,
    )
}
