/*
 * Builds the body of the conversation membership section as up to two rows, each preceded by a
 * divider: an owner row and an additional internal members row, each shown only when its
 * screen-state flag is set. The owner row shows the owner's display name and, when one applies, a
 * second line stating organization ownership or the auto-assignment setting. A row's edit button
 * label and click handler are set only when the contact fragment allows that edit, and the handler
 * passes the same fragment back to its callback.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import android.content.res.Resources
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact

internal class MembershipOwnerContent(
    private val screenState: ViewModel.ScreenState,
    private val fragmentContact: Fragment_contact,
    private val resources: Resources,
    private val onOwnerEdit: (Fragment_contact) -> Unit,
    private val onMembersEdit: (Fragment_contact) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (screenState.showOwner) {
            Divider()

            // Without an owner entity nothing further is shown, not even the members row.
            val owner = fragmentContact.owner?.plainEntity ?: return

            // Ownership by the session's own organization is detected by comparing ids. In that
            // case the second line is the "organization" label and the provider checks below are
            // skipped.
            val isOrganizationOwned = owner.id == Session.getOrganizationId()
            val ownerAssignmentDescription = if (isOrganizationOwned) {
                stringResource(R.string.organization)
            } else {
                val providerOrganization = SessionUtils.getProviderOrganization()
                // Auto-assignment is described only when a provider organization exists and allows
                // thread assignment; otherwise the description is empty. For example, with
                // assignment allowed and autoAssignConversations true, the line is the
                // auto_assignment string formatted with the "on" string.
                if (providerOrganization != null && providerOrganization.allowThreadAssignment) {
                    val autoAssignSuffix = if (fragmentContact.autoAssignConversations) {
                        resources.getString(
                            R.string.on,
                        )
                    } else {
                        resources.getString(R.string.off)
                    }
                    resources.getString(R.string.auto_assignment, autoAssignSuffix)
                } else {
                    ""
                }
            }
            // When the description is empty, the label is the display name alone, with no trailing
            // newline.
            val ownerDisplayLabel = if (ownerAssignmentDescription.isNotEmpty()) {
                "${owner.displayName}\n$ownerAssignmentDescription"
            } else {
                owner.displayName
            }
            val showOwnerEdit = fragmentContact.allowEditOwner
            val rowEditLabel = stringResource(R.string.owner)
            val rowEditButton =
                if (showOwnerEdit) {
                    stringResource(R.string.edit)
                } else {
                    stringResource(R.string.empty)
                }
            // When editing is not allowed, the button gets the empty-string resource and a null
            // handler rather than a do-nothing lambda.
            SpruceRow(
                title = rowEditLabel,
                description = ownerDisplayLabel,
                buttonLabel = rowEditButton,
                onButtonClick =
                    if (showOwnerEdit) {
                        {
                            onOwnerEdit(fragmentContact)
                        }
                    } else {
                        null
                    },
            )
        }
        if (screenState.showAdditionalMembersSection) {
            val additionalMembersList = screenState.additionalMembers
            // An empty member list joins to an empty string, which is replaced by the "none" label
            // below.
            val memberNamesText = additionalMembersList.joinToString("\n") { it.name }
            val canEditMembers = fragmentContact.allowEditMembers
            Divider()
            val additionalMembersHeader = stringResource(R.string.additional_internal_members)
            val displayMembersRow =
                if (memberNamesText.isEmpty()) {
                    stringResource(R.string.none)
                } else {
                    memberNamesText
                }
            val membersEditButton =
                if (canEditMembers) {
                    stringResource(R.string.edit)
                } else {
                    stringResource(R.string.empty)
                }
            SpruceRow(
                title = additionalMembersHeader,
                description = displayMembersRow,
                buttonLabel = membersEditButton,
                onButtonClick =
                    if (canEditMembers) {
                        {
                            onMembersEdit(fragmentContact)
                        }
                    } else {
                        null
                    },
            )
        }
    }
}
