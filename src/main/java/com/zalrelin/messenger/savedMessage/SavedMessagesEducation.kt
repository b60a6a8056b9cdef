/*
 * Shows the saved-messages education screen by handing a fixed icon, title, description, three
 * item strings and a primary button label to UserEducationScreen, with the caller's callback run
 * when the primary button is clicked.
 */
package com.zalrelin.messenger.savedMessage

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zalrelin.messenger.R
import com.zalrelin.messenger.userEducation.UserEducationScreen

@Composable
fun SavedMessagesEducation(
    modifier: Modifier = Modifier,
    onCreateSavedMessage: () -> Unit,
) {
    UserEducationScreen(
        modifier = modifier,
        iconRes = R.drawable.ic_saved_messages_education_icon,
        titleRes = R.string.saved_message_education_title,
        descriptionRes = R.string.saved_message_education_subtitle,
        educationItems = listOf(
            R.string.saved_message_education_item1,
            R.string.saved_message_education_item2,
            R.string.saved_message_education_item3,
        ),
        primaryButtonTextRes = R.string.saved_message_education_p_button_text,
        onPrimaryButtonClick = onCreateSavedMessage,
    )
}
