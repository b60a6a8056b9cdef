/*
 * Holds the row-scoped composable that shows the okay string unchanged, unlike the OK label, which
 * is uppercased.
 */
package com.zalrelin.messenger.contacts.invitePatient

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

internal val OkayButtonLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.okay))
}
