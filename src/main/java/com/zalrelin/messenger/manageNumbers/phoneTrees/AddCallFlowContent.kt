/*
 * Renders the 24/7 call-flow row for the unconfigured case, with the select-call-flow prompt as
 * its body in the tertiary text colour. The class is itself a @Composable () -> Unit, so an
 * instance can fill any composable content slot.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import app.theme.SpruceColorProvider

import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.fragment.PhoneTree
import com.zalrelin.messenger.manageNumbers.configuration.TitleBodyWithContentHolder

internal class AddCallFlowContent(
    private val onEdit: (PhoneTree?) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TitleBodyWithContentHolder(
            title = stringResource(id = R.string._24_7_call_flow),
            body = stringResource(id = R.string.select_call_flow),
            bodyTextColor = SpruceColorProvider.colors.textTertiary,
            actionLabel = stringResource(id = R.string.edit),
            onClick = { onEdit(null) }
        )
    }

}
