/*
 * Draws a divider and a preference row that shows the account's phone number with an edit footer.
 * On tap it navigates to the account-update route with the phone-number update reason. The row
 * content is a PhoneNumberTextContent that is built and invoked on each composition.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.clinic.myPreferences.TitleBodyWithContentHolder as titleBodyWithContentHolder
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordReason

internal class EditPhoneNumberAction(
    private val accountInfo: AccountInfoViewModel.AccountInfoScreenState,
    private val navigator: ComposeNavigator,
) : @Composable () -> Unit {
    @Composable
    fun Content() {
        Divider()
        titleBodyWithContentHolder(
            footer = stringResource(id = R.string.edit),
            content = { PhoneNumberTextContent(accountInfo)() },
            onClick = { navigateToPhoneVerification(navigator, accountInfo) },
        )
    }

    @Composable
    override operator fun invoke() {
        Content()
    }

    private fun navigateToPhoneVerification(
        navigator: ComposeNavigator,
        accountInfo: AccountInfoViewModel.AccountInfoScreenState,
    ) {
        // The second argument is true only when a number is on file. An empty or whitespace-only
        // phoneNumber gives false, and any other string gives true.
        navigator.navigateTo(AccountUpdateRoute(VerifyPasswordReason.UPDATE_ACCOUNT_PHONE_NUMBER, !accountInfo.phoneNumber.isBlank()))
    }
}
