/*
 * Renders the account information screen. AccountInfo gets an AccountInfoViewModel from Hilt,
 * collects its screen state in a lifecycle-aware way, and passes it inside the theme to
 * AccountInfoMain, which draws only from that state and its parameters. AccountInfoMain shows a
 * centred loading text until the state is first initialized. After that it shows a scrolling
 * column of cards for email, phone, password, optional two-factor settings and an
 * account-management row, and each edit tap goes through the ComposeNavigator. A progress bar sits
 * over the top edge whenever loading is true, and toDisplayName maps two-factor types to fixed
 * labels.
 */
package com.zalrelin.messenger.accountManagement

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.SpruceTopAppBar
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import app.theme.SpruceTheme as spruceTheme
import com.zalrelin.messenger.R
import com.zalrelin.messenger.clinic.myPreferences.BasicCard as basicCard
import com.zalrelin.messenger.clinic.myPreferences.CardWithTitleDescription as cardWithTitleDescription
import com.zalrelin.messenger.clinic.myPreferences.TitleBodyWithContentHolder as titleBodyWithContentHolder
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordReason
import com.zalrelin.messenger.manageNumbers.configuration.ListDivider
import com.zalrelin.messenger.ui.compose.NavBackIcon as NavBackIconWithNavigator

@Composable
fun AccountInfo(
  composeNavigator: ComposeNavigator,
  nextButtonText: String,
  onNext: (Context) -> Unit,
) {
  // hiltViewModel resolves the view model from the nearest ViewModelStoreOwner, so the same
  // instance survives recomposition and configuration changes instead of being recreated on each
  // call.
  val accountInfoViewModel: AccountInfoViewModel = hiltViewModel()
  // The delegated state means every read of screenState below recomposes when the view model
  // emits; collection pauses while the lifecycle is below STARTED.
  val screenState by accountInfoViewModel.accountInfoScreenState.collectAsStateWithLifecycle()
  spruceTheme {
    AccountInfoMain(
      composeNavigator = composeNavigator,
      screenState = screenState,
      nextButtonText = nextButtonText,
      onNext = onNext,
    )
  }
}

/**
 * It takes plain state rather than the view model, so it can be driven by any
 * AccountInfoScreenState value.
 */
@Composable
fun AccountInfoMain(
  composeNavigator: ComposeNavigator,
  screenState: AccountInfoViewModel.AccountInfoScreenState,
  nextButtonText: String,
  onNext: (Context) -> Unit,
) {
  // This is read once during composition so the same Context can be handed to the support hint and
  // to the onNext callback of the bottom row.
  val context = LocalContext.current
  scaffoldWithInsets(
    modifier = Modifier,
    topBar = {
      SpruceTopAppBar(
        {
          Text(text = stringResource(id = R.string.account_information))
        },
        navigationIcon = {
          NavBackIconWithNavigator(composeNavigator)
        },
      )
    },
  ) { padding ->
    Box(modifier = Modifier.padding(padding)) {
      // The full-screen placeholder appears only before the first load completes. With
      // initialized=false and loading=true, only "Loading" shows. With initialized=true and
      // loading=true, the content stays visible and only the progress bar below signals the
      // refresh. With both false, the content renders from whatever values the state holds.
      if (!screenState.initialized && screenState.loading) {
        Box(
          modifier =
            Modifier
              .fillMaxWidth()
              .fillMaxHeight(),
          contentAlignment = Alignment.Center,
        ) {
          Text(
            text = stringResource(id = R.string.loading),
          )
        }
      } else {
        // The bottom navigation-bar inset padding lets the last row scroll clear of the system
        // navigation bar.
        Column(
          modifier =
            Modifier
              .fillMaxHeight()
              .fillMaxWidth()
              .verticalScroll(rememberScrollState())
              .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
        ) {
          Spacer(modifier = Modifier.height(20.dp))
          Text(
            text = stringResource(id = R.string.account_information),
            style =
              SpruceTextStyleProvider.textStyle.headlineMedium
                .copy(color = SpruceColorProvider.colors.textPrimary),
            modifier =
              Modifier
                .padding(horizontal = 16.dp),
          )
          Spacer(modifier = Modifier.height(16.dp))
          cardWithTitleDescription(
            title = stringResource(id = R.string.email),
          ) {
            Divider()
            // Edit opens the email-update route with the email reason. The boolean is true only
            // when an email is present, so "" or "  " gives false.
            titleBodyWithContentHolder(
              footer = stringResource(id = R.string.edit),
              content = {
                Text(
                  text = screenState.email,
                  style =
                    SpruceTextStyleProvider.textStyle.bodyLarge
                      .copy(color = SpruceColorProvider.colors.textPrimary),
                )
              },
              onClick = {
                composeNavigator.navigateTo(
                  AccountUpdateRoute(
                    VerifyPasswordReason.UPDATE_ACCOUNT_EMAIL,
                    screenState.email.isNotBlank(),
                  ),
                )
              },
            )
          }
          Spacer(modifier = Modifier.height(16.dp))
          cardWithTitleDescription(
            title = stringResource(id = R.string.mobile_phone_number),
          ) {
            // The action helper returns a composable lambda, so the trailing () invokes it in
            // place; the password, support, two-factor and bottom-row helpers follow the same
            // pattern.
            EditPhoneNumberAction(screenState, composeNavigator)()
          }
          Spacer(modifier = Modifier.height(16.dp))
          cardWithTitleDescription(
            title = stringResource(id = R.string.password),
          ) {
            EditPasswordAction(composeNavigator)()
          }
          // The entire two-factor card, including its spacer, is omitted unless the state allows
          // email two-factor authentication.
          if (screenState.allowEmailTwoFactorAuthentication) {
            Spacer(modifier = Modifier.height(16.dp))
            val twoFAType = stringResource(id = R.string.twofa_authentication)
            cardWithTitleDescription(
              title = twoFAType,
              // Support contact hint is shown only while two-factor auth is off
              descriptionContent =
                if (!screenState.twoFactorAuthEnabled) {
                  {
                    ContactSupportText(context)()
                  }
                } else {
                  // Passing null drops the description slot entirely rather than leaving an empty
                  // one.
                  null
                },
            ) {
              TwoFaEditAction(screenState, composeNavigator)()
            }
          }
          Spacer(modifier = Modifier.height(16.dp))
          ListDivider()
          Spacer(modifier = Modifier.height(20.dp))
          Text(
            text = stringResource(id = R.string.account_management),
            style =
              SpruceTextStyleProvider.textStyle.headlineMedium
                .copy(color = SpruceColorProvider.colors.textPrimary),
            modifier =
              Modifier
                .padding(horizontal = 16.dp),
          )
          Spacer(modifier = Modifier.height(16.dp))
          basicCard {
            ClickableTextRow(onNext, context, nextButtonText)()
          }
          Spacer(modifier = Modifier.height(48.dp))
        }
      }
      // This is drawn after the content in the same Box, so it overlays the top edge during both
      // the first load and later refreshes.
      if (screenState.loading) {
        LinearProgressIndicator(
          modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
        )
      }
    }
  }
}

/**
 * The labels are hard-coded English strings rather than string resources. The else branch returns
 * "Unknown" for any enum constant other than SMS, EMAIL and DISABLED.
 */
fun TwoFactorAuthType.toDisplayName(): String {
  return when (this) {
    TwoFactorAuthType.SMS -> {
      "SMS"
    }
    TwoFactorAuthType.EMAIL -> {
      "Email"
    }
    TwoFactorAuthType.DISABLED -> {
      "Disabled"
    }
    else -> {
      "Unknown"
    }
  }
}
