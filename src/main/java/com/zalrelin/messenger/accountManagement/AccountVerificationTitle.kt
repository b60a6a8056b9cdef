/*
 * Shows the verify-account string resource as plain text.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

@Composable
internal fun AccountVerificationTitle() {
    // The string is resolved from resources, so it follows the current locale.
    Text(text = stringResource(R.string.verify_account))
}
