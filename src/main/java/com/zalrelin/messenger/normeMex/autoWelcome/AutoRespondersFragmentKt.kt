/*
 * Builds two education screens by passing fixed drawable and string resources to the shared
 * UserEducationScreen. The two screens differ only in their resource set and in which
 * caller-supplied callback the primary button runs. Neither function holds state, so the caller
 * decides what tapping create leads to.
 */
package com.zalrelin.messenger.normeMex.autoWelcome

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zalrelin.messenger.R
import com.zalrelin.messenger.userEducation.UserEducationScreen

/**
 * Shows welcome-message education; the modifier is passed straight through, so sizing and
 * placement come from the caller.
 */
@Composable
fun AutoWelcomeEducation(
    modifier: Modifier = Modifier,
    onCreateAutoWelcomeMessage: () -> Unit,
) {
    // The callback is handed over unchanged, so a primary-button tap runs
    // onCreateAutoWelcomeMessage directly, with no extra handling here.
    UserEducationScreen(
        modifier = modifier,
        iconRes = R.drawable.ic_welcome_message_education_icon,
        titleRes = R.string.welcome_message_education_title,
        descriptionRes = R.string.welcome_message_education_subtitle,
        educationItems = listOf(
            R.string.welcome_message_education_item1,
            R.string.welcome_message_education_item2,
            R.string.welcome_message_education_item3,
        ),
        primaryButtonTextRes = R.string.welcome_message_education_p_button_text,
        onPrimaryButtonClick = onCreateAutoWelcomeMessage,
    )
}

/**
 * Same layout as AutoWelcomeEducation with normemex resources. Keep the two in step when
 * UserEducationScreen's parameters change.
 */
@Composable
fun AutoReplyEducation(
    modifier: Modifier = Modifier,
    onCreateAutoReply: () -> Unit,
) {
    // onCreateAutoReply is forwarded as-is as the primary button action, the same way as in the
    // welcome variant.
    UserEducationScreen(
        modifier = modifier,
        iconRes = R.drawable.ic_normemex_education_icon,
        titleRes = R.string.normemex_message_education_title,
        descriptionRes = R.string.normemex_message_education_subtitle,
        educationItems = listOf(
            R.string.normemex_message_education_item1,
            R.string.normemex_message_education_item2,
            R.string.normemex_message_education_item3,
        ),
        primaryButtonTextRes = R.string.normemex_message_education_p_button_text,
        onPrimaryButtonClick = onCreateAutoReply,
    )
}
