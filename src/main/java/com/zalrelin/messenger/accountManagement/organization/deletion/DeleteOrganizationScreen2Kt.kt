/*
 * Shows the second step of organization deletion, a warning page where the typed text is compared
 * with a fixed confirmation phrase and the result is passed to the delete button. The outer
 * composable collects the view model's screen state with the lifecycle and hands it to the
 * stateless main layout, which reports the delete tap through onDelete. confirmDeletion sets a
 * saveable flag and sends both verification tokens from the route to the view model. Once that
 * flag is true, a LaunchedEffect reacts to each new screen state. While the state reports loading,
 * a progress bar and overlay are drawn over the content.
 */
package com.zalrelin.messenger.accountManagement.organization.deletion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.theme.ScaffoldWithInsets
import app.theme.SpruceColorProvider
import app.theme.SpruceTopAppBar
import app.theme.SpruceTheme as ThemeInjector

import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.simpleTextField as ConfirmationTextField
import com.zalrelin.messenger.accountManagement.redNextButton as DeleteButton
import com.zalrelin.messenger.accountManagement.ifNeedHelpOrHaveQuestions as DividerLine
import com.zalrelin.messenger.accountManagement.OrganizationDeletion
import com.zalrelin.messenger.accountManagement.bulletText as WarningBullet
import com.zalrelin.messenger.ui.compose.blockingOverlay as FullScreenBlocker
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.accountManagement.organization.nav.OrganizationDeletionViewModel

/** Entry point for the organization deletion screen. */
@Composable
internal fun DeleteOrganizationScreen2(
  composeNavigator: ComposeNavigator,
  viewModel: OrganizationDeletionViewModel,
  route: OrganizationDeletion,
  count: Int,
) {
  ThemeInjector(false) {
    // Collected with the lifecycle, so new states stop arriving while the lifecycle is below
    // STARTED, and each new state recomposes this screen.
    val screenState = viewModel.screenState.collectAsStateWithLifecycle()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Saveable, so a deletion that was already requested survives configuration changes. It is the
    // one-shot flag shared by confirmDeletion and the effect below.
    val deleteConfirmed = rememberSaveable { mutableStateOf(false) }
    // Reacts to the deletion result once a deletion was requested
    if (deleteConfirmed.value) {
      // Keyed on the current screen state and lifecycle, so the effect restarts with each new
      // state. The confirmed flag and navigator are also handed over so the effect can act on the
      // outcome.
      LaunchedEffect(
        screenState.value,
        lifecycle,
        OrganizationDeletionEffect(lifecycle, screenState, composeNavigator, deleteConfirmed),
      )
    }
    DeleteOrganizationScreen2Main(
      composeNavigator = composeNavigator,
      screenState.value,
      count,
    ) {
      // The main layout only reports the tap. The guard and the view model call both happen here.
      confirmDeletion(viewModel, route, deleteConfirmed)
    }
  }
}

// Requests the deletion only once, ignoring repeated taps
private fun confirmDeletion(
  viewModel: OrganizationDeletionViewModel,
  route: OrganizationDeletion,
  confirmed: MutableState<Boolean>,
) {
  // A repeated tap finds the flag already set and returns, so deleteOrganization runs at most once
  // while the flag stays true.
  if (confirmed.value) {
    return
  }
  // The flag is set before the call so that the result effect is composed and watches for the
  // outcome.
  confirmed.value = true
  viewModel.deleteOrganization(
    route.passwordVerificationToken,
    route.twoFactorVerificationToken,
  )
}

/**
 * Stateless layout of the warning page. It reads only the given screen state and count and reports
 * the delete tap through onDelete, so it needs no view model.
 */
