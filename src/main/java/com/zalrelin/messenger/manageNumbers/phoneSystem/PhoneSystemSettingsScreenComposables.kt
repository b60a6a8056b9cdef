/*
 * Holds reusable composable lambdas for the phone system settings screen. previewLambda builds the
 * top app bar from two of the others: titleLambda as the title and errorLambda as the navigation
 * icon. textButtonLambda gives an OK label for a RowScope slot.
 */
package com.zalrelin.messenger.manageNumbers.phoneSystem

import app.theme.SpruceColorProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon
import app.theme.SpruceTopAppBar as AppTopBar

object PhoneSystemSettingsScreenComposables {
    /**
     * Passes Modifier with no changes, so the bar takes its size and padding from whatever layout
     * contains it.
     */
    val previewLambda:  @Composable () -> Unit = {
        AppTopBar(
            title = titleLambda,
            modifier = Modifier,
            navigationIcon = errorLambda
        )
    }

    /**
     * Preview state with progress hidden and the legacy voicemail transcription switch off; both
     * callbacks do nothing.
     */
    private val previewLambda1: @Composable () -> Unit = {
        ViewModel.ScreenState(
           loading = false,
      initialized = true,
      error = null,
      aiTranscriptionFeatureDisabledForOrg = true,
          legacyVoicemailTranscriptionEnabled = false
        ).showContent(
            onOptionSelected = { _ ->  },
            onErrorShown = {  }
        )
    }
    /**
     * The RowScope receiver lets this lambda fill row-based slots, such as a button's content.
     */
    val textButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.ok),
        )
    }
    /**
     * The full-width column lets the title span the whole title slot. Its color comes from the
     * theme's primary text color rather than a fixed value.
     */
    val titleLambda: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth(),) {
            Text(
                text = stringResource(id = R.string.phone_system_settings),
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
    /**
     * Draws only NavBackIcon; previewLambda uses it as the top bar's navigation icon.
     */
    val errorLambda: @Composable () -> Unit = {
        NavBackIcon()
    }
}
