/*
 * Composable lambdas for the organization preferences screen: an OK label, a left-aligned title, a
 * back icon, and a top app bar that puts the title and icon into its slots.
 */
package com.zalrelin.messenger.clinic.clinicPreferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon
import app.theme.SpruceColorProvider
import app.theme.SpruceTopAppBar as spruceTopAppBar

internal object ClinicPreferencesScreenLambdas {
    // Screen content with both preferences enabled and no-op callbacks
    private val screenContentLambda: @Composable () -> Unit = {
        val state = ClinicPreferencesViewModel.ScreenState(
            clinicPreferences = ClinicPreferencesViewModel.ClinicPreferences(true, true)
        )
        ClinicPreferencesScreen(state, {}, {}, {}, {}, {})
    }

    /**
     * The RowScope receiver means this label can be passed only to Row-scoped content slots, such
     * as a button's content.
     */
    val textButtonLabelLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok))
    }

    /**
     * The full-width column with start alignment keeps the title flush left across the whole title
     * slot.
     */
    val organizationTitleLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.organization_preferences),
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }

    /**
     * Supplies the navigation icon slot of the app bar built below.
     */
    val sectionLambda: @Composable () -> Unit = {
        NavBackIcon()
    }

    /**
     * Reuses the title and icon lambdas above, so changing either one changes this bar; the plain
     * Modifier adds no extra sizing or padding.
     */
    val bottomBarLambda: @Composable () -> Unit = {
        spruceTopAppBar(
            title = organizationTitleLambda,
            modifier = Modifier,
            navigationIcon = sectionLambda
        )
    }
}
