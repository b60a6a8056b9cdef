/*
 * A plan sign-up prompt: a heading, an explanation and one button, with a progress bar on top
 * while the state is loading. Only the loading flag is read from the payment view model's state,
 * and the button's only action is to call onSignUp.
 */
package com.zalrelin.messenger.portNumber

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ScaffoldWithInsets
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTheme
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.PrimaryButton
import com.zalrelin.messenger.billing.compose.AddPaymentViewModel

/**
 * Shown before a number transfer when the organization has no plan yet: it says a plan is needed
 * and onSignUp opens the plan sign-up.
 */
@Composable
fun SignUpForPlanScreen(
    state: AddPaymentViewModel.ScreenState,
    onSignUp: () -> Unit,
) {
    SpruceTheme {
        ScaffoldWithInsets(topBar = SignUpForPlanSingletons.lambda3) { padding ->
            Column(Modifier.padding(padding).fillMaxSize()) {
                // The bar spans the full width above the padded text and shows only while loading.
                if (state.loading) {
                    LinearProgressIndicator(Modifier.fillMaxWidth())
                }
                Column(Modifier.padding(horizontal = 20.dp)) {
                    Spacer(Modifier.height(24.dp))
                    Text(
                        text = stringResource(R.string.sign_up_for_a_plan),
                        style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.textPrimary),
                    )
                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = stringResource(R.string.sign_up_for_a_plan_to_transfer_a_number),
                        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
                    )
                    Spacer(Modifier.height(24.dp))
                    // The button is disabled while the bar shows, so a tap during loading cannot
                    // call onSignUp; the heading string is reused as its label.
                    PrimaryButton(Modifier.fillMaxWidth(), !state.loading, stringResource(R.string.sign_up_for_a_plan), onSignUp)
                }
            }
        }
    }
}
