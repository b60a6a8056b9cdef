/*
 * Renders the number-settings section as a lazy-list item: a divider, a section header, and a card
 * showing the contact's current label with an edit footer. Tapping the row passes the current
 * label to onLabelChanged. The item keeps no state of its own and ignores the LazyItemScope it
 * receives.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact

internal class LabelFieldItem(
    private val fragmentContact: Fragment_contact,
    private val onLabelChanged: (String) -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(item: LazyItemScope) {
        ListDivider()
        SectionHeader(stringResource(R.string.number_settings))
        // A null label is shown as an empty body and passed to the callback as an empty string, so
        // the callback never receives null.
        CardWithTitleDescription(
            title = stringResource(R.string.label),
            description = stringResource(R.string.number_label_description),
            content = {
                Divider()
                TitleBodyWithContentHolder(
                    body = fragmentContact.label ?: "",
                    footer = stringResource(R.string.edit),
                    onClick = {
                        onLabelChanged(fragmentContact.label ?: "")
                    },
                )
            },
        )
        Spacer(Modifier.height(16.dp))
    }
}
