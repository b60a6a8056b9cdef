/*
 * Renders the first account-deletion step: a scrollable page of warnings, the user's
 * organizations, a continue button and a help footer. DeleteAccountScreen1 collects the view
 * model's screen state and passes it to the stateless DeleteAccountScreen1Main inside the theme,
 * while the preview calls Main directly with a fixed state. Main draws a progress bar over the
 * content while the state reports loading. The grace period is read from Session and handed to the
 * continue button, which puts it into the second step's route when navigating.
 */
package com.zalrelin.messenger.accountManagement.patient.deletion

import app.theme.SpruceColorProvider
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.accountManagement.ifNeedHelpOrHaveQuestions as AccountDeletionFooter
import com.zalrelin.messenger.accountManagement.DeleteAccountScreen2 as DeleteAccountScreen2Route
import com.zalrelin.messenger.accountManagement.PrimaryButton
import com.zalrelin.messenger.accountManagement.OrganizationList
import com.zalrelin.messenger.accountManagement.PatientNavigationItems
import com.zalrelin.messenger.accountManagement.bulletText as ResourceText
import com.zalrelin.messenger.accountManagement.patient.nav.AccountDeletionViewModel
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.composeNavigation.DefaultComposeNavigator
import com.zalrelin.messenger.ui.compose.NavBackIcon as NavigationBackButton
import app.theme.SpruceButtonBar as FabricButtonBar
import app.theme.ScaffoldWithInsets as FabricScaffold
import app.theme.SpruceTheme as FabricTheme
import app.theme.SpruceTopAppBar as FabricTopAppBar

/**
 * Calls Main with a loading state and organizations from PatientNavigationItems, so the progress
 * bar and list render with no view model.
 */
@Preview
@Composable
private fun DeleteAccountScreen1Preview() {
	DeleteAccountScreen1Main(
		composeNavigator = DefaultComposeNavigator(),
		screenState = AccountDeletionViewModel.ScreenState(
			loading = true,
			organizations = PatientNavigationItems().items,
		),
	)
}

@Composable
internal fun DeleteAccountScreen1(
	composeNavigator: ComposeNavigator,
	viewModel: AccountDeletionViewModel,
) {
	// collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
	// screen stops following state updates while it is in the background.
	val detailsScreenState by viewModel.screenState.collectAsStateWithLifecycle()

	// Main is composed inside the theme wrapper here, while the preview calls Main without it.
	FabricTheme(false) {
		DeleteAccountScreen1Main(
			composeNavigator = composeNavigator,
			screenState = detailsScreenState,
		)
	}
}

@Composable
private fun DeleteAccountScreen1Main(
	composeNavigator: ComposeNavigator,
	screenState: AccountDeletionViewModel.ScreenState,
) {
	// The scaffold state is remembered, so the same instance is passed to the scaffold on every
	// recomposition.
	val scaffoldState = rememberScaffoldState()

	FabricScaffold(
		modifier = Modifier,
		scaffoldState = scaffoldState,
		topBar = {
			FabricTopAppBar(
				title = DeleteAccountScreen1Singletons.title,
				navigationIcon = {
					NavigationBackButton(composeNavigator)
				},
			)
		},
	) { paddingValues ->
		Box(
			modifier = Modifier
				.padding(paddingValues)
				.fillMaxSize()
				.background(SpruceColorProvider.colors.background),
		) {
			// verticalScroll comes before padding, so the padding scrolls along with the content.
			// The bottom navigation-bar inset keeps the footer clear of the system bar.
			Column(
				modifier = Modifier
					.verticalScroll(rememberScrollState())
					.padding(16.dp)
					.windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
			) {
				Text(
					text = stringResource(R.string.delete_your_account),
					color = SpruceColorProvider.colors.textPrimary,
					fontSize = 23.sp,
					fontWeight = FontWeight.Bold,
				)
				Spacer(modifier = Modifier.height(16.dp))

				Text(
					text = stringResource(R.string.delete_account_step_1_text),
					color = Color.Gray,
					fontSize = 17.sp,
					fontWeight = FontWeight.Normal,
				)
				Spacer(modifier = Modifier.height(16.dp))

				ResourceText(R.string.delete_account_warning_1)
				Spacer(modifier = Modifier.height(16.dp))

				Text(
					text = stringResource(R.string.lose_access_organization_text),
					color = Color.Gray,
					fontSize = 17.sp,
					fontWeight = FontWeight.Normal,
				)
				Spacer(modifier = Modifier.height(16.dp))

				// In the running screen the organizations come from the view model's state; the
				// preview supplies them from PatientNavigationItems.
				val organizationNames = screenState.organizations
				OrganizationList(
					organizations = organizationNames,
					modifier = Modifier,
				)
				Spacer(modifier = Modifier.height(29.dp))

				// Grace period of the signed-in account, 0 when no account is available
				val gracePeriodDays = remember {
					// remember has no keys, so Session is read only when this point first enters
					// composition. A later change to the account's grace period does not reach the
					// button until the screen leaves composition and comes back.
					mutableIntStateOf(Session.getAccount()?.deletionGracePeriodDays ?: 0)
				}
				FabricButtonBar {
					// intValue is read here, so the button receives a plain Int rather than the
					// state holder.
					DeleteAccountContinueButton(
						composeNavigator = composeNavigator,
						deletionGracePeriodDays = gracePeriodDays.intValue,
					)
				}
				Spacer(modifier = Modifier.height(24.dp))

				AccountDeletionFooter(textColor = Color.Gray)
				Spacer(modifier = Modifier.height(24.dp))
			}

			// The bar is declared after the Column in the Box, so it is drawn on top of the
			// column's first lines instead of pushing them down.
			if (screenState.loading) {
				LinearProgressIndicator(
					modifier = Modifier
						.fillMaxWidth()
						.align(Alignment.TopCenter),
				)
			}
		}
	}
}

// Goes on to the second deletion step, which is told the account's grace period.
@Composable
private fun DeleteAccountContinueButton(composeNavigator: ComposeNavigator, deletionGracePeriodDays: Int) {
	// The click lambda uses the value from the latest composition: a grace period of 14 navigates
	// to DeleteAccountScreen2Route(14), and a missing account navigates with 0.
	PrimaryButton(
		text = stringResource(R.string.continue_with_deletion),
		onClick = { composeNavigator.navigate(DeleteAccountScreen2Route(deletionGracePeriodDays)) },
	)
}
