/*
 * Turns each tap on the conversation detail screen into a screen change, a dialog or a view-model
 * call, always acting on the one ConversationDetail fragment passed in. Screen changes replace the
 * R.id.content container through parentFragmentManager with reordering allowed and a back-stack
 * entry, so Back returns to the detail; several hand over the thread id as "thread_id". Deleting,
 * leaving, toggling read-only and removing a regarding entity with the warning flag set wait for a
 * confirming button; removals of members and regarding entities are first offered in a two-item
 * bottom sheet. Voice, video and fax actions first run pickEndpoint limited to one channel type
 * and act only on the endpoint the user chooses.
 */
package com.zalrelin.messenger.conversation.detail

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.requests.CreateCallInput
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.communication.network.responses.NetworkType
import com.zalrelin.messenger.communication.network.responses.pickEndpoint
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.openEntityDetail
import com.zalrelin.messenger.conversation.assignment.AssignConversation
import com.zalrelin.messenger.conversation.detail.participants.ManageParticipantsFragmentCompose
import com.zalrelin.messenger.conversation.members.AddMembers
import com.zalrelin.messenger.conversation.strings.StringsList
import com.zalrelin.messenger.conversation.fromThreadDetailEntity as toSimpleEntityFromThreadDetail
import com.zalrelin.messenger.dialpad.Dialer
import com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import com.zalrelin.messenger.domain.apollo.type.EntitySearchField
import com.zalrelin.messenger.ui.fragments.EditTextExpanded
import com.zalrelin.messenger.userEducation.UserEducationManager
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.utils.applyRedColor
import com.zalrelin.messenger.utils.resolved as toSimpleEntity
import com.zalrelin.messenger.utils.DialogUtils
import app.ui.models.CallToActionModel
import chips.ChipListModel as TagListBase
import java.util.UUID

/**
 * Holds nothing but the fragment reference, so every callback reads the view model, fragment
 * managers and context at tap time; the requireContext and requireActivity calls throw if the
 * fragment is no longer attached.
 */
class ConversationDetailListener(private val conversationDetail: ConversationDetail) : Controller.DetailCallBack {

