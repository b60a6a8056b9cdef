/*
 * Shows the plan-subscribed message. It takes the plan display name from the current screen state,
 * formats it into the plan_subscribed string and draws it in the theme's primary text colour.
 */
package com.zalrelin.messenger.billing.compose

import app.theme.SpruceColorProvider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

internal class SubscribedDialogContent(private val screenState: State<AddPaymentViewModel.ScreenState>) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        val planName = screenStateOf(screenState).planSubscribedDisplayName.let {
            it ?: ""
        }
        Text(
            text = stringResource(
                R.string.plan_subscribed,
                *listOf(if (planName.isNotEmpty()) planName else "Northwind").toTypedArray()
            ),
            style = LocalTextStyle.current.copy(
                color = SpruceColorProvider.colors.textPrimary
            )
        )
    }

}
