/*
 * Shows one contact's detail card as a fragment: header, invite and deletion banners,
 * communication buttons, linked threads and contact info rows. The contact passed in the arguments
 * is bound at once. An activity-scoped view model then refetches it and its blocked endpoints on
 * each resume or pull-to-refresh. Fetched data is merged into the view model's entity data, and
 * each change with applyChanges set rebuilds headers, tags, the edit menu item, banners, threads
 * and action buttons. Taps on rows come back through a Controller.Callback that opens dialogs,
 * conversations, calls or other fragments. Confirmed dialogs hand inputs plus an injected use case
 * to the view model, whose result LiveData is observed here.
 */
package com.zalrelin.messenger.contacts.detail

import android.app.Activity
import android.app.PendingIntent
import android.content.ClipData
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems
import com.apollographql.apollo3.api.Optional
import com.google.android.material.snackbar.Snackbar
import com.zalrelin.messenger.MessengerApplication as AppGlobals
import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.audioCall.AudioCallService
import com.zalrelin.messenger.audioCall.GlobalCallGroups
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.communication.network.requests.CreateCallInput
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.communication.network.responses.NetworkType
import com.zalrelin.messenger.communication.network.responses.pickEndpoint
import com.zalrelin.messenger.contacts.edit.CreateNewOrEdit
import com.zalrelin.messenger.contacts.edit.Frame
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.openEntityDetail as openProfile
import com.zalrelin.messenger.conversation.strings.StringsList
import com.zalrelin.messenger.conversation.fromEntityQueryEntity as toSimpleEntity
import app.binding.ContactDetailBinding as FragmentContactDetailBinding
import com.zalrelin.messenger.dialpad.Dialer
import com.zalrelin.messenger.domain.apollo.EntityQuery
import com.zalrelin.messenger.domain.apollo.fragment.ContactInfoNonProvisioned
import com.zalrelin.messenger.domain.apollo.type.AddEndpointToEntityInput
import com.zalrelin.messenger.domain.apollo.type.CommunicationAction
import com.zalrelin.messenger.domain.apollo.type.ContactInfoInput
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.InboundEndpointInput
import com.zalrelin.messenger.domain.apollo.type.ScheduledDeletionStatus
import com.zalrelin.messenger.domain.apollo.type.SendSecureMessageInviteInput
import com.zalrelin.messenger.domain.interactor.AddEndpointToEntityUseCase
import com.zalrelin.messenger.domain.interactor.DeleteEntityUseCase
import com.zalrelin.messenger.domain.interactor.EntityQueryInteractor
import com.zalrelin.messenger.domain.interactor.EntityTagsInteractor
import com.zalrelin.messenger.domain.interactor.GetBlockedInboundEndpoints
import com.zalrelin.messenger.domain.interactor.ModifyBlockedInboundEndpointsInteractor
import com.zalrelin.messenger.domain.interactor.SendSecureMessageInviteUseCase
import com.zalrelin.messenger.domain.interactor.UpdateEntityUseCase
import com.zalrelin.messenger.endpointMembers.Edit
import com.zalrelin.messenger.inbox.threads.ThreadEdgeList
import com.zalrelin.messenger.inbox.threads.ThreadEdges
import com.zalrelin.messenger.inbox.threads.ThreadItems
import com.zalrelin.messenger.inbox.threads.ThreadList
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.NavigationIntents as ActivityIntents
import com.zalrelin.messenger.utils.ClipboardHelper
import com.zalrelin.messenger.utils.ContextUtils
import com.zalrelin.messenger.utils.DateFormatter
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.KeyboardUtils
import com.zalrelin.messenger.utils.PhoneUtils
import com.zalrelin.messenger.utils.setVisibilityIfChanged as applyVisibility
import com.zalrelin.messenger.utils.hideIfEmpty
import com.zalrelin.messenger.utils.setCompoundDrawables as setDrawableStart
import com.zalrelin.messenger.utils.showError
import com.zalrelin.messenger.utils.applyRedColor as withWarningColor
import com.zalrelin.messenger.videoCall.VideoCallService
import dagger.hilt.android.AndroidEntryPoint
import app.ui.models.EndpointItem
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The fragment needs an "entity" argument holding a SimpleEntity; without it the hosting activity
 * is finished. Optional boolean arguments showRemove, showSelect and showEdit decide which toolbar
 * items appear. The remove and select items hand the contact back to the caller as the activity
 * result.
 */
@AndroidEntryPoint
class Detail : Hilt_Detail() {

    /**
     * Abbreviated month, two-digit day and four-digit year in the device locale. It is only handed
     * to Controller.populateModels when headers are built.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    }

    /**
     * Read from the arguments on first access and then kept. It is null when the "entity" key is
     * missing, which onCreate and onViewCreated both treat as nothing to show.
     */
    private val entity: SimpleEntity? by lazy {
        getArgumentsOrEmpty().getParcelable<SimpleEntity>("entity")
    }

    /**
     * Binds the root view that onCreateView inflated. The non-null assertion fails if that view
     * was not inflated from a data binding layout.
     */
    val binding by viewBinding { DataBindingUtil.bind<FragmentContactDetailBinding>(it)!! }

    /**
     * Progress state for invitations, shared across the activity; it is only handed to
     * vm.bindProgress together with the progress indicator.
     */
    private val invitations by activityViewModels<ProgressViewModel>()
    /**
     * Activity-scoped, so the edited entity state and pending events outlive this fragment's view
     * and are shared with any other fragment in the same activity that requests this type. The
     * factory takes the application and this fragment as the saved-state owner.
     */
    internal val vm by activityViewModels<ViewModel> {
        SavedStateViewModelFactory(AppGlobals.getInstance(), this)
    }
    /**
     * Receives the contact's associated threads as ThreadItems each time edited data is applied.
     */
    private val threadsVm by activityViewModels<com.zalrelin.messenger.inbox.threads.ViewModel> {
        SavedStateViewModelFactory(AppGlobals.getInstance(), this)
    }
    /**
     * Tag selection state. It is preselected from the contact's tags, and its stringsUpdate event
     * is the source of tag changes sent to vm.
     */
    internal val stringsVm by activityViewModels<com.zalrelin.messenger.conversation.strings.ViewModel> {
        SavedStateViewModelFactory(AppGlobals.getInstance(), this)
    }
    /**
     * Its updatedMembers event reports the members added or removed on the member edit screen
     * opened from onEditContactMembers.
     */
    private val membersVm by activityViewModels<com.zalrelin.messenger.endpointMembers.ViewModel>()

