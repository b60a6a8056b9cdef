/*
 * Holds shared error dialog pieces: a preview that shows ErrorDialogMain with a sample
 * IllegalStateException and a no-op callback, and an OK label upper-cased with Locale.ROOT,
 * independent of the device locale.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import java.util.Locale

internal object ErrorDialogComposables {

    val previewContent: @Composable () -> Unit = {
        ErrorDialogMain(IllegalStateException("Error"), {})
    }

    val buttonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok).uppercase(Locale.ROOT))
    }
}
