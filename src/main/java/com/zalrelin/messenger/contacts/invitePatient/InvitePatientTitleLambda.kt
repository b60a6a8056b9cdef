/*
 * Holds a composable that draws the invite-patient title as 20sp semibold text in the theme's
 * primary text color, inside a full-width column.
 */
package com.zalrelin.messenger.contacts.invitePatient

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import app.theme.SpruceColorProvider

internal val InvitePatientTitleLambda: @Composable () -> Unit = {
    Column(Modifier.fillMaxWidth()) {
        Text(
            stringResource(R.string.invite_patient),
            color = SpruceColorProvider.colors.textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
