/*
 * Collects recipients for a video call or a secure invite, then either starts the call or sends
 * the invite or creates a thread. Typed text goes through a debouncer into destination-suggestion
 * queries, and the results fill the list controller. Picked suggestions, contacts from the picker
 * and typed values become chips held in the activity-scoped ViewModel. The chips LiveData redraws
 * the chip row and decides which action button and title show, while the selected outbound
 * endpoint drives the From label and its bottom-sheet picker. Call and thread results arrive as
 * events that start new activity stacks, and every observer is tied to viewLifecycleOwner.
 */
package com.zalrelin.messenger.inbox.fabVideoCall

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.text.toSpannable
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.customListAdapter
import com.apollographql.apollo3.api.Optional
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.zalrelin.messenger.EndpointUtils
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.communication.network.requests.CreateCallInput
import com.zalrelin.messenger.communication.network.responses.CreateCallPayload
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.communication.network.responses.NetworkType
import com.zalrelin.messenger.communication.network.responses.toEndpoint
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.provider.ConversationActivity
import com.zalrelin.messenger.conversation.fromDetail as toSimpleEntityFromDetail
import app.binding.ChipTextBinding
import app.binding.StartVideoCallBinding as FragmentStartVideoCallBinding
import app.binding.ItemLabelBinding
import com.zalrelin.messenger.domain.apollo.DestinationSuggestionsQuery
import com.zalrelin.messenger.domain.apollo.fragment.Thread
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.apollo.type.CreateContactValueInput
import com.zalrelin.messenger.domain.apollo.type.CreateThreadInput
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.SendSecureMessageInviteInput
import com.zalrelin.messenger.domain.interactor.CreateThreadInteractor
import com.zalrelin.messenger.domain.interactor.DestinationSuggestionsUseCase
import com.zalrelin.messenger.domain.interactor.SendSecureMessageInviteUseCase
import com.zalrelin.messenger.inbox.fabVideoCall.ViewModel.Chip as Chip2
import com.zalrelin.messenger.inbox.fabVideoCall.ViewModel.DestinationSuggestionsResponse
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import com.zalrelin.messenger.utils.DataBindingViewHolder
import com.zalrelin.messenger.utils.DataChangeObserver
import com.zalrelin.messenger.utils.TextUtils2
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.ItemBindingAdapter
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.utils.SimpleTextWatcher
import com.zalrelin.messenger.utils.debounce
import com.zalrelin.messenger.utils.isDestinationContact
import com.zalrelin.messenger.utils.ContactUtils.looksLikePhoneNumber as isPhoneNumber
import com.zalrelin.messenger.utils.AccessibilityUtils
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import com.zalrelin.messenger.utils.syncChildViews
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.UUID
import javax.inject.Inject

