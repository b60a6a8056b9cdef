package com.zalrelin.messenger.accountManagement

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import theme.AppColors
import theme.AppTypography

/**
 * Shows the active two-factor method's display name, or a "disabled" label.
 */
internal class TwoFaStatusTextContent(
    private val accountInfo: AccountInfoViewModel.AccountInfoScreenState,
) : @Composable () -> Unit {
    @Composable
    fun Content() {
        Text(
            text =
                if (accountInfo.twoFactorAuthEnabled) {
                    toDisplayName(
                        accountInfo.twoFactorAuthType,
                    )
                } else {
                    stringResource(id = R.string.twofa_disabled)
                },
            style = AppTypography.current.base.copy(color = AppColors.current.textPrimary),
        )
    }

    @Composable
    override operator fun invoke() {
        Content()
    }
}
