/*
 * Supplies a composable lazy-list item, written as a function object, that draws a card titled for
 * forcing help tips with an empty content slot.
 */
package com.zalrelin.messenger.clinic.myPreferences

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ProviderPreferencesHelpTipsItem : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        CardWithTitleDescription(
            title = "Force Show Help Tips",
            content = {}
        )
    }
}
