package com.zalrelin.messenger.veltaVo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.SpruceTopAppBar as spruceTopAppBar

/**
 * Top app bar of the number-claimed screen, built from the shared title and
 * icon slots of [NumberClaimedSingletons].
 */
internal val NumberClaimedScaffold: @Composable () -> Unit = {
    val singletons = NumberClaimedSingletons
    spruceTopAppBar(
        singletons.numberClaimedTitle,
        Modifier,
        singletons.numberClaimedBody,
    )
}