    /**
     * The use cases are injected here and passed into each vm call that needs them, rather than
     * being held by the view model. The exception is updateEntity, which onViewCreated assigns to
     * vm.
     */
    @Inject
    lateinit var getEntity: EntityQueryInteractor

    @Inject
    lateinit var updateEntity: UpdateEntityUseCase

    @Inject
    lateinit var deleteEntity: DeleteEntityUseCase

    @Inject
    lateinit var addEndpointToEntity: AddEndpointToEntityUseCase

    @Inject
    lateinit var blockedInboundEndpoints: GetBlockedInboundEndpoints

    @Inject
    lateinit var sendSecureMessageInvite: SendSecureMessageInviteUseCase

    @Inject
    lateinit var modifyBlockedInboundEndpoints: ModifyBlockedInboundEndpointsInteractor

    @Inject
    lateinit var entityTags: EntityTagsInteractor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val entity = entity

        // A missing contact leaves nothing to show, so the hosting activity is closed;
        // onViewCreated returns early on the same check.
        if (entity == null) {
            requireActivity().finish()
            return
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the data binding layout; the binding property later binds this same root.
        return FragmentContactDetailBinding.inflate(inflater, container, false).root
    }

    override fun onResume() {
        super.onResume()

        // Posting a fresh event on every resume refetches the contact and its blocked endpoints,
        // so changes made on screens opened from here show up on return. The observer is
        // registered in onViewCreated, before the first resume.
        vm.refresh.value = Event(Unit)
    }

    /**
     * Kept as a function value so the invite picker and the invite button can share it. The dialog
     * shows the readable displayValue while the invite is addressed to addressableValue, and only
     * the positive button starts sending.
     */
    private val addEndpointCheck: (String, String) -> Unit = { addressableValue, displayValue ->
        val activeContext = requireContext()
        val dialog = MaterialDialog(activeContext)
        dialog.show {
            title(R.string.invite_to_spruce_)
            message(
                text = getString(
                    R.string.invite_will_be_sent_to,
                    displayValue
                )
            )
            positiveButton(R.string.invite) {
                doAddToSprucePlatform(addressableValue)
            }
            negativeButton(R.string.cancel)
            lifecycleOwner(viewLifecycleOwner)
        }
    }