    /**
     * Opens the tag list with no arguments; both tag callbacks lead here, so they show the same
     * screen.
     */
    private fun openStringsList(view: View) {
        conversationDetail.parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace<StringsList>(R.id.content)
            addToBackStack(null)
        }
    }

    // 201 is the request code for returning from an entity's detail screen
    private fun openEntity(entity: SimpleEntity) {
        // The multiple-matches screen opened from onParticipantClicked also uses 201, so both ways
        // of leaving for an entity come back under one request code.
        entity.openEntityDetail(conversationDetail, 201)
    }

    override fun onCopyConversationLinkClicked() {
        conversationDetail.copyThreadLink()
    }

    override fun onSubjectClicked(root: View) {
        val title = conversationDetail.getString(R.string.subject)
        // Before the detail has loaded the subject is null, and the editor is then opened with a
        // null "text" and the localized label.
        val args = bundleOf(
            "text" to conversationDetail.viewModel.simpleDetail.value?.subject,
            "label" to title
        )
        conversationDetail.parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace<EditTextExpanded>(R.id.content, args = args)
            addToBackStack(null)
        }
    }

    override fun onRegardingInfoClicked() {
        // The help listener lets the interstitial hand its actions back to this fragment.
        UserEducationManager.UserEducationInterstitial.show(
            activity = conversationDetail.requireActivity(),
            which = UserEducationManager.UserEducationInterstitial.InterstitialType.FILE_TO_INFO_MODAL,
            listener = ConversationHelpClickListener(conversationDetail)
        )
    }

    override fun onRegardingEntityClicked(
        associatedEntity: SimpleEntity,
        isFiled: Boolean,
        showUnfileWarning: Boolean
    ) {
        // getString never yields null here, so the list always has two entries and the indexes
        // below map as 0 = view, 1 = remove.
        val selectable = listOfNotNull(
            conversationDetail.getString(R.string.view),
            conversationDetail.getString(R.string.remove_conversation).applyRedColor()
        )
        MaterialDialog(conversationDetail.requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
            .show {
                title(text = associatedEntity.name)
                listItems(items = selectable) { _, index, _ ->
                    when (index) {
                        0 -> openEntity(associatedEntity)
                        1 -> {
                            // With the warning flag the unassociation runs only from the positive
                            // button; cancelling leaves the entity attached. Without it the
                            // removal is immediate.
                            if (showUnfileWarning) {
                                MaterialDialog(conversationDetail.requireContext()).show {
                                    title(R.string.are_you_sure)
                                    message(R.string.unfile_warning)
                                    negativeButton(R.string.cancel)
                                    positiveButton(R.string.remove_contact) {
                                        conversationDetail.viewModel.unassociateThreadWithEntity(
                                            associatedEntity
                                        )
                                    }
                                }
                            } else {
                                conversationDetail.viewModel.unassociateThreadWithEntity(
                                    associatedEntity
                                )
                            }
                        }
                    }
                }
                // Binds the sheet to the view lifecycle, so it goes away with the fragment's view
                // rather than outliving it.
                lifecycleOwner(conversationDetail.viewLifecycleOwner)
            }
    }

    override fun onConversationBetweenInfoClicked() {
        val dialog = MaterialDialog(conversationDetail.requireContext())
        // The Compose content is given the dialog it lives in, and the fragment acts as both
        // lifecycle and saved-state owner for that content.
        DialogUtils.setComposeContent(dialog,
            false,
            true,
            false,
            lifecycleOwner = conversationDetail,
            savedStateRegistryOwner = conversationDetail,
            context = conversationDetail.requireContext(),
            content = { BetweenInfoContent(dialog)() }
        )
        // Unlike the bottom sheets, this dialog is bound to the fragment itself rather than to its
        // view lifecycle.
        dialog.lifecycleOwner(conversationDetail)
        dialog.show()
    }

    override fun onTitleInfoClicked() {
        val dialog = MaterialDialog(conversationDetail.requireContext())
        // Same setup as the between-info dialog, only with TitleInfoContent as the body.
        DialogUtils.setComposeContent(dialog,
            false,
            true,
            false,
            lifecycleOwner = conversationDetail,
            savedStateRegistryOwner = conversationDetail,
            context = conversationDetail.requireContext(),
            content = { TitleInfoContent(dialog)() }
        )
        dialog.lifecycleOwner(conversationDetail)
        dialog.show()
    }

    override fun onAssignmentInfoClicked() {
        // No listener is passed here, unlike the regarding-info interstitial.
        UserEducationManager.UserEducationInterstitial.show(
            activity = conversationDetail.requireActivity(),
            which = UserEducationManager.UserEducationInterstitial.InterstitialType.ASSIGNMENT_INFO_MODAL
        )
    }

    override fun onAddContactClicked(
        holder: CallToActionModel.CallToActionHolder,
        entity: SimpleEntity?
    ) {
        // The picker's result returns under request code 101, which the fragment must handle to
        // use the chosen contact.
        conversationDetail.startActivityForResult(
            NavigationIntents.createContactsPickerIntent(conversationDetail.requireContext(), null) {
                // Wrapped in an ArrayList because putSerializable needs a Serializable value; the
                // extra limits the picker's search to the NAME field.
                putSerializable("entitySearchField", ArrayList(listOf(EntitySearchField.NAME)))
            },
            101
        )
    }

    override fun onAddTeammatesClicked(holder: CallToActionModel.CallToActionHolder) {
        observeMemberEntities()
    }

    /**
     * Observes rather than reading once, because the entity list may still be loading when this
     * runs. The observer removes itself on its first value, so one tap pushes the screen or shows
     * the dialog once.
     */
    private fun observeMemberEntities() {
        // Fetches only when entities has never held a value; otherwise the value already held is
        // delivered to the observer at once.
        if (conversationDetail.viewModel.entities.value == null) {
            conversationDetail.viewModel.fetchEntities()
        }

        // Collects member ids and participant entity ids into one list; with members a, b and
        // participant c this is [a, b, c]. A missing detail gives an empty list, so every entity
        // then counts as not yet added.
        val addedEntities = (conversationDetail.viewModel.simpleDetail.value?.members?.map {
            it.member.id
        } ?: emptyList()) +
            (conversationDetail.viewModel.simpleDetail.value?.participants?.map {
                it.entity.toSimpleEntity().id
            } ?: emptyList())

        conversationDetail.viewModel.entities.observe(conversationDetail.viewLifecycleOwner, object : Observer<ViewModel.Entities> {
            override fun onChanged(value: ViewModel.Entities) {
                // Removed before any work so later updates to entities cannot run this again for
                // the same tap.
                conversationDetail.viewModel.entities.removeObserver(this)
                // With entities [a, b, d] and added [a, b, c], d is missing, so this is true and
                // the add screen opens. An empty entity list makes any() false and shows the
                // all-added dialog.
                val notFullyAdded = value.list.any { entity -> !addedEntities.contains(entity.id) }

                if (notFullyAdded) {
                    val args = bundleOf(
                        "thread_id" to conversationDetail.threadId
                    )
                    conversationDetail.parentFragmentManager.commit {
                        setReorderingAllowed(true)
                        replace<AddMembers>(
                            containerViewId = R.id.content,
                            args = args
                        )
                        addToBackStack(null)
                    }
                } else {
                    MaterialDialog(conversationDetail.requireContext()).show {
                        message(R.string.all_members_added)
                        positiveButton(R.string.ok)
                    }
                }
            }
        })
    }

    /**
     * Star, archive and read-state toggles go straight to the fragment with no confirmation.
     */
    override fun onToggleStarClicked(detail: ViewModel.SimpleThreadDetail) {
        conversationDetail.starThread(detail)
    }

    override fun onToggleArchiveClicked(detail: ViewModel.SimpleThreadDetail) {
        conversationDetail.archiveThread(detail)
    }

    override fun onToggleReadOnlyClicked(thread: ThreadDetail) {
        // The dialog text and button follow the current state and confirming sends its negation: a
        // read-only thread shows the reactivate warning and calls readOnly(false).
        val isReadOnly = thread.readOnly
        val (msg, btn) = if (isReadOnly) {
            R.string.reactivate_warning to R.string.reactivate
        } else {
            R.string.read_only_warning to R.string.make_read_only
        }

        MaterialDialog(conversationDetail.requireContext()).show {
            message(msg)
            negativeButton(R.string.cancel)
            positiveButton(btn) {
                conversationDetail.viewModel.readOnly(!isReadOnly)
            }
        }
    }

    override fun onToggleReadClicked(detail: ViewModel.SimpleThreadDetail) {
        conversationDetail.markReadState(detail)
    }

    override fun onDeleteClicked(detail: ThreadDetail) {
        MaterialDialog(conversationDetail.requireContext()).show {
            // Passes the text as a string, so the resource id argument is null.
            message(null, conversationDetail.getString(R.string.delete_conversation_message))
            negativeButton(R.string.cancel)
            positiveButton(R.string.delete) {
                // Deletes the thread the view model holds; nothing happens unless the user presses
                // the delete button.
                conversationDetail.viewModel.deleteThread()
            }
            lifecycleOwner(conversationDetail.viewLifecycleOwner)
        }
    }

    override fun onLeaveClicked(detail: ThreadDetail) {
        MaterialDialog(conversationDetail.requireContext()).show {
            message(null, conversationDetail.getString(R.string.leave_conversation_message))
            negativeButton(R.string.cancel)
            positiveButton(R.string.leave) {
                // Like delete, the leave runs only from the positive button of a dialog bound to
                // the view lifecycle.
                conversationDetail.viewModel.leaveThread()
            }
            lifecycleOwner(conversationDetail.viewLifecycleOwner)
        }
    }

    override fun onCallParticipantClicked(
        simpleEntity: SimpleEntity,
        entity: Endpoint?,
        internalEndpoint: Endpoint
    ) {
        // When startCall() returns true the tap ends here and no endpoint picker is shown.
        if (conversationDetail.startCall()) {
            return
        }

        // Offers the entity's VOICE endpoints; the chosen one is opened in the dialer on the child
        // fragment manager, together with the passed endpoint and the entity's name.
        pickEndpoint(
            conversationDetail.requireContext(),
            conversationDetail.viewLifecycleOwner,
            conversationDetail,
            simpleEntity.name,
            internalEndpoint,
            simpleEntity.endpoints,
            listOf(ChannelType.VOICE)
        ) { callEndpoint ->
            Dialer.show(
                conversationDetail.childFragmentManager,
                callEndpoint,
                entity,
                simpleEntity.name
            ) {
                // Tags the dialed call with this thread (as its display number, as the messages'
                // call events do) so it can be linked back to the conversation.
                it.displayNumber = conversationDetail.threadId
            }
        }
    }

    override fun onVideoCallParticipantClicked(simpleEntity: SimpleEntity) {
        if (conversationDetail.startCall()) {
            return
        }

        // Each chosen endpoint gets a call input with a fresh random UUID, the session's
        // organization id, a one-element list of its addressable value, a network type derived
        // from the device type code, and null for the last field.
        val selectCallback = { entity: Endpoint ->
            val id = MessengerApplication.getDeviceTypeCode()
            val callIntent = CreateCallInput(
                UUID.randomUUID().toString(),
                Session.getOrganizationId(),
                listOf(entity.addressableValue),
                NetworkType.from(id),
                null
            )
            conversationDetail.viewModel.videoCall(callIntent)
        }

        // Unlike the voice path, the picker gets null where an internal endpoint would go, and
        // only VIDEO endpoints are offered.
        pickEndpoint(
            conversationDetail.requireContext(),
            conversationDetail.viewLifecycleOwner,
            conversationDetail,
            simpleEntity.name,
            null,
            simpleEntity.endpoints,
            listOf(ChannelType.VIDEO)
        ) {
            selectCallback(it)
        }
    }

    /**
     * Tag chips and the add-tags action open the same tag list screen.
     */
    override fun onConversationTagsClicked(holder: TagListBase.TagListBinding) {
        openStringsList(holder.binding.root)
    }

    override fun onAddTagsClicked(holder: CallToActionModel.CallToActionHolder) {
        openStringsList(holder.binding.root)
    }

    override fun onFaxParticipantClicked(simpleEntity: SimpleEntity, internalEntity: Endpoint) {
        // There is no startCall check here; the chosen FAX endpoint starts a new fax conversation
        // for this entity in a separate activity.
        pickEndpoint(
            conversationDetail.requireContext(),
            conversationDetail.viewLifecycleOwner,
            conversationDetail,
            simpleEntity.name,
            internalEntity,
            simpleEntity.endpoints,
            listOf(ChannelType.FAX)
        ) {
            conversationDetail.startActivity(
                NavigationIntents.createNewConversationIntent(
                    context = conversationDetail.requireContext(),
                    createThreadMethod = CreateThreadMethod.FAX,
                    simpleEntity,
                    it
                )
            )
        }
    }

    override fun onMemberClicked(member: ViewModel.TeamMember) {
        val entity = member.member
        // Members the user may not change open their detail directly, without the choice sheet.
        if (!member.allowModify) {
            openEntity(entity)
            return
        }
        val selectable = listOfNotNull(
            conversationDetail.getString(R.string.view),
            conversationDetail.getString(R.string.remove_from_conversation).applyRedColor()
        )
        MaterialDialog(conversationDetail.requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
            .show {
                title(text = entity.name)
                listItems(items = selectable) { _, index, _ ->
                    when (index) {
                        0 -> openEntity(entity)
                        // Removal is sent at once as a one-element removed list, with no
                        // confirming dialog.
                        1 -> conversationDetail.viewModel.updateMembers(removedMembers = listOf(entity))
                    }
                }
                lifecycleOwner(conversationDetail.viewLifecycleOwner)
            }
    }

    override fun onMembersInfoClicked(
        internalEndpointChannelType: com.zalrelin.messenger.domain.apollo.type.ChannelType
    ) {
        // Only FAX, SMS and EMAIL have their own modal; every other channel type gets the SECURE
        // variant.
        val type: UserEducationManager.UserEducationInterstitial.InterstitialType =
            when (internalEndpointChannelType) {
                com.zalrelin.messenger.domain.apollo.type.ChannelType.FAX ->
                    UserEducationManager.UserEducationInterstitial.InterstitialType.CONVERSATION_BETWEEN_INFO_MODAL_FAX

                com.zalrelin.messenger.domain.apollo.type.ChannelType.SMS ->
                    UserEducationManager.UserEducationInterstitial.InterstitialType.CONVERSATION_BETWEEN_INFO_MODAL_SMS

                com.zalrelin.messenger.domain.apollo.type.ChannelType.EMAIL ->
                    UserEducationManager.UserEducationInterstitial.InterstitialType.CONVERSATION_BETWEEN_INFO_MODAL_EMAIL

                else ->
                    UserEducationManager.UserEducationInterstitial.InterstitialType.CONVERSATION_BETWEEN_INFO_MODAL_SECURE
            }
        // Uses the alternate help listener, not the one given to the regarding-info interstitial.
        UserEducationManager.UserEducationInterstitial.show(
            activity = conversationDetail.requireActivity(),
            which = type,
            listener = ConversationHelpClickListenerAlt(conversationDetail)
        )
    }

    override fun onParticipantClicked(position: Int, participant: ThreadDetail.Participant) {
        // A participant with possible duplicate contacts goes to the multiple-matches screen by id
        // under code 201; otherwise the entity is converted for the thread detail and opened
        // directly.
        if (participant.entity.toSimpleEntity().hasPotentialDuplicateContacts) {
            conversationDetail.startActivityForResult(
                NavigationIntents.createMultipleMatchesIntent(
                    conversationDetail.requireContext(),
                    participant.entity.toSimpleEntity().id
                ),
                201
            )
        } else {
            openEntity(participant.entity.toSimpleEntity().toSimpleEntityFromThreadDetail())
        }
    }

    override fun onAssignClicked(root: View) {
        // Passes the current thread id so the assignment screen knows which conversation to
        // assign.
        conversationDetail.parentFragmentManager.commit {
            val args = bundleOf(
                "thread_id" to conversationDetail.threadId
            )
            setReorderingAllowed(true)
            replace<AssignConversation>(R.id.content, args = args)
            addToBackStack(null)
        }
    }

    override fun onEntityAvatarClicked(root: View, entity: SimpleEntity) {
        openEntity(entity)
    }

    override fun onManageParticipantsClicked(holder: CallToActionModel.CallToActionHolder) {
        // Same replace-and-back-stack pattern as assignment, opening the participant manager for
        // this thread.
        conversationDetail.parentFragmentManager.commit {
            val args = bundleOf(
                "thread_id" to conversationDetail.threadId
            )
            setReorderingAllowed(true)
            replace<ManageParticipantsFragmentCompose>(R.id.content, args = args)
            addToBackStack(null)
        }
    }
}
