/*
 * Draws a divider and a preference row that summarizes two-factor status. Both the footer and the
 * tap action depend on twoFactorAuthEnabled. When it is on, the row shows the edit footer and
 * navigates to UpdateTwoFARoute. When it is off, the row uses the R.string.empty resource as its
 * footer and passes no click handler.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.clinic.myPreferences.TitleBodyWithContentHolder as titleBodyWithContentHolder
import com.zalrelin.messenger.composeNavigation.ComposeNavigator

internal class TwoFaEditAction(
    private val accountInfo: AccountInfoViewModel.AccountInfoScreenState,
    private val navigator: ComposeNavigator,
) : @Composable () -> Unit {
    @Composable
    fun Content() {
        Divider()
        titleBodyWithContentHolder(
            footer =
                if (accountInfo.twoFactorAuthEnabled) {
                    stringResource(
                        id =
                            R.string.edit,
                    )
                } else {
                    stringResource(id = R.string.empty)
                },
            content = { TwoFaStatusTextContent(accountInfo = accountInfo)() },
            onClick =
                if (accountInfo.twoFactorAuthEnabled) {
                    {
                        navigateToTwoFaEdit(navigator)
                    }
                } else {
                    // When two-factor is off, onClick is null, so navigateToTwoFaEdit is never
                    // reached from this row.
                    null
                },
        )
    }

    @Composable
    override operator fun invoke() {
        Content()
    }

    private fun navigateToTwoFaEdit(navigator: ComposeNavigator) {
        navigator.navigateTo(UpdateTwoFARoute)
    }
}
