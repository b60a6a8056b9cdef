/*
 * Holds the row-scoped composable that shows the invite-patient string as written, without the
 * uppercasing that the cancel, edit-contact and OK labels apply.
 */
package com.zalrelin.messenger.contacts.invitePatient

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

internal val InvitePatientButtonLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.invite_patient))
}
