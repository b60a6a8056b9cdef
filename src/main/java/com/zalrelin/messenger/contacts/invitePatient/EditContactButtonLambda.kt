/*
 * Holds the row-scoped composable that renders the edit-contact label in capitals.
 */
package com.zalrelin.messenger.contacts.invitePatient

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import java.util.Locale

internal val EditContactButtonLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.edit_contact).uppercase(Locale.ROOT))
}
