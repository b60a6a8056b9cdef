/*
 * Shows the editor's top bar title, choosing between the edit and new strings by the isEdit flag.
 * Like the other pieces here, the class implements a composable function type, is built first and
 * then invoked, here in AutoReplyScaffoldContent's title slot.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.ScreenState
import app.theme.SpruceColorProvider

internal class AutoReplyTopBarTitle(
    private val screenState: ScreenState,
    private val isEdit: Boolean,
    private val context: Context
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Resolved once per screen state and kept across recompositions.
            val title by remember(screenState) {
                // For example, isEdit true resolves R.string.edit_auto_reply through the given
                // context. It is looked up again only when screenState is not equal to the
                // previous key.
                mutableStateOf(
                    context.getString(
                        if (isEdit) R.string.edit_auto_reply else R.string.new_auto_reply
                    )
                )
            }
            // Size and weight are set here directly, not through the shared text styles.
            Text(
                text = title,
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
