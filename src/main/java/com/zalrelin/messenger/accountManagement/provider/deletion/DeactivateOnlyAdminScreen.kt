/*
 * Explains to a provider that their account can't be deactivated while they are the organization's
 * only admin, and offers no action besides going back. It reads the organization name from the
 * session at composition, fills three fixed messages with it and ends with a section divider, all
 * inside one scrolling column. The top bar's back icon sends the press through the hosting
 * activity rather than straight through composeNavigator.
 */
package com.zalrelin.messenger.accountManagement.provider.deletion

import android.app.Activity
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ScaffoldWithInsets
import app.theme.SpruceTheme
import app.theme.SpruceTopAppBar
import com.zalrelin.messenger.R
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.messageDetail.SectionDivider
import com.zalrelin.messenger.ui.compose.NavBackIcon

/**
 * A provider who is the organization's only admin can't deactivate the account: the screen says
 * so, and that another admin must be made first (or the organization deleted). Back goes through
 * the activity, so its back callbacks see it.
 */
@Composable
fun DeactivateOnlyAdminScreen(composeNavigator: ComposeNavigator) {
    // Null when the composition's context isn't an Activity, and then tapping the back icon does
    // nothing at all.
    val activity = LocalContext.current as? Activity
    SpruceTheme {
        ScaffoldWithInsets(
            modifier = Modifier,
            topBar = {
                SpruceTopAppBar(
                    title = { Text(stringResource(R.string.deactivate_account)) },
                    navigationIcon = { NavBackIcon(composeNavigator, onClick = { activity?.onBackPressed() }) },
                )
            },
        ) { padding ->
            Box(modifier = Modifier.padding(padding)) {
                // verticalScroll comes first in the chain, so the 16 dp padding and the bottom
                // navigation-bar inset are part of the scrolled content and move with it. With
                // large fonts the divider can still be scrolled clear of the system bar.
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()).fillMaxSize().fillMaxWidth()
                        .padding(16.dp)
                        .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
                ) {
                    // With no provider organization, or one without a name, the empty string is
                    // passed as the format argument, so the heading reads with a blank where the
                    // name would be rather than failing.
                    val organizationName = SessionUtils.getProviderOrganization()?.name.orEmpty()
                    Text(stringResource(R.string.you_are_only_admin, organizationName), fontSize = 17.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.height(16.dp))
                    Text(stringResource(R.string.make_someone_admin), fontSize = 17.sp, fontWeight = FontWeight.Normal)
                    Spacer(Modifier.height(16.dp))
                    Text(stringResource(R.string.delete_organization_if_you_want), fontSize = 17.sp, fontWeight = FontWeight.Normal)
                    Spacer(Modifier.height(36.dp))
                    // The divider is the last child, so it sits 36 dp below the third message
                    // inside the scrolled content.
                    SectionDivider()
                }
            }
        }
    }
}
