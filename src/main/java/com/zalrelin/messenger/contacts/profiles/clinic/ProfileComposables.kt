/*
 * Provides composable lambdas with a RowScope receiver, so each fits a content slot of that type,
 * such as a Material button's; each renders one localized string resource.
 */
package com.zalrelin.messenger.contacts.profiles.clinic

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

// Button label contents used by the clinic profile screen.
internal object ProfileButtonLabels {
    val connectOrganizations: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.connect_organizations))
    }

    val cancel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }
}