@Composable
internal fun DeleteOrganizationScreen2Main(
  composeNavigator: ComposeNavigator,
  screenState: OrganizationDeletionViewModel.ScreenState,
  count: Int,
  onDelete: () -> Unit,
) {
  // May be null when no software keyboard controller is available, which is why hiding the
  // keyboard uses a safe call.
  val keyboardController = LocalSoftwareKeyboardController.current
  val scaffoldState = rememberScaffoldState()
  ScaffoldWithInsets(
    Modifier,
    scaffoldState = scaffoldState,
    topBar = {
      SpruceTopAppBar(
        { Text(text = stringResource(R.string.delete_organization)) },
        navigationIcon = { DeleteOrgScreenContent(composeNavigator)() },
      )
    },
  ) { paddingValues ->
    Box(
      modifier =
        Modifier
          .padding(paddingValues)
          .fillMaxSize()
          .background(SpruceColorProvider.colors.background),
    ) {
      // Scrolls vertically so the warnings, the text field and the button stay reachable on short
      // screens.
      Column(
        modifier =
          Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxHeight()
            .fillMaxWidth()
            .padding(16.dp),
      ) {
        Text(
          text = stringResource(R.string.delete_your_organization),
          color = SpruceColorProvider.colors.textPrimary,
          fontSize = 23.sp,
          fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(16.dp))
        Text(
          text = stringResource(R.string.delete_organizaiton_step_2_text),
          color = Color.Gray,
          fontSize = 17.sp,
          fontWeight = FontWeight.Normal,
        )
        Spacer(Modifier.height(16.dp))
        // count is the only vararg passed to any bullet. For example, 12 goes to the first
        // warning, while the other bullets get an empty array.
        WarningBullet(R.string.delete_organization_data_warning_1, *arrayOf<Any>(count))
        Spacer(Modifier.height(14.dp))
        WarningBullet(R.string.delete_organization_data_warning_2, *arrayOf<Any>())
        Spacer(Modifier.height(14.dp))
        WarningBullet(R.string.delete_organization_data_warning_3, *arrayOf<Any>())
        Spacer(Modifier.height(14.dp))
        WarningBullet(R.string.delete_organization_data_warning_4, *arrayOf<Any>())
        Spacer(Modifier.height(24.dp))
        // Held in state but never reassigned, so it works as a constant that both the instruction
        // text and the comparison below read.
        val confirmationPhrase by rememberSaveable { mutableStateOf("Delete Organization") }
        val instruction =
          buildAnnotatedString {
            withStyle(SpanStyle(color = Color.Gray, fontSize = 17.sp, fontWeight = FontWeight.Bold)) {
              append("Please type ")
            }
            withStyle(
              SpanStyle(
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
              ),
            ) {
              append(confirmationPhrase)
            }
            withStyle(SpanStyle(color = Color.Gray, fontSize = 17.sp, fontWeight = FontWeight.Bold)) {
              append(" below to confirm you\u2019ve read the above and would like to continue with organization deletion:")
            }
          }
        Text(
          text = instruction,
          modifier = Modifier.fillMaxWidth(),
          textAlign = TextAlign.Left,
        )
        Spacer(Modifier.height(22.dp))
        // Saveable, so the typed text survives configuration changes.
        var typedText by rememberSaveable { mutableStateOf("") }
        ConfirmationTextField(
          typedText,
          { typedText = it },
          hint = R.string.type_here,
          modifier = Modifier.background(MaterialTheme.colors.surface),
        )
        Spacer(Modifier.height(24.dp))
        val deleteLabel = stringResource(R.string.delete_organization)
        // Surrounding spaces are trimmed and case is ignored. "  delete organization " matches,
        // but "Delete Organisation" does not.
        val phraseMatches = typedText.trim().equals(confirmationPhrase, ignoreCase = true)
        DeleteButton(Modifier, phraseMatches, deleteLabel) {
          // Hides the keyboard, then reports the tap. The guard against repeated taps is in
          // confirmDeletion, not here.
          keyboardController?.hide()
          onDelete()
        }
        Spacer(Modifier.height(31.dp))
        DividerLine(textColor = Color.Gray)
        Spacer(Modifier.height(31.dp))
      }
      // These are drawn after the Column, so inside the Box the progress bar and overlay sit on
      // top of the content while loading is true.
      if (screenState.loading) {
        LinearProgressIndicator(
          modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
        )
        FullScreenBlocker {}
      }
    }
  }
}
