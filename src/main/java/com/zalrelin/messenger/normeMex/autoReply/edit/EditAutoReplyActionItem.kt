/*
 * Shows the lazy-list row that opens the auto-reply message editor. It draws a divider, then a
 * tappable card row whose hint text depends on the screen state. The hint uses the add string when
 * the state's message is empty and the edit string otherwise. Taps go to the onClick callback. The
 * state and context are fixed when the item is constructed, so a new state needs a new instance.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composeables.CardBottomItem as cardBottomItem
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

class EditAutoReplyActionItem(
    private val onClick: () -> Unit,
    private val state: NormeMexEditViewModel.ScreenState,
    private val context: Context,
) {
    @Composable
    fun LazyItemScope.Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Divider()

            // clickable comes before padding, so the 16dp padding sits inside the tap area and the
            // whole padded row responds to touch.
            cardBottomItem(modifier = Modifier
                .clickable(onClick = onClick)
                .padding(16.dp)) {
                // Keyed on state, so the string lookup reruns only when the state changes. For
                // example, message "" resolves add_auto_reply_message and "Hi" resolves
                // edit_auto_reply_message.
                val hintText by remember(state) {
                    mutableStateOf(context.getString(if (state.normeMexData.message.isEmpty()) R.string.add_auto_reply_message else R.string.edit_auto_reply_message))
                }

                Text(
                    text = hintText,
                    modifier = Modifier.fillMaxWidth(),
                    style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                        color = SpruceColorProvider.colors.textSecondary
                    ),
                )
            }
        }

        // Placed after the Column, not inside it, so this 24dp gap falls outside the Column's 16dp
        // horizontal padding and below the card.
        Spacer(
            modifier = Modifier.height(24.dp)
        )
    }
}