    /**
     * Does nothing when no app outbound endpoint is selected, because the invite needs a sender
     * address. The practice's endpoints may not have been fetched yet when this card opened, so
     * they are fetched first when none is known.
     */
    private fun doAddToSprucePlatform(addressableValue: String) = viewLifecycleOwner.lifecycleScope.launch {
        // The await runs only when nothing is selected yet. If it reports no app endpoints, the
        // selection stays null and the invite below is skipped.
        if (vm.selectedAppOutboundEndpoint.value == null && EndpointUtils.awaitHaveEndpointsOfType(ChannelType.APP)) {
            // Takes the first outbound endpoint on the app channel as the sender and stores it, so
            // later invites skip the fetch.
            vm.selectedAppOutboundEndpoint.value = EndpointUtils.currentEndpoints.availableOutboundEndpoints.firstOrNull { it.channelEnum == ChannelType.APP }
        }
        val inviter = vm.selectedAppOutboundEndpoint.value?.addressableValue

        if (inviter != null) {
            // The invite goes from the selected app endpoint to the contact's chosen SMS or email
            // address, within the current organization.
            vm.sendSecureMessageInvite(
                SendSecureMessageInviteInput(
                    fromEndpointAddressableValue = inviter,
                    organizationID = Session.getOrganizationId(),
                    toExistingEndpointAddressableValue = addressableValue
                ),
                sendSecureMessageInvite
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyWindowInsets(view)

        activity?.let {
            // Hides any keyboard left open by the previous screen, using whichever view currently
            // has focus.
            KeyboardUtils.hideKeyboard(it.currentFocus)
        }
        // Without a contact the activity is already finishing, so no listeners or observers are
        // set up.
        val entity = entity ?: return

        setToolbar(binding.topToolbar, ToolbarConfig())

        // The menu is inflated straight into the toolbar, so each item is looked up and adjusted
        // right after.
        binding.topToolbar.inflateMenu(R.menu.contact_detail)
        // The remove item's visibility comes from the showRemove argument, and its title is
        // recoloured red. A null title skips the visibility change as well.
        binding.topToolbar.menu.findItem(R.id.remove)?.let { item ->
            val title = item.title ?: return@let
            val show = getArgumentsOrEmpty().getBoolean("showRemove")
            item.isVisible = show

            SpannableStringBuilder().apply {
                val ss = SpannableString(title)
                // SPAN_INCLUSIVE_EXCLUSIVE from 0 to the title length covers every character. The
                // builder result is frozen into a SpannedString before it becomes the title.
                ss.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red_7)),
                    0,
                    title.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                append(ss)
            }.let {
                item.title = SpannedString(it)
            }
        }
        // Same treatment as the remove item, driven by showSelect and coloured blue.
        binding.topToolbar.menu.findItem(R.id.select)?.let { item ->
            val title = item.title ?: return@let
            val show = getArgumentsOrEmpty().getBoolean("showSelect")
            item.isVisible = show

            SpannableStringBuilder().apply {
                val ss = SpannableString(title)
                ss.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.blue_7)),
                    0,
                    title.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                append(ss)
            }.let {
                item.title = SpannedString(it)
            }
        }
        // Edit stays hidden until fetched data confirms the contact is saved and editable; the
        // editedEntityData observer decides that.
        binding.topToolbar.menu.findItem(R.id.edit)?.let {
            it.isVisible = false
        }

        binding.topToolbar.setOnMenuItemClickListener { item ->

            when (item.itemId) {
                // Edit opens the editor in place. Remove and select produce the same result: the
                // contact under the "entity" extra with RESULT_OK, after which the activity
                // closes.
                R.id.edit, R.id.remove, R.id.select -> {
                    if (item.itemId == R.id.edit) {
                        openEditor(entity)
                    } else {
                        val result = Intent().apply {
                            putExtra("entity", entity)
                        }
                        requireActivity().setResult(Activity.RESULT_OK, result)
                        requireActivity().finish()
                    }
                    return@setOnMenuItemClickListener true
                }
                else -> {
                    // Unhandled ids return false so that other menu handling can run.
                    return@setOnMenuItemClickListener false
                }
            }
        }

        // Set before the tag and member observers below, whose updates go through vm.
        vm.updateEntity = updateEntity

        // Connects the shared invitation progress state to the progress indicator for this view's
        // lifetime.
        vm.bindProgress(
            viewLifecycleOwner,
            invitations,
            binding.progressIndicator
        )
        // Shows the name, description and avatar from the arguments right away; fetched data
        // rebinds them later.
        bindEntity(entity)

        // Each refresh event fetches the contact by id and the blocked endpoints, and sets
        // RESULT_OK on the activity without extras.
        vm.refresh.observe(viewLifecycleOwner, EventObserver {
            vm.getEntity(entity.id, getEntity)
            vm.fetchBlockedEndpoints(blockedInboundEndpoints)
            requireActivity().setResult(Activity.RESULT_OK)
        })
        stringsVm.stringsUpdate.observe(viewLifecycleOwner, EventObserver {
            // Tag edits made in StringsList arrive as removed and added collections and are
            // applied to this contact through vm.
            vm.updateContactTags(removeTags = it.removedStrings, addTags = it.addedStrings)
        })
        membersVm.updatedMembers.observe(viewLifecycleOwner, EventObserver {
            // Member edits arrive as added and removed members and are passed to vm in that order.
            vm.updateContactMembers(it.addedMembers, it.removedMembers)
        })

        // Runs whenever the activity-scoped edited state changes; the `applyChanges` flag gates
        // the rebuild of headers, tags, toolbar, invite state, threads and actions.
        vm.editedEntityData.observe(viewLifecycleOwner) {
            if (it.applyChanges) {
                // Headers are rebuilt from the argument contact plus the latest edited data, even
                // before queryEntity is loaded. The remaining steps wait until it is loaded.
                updateHeaders(entity, it.entityData)

                val currentEntity = it.entityData.queryEntity ?: return@observe
                // Preselects the contact's current tags so the tag list opens with them checked.
                stringsVm.setSelectedStrings(currentEntity.tags)

                binding.topToolbar.menu.findItem(R.id.edit)?.apply {
                    // All three conditions must hold: the showEdit argument, a saved contact, and
                    // allowEdit. For example, a contact with allowEdit false never shows the item,
                    // even when showEdit is true.
                    isVisible =
                        getArgumentsOrEmpty().getBoolean("showEdit") && currentEntity.saved && currentEntity.allowEdit
                }

                // Rebinds the header from the fetched contact, which may differ from the argument
                // copy after edits.
                bindEntity(currentEntity.toSimpleEntity())
                updateInviteState(currentEntity)

                // Unwraps each edge's threadEdge. A contact with no associatedThreads yields an
                // empty list instead of null.
                val threadEdges =
                    currentEntity.associatedThreads?.edges?.map { edge -> edge.threadEdge }
                        ?: listOf()

                // All threads go into a single ThreadEdges group with an empty key, marked as no
                // longer loading.
                threadsVm.threadItems.value = ThreadItems(
                    loading = false,
                    threadEdgeList = ThreadEdgeList(
                        listOf(
                            ThreadEdges(
                                "",
                                threadEdges
                            )
                        )
                    ),
                    forceChange = true
                )
                // The buttons are rebuilt from the fetched contact, so their enabled states follow
                // its current endpoints and allowed actions.
                setupActions(currentEntity.toSimpleEntity())
            }
        }

        // Seeds the activity-scoped state only once. On a recreated view, the previous value and
        // its applyChanges flag remain and are replayed to the observer above. The first time, an
        // empty EntityData marked to apply is stored and also passed to initWithSyncedEntityData.
        if (vm.editedEntityData.value == null) {
            val data = Controller.EntityData()
            vm.editedEntityData.value = ViewModel.EditedEntityData(data, true)
            vm.initWithSyncedEntityData(data)
        }

        // Each fetched contact stops the refresh spinner and replaces queryEntity in the
        // controller data, keeping the other fields.
        vm.entity.observe(viewLifecycleOwner) {
            binding.swipeContainer.isRefreshing = false

            vm.controllerEntityData = vm.controllerEntityData.copy(
                queryEntity = it
            )
        }

        // Blocked endpoints are merged the same way, independently of the contact fetch, so either
        // result may arrive first.
        vm.blockedEndpoints.observe(viewLifecycleOwner) {
            vm.controllerEntityData = vm.controllerEntityData.copy(
                blockedEndpoints = it
            )
        }

        // The initial buttons come from the argument contact, so they work before the fetch
        // completes.
        setupActions(entity)

        // A created call arrives as an event and opens the video call screen for it.
        vm.videoCallRes.observe(viewLifecycleOwner, EventObserver { createVideoCall ->
            startActivity(
                IntentFactory.videoCallIntent(
                    requireContext(),
                    createVideoCall.call
                )
            )
        })

        // A deleted contact closes the card with contact_deleted set to true in the result extras.
        vm.entityDeleted.observe(viewLifecycleOwner, EventObserver {
            requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
                putExtras(Bundle().apply {
                    putBoolean("contact_deleted", true)
                })
            })
            requireActivity().finish()
        })

        // Errors also stop the refresh spinner; besides this observer, only a delivered contact
        // stops it.
        vm.error.observe(viewLifecycleOwner, EventObserver {
            it.showError(requireContext())

            binding.swipeContainer.isRefreshing = false
        })

        // Asks whether to merge into the suggested contact named in the event. On yes, the first
        // non-provisioned contact info of the loaded contact is added as an endpoint to the
        // suggested contact's id. If nothing is loaded yet, or that first contact has no such
        // info, the tap does nothing.
        vm.mergeWith.observe(viewLifecycleOwner, EventObserver {
            val dialog = MaterialDialog(requireContext())
            dialog.show {
                message(
                    text = getString(
                        R.string.merge_with_message,
                        it.name
                    )
                )
                positiveButton(R.string.yes) { _ ->
                    val patient = vm.entity.value ?: return@positiveButton
                    val contactInfo =
                        patient.contacts?.firstOrNull()?.contactInfoNonProvisioned
                            ?: return@positiveButton

                    // The id and label are marked as present optionals, so both are sent with the
                    // input.
                    val cInput = ContactInfoInput(
                        Optional.present(contactInfo.id),
                        Optional.present(contactInfo.label),
                        contactInfo.type,
                        contactInfo.value
                    )
                    vm.addEndpointToEntity(
                        AddEndpointToEntityInput(
                            cInput,
                            it.id
                        ),
                        addEndpointToEntity
                    )
                }
                negativeButton(R.string.cancel)
                lifecycleOwner(viewLifecycleOwner)
            }
        })

        // After a merge, the card for the resulting contact is opened and this one closes with
        // RESULT_OK.
        vm.mergedWith.observe(viewLifecycleOwner, EventObserver {
            startActivity(
                IntentFactory.entityDetailIntent(
                    requireContext(),
                    it
                )
            )
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        })

        // Confirms a sent invite with a short snackbar.
        vm.newThread.observe(viewLifecycleOwner, EventObserver {
            Snackbar.make(binding.root, R.string.invite_sent_successfully, Snackbar.LENGTH_SHORT)
                .show()
        })

        // Decides when pull-to-refresh may start. It is blocked while the recycler view can still
        // scroll toward its top, or while the motion layout sits at progress 1.0, so the swipe
        // goes to the content instead.
        binding.swipeContainer.setOnChildScrollUpCallback(object : SwipeRefreshLayout.OnChildScrollUpCallback {
            private var rv: RecyclerView? = null
            override fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?): Boolean {
                if (rv == null) {
                    // The recycler view is looked up on first use and cached. If none exists yet,
                    // the lookup repeats on the next call.
                    rv = binding.root.findViewById(R.id.recyclerView)
                }

                val appbar =
                    binding.motionContainer.progress == 1.0f
                // canScrollVertically(-1) asks about upward scrolling; a missing view counts as
                // unable to scroll.
                return rv?.canScrollVertically(-1) == true || appbar
            }

        })

        // Manual pulls go through the same refresh event as onResume.
        binding.swipeContainer.setOnRefreshListener {
            vm.refresh.value = Event(Unit)
        }
    }

    /**
     * Wires the five action buttons. For each one, the first flag enables it when the contact has
     * an endpoint on that channel, and the second shows it only when the action is in
     * supportedCommunicationActions. Returns without change when the fragment has no context.
     */
    private fun setupActions(entity: SimpleEntity) {
        val context = context ?: return

        binding.motionLayout.apply {
            setupAction(
                    message,
                    entity.endpoints.any { it.channelEnum == ChannelType.APP },
                    entity.supportedCommunicationActions.contains(CommunicationAction.SECURE_MESSAGE)
            ) {
                // A contact with an app endpoint gets a secure conversation with the first such
                // endpoint. Otherwise, SMS and email endpoints become invite targets.
                if (entity.endpoints.any { it.channelEnum == ChannelType.APP }) {
                    startActivity(
                            ActivityIntents.createNewConversationIntent(
                                    context,
                                    CreateThreadMethod.SECURE,
                                    entity,
                                    entity.endpoints.firstOrNull {
                                        it.channelEnum == ChannelType.APP
                                    }
                            )
                    )
                    return@setupAction
                }

                if (entity.endpoints.any { it.channelEnum == ChannelType.SMS || it.channelEnum == ChannelType.EMAIL }) {
                    val emailAndSMSEndpoints =
                            entity.endpoints.filter {
                                it.channelEnum == ChannelType.SMS || it.channelEnum == ChannelType.EMAIL
                            }

                    // For example, one SMS and one email endpoint give a size of 2, so the picker
                    // opens; with a single endpoint the confirmation appears directly.
                    if (emailAndSMSEndpoints.size > 1) {
                        pickInviteEndpoint(
                                emailAndSMSEndpoints,
                                addEndpointCheck
                        )
                    } else {
                        addEndpointCheck(emailAndSMSEndpoints.first().addressableValue, emailAndSMSEndpoints.first().displayValue)
                    }

                    return@setupAction
                }

                // No address to send an invite to: offer to edit the contact instead
                offerToEdit(entity)
            }

            setupAction(
                    sms,
                    entity.endpoints.any { it.channelEnum == ChannelType.SMS },
                    entity.supportedCommunicationActions.contains(CommunicationAction.SMS)
            ) {
                val activeContext = requireContext()
                // Nothing happens when the device cannot send SMS.
                if (ContextUtils.cannotSendSms(activeContext)) {
                    return@setupAction
                }

                // The picker is limited to SMS endpoints, and the chosen one starts an SMS
                // conversation.
                pickEndpoint(
                        context,
                        viewLifecycleOwner,
                        this@Detail,
                        entity.name,
                        endpoints = entity.endpoints,
                        filters = listOf(ChannelType.SMS)
                ) { endpoint ->
                    startActivity(
                            ActivityIntents.createNewConversationIntent(
                                    context,
                                    CreateThreadMethod.SMS,
                                    entity,
                                    endpoint
                            )
                    )
                }
            }

            setupAction(
                    call,
                    entity.endpoints.any { it.channelEnum == ChannelType.VOICE },
                    entity.supportedCommunicationActions.contains(CommunicationAction.CALL)
            ) {
                // An ongoing call is shown instead of dialing a new one.
                if (checkCallInProgress()) {
                    return@setupAction
                }

                // The chosen voice endpoint opens the dialer in this fragment's child fragment
                // manager, labelled with the contact's name.
                pickEndpoint(
                        context,
                        viewLifecycleOwner,
                        this@Detail,
                        entity.name,
                        endpoints = entity.endpoints,
                        filters = listOf(ChannelType.VOICE)
                ) { endpoint ->
                    Dialer.show(childFragmentManager, endpoint, null, entity.name) {}
                }
            }

            setupAction(
                    video,
                    entity.endpoints.any { it.channelEnum == ChannelType.VIDEO },
                    entity.supportedCommunicationActions.contains(CommunicationAction.VIDEO)
            ) {
                if (checkCallInProgress()) {
                    return@setupAction
                }

                pickEndpoint(
                        context,
                        viewLifecycleOwner,
                        this@Detail,
                        entity.name,
                        endpoints = entity.endpoints,
                        filters = listOf(ChannelType.VIDEO)
                ) { endpoint ->
                    val networkType = AppGlobals.getDeviceTypeCode()
                    // Creates the call with a fresh random id, the current organization, the
                    // single chosen address and the device's network type. The result returns
                    // through videoCallRes.
                    vm.videoCall(
                            CreateCallInput(
                                    UUID.randomUUID().toString(),
                                    Session.getOrganizationId(),
                                    listOf(endpoint.addressableValue),
                                    NetworkType.from(networkType),
                                    null
                            )
                    )
                }
            }

            // Notes need no endpoint, so the button is always enabled and is only hidden when NOTE
            // is not supported.
            setupAction(
                    addNotes,
                    true,
                    entity.supportedCommunicationActions.contains(CommunicationAction.NOTE)
            ) {
                startActivity(
                        ActivityIntents.createNewConversationIntent(
                                context,
                                CreateThreadMethod.NOTE,
                                entity,
                                null
                        )
                )
            }
        }
    }

    // Shows the ongoing call instead of starting a new one; returns true when a call is active
    internal fun checkCallInProgress(): Boolean {
        var hasCallback = false
        var dialog: MaterialDialog? = null
        // Video calls are checked first, so with both kinds active only the video dialog appears.
        if (VideoCallService.hasActiveCall()) {
            hasCallback = true
            dialog = MaterialDialog(requireContext()).apply {
                message(R.string.video_call_in_progress_message)
                positiveButton(R.string.open_video_call) {
                    try {
                        // A canceled pending intent cannot open the call, so the failure is
                        // logged.
                        VideoCallService.openActiveCall(it.context)
                    } catch (e: PendingIntent.CanceledException) {
                        Timber.e(e, "<<<<")
                    }
                }
                negativeButton(R.string.cancel)
                lifecycleOwner(viewLifecycleOwner)
            }
        } else if (GlobalCallGroups.hasConnectedOrHeldCall()) {
            hasCallback = true
            // The audio service shows its own dialog, so the local dialog stays null and only the
            // return value is set.
            AudioCallService.showInProgressDialog(requireContext(), viewLifecycleOwner)
        }

        if (dialog != null) {
            dialog.show()
        }

        return hasCallback
    }

    /**
     * initState drives the enabled state and appLevelAllow drives visibility. A disabled but
     * visible button keeps its listener, but Android does not deliver clicks to disabled views.
     */
    private fun setupAction(
            button: View,
            initState: Boolean,
            appLevelAllow: Boolean,
            action: () -> Unit
    ) {
        button.isEnabled = initState
        if (appLevelAllow) {
            button.applyVisibility(View.VISIBLE)
            button.setOnClickListener {
                action()
            }
        } else {
            button.applyVisibility(View.GONE)
        }
    }

    /**
     * Sets the data binding variables for the header; the avatar is computed from the SimpleEntity
     * on each call.
     */
    private fun bindEntity(entity: SimpleEntity) {
        binding.name = entity.name
        binding.description = entity.description
        binding.avatar = entity.avatar()
    }

    /** Offers to edit [entity], which has no address to send an invite to. */
    private fun offerToEdit(entity: SimpleEntity) {
        MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            title(R.string.edit_contact)
            message(R.string.invite_message_no_endpoint)
            positiveButton(R.string.edit_contact) {
                openEditor(entity)
            }
            negativeButton(R.string.cancel)
            lifecycleOwner(viewLifecycleOwner)
        }
    }

    private fun pickInviteEndpoint(
            emailOrSmsEndpoints: List<Endpoint>,
            addEndpointCheck: (String, String) -> Unit
    ) {
        // Picker rows show the display value, adding " - label" when a label exists. An endpoint
        // "555 0100" labelled "Mobile" reads "555 0100 - Mobile".
        val transform = { it: Endpoint ->
            if (it.label.isEmpty()) {
                it.displayValue
            } else {
                it.displayValue + " - " + it.label
            }
        }
        val activeContext = requireContext()
        val dialog = MaterialDialog(activeContext, BottomSheet(LayoutMode.WRAP_CONTENT))
        dialog.show {
            message(R.string.invite_message_no_account)
            val items = emailOrSmsEndpoints.map(transform)
            // The choice fires at once rather than waiting for a positive button. The index maps
            // back into the same endpoint list, the sheet is dismissed and the invite confirmation
            // opens.
            listItems(items = items, waitForPositiveButton = false) { _, index, _ ->
                addEndpointCheck(
                        emailOrSmsEndpoints[index].addressableValue,
                        emailOrSmsEndpoints[index].displayValue
                )
                dismiss()
            }
            lifecycleOwner(viewLifecycleOwner)
        }

    }

    private fun updateInviteState(
            entity: EntityQuery.Entity
    ) {
        // Null when there is no invitation banner; only an explicit true counts as pending below.
        val pendingInvite = entity.invitationBanner?.hasPendingInvite
        // Deletion counts as pending while the request is PENDING or IN_PROGRESS. A missing
        // request or any other status does not count.
        val pendingDeletion = entity.accountDeletionRequest.let {
            it != null && (it.status == ScheduledDeletionStatus.PENDING ||
                    it.status == ScheduledDeletionStatus.IN_PROGRESS)
        }

        // The invite button is hidden when there is no banner or when the account is being
        // deleted.
        val gone = entity.invitationBanner == null || pendingDeletion

        // True when any earlier deactivated account has a deletion time, which switches the label
        // to re-invite.
        val previouslyDeactivated = entity.deactivatedAccounts?.any { it.deletedOn != null } == true

        // Computed once per call and captured by the click listener below; each new call replaces
        // the listener, together with fresh endpoints.
        val endpoints =
                entity.toSimpleEntity()
                        .endpoints
                        .filter {
                            it.channelEnum == ChannelType.SMS || it.channelEnum == ChannelType.EMAIL
                        }

        binding.motionLayout.invite.apply {
            applyVisibility(if (gone) View.GONE else View.VISIBLE)

            // Label precedence: a pending invite wins over a past deactivation, which wins over
            // the plain invite text.
            text = if (pendingInvite == true) {
                getString(R.string.resend_invite)
            } else if (previouslyDeactivated) {
                getString(R.string.re_invite_to_spruce)
            } else {
                getString(R.string.invite_to_spruce)
            }

            setOnClickListener {
                // With no SMS or email endpoint the tap offers to edit the contact, as the message
                // action does.
                if (endpoints.size > 1) {
                    pickInviteEndpoint(
                            endpoints,
                            addEndpointCheck
                    )
                } else if (endpoints.isNotEmpty()) {
                    addEndpointCheck(endpoints.first().addressableValue, endpoints.first().displayValue)
                } else {
                    offerToEdit(entity.toSimpleEntity())
                }
            }
        }

        // Only a COMPLETED request counts as deleted.
        val deleted = entity.accountDeletionRequest?.status == ScheduledDeletionStatus.COMPLETED

        // The reminder shows for any pending deletion, but for a completed one only on clinics. A
        // patient with a completed request shows no reminder.
        val deactivatedPlatform = pendingDeletion || (entity.category == EntityCategory.CLINIC && deleted)

        binding.motionLayout.remind.apply {
            applyVisibility(if (deactivatedPlatform) View.VISIBLE else View.GONE)

            if (deactivatedPlatform) {
                // Patients always get the pending text here, because for them the reminder only
                // appears while deletion is pending. Clinics pick the deleted or the pending text
                // from the request status, and other categories get the empty string.
                setText(
                    when (entity.category) {
                        EntityCategory.PATIENT -> R.string.spruce_account_pending_deletion
                        EntityCategory.CLINIC -> if (deleted) R.string.deleted_spruce_organization else R.string.pending_organization_deletion_request
                        else -> R.string.empty
                    }
                )
                hideIfEmpty()
                setOnClickListener {
                    // The dialog title and message follow the same category split, and the clinic
                    // messages name the organization through displayName.
                    val title = when (entity.category) {
                        EntityCategory.PATIENT -> R.string.spruce_account_pending_deletion
                        EntityCategory.CLINIC -> if (deleted) R.string.deleted_spruce_organization else R.string.spruce_organization_pending_deletion
                        else -> R.string.empty
                    }
                    val name = entity.displayName
                    val message = when (entity.category) {
                        EntityCategory.PATIENT -> getString(R.string.pending_deletion_message)
                        EntityCategory.CLINIC -> if (deleted) getString(R.string.org_deleted_message, name) else getString(R.string.org_pending_deletion_message, name)
                        else -> getString(R.string.empty)
                    }
                    // Other categories yield an empty message, so tapping shows nothing for them.
                    if (message.isNotEmpty()) {
                        MaterialDialog(requireContext()).show {
                            title(title)
                            message(text = message)
                            positiveButton(R.string.ok)
                            lifecycleOwner(viewLifecycleOwner)
                        }
                    }
                }
            }
        }

        // Status line precedence: the pending invite date first, then the account state, and
        // otherwise an empty text.
        binding.autoformat.apply {
            if (pendingInvite == true) {
                // The invited timestamp becomes a long date; a missing timestamp gives the empty
                // string.
                text = entity.invitationBanner?.invitedTimestamp?.toLong()?.let {
                    getString(R.string.invited_to_spruce, DateFormatter.formatLongDate(it).toString())
                } ?: getString(R.string.empty)
            } else if (entity.hasAccount) {
                setDrawableStart(R.drawable.ic_verified_clinic)
                // Patients with a lastSeen value get a relative last-active label. Patients
                // without one, and every other category, get the plain on-platform text.
                val lastActiveDate = entity.lastSeen?.toLong()
                text = buildString {
                    when (entity.category) {
                        EntityCategory.PATIENT -> {
                            if (lastActiveDate == null) {
                                append(getString(R.string.on_spruce))
                            } else {
                                append(
                                        getString(
                                                R.string.last_active,
                                                DateFormatter.formatRelativeDayLabel(lastActiveDate).toString()
                                        )
                                )
                            }
                        }
                        else -> append(getString(R.string.on_spruce))
                    }
                }
            } else {
                text = ""
            }
            hideIfEmpty()
        }
    }

    /**
     * Opens the edit screen inside Frame, which gets the contact plus the class name of
     * CreateNewOrEdit under frame_class. Frame replaces the content container through the parent
     * fragment manager and goes on the back stack, so back returns here, where the refresh on
     * resume reloads the contact.
     */
    internal fun openEditor(entity: SimpleEntity) {
        val fragment = Frame()
        val bundle = Bundle()
        bundle.putParcelable("entity", entity)
        fragment.arguments = bundle

        fragment.arguments = fragment.arguments ?: Bundle()
        fragment.requireArguments().putString("frame_class", CreateNewOrEdit::class.java.name)

        parentFragmentManager.beginTransaction()
            .replace(R.id.content, fragment)
            .addToBackStack(null)
            .setPrimaryNavigationFragment(fragment)
            .commit()
    }

    /**
     * Combines the system bar, caption bar and keyboard insets into one set of margins for the
     * layout.
     */
    private fun applyWindowInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.motionContainer) { _, insets ->
            val frameInsets = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                            or WindowInsetsCompat.Type.captionBar()
                            or WindowInsetsCompat.Type.ime()
            )
            val paddingLeft = frameInsets.left
            val paddingBottom = frameInsets.bottom
            val paddingTop = frameInsets.top
            val paddingRight = frameInsets.right

            // The guidelines are set in both the start and end constraint sets so the inset
            // margins hold in either motion state. updateState then applies the changed sets to
            // the running layout.
            val start = binding.motionContainer.getConstraintSet(R.id.start)
            val end = binding.motionContainer.getConstraintSet(R.id.end)

            start?.setGuidelineBegin(R.id.top_inset_guideline, paddingTop)
            start?.setGuidelineEnd(R.id.bottom_inset_guideline, paddingBottom)
            start?.setGuidelineBegin(R.id.start_inset_guideline, paddingLeft)
            start?.setGuidelineEnd(R.id.end_inset_guideline, paddingRight)

            end?.setGuidelineBegin(R.id.top_inset_guideline, paddingTop)
            end?.setGuidelineEnd(R.id.bottom_inset_guideline, paddingBottom)
            end?.setGuidelineBegin(R.id.start_inset_guideline, paddingLeft)
            end?.setGuidelineEnd(R.id.end_inset_guideline, paddingRight)

            binding.motionContainer.updateState(R.id.start, start)
            binding.motionContainer.updateState(R.id.end, end)

            // The toolbar takes the left, top and right insets with no bottom padding. The lists
            // take only the horizontal insets and keep their own top and bottom padding.
            binding.topToolbar.setPadding(
                    frameInsets.left,
                    frameInsets.top,
                    frameInsets.right,
                    0
            )

            binding.lists.setPadding(
                    frameInsets.left,
                    binding.lists.paddingTop,
                    frameInsets.right,
                    binding.lists.paddingBottom
            )


            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    /**
     * Receives taps from the rows that Controller.populateModels builds for the header, and turns
     * them into dialogs, navigation or view model calls.
     */
    private val controllerCallback: Controller.Callback = object : Controller.Callback {
        override fun onMemberSelected(entity: SimpleEntity) {
            // Opens the selected member's profile from this fragment.
            entity.openProfile(this@Detail)
        }

        override fun onShareContactLink(root: View, entity: SimpleEntity) {
            // The same contact_link_of text serves as the chooser title, the subject and the text
            // prefix. The deep link built from the organization and contact ids is appended to the
            // text.
            val message = getString(R.string.contact_link_of, entity.name)
            ShareCompat.IntentBuilder.from(requireActivity())
                    .setType("text/plain")
                    .setChooserTitle(message)
                    .setText(getString(R.string.contact_link_of, entity.name) + DeepLinkRouter.contactUri(
                            Session.getOrganizationId(),
                            entity.id
                    ))
                    .setSubject(message)
                    .startChooser()
        }

        override fun onCreateNewContact(entity: SimpleEntity) {
            openEditor(entity)
        }

        override fun onDeleteContact(entity: EntityQuery.Entity) {
            // With allowDelete, the user confirms by name and vm deletes the contact; the
            // entityDeleted observer then closes the card. Otherwise, deleteDisallowedReason is
            // shown, or a generic message when that reason is empty.
            if (entity.allowDelete) {
                val activeContext = requireContext()
                val dialog = MaterialDialog(activeContext)
                dialog.show {
                    message(
                            text = getString(
                                    R.string.delete_contact_message,
                                    entity.displayName
                            )
                    )
                    positiveButton(R.string.delete) {
                        vm.deleteEntity(entity.id, deleteEntity)
                    }
                    negativeButton(R.string.cancel)
                    lifecycleOwner(viewLifecycleOwner)
                }
            } else {
                val activeContext = requireContext()
                val dialog = MaterialDialog(activeContext)
                dialog.show {
                    message(
                            text = when {
                                entity.deleteDisallowedReason.isNotEmpty() -> entity.deleteDisallowedReason
                                else -> getString(R.string.can_not_delete_contact)
                            }
                    )
                    positiveButton(R.string.okay)
                    lifecycleOwner(viewLifecycleOwner)
                }
            }
        }

        override fun onTagsClicked(root: View, entity: SimpleEntity) {
            // Loading all organization tags starts before the list fragment is shown; selection
            // changes come back through stringsVm.stringsUpdate.
            stringsVm.getAllEntityTags(Session.getOrganizationId(), entityTags)
            val id = this@Detail.parentFragmentManager

            // Replaces the content container with the tag list and puts it on the back stack.
            id.commit {
                setReorderingAllowed(true)
                replace<StringsList>(R.id.content)
                addToBackStack(null)
            }
        }

        override fun onContactInfoClicked(
                entity: EntityQuery.Entity,
                item: ContactInfoNonProvisioned
        ) {
            // Entries are matched against the converted contact's endpoints on the channel for
            // their type; other contact types are ignored.
            val converted = entity.toSimpleEntity()

            when (item.type) {
                ContactType.PHONE -> {
                    // Phone taps defer to an ongoing call before anything else.
                    if (checkCallInProgress()) {
                        return
                    }

                    // The entry's value is matched against endpoint addresses on the matching
                    // channel; with no match the tap does nothing.
                    val endpoint = converted.endpoints.firstOrNull {
                        it.addressableValue == item.value && it.channelEnum == ChannelType.VOICE
                    }
                    if (endpoint != null) {
                        Dialer.show(childFragmentManager, endpoint, null, converted.name) {}
                    }
                }
                ContactType.FAX -> {
                    // Fax and email entries open a conversation of the matching method with the
                    // endpoint whose address equals the entry's value.
                    val endpoint = converted.endpoints.firstOrNull {
                        it.addressableValue == item.value && it.channelEnum == ChannelType.FAX
                    }
                    if (endpoint != null) {
                        startActivity(
                                ActivityIntents.createNewConversationIntent(
                                        requireContext(),
                                        CreateThreadMethod.FAX,
                                        converted,
                                        endpoint
                                )
                        )
                    }
                }
                ContactType.EMAIL -> {
                    val endpoint = converted.endpoints.firstOrNull {
                        it.addressableValue == item.value && it.channelEnum == ChannelType.EMAIL
                    }
                    if (endpoint != null) {
                        startActivity(
                                ActivityIntents.createNewConversationIntent(
                                        requireContext(),
                                        CreateThreadMethod.EMAIL,
                                        converted,
                                        endpoint
                                )
                        )
                    }
                }
                else -> {

                }
            }
        }

        // Opens another entity's detail screen by its id.
        override fun onClinicProfileClicked(entityId: String) {
            startActivity(
                    IntentFactory.entityDetailByIdIntent(
                            context,
                            entityId
                    )
            )
        }

        // Shows the overflow menu for a contact info row, anchored on its more button. The menu
        // resource depends on the contact type, and other types return before anything is shown.
        // Block or unblock is offered depending on whether the row belongs to the blocked list.
        override fun onContactInfoToggled(
                entity: EntityQuery.Entity,
                item: ContactInfoNonProvisioned,
                parentView: EndpointItem.EndpointHolder,
                blockedList: Boolean
        ) {
            val popup = PopupMenu(requireContext(), parentView.binding.more)
            val menuId = when (item.type) {
                ContactType.PHONE -> R.menu.phone_number
                ContactType.FAX -> R.menu.fax_number
                ContactType.EMAIL -> R.menu.email
                else -> return
            }

            popup.menuInflater.inflate(menuId, popup.menu)

            val block = popup.menu.findItem(R.id.block)
            // The block title is recoloured as a warning when it exists.
            block?.title?.let {
                block.title = it.withWarningColor()
            }

            val blockItem = popup.menu.findItem(R.id.block)
            val unblockItem = popup.menu.findItem(R.id.unblock)

            if (blockedList) {
                blockItem?.isVisible = false
                unblockItem?.isVisible = true
            } else {
                blockItem?.isVisible = true
                unblockItem?.isVisible = false
            }

            val handler = { menuItem: MenuItem ->
                when (menuItem.itemId) {
                    R.id.action -> {
                        // The primary action reuses the tap handler above, including the
                        // call-in-progress check for phones.
                        onContactInfoClicked(entity, item)
                        true
                    }
                    R.id.copy -> {
                        val clipboard = ClipboardHelper(requireContext())

                        // Copies the display value under the label ENDPOINT. The confirmation
                        // params exist only while this fragment has a view.
                        clipboard.copy(
                                ClipData.newPlainText("ENDPOINT", "${item.displayValue}"),
                                view?.let {
                                    ClipboardHelper.ClipboardParams(it, R.string.copied)
                                }
                        )
                        true
                    }
                    R.id.block -> {
                        val dialog = MaterialDialog(requireContext())
                        dialog.show {
                            message(
                                    text = getString(R.string.block_phone_numbers_message, item.displayValue)
                            )
                            positiveButton(R.string.block) {
                                // Blocking sends the display value with the contact type converted
                                // to a blocked-endpoint type. Both the modify and the fetch
                                // interactors are passed to vm.
                                val inboundEndpoint = listOf(InboundEndpointInput(item.type.toBlockedInboundEndpointType(), item.displayValue))
                                vm.blockEndpoints(inboundEndpoint, modifyBlockedInboundEndpoints, blockedInboundEndpoints)
                            }
                            negativeButton(R.string.cancel)
                            lifecycleOwner(viewLifecycleOwner)
                        }

                        true
                    }
                    R.id.unblock -> {
                        val dialog = MaterialDialog(requireContext())
                        dialog.show {
                            title(R.string.unblock_contact_title)
                            message(
                                    text = getString(R.string.unblock_phone_numbers_message, item.displayValue)
                            )
                            positiveButton(R.string.unblock) {
                                val inboundEndpoint = listOf(InboundEndpointInput(item.type.toBlockedInboundEndpointType(), item.displayValue))
                                // Unblocking sends the same single-entry list through the unblock
                                // call.
                                vm.unblockEndpoints(inboundEndpoint, modifyBlockedInboundEndpoints, blockedInboundEndpoints)
                            }
                            negativeButton(R.string.cancel)
                            lifecycleOwner(viewLifecycleOwner)
                        }

                        true
                    }
                    else -> false
                }
            }
            popup.setOnMenuItemClickListener(handler)

            popup.show()
        }

        // Opens the merge screen in place of this card and puts it on the back stack.
        override fun onAddToExistingContact(entity: SimpleEntity) {
            val id = this@Detail.parentFragmentManager

            id.commit {
                setReorderingAllowed(true)
                replace<MergeWithExistingContact>(R.id.content)
                addToBackStack(null)
            }
        }

        override fun onEditContactMembers(entityData: Controller.EntityData) {
            // The member editor starts with the current members' ids selected and self-removal
            // disabled. A contact without members passes an empty list.
            val bundle = Bundle().apply {
                putBoolean("allowSelfRemoval", false)
                val ids = entityData.contactMembers?.map { it.id } ?: listOf()
                putStringArrayList("selectedIDs", ArrayList<String>().apply { addAll(ids) })
            }
            val id = this@Detail.parentFragmentManager

            id.commit {
                setReorderingAllowed(true)
                replace<Edit>(R.id.content, args = bundle)
                addToBackStack(null)
            }
        }
    }

    /**
     * Rebuilds the thread list's header rows from the given contact and data through
     * Controller.populateModels, wiring row taps to controllerCallback. Does nothing when the
     * lists container holds no ThreadList.
     */
    private fun updateHeaders(entity: SimpleEntity, data: Controller.EntityData) {
        val threadsList = childFragmentManager.findFragmentById(R.id.lists) as? ThreadList
        threadsList?.setHeaders {
            Controller.populateModels(
                    this,
                    requireContext(),
                    resources,
                    dateFormat,
                    entity,
                    data,
                    controllerCallback
            )
        }
    }
}
