/*
 * Holds a shared RowScope composable lambda that shows the localized permission-request text, for
 * use where a row-scoped content slot is expected.
 */
package com.zalrelin.messenger.manageNumbers.audioRecorder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

object RecorderSheetComposables {

    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.request_permission),
        )
    }

}
