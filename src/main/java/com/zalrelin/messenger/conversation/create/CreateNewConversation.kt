/*
 * Runs the screen for starting a new conversation. Recipients arrive as chips from typed
 * destination suggestions, the contact picker or the opening arguments, and they live in an
 * activity-scoped view model. When the composer's send fires, the chips, the chosen from endpoint
 * and the subject field become a CreateThreadInput. A thread-created event moves the draft to the
 * new thread, opens that thread and finishes the activity. UI work that needs a resumed view is
 * handed to one-shot lifecycle observers, and the content and composer areas are child fragments
 * swapped through onChildTransaction.
 */
package com.zalrelin.messenger.conversation.create

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.conversation.form.FormState
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.domain.apollo.DestinationSuggestionsQuery
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import com.zalrelin.messenger.utils.DateFormatter2
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CreateConversationFragmentBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems
import com.apollographql.apollo3.api.Optional
import com.google.android.material.chip.Chip
import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.composer.Composer
import com.zalrelin.messenger.composer.ComposerInput
import com.zalrelin.messenger.composer.PostOptions2
import com.zalrelin.messenger.conversation.messages.Messages
import com.zalrelin.messenger.domain.apollo.fragment.Thread
import com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge
import com.zalrelin.messenger.domain.apollo.type.CreateContactValueInput
import com.zalrelin.messenger.domain.apollo.type.CreateThreadInput
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.MessageStyle
import com.zalrelin.messenger.domain.interactor.CreateThreadInteractor
import com.zalrelin.messenger.domain.interactor.DestinationSuggestionsUseCase
import com.zalrelin.messenger.domain.interactor.EntityQueryInteractor
import com.zalrelin.messenger.domain.interactor.ThreadSuggestionsForThreadCreationInteractor
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase
import com.zalrelin.messenger.inbox.threads.ThreadList
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.showError
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.utils.SimpleTextWatcher
import dagger.hilt.android.AndroidEntryPoint
import io.realm.Realm
import javax.inject.Inject
import com.zalrelin.messenger.composer.ComposerViewModel
import dagger.hilt.android.lifecycle.withCreationCallback
import com.zalrelin.messenger.inbox.threads.ViewModel as ThreadViewModel

@AndroidEntryPoint
class CreateNewConversation : Hilt_CreateNewConversation() {

    /**
     * Handed to viewModel.createThread each time the composer's send fires while no thread exists.
     */
    @Inject lateinit var createThreadUseCase: CreateThreadInteractor
    /**
     * Passed to the view model with every non-empty query from onQueryChanged.
     */
    @Inject lateinit var destinationSuggestions: DestinationSuggestionsUseCase
    @Inject lateinit var getEntityUseCase: EntityQueryInteractor
    /**
     * Assigned to the view model in onViewCreated on every view creation, because the view model
     * is scoped to the activity and outlives this fragment's view.
     */
    @Inject lateinit var threadSuggestionsUseCase: ThreadSuggestionsForThreadCreationInteractor
    @Inject lateinit var updateProviderUserEducation: UpdateProviderUserEducationUseCase

    /**
     * DataBindingUtil.bind gives null for a view without a data-binding layout, so the !! relies
     * on onCreateView inflating the root through DataBindingUtil.
     */
    private val binding: CreateConversationFragmentBinding by viewBinding {
        DataBindingUtil.bind<CreateConversationFragmentBinding>(it)!!
    }

    /**
     * Scoped to the activity, so chips and the chosen method survive the activity recreation that a
     * method switch asks for.
     */
    private val viewModel: ViewModel by activityViewModels {
        // The factory gets the application and this fragment as its saved-state owner.
        SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
    }

    /** The activity's thread list model, which the thread list shown under the form reads. */
    private val threadViewModel: ThreadViewModel by lazy {
        // requireActivity throws before attach, so the first read must happen while the fragment
        // is attached.
        androidx.lifecycle.ViewModelProvider(requireActivity())[ThreadViewModel::class.java]
    }

