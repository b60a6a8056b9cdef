/*
 * Renders a single-line, borderless search field whose text is controlled entirely from outside.
 * The field shows query, and every edit goes back through onQueryChanged, including the clear
 * button's reset to an empty string. Because query is a constructor value, the shown text changes
 * only when a new instance is built with the caller's updated query. The focusRequester is bound
 * to the field so that a separate effect can focus it. The keyboard's Search action passes
 * keyboardController to hideKeyboard.
 */
package com.zalrelin.messenger.composeables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

internal class SearchFieldContent(
    private val focusRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?,
    private val showClearButton: Boolean,
    private val placeholder: (@Composable () -> Unit)?,
    private val query: String,
    private val onQueryChanged: (String) -> Unit,
    private val placeholderResId: Int?,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Attaching focusRequester here is what lets a later requestFocus call target this field.
        val modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
        // The placeholder style below repeats includeFontPadding = true, so the hint and the typed
        // text get the same platform font padding.
        val textStyle = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
            color = SpruceColorProvider.colors.textPrimary,
            platformStyle = PlatformTextStyle(includeFontPadding = true),
        )
        // Making the action key Search is what sends its press to the onSearch handler below.
        val keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search)
        // This is the only keyboard action handled, and keyboardController may be null when it is
        // passed on.
        val keyboardActions = KeyboardActions(onSearch = {
            hideKeyboard(keyboardController)
        })
        // When showClearButton is false, the field gets no trailing slot at all. When it is true,
        // the button is always laid out but is enabled only while query is non-empty.
        val trailingIcon: (@Composable () -> Unit)? = if (showClearButton) {
            {
                // Clearing goes through the callback rather than local state. For example, with
                // query "ab" the caller receives "", and the button becomes disabled only after
                // this content is rebuilt with that empty query.
                IconButton(
                    onClick = { onQueryChanged("") },
                    enabled = query.isNotEmpty(),
                ) {
                    // The tint follows the enabled flag: the primary colour when there is text to
                    // clear, and the tertiary text colour when query is empty.
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = stringResource(R.string.clear_search),
                        modifier = Modifier.padding(4.dp).size(24.dp),
                        tint = if (query.isNotEmpty()) SpruceColorProvider.colors.primary else SpruceColorProvider.colors.textTertiary
                    )
                }
            }
        } else {
            null
        }
        // Transparent background and indicator colours remove the Material fill and underline
        // whether the field is focused, unfocused or disabled.
        TextField(
            value = query,
            onValueChange = onQueryChanged,
            modifier = modifier,
            textStyle = textStyle,
            placeholder = placeholder ?: {
                // This fallback is used only when no placeholder composable is given. It shows
                // placeholderResId if that is set, otherwise R.string.search.
                Text(
                    text = stringResource(placeholderResId ?: R.string.search),
                    style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                        color = SpruceColorProvider.colors.textSecondary,
                        platformStyle = PlatformTextStyle(includeFontPadding = true),
                    ),
                )
            },
            trailingIcon = trailingIcon,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            maxLines = 1,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            ),
        )
    }
}
