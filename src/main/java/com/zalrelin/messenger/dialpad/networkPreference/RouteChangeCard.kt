/*
 * Draws a card with a description text and two right-aligned buttons that confirm a call route
 * change either for all calls or for this call only. Both buttons set the apiCallInProgress flag
 * to true before calling the matching ViewModel method. The flag is owned by the caller, and
 * RouteSelectionCollector sets such a flag back to false when a state reaches it.
 */
package com.zalrelin.messenger.dialpad.networkPreference

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R

/**
 * The MutableState is shared with the caller, so writes here are visible to whatever composes or
 * collects with the same instance.
 */
internal class RouteChangeCard(
    private val viewModel: ViewModel,
    private val apiCallInProgress: MutableState<Boolean>,
) : @Composable () -> Unit {
    
    @Composable
    override fun invoke() {
        Card(
            modifier = Modifier,
            shape = RoundedCornerShape(4.dp)
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Vertical spacing: 24dp above the text, 8dp between the text and the buttons, and
                // 8dp after the last button.
                Spacer(Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.make_this_new_default_description),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary)
                )
                Spacer(Modifier.height(8.dp))
                // The flag is raised before the request starts, so it is already true when the
                // ViewModel method is entered.
                Button(
                    onClick = {
                        apiCallInProgress.value = true
                        viewModel.confirmRouteChangeForAllCalls()
                    },
                    modifier = Modifier.padding(horizontal = 8.dp).align(Alignment.End)
                ) {
                    Text(
                        text = stringResource(R.string.make_default),
                        style = SpruceTextStyleProvider.textStyle.labelLarge
                            .copy(color = SpruceColorProvider.colors.primary)
                    )
                }
                // Same order as above: the flag is set first, then the ViewModel call runs, here
                // scoped to the current call.
                Button(
                    onClick = {
                        apiCallInProgress.value = true
                        viewModel.confirmRouteChangeForThisCallOnly()
                    },
                    modifier = Modifier.padding(horizontal = 8.dp).align(Alignment.End)
                ) {
                    Text(
                        text = stringResource(R.string.use_for_this_call_only),
                        style = SpruceTextStyleProvider.textStyle.labelLarge
                            .copy(color = SpruceColorProvider.colors.primary)
                    )
                }
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}
