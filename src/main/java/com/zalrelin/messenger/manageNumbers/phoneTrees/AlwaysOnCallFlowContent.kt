/*
 * Renders the 24/7 call-flow row showing the name of the menu returned by
 * screenState.getSelected247Menu().
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.fragment.PhoneTree
import com.zalrelin.messenger.manageNumbers.configuration.TitleBodyWithContentHolder

internal class AlwaysOnCallFlowContent(
    private val screenState: PhoneTreeViewModel.ScreenState,
    private val onSelected: (PhoneTree?) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TitleBodyWithContentHolder(
            title = stringResource(id = R.string._24_7_call_flow),
            body = screenState.getSelected247Menu().name,
            actionLabel = stringResource(id = R.string.edit),
            onClick = { onSelected(screenState.getSelected247Menu()) },
        )
    }

}
