/*
 * Shows the fax onboarding screen by filling the shared user education layout with the fax icon,
 * title, description and three list items. Its primary button leads to getting a new fax number
 * and its secondary button to transferring an existing one.
 */
package com.zalrelin.messenger.fax

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zalrelin.messenger.R
import com.zalrelin.messenger.userEducation.UserEducationScreen

@Composable
fun GetNewFax(
    modifier: Modifier = Modifier,
    onGetNewFaxNumber: () -> Unit,
    onTransferExistingFaxNumber: () -> Unit,
) {
    // The composable keeps no state; both clicks go straight to the caller's callbacks.
    UserEducationScreen(
        modifier = modifier,
        iconRes = R.drawable.ic_fax_education_icon,
        titleRes = R.string.fax_education_title,
        descriptionRes = R.string.fax_education_subtitle,
        educationItems = listOf(
            R.string.fax_education_item1,
            R.string.fax_education_item2,
            R.string.fax_education_item3,
        ),
        primaryButtonTextRes = R.string.fax_education_p_button_text,
        onPrimaryButtonClick = onGetNewFaxNumber,
        secondaryButtonTextRes = R.string.phone_education_s_button_text,
        onSecondaryButtonClick = onTransferExistingFaxNumber
    )
}
