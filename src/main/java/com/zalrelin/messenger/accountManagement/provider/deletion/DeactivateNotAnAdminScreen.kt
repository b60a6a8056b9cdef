package com.zalrelin.messenger.accountManagement.provider.deletion

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import app.theme.SpruceTheme as spruceTheme
import app.theme.SpruceTopAppBar as spruceTopAppBar
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.ui.compose.NavBackIcon as NavBackIconWithNavigator

/**
 * Screen for a user who cannot deactivate as an admin; its body is a fixed singleton lambda, so no
 * state enters it.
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
            content = DeactivateNotAnAdminScreenSingletons.lambda2
        )
    }
}

@Composable
private fun DeactivateNotAnAdminScreenContent(
    composeNavigator: ComposeNavigator
) {
    spruceTopAppBar(
        title = DeactivateNotAnAdminScreenSingletons.lambda1,
        navigationIcon = {
            val activity = LocalContext.current as? Activity

            NavBackIconWithNavigator(composeNavigator = composeNavigator) {
                handleBack(
                    activity = activity
                )
            }
        }
    )
}

private fun handleBack(
    activity: Activity?
) {
    // Does nothing when the context is not an Activity, so back is skipped rather than crashing.
    activity?.onBackPressed()
}
