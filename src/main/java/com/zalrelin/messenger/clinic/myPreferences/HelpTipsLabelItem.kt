/*
 * Lazy list item showing a section header whose text is a literal, not a string resource.
 */
package com.zalrelin.messenger.clinic.myPreferences

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val HelpTipsLabelItem: @Composable LazyItemScope.() -> Unit = {
    SectionHeader("Help Tips (testing only)")
}
