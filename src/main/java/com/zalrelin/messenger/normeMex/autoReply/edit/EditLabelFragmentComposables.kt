/*
 * Provides stateless composable lambdas for the edit label screen, each rendering one string
 * resource or icon. labelFieldLambda builds the top app bar by passing titleLambda and
 * closeIconLambda into it. The remaining lambdas are plain default-styled texts for the label,
 * hint and save slots.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon
import app.theme.SpruceColorProvider
import app.theme.SpruceTopAppBar as spruceTopAppBar

/**
 * Composable lambdas used by the edit label screen.
 */
object EditLabelFragmentComposables {
    /**
     * A full-width Column holds the title, so it gets the whole width of its slot.
     */
    val titleLambda: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.edit_label),
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }

    /**
     * Draws the same icon as CloseIconContent.
     */
    val closeIconLambda: @Composable () -> Unit = {
        NavBackIcon(painter = painterResource(R.drawable.ic_navigation_close))
    }

    // Top app bar with the title and the close icon above.
    val labelFieldLambda: @Composable () -> Unit = {
        spruceTopAppBar(titleLambda, Modifier, closeIconLambda)
    }

    val autoReplyLabelLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.auto_reply_label))
    }

    val hintLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.hint_add_auto_reply_label))
    }

    /**
     * The RowScope receiver means this only fits slots that supply a RowScope, such as button
     * bodies. Unlike SaveButtonContent, it keeps the default text styling.
     */
    val saveButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.save))
    }
}
