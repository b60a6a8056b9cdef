package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon

/**
 * Close (X) navigation icon of the edit auto reply screen.
 */
internal val CloseIconContent: @Composable () -> Unit = {
    NavBackIcon(painter = painterResource(R.drawable.ic_navigation_close))
}
