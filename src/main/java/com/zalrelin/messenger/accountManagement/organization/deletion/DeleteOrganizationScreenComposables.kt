/*
 * Renders the first step of organization deletion: a heading, three warnings, the individual
 * teammates affected and a button that moves on to the next deletion screen.
 * DeleteOrganizationScreen collects the ViewModel's ScreenState and hands it to
 * DeleteOrganizationScreenMain, which works only from that state plus the current Session account.
 * The grace period read from the account is passed as the argument of DeleteOrganizationScreen2
 * when the user continues.
 */
package com.zalrelin.messenger.accountManagement.organization.deletion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.SpruceColorProvider
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import app.theme.SpruceTheme as spruceTheme
import app.theme.SpruceTopAppBar as spruceTopAppBar
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.accountManagement.PrimaryButton as ActionButton
import com.zalrelin.messenger.accountManagement.DeleteOrganizationScreen2
import com.zalrelin.messenger.accountManagement.ifNeedHelpOrHaveQuestions as Footer
import com.zalrelin.messenger.accountManagement.bulletText as StringResourceText
import com.zalrelin.messenger.accountManagement.TeammateList
import com.zalrelin.messenger.accountManagement.organization.nav.OrganizationDeletionViewModel
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.ui.compose.NavBackIcon as NavBackIconWithNavigator

/**
 * Entry point bound to the ViewModel, and the only place in this file that reads viewModel.
 */
@Composable
internal fun DeleteOrganizationScreen(
    composeNavigator: ComposeNavigator,
    viewModel: OrganizationDeletionViewModel
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new ScreenState triggers a recomposition through the delegated value.
    val screenState by viewModel.screenState.collectAsStateWithLifecycle()
    // Keeping the layout in a separate function that takes a plain ScreenState means it can be
    // rendered without a ViewModel.
    spruceTheme(false) {
        DeleteOrganizationScreenMain(composeNavigator, screenState)
    }
}

/**
 * Lays out the whole screen from screenState. Nothing here changes that state; the only outside
 * effects are the Session read and the navigation.
 */
@Composable
internal fun DeleteOrganizationScreenMain(
    composeNavigator: ComposeNavigator,
    screenState: OrganizationDeletionViewModel.ScreenState
) {
    // Only individual teammates are listed, groups are left out.
    val teammates: List<SimpleEntity> = screenState.teammates.filter { !it.isGroup }
    // The scaffold state is remembered, so it survives recomposition instead of being recreated
    // each frame.
    val scaffoldState = rememberScaffoldState()
    scaffoldWithInsets(
        modifier = Modifier,
        scaffoldState = scaffoldState,
        topBar = {
            spruceTopAppBar(
                DeleteOrganizationScreen1Composables.lambda2,
                navigationIcon = {
                    NavBackIconWithNavigator(composeNavigator)
                }
            )
        }
    ) {
        val colors = SpruceColorProvider.colors
        // padding(it) applies the scaffold's inner padding so the content sits below the top bar.
        // fillMaxSize gives the progress indicator the full box to align against.
        Box(
            Modifier
                .padding(it)
                .fillMaxSize()
                .background(colors.background)
        ) {
            // verticalScroll comes before padding, so the 16dp inset belongs to the scrolled
            // content and moves with it.
            Column(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
            ) {
                Text(
                    stringResource(R.string.delete_your_organization),
                    color = colors.textPrimary,
                    fontSize = 23.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(16.dp))
                // These step headings use fixed black rather than a theme colour, unlike the title
                // above.
                Text(
                    stringResource(R.string.delete_organization_step_1_text),
                    color = Color.Black,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(Modifier.height(16.dp))
                // Each warning is a separate string resource shown through the bullet-text
                // composable, with a 16dp spacer between them.
                StringResourceText(R.string.delete_organization_warning_1)
                Spacer(Modifier.height(16.dp))
                StringResourceText(R.string.delete_organization_warning_2)
                Spacer(Modifier.height(16.dp))
                StringResourceText(R.string.delete_organization_warning_3)
                Spacer(Modifier.height(16.dp))
                Text(
                    stringResource(R.string.account_deactivation_text),
                    color = Color.Black,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(Modifier.height(16.dp))
                // Receives the already filtered list, so group entities never reach TeammateList.
                TeammateList(teammates, Modifier)
                Spacer(Modifier.height(29.dp))
                // remember runs this block only on the first composition, so a later change to the
                // Session account is not picked up. A null account gives 0. For example, an
                // account with 30 grace days yields 30 here.
                val gracePeriodDays = remember {
                    val account = Session.getAccount()
                    mutableIntStateOf(account?.deletionGracePeriodDays ?: 0)
                }
                // The button is always enabled. A click navigates with whatever value the
                // remembered state holds, for example DeleteOrganizationScreen2(30).
                ActionButton(
                    enabled = true,
                    text = stringResource(R.string.continue_with_deletion),
                    onClick = {
                        composeNavigator.navigate(DeleteOrganizationScreen2(gracePeriodDays.intValue))
                    }
                )
                Spacer(Modifier.height(24.dp))
                // The help footer is also drawn in fixed black.
                Footer(textColor = Color.Black)
                Spacer(Modifier.height(24.dp))
            }
            // The indicator is declared after the Column, so it draws on top of the content at the
            // top edge of the box while loading is true.
            if (screenState.loading) {
                LinearProgressIndicator(
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                )
            }
        }
    }
}
