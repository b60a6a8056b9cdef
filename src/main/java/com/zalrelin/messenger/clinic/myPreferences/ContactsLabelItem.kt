/*
 * Lazy list item showing a section header with the contacts string resource, which resolves
 * against the current locale.
 */
package com.zalrelin.messenger.clinic.myPreferences

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.zalrelin.messenger.R

internal val ContactsLabelItem: @Composable LazyItemScope.() -> Unit = {
    SectionHeader(stringResource(R.string.contacts))
}