/**
 * Hilt fills the lateinit use cases by field injection, so reading them before the fragment is
 * attached throws UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class StartVideoCall : Hilt_StartVideoCall() {

  /**
   * Never called here directly; it is handed to the ViewModel with each debounced query in
   * runDestinationQuery.
   */
  @Inject lateinit var destinationSuggestions: DestinationSuggestionsUseCase
  /**
   * Passed to viewModel.sendSecureMessageInvite when the invite is addressed to existing
   * endpoints.
   */
  @Inject lateinit var sendSecureMessageInvite: SendSecureMessageInviteUseCase
  /**
   * Passed to viewModel.createThread when custom value chips need a new secure thread.
   */
  @Inject lateinit var createThread: CreateThreadInteractor

  /**
   * The delegate is given bindView, which re-binds the root created in onCreateView and throws
   * through its !! if the view is not a data-binding layout.
   */
  val binding: FragmentStartVideoCallBinding by viewBinding(::bindView)

  /**
   * Handles the contact picker result. Request code 100 is the one passed in launchContactPicker.
   */
  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // A cancelled picker, another request code or a missing Intent is ignored, and the chips stay
    // unchanged.
    if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {
      val recipientEntity = data.getParcelableExtra<SimpleEntity>("entity")
      val routeEndpoint = data.getParcelableExtra<Endpoint>("endpoint")

      // Both extras must parse. The picked entity and endpoint are not added here but handed to a
      // RunOnResumeObserver on the view lifecycle.
      if (recipientEntity != null && routeEndpoint != null) {
        viewLifecycleOwner.lifecycle.addObserver(
          RunOnResumeObserver(this, 0L, false, this, recipientEntity, routeEndpoint)
        )
      }
    }
  }

  /**
   * Inflates without attaching to the container; the binding property later binds this same root.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return FragmentStartVideoCallBinding.inflate(inflater, container, false).root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val toolbar = binding.participantsView.toolbar

    setToolbar(toolbar, ToolbarConfig(title = getString(R.string.start_video_call)))
    viewModel.bindProgress(viewLifecycleOwner, progressModel, binding.progressBar)

    // Touches anywhere on the chip row are forwarded to the text field, but only while that field
    // is visible.
    binding.chipLayout.setOnTouchListener(::handleFieldTouch)
    // Backspace on an empty field removes the last chip, see handleFieldKey.
    binding.input.setOnKeyListener(::handleFieldKey)
    binding.input.addTextChangedListener(object : SimpleTextWatcher() {
      override fun afterTextChanged(s: Editable?) {
        super.afterTextChanged(s)
        // Every edit, including clearing the field, is sent to the debounced listener; a null
        // Editable becomes an empty query.
        dispatchQuery(s?.toString().orEmpty())
      }
    })

    val labelView = binding.label
    labelView.setText(labelView.resources.getText(R.string.start_video_call_description).toSpannable())
    AccessibilityUtils.markAsHeading(labelView)

    // The emitted value decides whether the From selector row is shown.
    viewModel.availableSecureOutboundEndpoints.observe(viewLifecycleOwner, ::updateFromVisibility)

    binding.hint.setOnClickListener(::showEndpointPicker)

    // For provider sessions, the screen is blocked by progress while the code waits for APP-type
    // endpoints. If there are none, the admin dialog is launched only when the view still exists,
    // because the wait can outlive the view.
    viewModel.launchWithFullScreenProgress(viewLifecycleOwner, progressModel) {
      if (Session.isProvider()) {
        val hasSecureEndpoints = EndpointUtils.awaitHaveEndpointsOfType(ChannelType.APP)
        if (!hasSecureEndpoints && this@StartVideoCall.view != null) {
          viewLifecycleOwner.lifecycleScope.launch(block = ShowContactAdminDialog(this@StartVideoCall))
        }
      }
    }

    // Each newly selected outbound endpoint updates the From label text.
    viewModel.selectedOutboundEndpoint.observe(viewLifecycleOwner, ::updateFromLabel)

    binding.avatar.setOnClickListener(::launchContactPicker)
    viewModel.chips.observe(viewLifecycleOwner, ::updateChipsUi)
    binding.primaryButton.setOnClickListener(::sendInviteClicked)
    // A thread created by the invite flow opens its entity detail screen through
    // openCreatedThread.
    viewModel.thread.observe(viewLifecycleOwner, EventObserver(::openCreatedThread))

    // The secondary button starts a call. updateChipsUi decides which of the two buttons is
    // visible.
    binding.secondaryButton.setOnClickListener(::startVideoCall)
    viewModel.videoCallRes.observe(viewLifecycleOwner, EventObserver(::openCallAndThread))

    val manager = LinearLayoutManager(context)
    binding.list.layoutManager = manager
    binding.list.setController(controller)
    binding.list.addItemDecoration(
      DividerItemDecoration(context, RecyclerView.VERTICAL).apply {
        // The !! throws if the divider drawable cannot be resolved.
        setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)!!)
      }
    )
    binding.list.setController(controller)

    viewModel.queryResult.observe(viewLifecycleOwner, ::applyQueryResult)

    // Hides the results card when the adapter is empty. After any change that leaves rows, it
    // scrolls back to the first row, posted to the list so it runs after the change has been
    // handled.
    val listener = object : DataChangeObserver() {
      private fun scrollToTop(manager: LinearLayoutManager) {
        manager.scrollToPositionWithOffset(0, 0)
      }

      override fun onChanged() {
        val size = controller.adapter.itemCount
        binding.card.setVisibilityIfChanged(if (size > 0) View.VISIBLE else View.GONE)
        if (size > 0) {
          binding.list.post { scrollToTop(manager) }
        }
      }
    }
    // The controller lives on the fragment and outlives each view. Registering the observer on
    // create and removing it on destroy keeps an old view's listener from staying attached. The
    // lifecycle registry replays onCreate to an observer added late.
    viewLifecycleOwner.lifecycle.addObserver(object : BaseLifecycleObserver() {
      override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        controller.adapter.registerAdapterDataObserver(listener)
      }

      override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        controller.adapter.unregisterAdapterDataObserver(listener)
      }
    })
  }

  /**
   * Reads the LiveData's current value. For example, two endpoints show the selector, while one or
   * none hide it.
   */
  private fun updateFromVisibility(endpoints: Sequence<Endpoint>?) {
    val availableEndpoints = viewModel.availableSecureOutboundEndpoints.value?.toList()
    val requiresFromSelector = (availableEndpoints?.size ?: 0) > 1

    binding.actionsLayout.setVisibilityIfChanged(
      if (requiresFromSelector) View.VISIBLE else View.GONE
    )
  }

  /**
   * Uses the application and this fragment as the saved-state owner for the ViewModel.
   */
  private fun createViewModelFactory(): ViewModelProvider.Factory =
    SavedStateViewModelFactory(MessengerApplication.getInstance(), this)

  /**
   * Scoped to the activity, so chips, the selected endpoint and query results survive view
   * recreation of this fragment.
   */
  private val viewModel: ViewModel by activityViewModels { createViewModelFactory() }
  private val progressModel: ProgressViewModel by activityViewModels()

  /**
   * Lazy because createController needs requireContext, which is only valid once the fragment is
   * attached.
   */
  internal val controller: Controller by lazy { createController() }
  /**
   * Caches the debounced function together with the view lifecycle owner whose scope it runs in.
   */
  private var queryDebouncer: Pair<LifecycleOwner, (String) -> Unit>? = null
  val queryListener: (String) -> Unit
    get() {
      val owner = viewLifecycleOwner
      // The cache is reused only for the same view lifecycle. After the view is recreated, a new
      // debouncer is built on the new lifecycleScope, because the old scope belongs to a destroyed
      // view.
      queryDebouncer?.let { if (it.first === owner) return it.second }
      return createQueryDebouncer().also { queryDebouncer = owner to it }
    }

  /**
   * Sets the title and a close action that removes both the view and the model. It also runs when
   * an existing view is rebound, so the listeners are replaced each time.
   */
  private fun createChipView(chipBinding: ChipTextBinding, chipModel: Chip2): Chip {
    val chip = chipBinding.root as Chip
    chipBinding.setText(chipModel.getTitle())
    chip.setOnCloseIconClickListener { removeChipView(chip, chipModel) }
    chip.setOnCheckedChangeListener(::onChipCheckedChanged)
    return chip
  }

  /**
   * The view is removed at once, before the chips LiveData changes and triggers a new sync of the
   * row.
   */
  private fun removeChipView(chip: Chip, chipModel: Chip2) {
    val group = binding.chipLayout
    group.removeView(chip)
    viewModel.removeChip(chipModel)
  }

  private fun onChipCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
  }

  private fun bindView(view: View): FragmentStartVideoCallBinding {
    return DataBindingUtil.bind<FragmentStartVideoCallBinding>(view)!!
  }

  /**
   * The controller filters duplicate suggestions and reports picks to a SuggestionListener that
   * holds this fragment.
   */
  private fun createController(): Controller {
    val context = requireContext()
    val destinationListener = SuggestionListener(this)
    return Controller(context, CreateThreadMethod.SECURE, destinationListener).apply { setFilterDuplicates(true) }
  }

  /**
   * The view lifecycle owner is captured here. It must therefore be called after onCreateView,
   * which happens from the text watcher.
   */
  private fun createQueryDebouncer(): (String) -> Unit {
    val viewLifecycleOwner = viewLifecycleOwner
    // Each call builds a new debouncer, which is why queryListener caches one per view lifecycle.
    return debounce<String>(coroutineScope = viewLifecycleOwner.lifecycleScope) { query ->
      runDestinationQuery(query)
    }
  }

  /**
   * Stores the new query with loading set before fetching, so the list redraws in its loading
   * state. The ViewModel's result later replaces the whole response in applyQueryResult.
   */
  private fun runDestinationQuery(query: String) {
    controller.destinationSuggestionsResponse = controller.destinationSuggestionsResponse.copy(
      query = query, loading = true
    )
    controller.requestModelBuild()
    viewModel.fetchDestinationSuggestions(query, CreateThreadMethod.VIDEO, destinationSuggestions)
  }

  /**
   * Does nothing when there are no endpoints, no selection, or the selection has no key. The
   * selected endpoint is moved to the top; for example, A, B, C with B selected shows B, A, C.
   */
  private fun showEndpointPicker(view: View) {
    val availableEndpoints =
      viewModel.availableSecureOutboundEndpoints.value?.toMutableList() ?: return

    val fromEndpoint = viewModel.selectedOutboundEndpoint.value ?: return
    val selectedKey = fromEndpoint.calculateKey() ?: return

    val selectedEndpoint = availableEndpoints.firstOrNull { it.calculateKey() == selectedKey }

    if (selectedEndpoint != null) {
      availableEndpoints.remove(selectedEndpoint)
      availableEndpoints.add(0, selectedEndpoint)
    }

    MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
      title(R.string.from_)
      customListAdapter(
        ItemBindingAdapter(R.layout.item_text_with_label_icon, availableEndpoints) { endpoint: Endpoint, holder: DataBindingViewHolder ->
          bindEndpointItem(this, selectedKey, endpoint, holder)
        }
      )
      // Binds the sheet to the view lifecycle so it is dismissed together with the view.
      lifecycleOwner(viewLifecycleOwner)
    }
  }

  /**
   * Marks the check icon as selected only for the row whose key equals the current selection.
   * Tapping a row selects that endpoint and closes the sheet.
   */
  private fun bindEndpointItem(
    sheet: MaterialDialog,
    selectedKey: String,
    endpoint: Endpoint,
    holder: DataBindingViewHolder
  ) {
    // Data binding variable ids for the label and the value
    holder.viewDataBinding.setVariable(67, endpoint.label)
    holder.viewDataBinding.setVariable(111, endpoint.displayValue)
    // If the row is not an ItemLabelBinding layout, the variables stay set but the icon and the
    // click are not wired.
    val itemBinding = DataBindingUtil.bind<ItemLabelBinding>(holder.itemView) ?: return

    itemBinding.iconView.setImageResource(R.drawable.check)
    itemBinding.iconView.isSelected = endpoint.calculateKey() == selectedKey
    itemBinding.root.setOnClickListener { selectEndpoint(endpoint, sheet) }
  }

  /**
   * Writing the LiveData triggers updateFromLabel through the observer set in onViewCreated.
   */
  private fun selectEndpoint(endpoint: Endpoint, sheet: MaterialDialog) {
    viewModel.selectedOutboundEndpoint.value = endpoint
    sheet.dismiss()
  }

  private fun updateFromLabel(endpoint: Endpoint?) {
    if (endpoint == null) {
      return
    }
    // When the label is empty, the display value is shown instead.
    binding.hint.text = endpoint.label.ifEmpty { endpoint.displayValue }
  }

  /**
   * Only VIDEO-capable contacts are offered; the result returns to onActivityResult under request
   * code 100.
   */
  private fun launchContactPicker(view: View) {

    startActivityForResult(
      NavigationIntents.createContactsPickerIntent(
        requireContext(),
        filters = listOf(ChannelType.VIDEO)
      ),
      100,
      Bundle.EMPTY
    )
  }

  /**
   * The text field hides as soon as one chip exists. The first chip's isSecure picks the mode, and
   * with no chips isEmpty yields true, so the call button and the call title show. For example, a
   * non-secure first chip shows the invite button and the send-invite title.
   */
  private fun updateChipsUi(list: List<Chip2>) {
    binding.input.setVisibilityIfChanged(if (list.size >= 1) View.GONE else View.VISIBLE)
    val showsSecureChips = list.firstOrNull()?.isSecure() ?: list.isEmpty()
    binding.primaryButton.setVisibilityIfChanged(if (!showsSecureChips) View.VISIBLE else View.GONE)
    binding.secondaryButton.setVisibilityIfChanged(if (!showsSecureChips) View.GONE else View.VISIBLE)
    binding.participantsView.toolbar.setTitle(if (showsSecureChips) getString(R.string.start_video_call) else getString(R.string.send_invite))
    // Chip views are matched to models by getKey. inflateChipView creates views for new models and
    // bindChipView refreshes the views it reuses.
    binding.chipLayout.syncChildViews(list, Chip2::getKey, ::inflateChipView) { chip, view ->
      bindChipView(chip, view)
    }
  }

  /**
   * The chip's theme follows its secure flag, so secure and non-secure chips are styled
   * differently.
   */
  private fun inflateChipView(chipModel: Chip2): View {
    val inflater = createThemedInflater(chipModel.isSecure())
    val itemBinding = DataBindingUtil.inflate<ChipTextBinding>(
      inflater, R.layout.to_contact_chip, binding.chipLayout, false
    )
    val chipView = createChipView(itemBinding, chipModel)
    return chipView.rootView
  }

  private fun bindChipView(chipModel: Chip2, chipView: View) {
    val chipBinding = DataBindingUtil.bind<ChipTextBinding>(chipView) ?: return
    createChipView(chipBinding, chipModel)
  }

  /**
   * Uses a precedence: any CustomChip creates a thread for the custom chips only; otherwise
   * EndpointChips are used, and failing those, suggestion chips. For example, one CustomChip plus
   * two EndpointChips creates only the thread. Without a From endpoint or a chips value, a dialog
   * is shown instead.
   */
  private fun sendInviteClicked(v: View) {
    val fromEndpoint = viewModel.selectedOutboundEndpoint.value?.addressableValue
    val chips = viewModel.chips.value
    if (fromEndpoint != null && chips != null) {

      val allDestinationChips = chips.filterIsInstance<Chip2.CustomChip>()
      val nativeDestinationChips = chips.filterIsInstance<Chip2.DestinationSuggestionChip>()
      val endpointChips = chips.filterIsInstance<Chip2.EndpointChip>()
      if (allDestinationChips.isNotEmpty()) {
        createThreadForChips(fromEndpoint, allDestinationChips)
      } else {
        val finalEndpoints: ArrayList<Endpoint>
        if (endpointChips.isNotEmpty()) {
          finalEndpoints = ArrayList(endpointChips.size)
          for (chip in endpointChips) {
            finalEndpoints.add(chip.getEndpoint())
          }
        } else {
          finalEndpoints = ArrayList(nativeDestinationChips.size)
          for (chip in nativeDestinationChips) {
            val destination = chip.getDestination()
            val contactEndpoint = destination.destinationEndpoint.endpoint
            val endpoint = contactEndpoint.toEndpoint()
            finalEndpoints.add(endpoint)
          }
        }
        // Only the first endpoint in the list becomes the invite target.
        sendSecureInvite(fromEndpoint, finalEndpoints)
      }
    } else {
      val context = requireContext()
      val dialog = MaterialDialog(context)
      dialog.message(R.string.provide_to_from_field)
      dialog.positiveButton(R.string.okay)
      dialog.lifecycleOwner(viewLifecycleOwner)
      dialog.show()
    }
  }

  /**
   * Confirms with a snackbar. When the thread has a primary entity, it starts a stack of
   * ConversationActivity's parents followed by that entity's detail screen.
   */
  private fun openCreatedThread(thread: Thread) {
    Snackbar.make(binding.root, R.string.invite_sent_successfully, Snackbar.LENGTH_SHORT)
      .show()
    val primaryEntity = thread.primaryEntity?.entityDetail
    if (primaryEntity != null) {
      val builder = TaskStackBuilder.create(requireContext())
      builder.addParentStack(ConversationActivity::class.java)
      val context = context
      val navEntity = primaryEntity.toSimpleEntityFromDetail()
      val entityIntent = IntentFactory.entityDetailIntent(context, navEntity, showMessage = false, showBack = false, modal = false)
      builder.addNextIntent(entityIntent)
      builder.startActivities()
    }
  }

  /**
   * Follows the same precedence as sending an invite, but CustomChips are ignored. Only the first
   * resolved endpoint is called; for example, three EndpointChips place a call to the first one.
   */
  private fun startVideoCall(view: View) {
    val chips = viewModel.chips.value ?: return
    val endpointChips = chips.filterIsInstance<Chip2.EndpointChip>()
    val nativeDestinationChips = chips.filterIsInstance<Chip2.DestinationSuggestionChip>()
    val endpoints = ArrayList<Endpoint>()
    if (endpointChips.isNotEmpty()) {
      for (chip in endpointChips) {
        endpoints.add(chip.getEndpoint())
      }
    } else {
      for (chip in nativeDestinationChips) {
        val destination = chip.getDestination()
        val contactEndpoint = destination.destinationEndpoint.endpoint
        val endpoint = contactEndpoint.toEndpoint()
        endpoints.add(endpoint)
      }
    }

    val endpoint = endpoints.firstOrNull()
    if (endpoint != null) {
      // The call's network type is derived from the device type code.
      val networkTypeCode = MessengerApplication.getDeviceTypeCode()
      val createCall = CreateCallInput(
        uuid = UUID.randomUUID().toString(),
        organizationID = Session.getOrganizationId(),
        recipientCallEndpointIDs = listOf(endpoint.addressableValue),
        networkType = NetworkType.from(networkTypeCode),
        originatingThreadID = null,
      )
      viewModel.videoCall(createCall)
    } else {
      val context = requireContext()
      val dialog = MaterialDialog(context)
      dialog.message(R.string.provide_to_from_field)
      dialog.positiveButton(R.string.okay)
      dialog.lifecycleOwner(viewLifecycleOwner)
      dialog.show()
    }
  }

  /**
   * Adds the thread first and the call second, so the call activity starts on top with the thread
   * beneath it.
   */
  private fun openCallAndThread(createVideoCall: CreateCallPayload.CreateCallResponse) {
    val context = requireContext()
    val callActivityIntent = IntentFactory.videoCallIntent(context, createVideoCall.call)
    val callThread = createVideoCall.thread

    val threadIntent = IntentFactory.newThreadIntent(requireContext(), callThread.title, Session.getOrganizationId(), callThread.id, animate = false)

    with(TaskStackBuilder.create(context)) {
      addNextIntentWithParentStack(threadIntent)
      addNextIntentWithParentStack(callActivityIntent)
      startActivities()
    }
  }

  /**
   * Replaces the loading response set in runDestinationQuery with the fetched result and rebuilds
   * the list.
   */
  private fun applyQueryResult(queryResult: DestinationSuggestionsResponse) {
    controller.destinationSuggestionsResponse = queryResult
    controller.requestModelBuild()
  }

  /**
   * Returns false while the field is hidden, so the chip row handles the touch itself.
   */
  private fun handleFieldTouch(view: View, event: MotionEvent): Boolean {
    return if (binding.input.visibility == View.VISIBLE) {
      binding.input.onTouchEvent(event)
    } else {
      false
    }
  }

  /**
   * Reacts only to key-up of DEL. An empty field removes the last chip, and every DEL key-up is
   * consumed whether or not the text is empty; other keys pass through.
   */
  private fun handleFieldKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
    return if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DEL) {
      if (binding.input.text.isEmpty()) {
        viewModel.removeLastChip()
      }

      true
    } else {
      false
    }
  }

  /**
   * Email is checked before phone, so a value matching both is typed EMAIL. Anything else falls
   * back to UNKNOWN__.
   */
  private fun contactTypeOf(value: String): ContactType {
    if (TextUtils2.isValidEmail(value)) {
      return ContactType.EMAIL
    }

    if (isPhoneNumber(value)) {
      return ContactType.PHONE
    }

    return ContactType.UNKNOWN__
  }

  /**
   * Goes through queryListener, so queries share the current view's debouncer.
   */
  internal fun dispatchQuery(query: String) {
    queryListener.invoke(query)
  }

  /**
   * Each send gets a fresh UUID, and only the first endpoint's addressable value is used.
   */
  private fun sendSecureInvite(fromEndpoint: String, endpoints: List<Endpoint>) {
    viewModel.sendSecureMessageInvite(
      SendSecureMessageInviteInput(
        fromEndpointAddressableValue = fromEndpoint,
        toExistingEndpointAddressableValue = endpoints.first().addressableValue,
        organizationID = Session.getOrganizationId(),
        uuid = Optional.present(UUID.randomUUID().toString())
      ), sendSecureMessageInvite
    )
  }

  /**
   * The From endpoint is also used as the thread subject. Each chip's destination is typed by
   * contactTypeOf, and its category is left absent when null.
   */
  private fun createThreadForChips(
    fromEndpoint: String,
    allDestinationChips: List<Chip2.CustomChip>
  ) {
    val createThreadInput = CreateThreadInput(
      subject = Optional.present(fromEndpoint),
      method = Optional.present(CreateThreadMethod.SECURE),
      organizationID = Session.getOrganizationId(),
      toNewContactValues = Optional.presentIfNotNull(allDestinationChips.map { chip ->
        CreateContactValueInput(
          type = contactTypeOf(chip.getDestination()),
          value = chip.getDestination(),
          category = Optional.presentIfNotNull(chip.getCategory())
        )
      }),
      uuid = Optional.present(UUID.randomUUID().toString())
    )
    viewModel.createThread(createThreadInput, createThread)
  }

  /**
   * Setting the LiveData clears the list through applyQueryResult.
   */
  internal fun resetQueryResult() {
    viewModel.queryResult.value = DestinationSuggestionsResponse(
      query = "",
      loading = false,
      data = DestinationSuggestionsQuery.Data(emptyList())
    )
  }

  /**
   * Wraps the context in the secure or the non-secure theme before inflating.
   */
  private fun createThemedInflater(isSecure: Boolean): LayoutInflater {
    val themeRes = if (isSecure) R.style.AppThemeLightning_WhiteWindow else R.style.AppThemeLightning_NonSecure_New
    val themedContext = ContextThemeWrapper(requireContext(), themeRes)
    val inflater = LayoutInflater.from(themedContext)
    return inflater
  }

  /**
   * The chip pairs the entity with the chosen endpoint and goes into the ViewModel, which then
   * re-renders the chip row.
   */
  internal fun addEntityChip(entity: SimpleEntity, endpoint: Endpoint, allowCallClick: Boolean = true) {
    val chip = Chip2.EndpointChip(entity, endpoint)
    viewModel.addChip(chip)
  }

  internal fun addDestinationChip(query: String, destination: DestinationSuggestionsQuery.Destination) {
    viewModel.addChip(Chip2.DestinationSuggestionChip(query, destination))
  }

  /**
   * Values passing isDestinationContact get no category; all others are tagged PATIENT.
   */
  internal fun addValueChip(key: String, value: String) {
    if (value.isDestinationContact()) {
      viewModel.addChip(Chip2.CustomChip(key, value))
    } else {
      viewModel.addChip(Chip2.CustomChip(key, value, EntityCategory.PATIENT))
    }
  }
}
