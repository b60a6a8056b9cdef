/*
 * Builds a phone and SMS settings menu in Compose. The public entry wraps the content in the app
 * theme and passes the view model's errorShown as the dismiss action. The content shows an error
 * dialog whenever the screen state carries an error. It then lists settings entries in a
 * scrollable column, and each entry starts its own activity from an intent helper. Two entries are
 * conditional: one depends on a screen-state flag, the other on the current provider organization.
 * A progress bar overlays the top of the list while loading.
 */
package com.zalrelin.messenger.manageNumbers.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.clinic.myPreferences.ListDivider
import com.zalrelin.messenger.clinic.myPreferences.ListFiller
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import com.zalrelin.messenger.manageNumbers.ListItem
import com.zalrelin.messenger.utils.NavigationIntents as ActivityIntents
import com.zalrelin.messenger.utils.LinkableText
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.error.display.ErrorMapper
import app.theme.SpruceTheme
import app.theme.SpruceUriHandlerProvider
import app.theme.ScaffoldWithInsets as ThemeScaffold
import app.theme.SpruceTopAppBar

@Composable
fun PhoneSMSSettingsScreen(
	screenState: ViewModel.ScreenState,
	viewModel: ViewModel
) {
	SpruceTheme {
		// onBack is bound to errorShown, and the content calls it only from the error dialog, both
		// on dismiss and on the OK button, so either way the view model is told the error was
		// shown.
		PhoneSMSSettingsContent(
			screenState = screenState,
			onBack = viewModel::errorShown
		)
	}
}

@Composable
private fun PhoneSMSSettingsContent(
	screenState: ViewModel.ScreenState,
	onBack: () -> Unit
) {
	val scaffoldState = rememberScaffoldState()
	val context = LocalContext.current
	// The dialog is composed only while screenState.error is non-null and stays on screen for as
	// long as it remains non-null.
	screenState.error?.let {
		val uriHandler = SpruceUriHandlerProvider.uriHandler
		// ErrorMapper turns the error into message text, and links inside it open through the
		// theme's URI handler read just above.
		AlertDialog(
			onDismissRequest = onBack,
			confirmButton = {
				TextButton(onClick = onBack) {
					Text(stringResource(android.R.string.ok))
				}
			},
			text = {
				LinkableText(
					ErrorMapper.getErrorMessage(context, it),
					textStyle = getNormalTextStyle(),
					onLinkClick = { link -> uriHandler.openUri(link) }
				)
			}
		)
	}
	ThemeScaffold(
		modifier = Modifier.fillMaxWidth().fillMaxHeight(),
		scaffoldState = scaffoldState,
		topBar = {
			SpruceTopAppBar(title = { Text(stringResource(R.string.phone_sms_settings)) })
		}
	) { padding ->
		Box(modifier = Modifier.padding(padding)) {
			// The column scrolls vertically, and bottom navigation-bar inset padding keeps the
			// last entry clear of the system navigation bar.
			Column(
				modifier = Modifier
					.fillMaxWidth()
					.fillMaxHeight()
					.verticalScroll(rememberScrollState())
					.windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				ListItem(
					R.string.phone_numbers,
					R.string.manage_your_phone_numbers,
					onClick = {
						context.startActivity(ScreenIntents.manageNumbersIntent(context))
					}
				)
				// The call flows entry and its leading divider sit inside the same if, so hiding
				// the entry leaves no doubled divider.
				if (screenState.showSelfServiceEvviVia) {
					Divider()
					ListItem(
						R.string.call_flows_phone_trees,
						R.string.call_flows_phone_trees_subtitle,
						onClick = {
							context.startActivity(ActivityIntents.createEvviViaIntent(context))
						}
					)
				}
				Divider()
				ListItem(
					R.string.audio_library_greetings_prompts,
					R.string.audio_library_settings_subtitle,
					onClick = {
						context.startActivity(ActivityIntents.createGreetingsIntent(context))
					}
				)
				// ralriRoLists is read from the session rather than from screenState. A null
				// organization, a null list and an empty list all fail the == true check, so in
				// each case the saved ring lists entry is hidden.
				val ringLists = SessionUtils.getProviderOrganization()?.ralriRoLists
				if (ringLists?.isNotEmpty() == true) {
					Divider()
					ListItem(
						R.string.saved_ring_lists,
						R.string.saved_ring_lists_subtitle,
						onClick = {
							context.startActivity(ActivityIntents.createSavedRingListsIntent(context))
						}
					)
				}
				Divider()
				ListItem(
					R.string.phone_system_settings,
					R.string.phone_system_settings_subtitle,
					onClick = {
						context.startActivity(ActivityIntents.createPhoneSystemSettingsIntent(context))
					}
				)
				Divider()
				ListItem(
					R.string.blocked_numbers,
					R.string.blocked_numbers_subtitle,
					onClick = {
						context.startActivity(ScreenIntents.blockedNumbersIntent(context, BlockedInboundEndpointType.PHONE))
					}
				)
				Divider()
				ListItem(
					R.string.order_voip_desk_phones,
					R.string.order_voip_desk_phones_subtitle,
					onClick = {
						context.startActivity(ActivityIntents.createOrderVoipPhoneIntent(context))
					}
				)
				Divider()
				// The trailing divider closes the last entry, and ListFiller gets weight 1f so it
				// takes the column's leftover height below the list.
				ListFiller(Modifier.weight(1f))
			}
			// Loading bar drawn over the top of the list
			if (screenState.loading) {
				// The bar is drawn after the column in the same Box, and the entries stay composed
				// beneath it while loading is true.
				LinearProgressIndicator(
					modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter)
				)
			}
		}
	}
}
