/*
 * Shows the account string resource as plain text in the default style, resolved from the current
 * resources on each composition.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.zalrelin.messenger.R

internal object AccountInfoTitlePreview : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = stringResource(id = R.string.account))
    }
}
