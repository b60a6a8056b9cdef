/*
 * Supplies the fixed top-bar slots of the schedule-period picker: a title, a close navigation icon
 * and a save label. Each is a parameterless composable lambda held once in an object, so a screen
 * can pass it straight in as slot content.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import app.theme.SpruceColorProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon as NavigationIcon

/**
 * The title is 20 sp in textPrimary, while the save label is 16 sp in the theme's primary color;
 * both use medium weight.
 */
object SelectSchedulePeriodComposableSingletons {

    // Title shown in the top bar.
    val title: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The Column fills the slot's width and aligns its children to the start by default,
            // so the title sits at the leading edge.
            Text(
                text = stringResource(R.string.select_schedule_period),
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }

    // Close icon shown as the top bar's navigation icon.
    val closeNavigationIcon: @Composable () -> Unit = {
        NavigationIcon(painter = painterResource(R.drawable.ic_navigation_close))
    }

    // Label of the save action.
    val saveAction: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.save),
            color = SpruceColorProvider.colors.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
