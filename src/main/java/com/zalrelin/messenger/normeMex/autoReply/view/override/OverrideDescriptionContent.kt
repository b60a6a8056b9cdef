/*
 * Shows the temporary-override description, filling its placeholder with an uppercased on or off
 * word. The word is the opposite of the active action's current enabled flag.
 */
package com.zalrelin.messenger.normeMex.autoReply.view.override

import android.content.Context
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.normeMex.autoReply.view.AutoReplyViewModel
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

internal class OverrideDescriptionContent(
    private val screenState: AutoReplyViewModel.ScreenState,
    private val context: Context
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Keyed on the enabled flag, so the string is rebuilt only when that flag changes. A
        // missing action or flag counts as not enabled, which gives the on word.
        val onOffText by remember(screenState.activeAction?.activeAction?.enabled) {
            mutableStateOf(
                context.getString(
                    if (screenState.activeAction?.activeAction?.enabled == true) R.string.off
                    else R.string.on
                ).uppercase()
            )
        }

        // onOffText is the single format argument of the description resource. The text uses the
        // bodyLarge style with its colour replaced by textPrimary.
        Text(
            stringResource(R.string.enable_auto_reply_temporary_override_description, onOffText),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                color = SpruceColorProvider.colors.textPrimary
            )
        )
    }
}
