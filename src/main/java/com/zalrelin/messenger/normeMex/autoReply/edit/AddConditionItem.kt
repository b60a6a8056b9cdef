/*
 * Renders a lazy-list row for adding a tag condition: a tappable card in a horizontally padded
 * column, then spacing and a divider. The tap goes straight to the caller's onAdd callback, so the
 * row holds no state.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.clinic.myPreferences.ListDivider as PreferenceDivider
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import app.theme.SpruceColorProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composeables.AppCard as SpruceCard

internal class AddConditionItem(
    private val onAdd: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            // The card reads "add tag condition" in the accent colour.
            SpruceCard(
                modifier = Modifier.clickable { onAdd() }.padding(16.dp),
                content = { Text(stringResource(R.string.add_tag_condition), color = SpruceColorProvider.colors.primary) },
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        PreferenceDivider()
    }
}