    /** The composer's model for the screen's placeholder thread, the id the composer is given. */
    private val composerViewModel: ComposerViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ComposerViewModel.ComposerViewModelFactory> { factory ->
                factory.create(viewModel.getComposerFakeThreadId(), true)
            }
        }
    )

    /**
     * Built on first use, which needs an attached context; the create method is read at that
     * moment and stays fixed for this controller.
     */
    private val controller: Controller by lazy {
        Controller(requireContext(), getCreateMethodOf(), DestinationSuggestionHandler(this))
    }

    /** The method the screen was opened for; a missing argument means a secure conversation. */
    fun getCreateMethodOf(): CreateThreadMethod =
        arguments?.getSerializable("createThreadMethod") as? CreateThreadMethod ?: CreateThreadMethod.SECURE

    /**
     * Public accessors through which the nested handler and observers reach the private binding
     * and models.
     */
    fun getBindingOf(): CreateConversationFragmentBinding = binding
    fun getViewModelOf(): ViewModel = viewModel
    fun getThreadViewModelOf(): ThreadViewModel = threadViewModel
    fun getComposerViewModelOf(): ComposerViewModel = composerViewModel

    /**
     * Inflated through DataBindingUtil so the binding delegate can bind the root; attachToRoot is
     * false because the fragment manager adds the view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DataBindingUtil.inflate<CreateConversationFragmentBinding>(inflater, R.layout.fragment_create_new_conversation, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val method = getCreateMethodOf()
        // Set again on each view creation, so a view model that outlived an earlier view gets this
        // fragment's interactor.
        viewModel.threadSuggestionsForThreadCreationUseCase = threadSuggestionsUseCase
        // Setting a LiveData value notifies its observers even when the value is unchanged, so the
        // compare keeps a recreated view from re-triggering them.
        if (viewModel.getCreateThreadMethod().value != method) {
            viewModel.getCreateThreadMethod().value = method
        }

        binding.toPopUp.layoutManager = LinearLayoutManager(context)
        binding.toPopUp.setController(controller)
        // Both text fields feed the same query path, so the suggestions follow whichever field
        // changed last; a null Editable becomes an empty query, which clears the results.
        binding.to.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                onQueryChanged(s?.toString().orEmpty())
            }
        })
        binding.queryField.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                onQueryChanged(s?.toString().orEmpty())
            }
        })
        binding.pickContact.setOnClickListener { launchContactPicker() }
        binding.pickMembers.setOnClickListener { launchContactPicker() }

        // Each emission adds a one-shot observer. A lifecycle observer added to an already-resumed
        // view gets onResume at once, so the state applies immediately; otherwise it waits for the
        // next resume.
        viewModel.getFormState().observe(viewLifecycleOwner) { formState ->
            viewLifecycleOwner.lifecycle.addObserver(BindFormStateObserver(this, 0L, false, this, formState))
        }
        viewModel.getQueryResult().observe(viewLifecycleOwner) { result ->
            controller.destinationSuggestionsResponse = result
            controller.requestModelBuild()
            // The card stays visible while loading, while there are suggestions, or while the
            // query is non-empty. The value from clearQueryResultOf (empty query, not loading, no
            // destinations) hides it.
            binding.suggestionsCard.setVisibilityIfChanged(if (result.loading || result.data?.destinationSuggestions.orEmpty().isNotEmpty() || result.query.isNotEmpty()) View.VISIBLE else View.GONE)
        }
        // Every chip list replaces the whole row; see updateChips.
        viewModel.getChips().observe(viewLifecycleOwner, ::updateChips)
        viewModel.getChipDialogRequest().observe(viewLifecycleOwner, EventObserver(::showChipDialog))
        viewModel.getThreadCreated().observe(viewLifecycleOwner, EventObserver(::openCreatedThread))
        viewModel.getError().observe(viewLifecycleOwner, EventObserver { it.showError(requireContext()) })
        binding.endpointLabel.setOnClickListener { showEndpointPicker() }
        // The composer's send creates the thread while no thread exists yet.
        composerViewModel.sendPressed.observe(viewLifecycleOwner, EventObserver { createThread() })

        // Both coroutines run in the view's lifecycle scope, so they are cancelled when the view
        // is destroyed and started again with a new view.
        viewLifecycleOwner.lifecycleScope.launch(block = EndpointCollector(this))
        viewLifecycleOwner.lifecycleScope.launch(
            block = CollectScreenStateCoroutine(this, method == CreateThreadMethod.NOTE, method == CreateThreadMethod.EMAIL)
        )
        // A provider without an app endpoint can't start a secure conversation.
        if (method == CreateThreadMethod.SECURE && Session.isProvider()) {
            viewLifecycleOwner.lifecycleScope.launch {
                if (!EndpointUtils.awaitHaveEndpointsOfType(ChannelType.APP)) {
                    // Launched as a child of the same scope, so it is cancelled together with the
                    // check when the view goes away.
                    launch(block = NoEndpointDialogCoroutine(this@CreateNewConversation))
                }
            }
        }

        // Prefills from the intent (NavigationIntents.createNewConversationIntent) apply once.
        if (savedInstanceState == null) {
            // When both entity and endpoint are given they become an endpoint chip. A note gets
            // its entity-add observer even when entity is null. An entity alone is handled by the
            // tag observer.
            val entity = arguments?.getParcelable<SimpleEntity>("entity")
            val endpoint = arguments?.getParcelable<Endpoint>("endpoint")
            if (entity != null && endpoint != null) {
                viewLifecycleOwner.lifecycle.addObserver(EndpointSelectOnResumeObserver(this, 0L, false, this, entity, endpoint))
            } else if (method == CreateThreadMethod.NOTE) {
                viewLifecycleOwner.lifecycle.addObserver(EntityAddOnResumeObserver(this, 0L, false, entity, this))
            } else if (entity != null) {
                viewLifecycleOwner.lifecycle.addObserver(ResumeTagObserver(this, 0L, false, this, entity))
            }
            val uri = arguments?.getString("uri")?.let { Uri.parse(it) }
            // Added on every first creation, whether or not a uri argument was given.
            viewLifecycleOwner.lifecycle.addObserver(FromEndpointOnResumeObserver(this, 0L, false, uri, this))
        }
        // A method switch asked for before the activity was recreated is finished here.
        viewLifecycleOwner.lifecycle.addObserver(ResumeSwitchObserver(this, 0L, false, this))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick from this screen's own contact picker, with data, is handled; a
        // result missing the entity or the endpoint is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_PICK_CONTACT && data != null) {
            val entity = data.getParcelableExtra<SimpleEntity>("entity")
            val endpoint = data.getParcelableExtra<Endpoint>("endpoint")
            // The view may not be resumed yet when the result arrives.
            if (entity != null && endpoint != null) {
                viewLifecycleOwner.lifecycle.addObserver(EndpointResultObserver(this, 0L, false, this, entity, endpoint))
            }
        }
    }

    private fun launchContactPicker() {
        // The picker is limited to the one channel type that matches the screen's create method.
        startActivityForResult(
            NavigationIntents.createContactsPickerIntent(requireContext(), listOf(getCreateMethodOf().toChannelType())),
            RC_PICK_CONTACT
        )
    }

    private fun onQueryChanged(query: String) {
        // An empty query resets the results and sends no fetch.
        if (query.isEmpty()) {
            clearQueryResultOf()
            return
        }
        // The controller shows loading with the new query right away, and copy keeps the previous
        // suggestions on screen until the view model's answer comes back through getQueryResult.
        controller.destinationSuggestionsResponse = controller.destinationSuggestionsResponse.copy(query = query, loading = true)
        controller.requestModelBuild()
        viewModel.fetchDestinationSuggestions(query, getCreateMethodOf(), destinationSuggestions)
    }

    fun clearQueryResultOf() {
        // Empty query, not loading, no destinations: this is the state in which the observer in
        // onViewCreated hides the suggestions card.
        viewModel.getQueryResult().value = ViewModel.DestinationSuggestionsResponse("", false, DestinationSuggestionsQuery.Data(emptyList()))
    }

    fun onDestinationSelected(query: String, destination: DestinationSuggestionsQuery.Destination) {
        // The query that found the destination is kept with the chip.
        viewModel.addChip(ViewModel.Chip2.DestinationSuggestionChip(query, destination))
    }

    /** A typed value that matches no suggestion is taken as a patient's contact value. */
    fun onPatientSelected(query: String, destination: String) {
        viewModel.addChip(ViewModel.Chip2.CustomChip(query, destination, EntityCategory.PATIENT))
    }

    fun selectEndpoint(entity: SimpleEntity, endpoint: Endpoint) {
        viewModel.addChip(ViewModel.Chip2.EndpointChip(entity, endpoint))
    }

    fun showEndpointResult(entity: SimpleEntity, endpoint: Endpoint) {
        selectEndpoint(entity, endpoint)
        // Unlike selectEndpoint, this also sends the composer a focus event, so a picked contact
        // moves the user on to writing.
        composerViewModel.takeFocus.value = Event(Unit)
    }

    /** Adds a chip with the given text to the file-to row and returns it, for the caller to tag. */
    fun createChipForText(text: String): Chip {
        // These chips live only in flexFileTo. Closing one removes the view and touches no
        // view-model state.
        val chip = LayoutInflater.from(requireContext()).inflate(R.layout.to_contact_chip, binding.flexFileTo, false) as Chip
        chip.text = text
        chip.isCloseIconVisible = true
        chip.setOnCloseIconClickListener { binding.flexFileTo.removeView(chip) }
        binding.flexFileTo.addView(chip)
        return chip
    }

    private fun updateChips(chips: List<ViewModel.Chip2>) {
        // The row is rebuilt from scratch on each emission. A close click only asks the view model
        // to remove the chip, and the row changes when the view model emits the new list.
        binding.flexTo.removeAllViews()
        chips.forEach { chipModel ->
            val chip = LayoutInflater.from(requireContext()).inflate(R.layout.to_contact_chip, binding.flexTo, false) as Chip
            chip.text = chipModel.getLabel()
            chip.isCloseIconVisible = true
            chip.setOnCloseIconClickListener { viewModel.removeChip(chipModel) }
            binding.flexTo.addView(chip)
        }
    }

    /**
     * The same recipient on another channel: an endpoint chip whose entity has an endpoint of
     * [channel], or null when there is none.
     */
    suspend fun resolveChipAsync(chip: ViewModel.Chip2, channel: ChannelType): ViewModel.Chip2? {
        // Only endpoint chips can be resolved; custom and suggestion chips give null.
        val entity = (chip as? ViewModel.Chip2.EndpointChip)?.simpleEntity ?: return null
        // For example, with an entity that has APP and SMS endpoints, asking for SMS gives a new
        // endpoint chip on the SMS endpoint; asking for FAX gives null.
        val endpoint = entity.endpoints.find { it.channelEnum == channel } ?: return null
        return ViewModel.Chip2.EndpointChip(entity, endpoint)
    }

    private fun showChipDialog(request: ViewModel.ChipDialogRequest) {
        val dialog = MaterialDialog(requireContext())
        // Each request kind shows its own message. Only the switch request may get a negative
        // button, and with no negative button, dismissing the dialog does nothing.
        when (request) {
            is ViewModel.ChipDialogRequest.SwitchToGroup -> {
                dialog.message(R.string.create_group_conversation_message)
                dialog.positiveButton(R.string.continue_) {
                    // Marking a group conversation runs as a coroutine in the view's scope, so it
                    // is cancelled if the view is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch(block = MarkGroupConversation(this, request))
                }
            }
            is ViewModel.ChipDialogRequest.InviteToSecure -> {
                dialog.message(R.string.invite_to_secure_message)
                dialog.positiveButton(R.string.continue_) { viewModel.continueWithChipDialogRequest(request) }
            }
            is ViewModel.ChipDialogRequest.SwitchCreateThreadMethod -> {
                dialog.message(R.string.switch_create_thread_method_message)
                dialog.positiveButton(R.string.continue_) {
                    // The switch target chooses the coroutine: SMS and FAX have their own, and
                    // every other method goes to the app-channel switch.
                    viewLifecycleOwner.lifecycleScope.launch(
                        block = when (request.switchToMethod) {
                            CreateThreadMethod.SMS -> SwitchToSmsChannel(this, request)
                            CreateThreadMethod.FAX -> CreateFaxThreadCoroutine(this, request)
                            else -> SwitchToAppChannel(this, request)
                        }
                    )
                }
                // Continuing with the current method adds the chip as it is.
                if (request.continueWithMethod != null) {
                    dialog.negativeButton(R.string.cancel) { viewModel.continueWithChipDialogRequest(request) }
                }
            }
        }
        // Ties the dialog to the view's lifecycle, so it does not outlive the view.
        dialog.lifecycleOwner(viewLifecycleOwner)
        dialog.show()
    }

    private fun showEndpointPicker() {
        // Defaults come first, then the available endpoints, and a tapped index is read back from
        // this same list.
        val endpoints = (viewModel.getDefaultOutboundEndpoints().value.orEmpty() + viewModel.getAvailableOutboundEndpoints().value.orEmpty()).toList()
        // With one endpoint or none there is nothing to choose, so no dialog opens.
        if (endpoints.size <= 1) return
        MaterialDialog(requireContext()).show {
            title(R.string.from_)
            // An endpoint with an empty label is listed by its display value.
            listItems(items = endpoints.map { it.label.ifEmpty { it.displayValue } }) { _, index, _ ->
                viewModel.getUserSelectedEndpoint().value = endpoints[index]
            }
            lifecycleOwner(viewLifecycleOwner)
        }
    }

    private fun openCreatedThread(thread: Thread) {
        // What was typed before the thread existed is sent to it now, as the composer's send does.
        composerViewModel.currentDraft()?.let { draft ->
            composerViewModel.realm.executeTransaction { draft.threadId = thread.id }
            val input = composerViewModel.composerInput.value
            composerViewModel.saveDraft(draft, input?.isSecure ?: true, input?.messageStyle ?: MessageStyle.SECURE)
        }
        startActivity(ScreenIntents.threadIntent(context, threadId = thread.id))
        // Finishing the activity means going back from the new thread skips this form.
        requireActivity().finish()
    }

    /**
     * Creates the thread for the chips, from the selected endpoint, with the subject field as its
     * subject: endpoint and suggestion chips by their address, typed values as new contact values.
     */
    private fun createThread() {
        // Endpoint and suggestion chips go to the existing addresses, custom chips go to the new
        // contact values, and a chip of any other kind is left out of both. For example, an
        // endpoint chip plus a custom chip for a typed number give one existing address and one
        // new contact value of the method's contact type.
        val chips = viewModel.getChips().value.orEmpty()
        // With no endpoint selected, the from address is sent as absent.
        val from = viewModel.getSelectedOutboundEndpoint().value
        viewModel.createThread(
            CreateThreadInput(
                organizationID = Session.getOrganizationId(),
                method = Optional.present(getCreateMethodOf()),
                fromEndpointAddressableValue = Optional.presentIfNotNull(from?.addressableValue),
                subject = Optional.presentIfNotNull(binding.messageField.text?.toString()?.ifEmpty { null }),
                toExistingEndpointAddressableValues = Optional.present(chips.mapNotNull {
                    when (it) {
                        is ViewModel.Chip2.EndpointChip -> it.endpoint.addressableValue
                        is ViewModel.Chip2.DestinationSuggestionChip -> it.endpoint.addressableValue
                        else -> null
                    }
                }),
                toNewContactValues = Optional.present(chips.filterIsInstance<ViewModel.Chip2.CustomChip>().map {
                    CreateContactValueInput(category = Optional.presentIfNotNull(it.category), type = viewModel.toContactType(getCreateMethodOf()), value = it.destination)
                }),
            ),
            createThreadUseCase
        )
    }

    /** Runs [block] on one child transaction, committed when it returns. */
    fun onChildTransaction(block: (FragmentTransaction) -> Unit) {
        // Callers add their operations to the one transaction passed to block.
        // commitAllowingStateLoss does not throw after the state is saved, but such a commit can
        // be lost when the state is restored.
        val transaction = childFragmentManager.beginTransaction()
        block(transaction)
        transaction.commitAllowingStateLoss()
    }

    /** Whether the form takes typed recipients, so suggestions decide what is shown below it. */
    fun allowsRecipientEntryFor(): Boolean = viewModel.getFormState().value?.showTo == true

    fun updateBannerOf(multipleThreads: Boolean, otherFromEndpoints: Boolean) {
        // The banner shows when either flag is true and is gone only when both are false.
        binding.createNewBanner.setVisibilityIfChanged(if (multipleThreads || otherFromEndpoints) View.VISIBLE else View.GONE)
    }

    fun showThreadEdgeOf(transaction: FragmentTransaction, edge: ThreadEdge) {
        // The content area shows the edge's thread, with its node id passed as thread_id.
        transaction.replace(R.id.content, Messages().apply { arguments = bundleOf("thread_id" to edge.node.id) })
    }

    fun showThreadListOf(transaction: FragmentTransaction) {
        // A thread list already in place is kept with its state; anything else in the content area
        // is replaced.
        if (childFragmentManager.findFragmentById(R.id.content) !is ThreadList) {
            transaction.replace(R.id.content, ThreadList())
        }
    }

    fun removeThreadOf(transaction: FragmentTransaction) {
        // Does nothing when the content area is empty.
        childFragmentManager.findFragmentById(R.id.content)?.let { transaction.remove(it) }
    }

    fun removeComposerOf(transaction: FragmentTransaction) {
        // Does nothing when the composer area is empty.
        childFragmentManager.findFragmentById(R.id.composer)?.let { transaction.remove(it) }
    }

    /**
     * Shows the composer for an existing thread, or for the screen's placeholder thread when
     * [threadId] is null; the post options are stored under that id, where the composer reads them.
     */
    fun showComposerOf(transaction: FragmentTransaction, postOptions: PostOptions2, threadId: String? = null, overlay: ThreadEdge.ExternalMessageBlockingOverlay? = null) {
        // Clears any earlier blocked state before a composer is shown.
        binding.composerBlockedView.visibility = View.GONE
        val fakeThreadId = viewModel.getComposerFakeThreadId()
        val composerThreadId = threadId ?: fakeThreadId
        // The post options are written to the default Realm under the id the composer opens with,
        // and use closes that Realm instance afterwards.
        postOptions.threadId = composerThreadId
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.insertOrUpdate(postOptions) } }
        // The composer offers what these post options allow, in the style of the screen's method.
        val method = getCreateMethodOf()
        // The secure flag is true for SECURE and TEAM, the style comes from the method, and the
        // third flag is true only for TEAM.
        composerViewModel.composerInput.value = ComposerInput(
            method == CreateThreadMethod.SECURE || method == CreateThreadMethod.TEAM, method.toMessageStyle(), method == CreateThreadMethod.TEAM, postOptions,
        )
        transaction.replace(R.id.composer, Composer().apply {
            arguments = bundleOf(
                "thread_id" to composerThreadId,
                "fake_thread_id" to fakeThreadId,
                "stand_alone_composer" to (threadId == null),
                "overlay_message" to overlay?.message,
            )
        })
    }

    companion object {
        /**
         * Matched in onActivityResult to pick out the contact picker's result.
         */
        private const val RC_PICK_CONTACT = 100
    }

    /**
     * Hands back the fragment it was built with on every call.
     */
    class FragmentProvider(private val fragment: Fragment): () -> Fragment {
        override fun invoke(): Fragment {
            return fragment
        }

    }

    class ViewModelStoreProvider(private val fragment: Fragment): () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            // Always the activity's store, so a model made with it is shared with the activity and
            // its other fragments.
            return fragment.requireActivity().viewModelStore
        }

    }

    class ViewModelFactoryProvider(private val fragment: Fragment): () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            return fragment.requireActivity().defaultViewModelProviderFactory
        }

    }

    class ViewModelExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment): () -> CreationExtras {
        override fun invoke(): CreationExtras {
            // The producer's extras are used when a producer is given; with no producer, the
            // activity's default extras are used.
            return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
        }

    }

    /**
     * The owner is read from ownerDelegate on each call. Its default factory is used when it
     * offers one, and otherwise the fragment's.
     */
    class ViewModelOwnerFactoryProvider(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory) {
                (owner.defaultViewModelProviderFactory)?.let { return it }
            }

            return fragment.defaultViewModelProviderFactory
        }

    }

    class ViewModelExtrasFallbackProvider(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment): () -> CreationExtras {
        override fun invoke(): CreationExtras {
            // Same rule as ViewModelExtrasProvider: a given producer wins, and without one the
            // activity's extras are used.
            return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
        }

    }

    /**
     * Forwards the suggestion list's clicks to the fragment. A selection first clears both text
     * fields, then adds the chip, then resets the results, so the query is gone when the chip
     * appears; the query string still reaches the chip through the parameter.
     */
    class DestinationSuggestionHandler(private val conversation: CreateNewConversation): Controller.Callback {
        override fun onDestinationSelected(query: String, destination: DestinationSuggestionsQuery.Destination) {
            conversation.getBindingOf().to.text?.clear()
            conversation.getBindingOf().queryField.text?.clear()
            conversation.onDestinationSelected(query, destination)
            conversation.clearQueryResultOf()
        }

        override fun onProfileClicked(tokenForEntityProfile: String, destination: DestinationSuggestionsQuery.Destination) {
            // A profile click opens the profile screen for the token and adds no chip.
            conversation.startActivity(ScreenIntents.tokenProfileIntent(conversation.context, tokenForEntityProfile))
        }

        override fun onCustomQueryClicked(query: String, destination: String) {
            conversation.getBindingOf().to.text?.clear()
            conversation.getBindingOf().queryField.text?.clear()
            conversation.onPatientSelected(query, destination)
            conversation.clearQueryResultOf()
        }

    }

    /**
     * Waits for the view's next resume, or runs at once if the view is already resumed, then adds
     * the picked endpoint chip. It removes itself first, so it runs once.
     */
    class EndpointResultObserver(private val fragment: Fragment, private val delayMs: Long, private val guaranteedRun: Boolean, private val conversation: CreateNewConversation, private val entity: SimpleEntity, private val endpoint: Endpoint): BaseLifecycleObserver() {
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            fragment.viewLifecycleOwner.lifecycle.removeObserver(this)

            // With no delay the result is applied in this same onResume.
            if (delayMs == 0L) {
                conversation.showEndpointResult(entity, endpoint)
                return
            }

            fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
                try {
                    delay(delayMs)
                    // After the delay the view may have left RESUMED; then the work is skipped
                    // unless guaranteedRun is set.
                    if (!guaranteedRun && fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
                        return@launch
                    }

                    conversation.showEndpointResult(entity, endpoint)

                } catch (e: CancellationException) {
                    Timber.d(e)
                }
            }
        }
    }

    /**
     * Applies one emitted form state to the binding at the view's next resume, or at once if the
     * view is already resumed. It removes itself first, so each emission is applied once.
     */
    class BindFormStateObserver(private val fragment: Fragment, private val delayMs: Long, private val guaranteedRun: Boolean, private val conversation: CreateNewConversation, private val formState: FormState): BaseLifecycleObserver() {
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
            if (delayMs == 0L) {
                conversation.getBindingOf().createNewBanner.visibility = (if (formState.showNew) View.VISIBLE else View.GONE)
                conversation.getBindingOf().fromParent.setVisibilityIfChanged(if (formState.showFrom) View.VISIBLE else View.GONE)
                conversation.getBindingOf().titleParent.setVisibilityIfChanged(if (formState.showSubject) View.VISIBLE else View.GONE)
                conversation.getBindingOf().membersParent.setVisibilityIfChanged(if (formState.showMembers) View.VISIBLE else View.GONE)
                conversation.getBindingOf().fileToParent.setVisibilityIfChanged(if (formState.showFileTo) View.VISIBLE else View.GONE)
                conversation.getBindingOf().toParent.setVisibilityIfChanged(if (formState.showTo) View.VISIBLE else View.GONE)
                // The input field also needs allowMoreRecipients, so a recipient row that is full
                // stays visible without its input.
                conversation.getBindingOf().to.setVisibilityIfChanged(if (formState.showTo && formState.allowMoreRecipients) View.VISIBLE else View.GONE)
                conversation.getBindingOf().pickContact.setVisibilityIfChanged(if (formState.showPickContact) View.VISIBLE else View.GONE)
                // Without showToHint the hint is the empty string resource. With it, the hint
                // follows the method, and SECURE has a separate hint for patients.
                conversation.getBindingOf().to.setHint(if (formState.showToHint) when(conversation.getCreateMethodOf()) {
                    CreateThreadMethod.EMAIL -> R.string.to_hint_email
                    CreateThreadMethod.FAX -> R.string.to_hint_fax
                    CreateThreadMethod.TEAM -> R.string.search_for_teammates
                    CreateThreadMethod.SECURE -> if (Session.isPatient()) R.string.to_hint_secure_patient else R.string.to_hint_secure
                    CreateThreadMethod.NOTE -> R.string.search_teammates
                    else -> R.string.to_hint_general
                } else R.string.empty)
                conversation.getBindingOf().queryField.setHint(if (formState.showMembersHint) R.string.search_teammates else R.string.empty)
                conversation.getBindingOf().messageField.setHint(when(conversation.getCreateMethodOf()) {
                    // formatDateTime receives seconds, so the millisecond clock is divided by
                    // 1000. The time is read when the state is applied and is not updated
                    // afterwards.
                    CreateThreadMethod.NOTE -> conversation.getString(R.string.note_hint, DateFormatter2.formatDateTime(System.currentTimeMillis() / 1000))
                    else -> conversation.getString(R.string.optional)
                })
                return
            }

            fragment.viewLifecycleOwner.lifecycle.coroutineScope.launch {
                try {
                    delay(delayMs)
                    // The same RESUMED check as in EndpointResultObserver, after which the same
                    // bindings as the immediate branch are applied.
                    if (!guaranteedRun && fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
                        return@launch
                    }

                    conversation.getBindingOf().createNewBanner.visibility = (if (formState.showNew) View.VISIBLE else View.GONE)
                    conversation.getBindingOf().fromParent.setVisibilityIfChanged(if (formState.showFrom) View.VISIBLE else View.GONE)
                    conversation.getBindingOf().titleParent.setVisibilityIfChanged(if (formState.showSubject) View.VISIBLE else View.GONE)
                    conversation.getBindingOf().membersParent.setVisibilityIfChanged(if (formState.showMembers) View.VISIBLE else View.GONE)
                    conversation.getBindingOf().fileToParent.setVisibilityIfChanged(if (formState.showFileTo) View.VISIBLE else View.GONE)
                    conversation.getBindingOf().toParent.setVisibilityIfChanged(if (formState.showTo) View.VISIBLE else View.GONE)
                    conversation.getBindingOf().to.setVisibilityIfChanged(if (formState.showTo && formState.allowMoreRecipients) View.VISIBLE else View.GONE)
                    conversation.getBindingOf().pickContact.setVisibilityIfChanged(if (formState.showPickContact) View.VISIBLE else View.GONE)
                    conversation.getBindingOf().to.setHint(if (formState.showToHint) when(conversation.getCreateMethodOf()) {
                        CreateThreadMethod.EMAIL -> R.string.to_hint_email
                        CreateThreadMethod.FAX -> R.string.to_hint_fax
                        CreateThreadMethod.TEAM -> R.string.search_for_teammates
                        CreateThreadMethod.SECURE -> if (Session.isPatient()) R.string.to_hint_secure_patient else R.string.to_hint_secure
                        CreateThreadMethod.NOTE -> R.string.search_teammates
                        else -> R.string.to_hint_general
                    } else R.string.empty)
                    conversation.getBindingOf().queryField.setHint(if (formState.showMembersHint) R.string.search_teammates else R.string.empty)
                    conversation.getBindingOf().messageField.setHint(when(conversation.getCreateMethodOf()) {
                        CreateThreadMethod.NOTE -> conversation.getString(R.string.note_hint, DateFormatter2.formatDateTime(System.currentTimeMillis() / 1000))
                        else -> conversation.getString(R.string.optional)
                    })

                } catch (e: CancellationException) {
                    Timber.d(e)
                }
            }
        }
    }
}
