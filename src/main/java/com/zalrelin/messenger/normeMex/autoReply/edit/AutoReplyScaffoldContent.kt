/*
 * Builds the auto reply editor's top bar by passing SpruceTopAppBar a title from
 * AutoReplyTopBarTitle, the close icon content and a slot wired to the back callback.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.ScreenState
import app.theme.SpruceTopAppBar

internal class AutoReplyScaffoldContent(
    private val screenState: ScreenState,
    private val isEdit: Boolean,
    private val context: Context,
    private val onBack: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The arguments are positional, so their order must match the app bar's parameter order.
        SpruceTopAppBar(
            { AutoReplyTopBarTitle(screenState, isEdit, context)() },
            Modifier,
            CloseIconContent,
            AutoReplyTopBarNavigation(onBack)
        )
    }
}
