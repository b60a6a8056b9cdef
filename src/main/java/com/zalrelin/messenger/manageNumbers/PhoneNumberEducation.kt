package com.zalrelin.messenger.manageNumbers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zalrelin.messenger.R
import com.zalrelin.messenger.userEducation.UserEducationScreen

/**
 * Fills the shared education screen with the phone texts and bullets and wires the two buttons to
 * the given callbacks: the primary one gets a new number, the secondary one transfers an existing
 * number.
 */
@Composable
fun PhoneNumberEducation(
    modifier: Modifier = Modifier,
    onGetANewNumber: () -> Unit,
    onTransferExistingNumber: () -> Unit,
) {
    UserEducationScreen(
        modifier = modifier,
        iconRes = R.drawable.ic_phone_education_icon,
        titleRes = R.string.phone_education_title,
        descriptionRes = R.string.phone_education_subtitle,
        educationItems = listOf(
            R.string.phone_education_item1,
            R.string.phone_education_item2,
            R.string.phone_education_item3,
        ),
        primaryButtonTextRes = R.string.phone_education_p_button_text,
        onPrimaryButtonClick = onGetANewNumber,
        secondaryButtonTextRes = R.string.phone_education_s_button_text,
        onSecondaryButtonClick = onTransferExistingNumber,
    )
}
