/*
 * Shows non-admin users why they cannot deactivate the account. A themed scaffold puts the title
 * and a back icon in its top bar. Its body says only an organization admin can do this and asks
 * the user to contact one, followed by the help footer. The navigator is passed only to the back
 * icon, together with a lambda that forwards to the hosting Activity's onBackPressed; that lambda
 * does nothing when the Compose context is not an Activity.
 */
package com.zalrelin.messenger.accountManagement.provider.deletion

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.SpruceColorProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.ifNeedHelpOrHaveQuestions as AccountFooter
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import app.theme.SpruceTheme as spruceTheme
import app.theme.SpruceTopAppBar as spruceTopAppBar
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.ui.compose.NavBackIcon as NavBackIconWithNavigator

/**
 * Entry composable. spruceTheme wraps the scaffold, so the top bar, body and footer all render
 * inside it, and the scaffold hands its content padding to the body.
 */
@Composable
fun DeactivateNotAnAdminScreen(
    composeNavigator: ComposeNavigator
) {
    spruceTheme {
        scaffoldWithInsets(
            modifier = Modifier,
            topBar = {
                DeactivateNotAnAdminScreenContent(
                    composeNavigator = composeNavigator
                )
            },
            content = { paddingValues -> DeactivateNotAnAdminScreenBody(paddingValues) }
        )
    }
}

/**
 * Despite its name, this builds the top app bar, not the screen content.
 */
@Composable
private fun DeactivateNotAnAdminScreenContent(
    composeNavigator: ComposeNavigator
) {
    spruceTopAppBar(
        title = { Text(stringResource(R.string.deactivate_account)) },
        navigationIcon = {
            val activity = LocalContext.current as? Activity

            NavBackIconWithNavigator(composeNavigator = composeNavigator) {
                // The Activity is read once during composition and captured by this lambda. The
                // safe cast yields null when the current context is not an Activity, for example a
                // wrapping context.
                handleBack(
                    activity = activity
                )
            }
        }
    )
}

/**
 * Tolerates null: with no Activity the call is skipped, so the back action has no effect in that
 * case.
 */
private fun handleBack(
    activity: Activity?
) {
    activity?.onBackPressed()
}

/**
 * The message for a non-admin: who can deactivate, whom to ask, then the help footer; the column
 * scrolls inside the scaffold's padding.
 */
@Composable
private fun DeactivateNotAnAdminScreenBody(paddingValues: PaddingValues) {
    // Box applies the scaffold padding first, so the column, its scrolling and its own 16 dp inset
    // all sit inside the bars.
    Box(modifier = Modifier.padding(paddingValues)) {
        // Modifier order matters here. verticalScroll comes before the padding, so the 16 dp inset
        // and the horizontal safe-drawing insets scroll with the content instead of framing a
        // fixed viewport. Only horizontal safe-drawing insets are added at this level.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(16.dp)
                .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal))
        ) {
            // Heading paragraph, set to 17 sp semibold through an annotated-string span rather
            // than through Text parameters.
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold)) {
                        append(stringResource(R.string.only_org_admin_can_delete_account))
                    }
                }
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Same size at normal weight, so the two paragraphs differ only in weight.
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(fontSize = 17.sp, fontWeight = FontWeight.Normal)) {
                        append(stringResource(R.string.contact_admin_to_delete_account))
                    }
                }
            )
            // A larger 61 dp gap separates the explanation from the help footer, which is drawn in
            // the theme's primary color.
            Spacer(modifier = Modifier.height(61.dp))
            AccountFooter(textColor = SpruceColorProvider.colors.primary)
        }
    }
}
