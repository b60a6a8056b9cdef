/*
 * Wraps the membership content in a titled section used as a lazy list item, followed by a 16 dp
 * gap. The section description comes from ConversationMembershipDescription. The body passes every
 * constructor argument except the context to MembershipOwnerContent, which decides which rows
 * appear.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact

internal class MembershipSectionItem(
    private val context: Context,
    private val screenState: ViewModel.ScreenState,
    private val fragmentContact: Fragment_contact,
    private val resources: Resources,
    private val onOwnerEdit: (Fragment_contact) -> Unit,
    private val onMembersEdit: (Fragment_contact) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The lazy item scope is not used; everything the item draws comes from the constructor
        // arguments.
        SpruceSection(
            title = stringResource(R.string.conversation_membership),
            descriptionContent = ConversationMembershipDescription(context),
            contentContent =
                { MembershipOwnerContent(screenState, fragmentContact, resources, onOwnerEdit, onMembersEdit)() },
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}
