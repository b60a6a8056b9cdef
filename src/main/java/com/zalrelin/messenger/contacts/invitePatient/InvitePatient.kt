/*
 * Prepares and sends a secure-message invite to a patient contact. The contact is either passed in
 * as a saved entity or built fresh from the phone and email arguments. The invite state (entity,
 * message, sender and recipient endpoints) lives in InvitePatientViewModel.inviteState. It is
 * seeded once in onViewCreated, and each change is pushed into the Controller, which rebuilds the
 * list. The send item either invites a saved entity at once or first creates the contact, and
 * checkEndpoints blocks any send until both sender and recipient have an addressable value.
 */
package com.zalrelin.messenger.contacts.invitePatient

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.EndpointStore
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.MessengerApplication.getInstance as application
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.communication.network.responses.Organization
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import com.zalrelin.messenger.contacts.ContactPickerViewModel
import com.zalrelin.messenger.contacts.edit.Controller as EditController
import com.zalrelin.messenger.contacts.edit.CreateNewOrEdit
import com.zalrelin.messenger.contacts.edit.Frame
import com.zalrelin.messenger.contacts.invitePatient.Controller.InviteData
import com.zalrelin.messenger.contacts.invitePatient.InvitePatientViewModel.State
import com.zalrelin.messenger.conversation.SimpleEntity
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.SendSecureMessageInviteInput
import com.zalrelin.messenger.domain.interactor.CreateEntity
import com.zalrelin.messenger.domain.interactor.SendSecureMessageInvite
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.DividerItemDecoration
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.dismissible
import com.zalrelin.messenger.utils.hideKeyboard
import com.zalrelin.messenger.utils.observeChanges
import com.zalrelin.messenger.utils.toRealmList
import com.zalrelin.messenger.utils.toast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InvitePatient : Hilt_InvitePatient() {

  /**
   * Any non-APP channel passes the filter, so an SMS or EMAIL endpoint can be a recipient while an
   * APP endpoint never is.
   */
  companion object {
    // Picks the endpoint the invite is sent to
    val endpointFilter: (Endpoint) -> Boolean = { it.channelEnum != ChannelType.APP }
  }

  private val binding by viewBinding(FragmentSimpleListWithToolbarBinding::bind)

  @Inject
  lateinit var sendSecureMessageInvite: SendSecureMessageInvite

  @Inject lateinit var createEntity: CreateEntity

  private val viewModel: InvitePatientViewModel by createViewModelLazy(
    InvitePatientViewModel::class,
    FragmentViewModelStoreProvider(this),
    CreationExtrasProvider(null, this)
  ) { SavedStateViewModelFactory(application(), this) }

  /**
   * The picker view model is scoped to the parent fragment so picks made there reach this screen;
   * requireParentFragment throws if the fragment has no parent.
   */
  private val contactPickerViewModel by viewModels<ContactPickerViewModel>(ownerProducer = { requireParentFragment() })
  /**
   * Activity-scoped so the progress indicator is shared with other fragments of the same activity.
   */
  private val progressViewModel by activityViewModels<ProgressViewModel>()

  /**
   * A missing argument yields an empty string, which then flows into the default entity's
   * endpoints.
   */
  private val phone by lazy { getArgs().getString("phone", "") }
  private val email by lazy { getArgs().getString("email", "") }
  private val entity by
    lazy {
      // Without an "entity" argument, an unsaved PATIENT entity is built with one SMS and one
      // EMAIL endpoint. The shared counter is bumped twice: if it stood at 4, the ids become
      // "PHONE-5" and "Email-6".
      getArgs().getParcelable<SimpleEntity>("entity") ?: SimpleEntity(
        BaymaxUtils.createLocalId(),
        "",
        "",
        "",
        false,
        false,
        false,
        null,
        false,
        false,
        category = EntityCategory.PATIENT,
        endpoints = listOf(
          Endpoint(
            "PHONE-" + EditController.endpointIdCounter.incrementAndGet(),
            "SMS",
            BaymaxUtils.formatIfValidPhoneNumber(phone),
            "",
            ""
          ),
          Endpoint(
            "Email-" + EditController.endpointIdCounter.incrementAndGet(),
            "EMAIL",
            email,
            "",
            ""
          )
        ).toRealmList()
      )
    }
  private val organization: Organization by lazy { Session.getOrganization() }

  private val controller: Controller by
    lazy {
      Controller(
        resources,
        InviteCallbacks(this)
      )
    }

  /**
   * Marks the entity as invited in the view model, then shows a dialog that only its buttons can
   * close; dismissing it runs FinishIfAddedAction.
   */
  private val entityInvitedListener: (SimpleEntity) -> Unit = { invitedEntity ->
    viewModel.onEntityInvited(invitedEntity)
    MaterialDialog(requireContext()).show {
      customView(R.layout.invited_dialogue)
      dismissible(false)
      positiveButton(R.string.view_contact, click = OpenEntityAction(this@InvitePatient, this, invitedEntity))
      negativeButton(R.string.dismiss)
      onDismiss(FinishIfAddedAction(this@InvitePatient))
      lifecycleOwner(viewLifecycleOwner)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    FragmentSimpleListWithToolbarBinding.inflate(inflater, container, false).root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val toolbar = binding.toolbarInclude.toolbar as Toolbar
    setToolbarConfig(
      toolbar,
      ToolbarConfig(title = getString(if (entity.saved) R.string.empty else R.string.invite_patient))
    )
    toolbar.inflateMenu(R.menu.send)
    toolbar.setOnMenuItemClickListener(::handleMenuItem)
    viewModel.bindProgress(viewLifecycleOwner, progressViewModel, binding.progressBar)
    contactPickerViewModel.contactPicked.observe(
      viewLifecycleOwner,
      EventObserver { contact ->
        controller.mergeWith(contact)
      }
    )
    viewModel.error.observe(
      viewLifecycleOwner,
      EventObserver {
        it.toast(requireContext())
      }
    )
    // Only valid states reach the controller through this observer, while the two observeChanges
    // registrations below react to updates regardless of validity.
    viewModel.inviteState.observe(viewLifecycleOwner) { onInviteStateChanged(it) }
    viewModel.inviteState.observeChanges(viewLifecycleOwner, ::updateInviteData)
    viewModel.inviteState.observeChanges(viewLifecycleOwner, ::showNoEndpointDialog)

    // State is built only when the view model holds none yet, so a recreated view keeps the
    // recipient and entity already chosen.
    if (viewModel.inviteState.value == null) {
      val entity = entity
      val organization: Organization = organization
      val providerOrganization = organization as? ProviderOrganization

      // The sender is the first app endpoint, looked up in the primary list before the secondary one
      val appFrom = EndpointStore.current().primaryEndpoints().find { it.channelEnum == ChannelType.APP }
        ?: EndpointStore.current().secondaryEndpoints().find { it.channelEnum == ChannelType.APP }

      // Only a saved entity gets a preselected recipient, its first non-APP endpoint; a new
      // contact starts with none.
      val to = if (entity.saved) entity.endpoints.find(endpointFilter) else null
      // A provider organization supplies its own message; any other organization gets the string
      // resource filled with its name. The !! requires that message to be non-null.
      val inviteMessage = if (providerOrganization != null) {
        providerOrganization.patientInviteMessage
      } else {
        getString(
          R.string.invite_message_content,
          Session.getOrganization().name
        )
      }
      val inviteData = InviteData(
        entity,
        inviteMessage = inviteMessage!!,
        from = appFrom,
        to = to
      )
      viewModel.inviteState.value = State(inviteData, true)
    }
    binding.recyclerView.setController(controller)
    binding.recyclerView.addItemDecoration(
      DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        .apply {
          ContextCompat.getDrawable(
            requireContext(),
            R.drawable.simple_list_divider
          )?.let { setDrawable(it) }
        }
    )
    // If the view model already holds an invited entity, the invited dialog is shown again for it.
    viewModel.entity?.also { entityInvitedListener(it) }
  }

  private fun handleMenuItem(menuItem: MenuItem): Boolean {
    return when (menuItem.itemId) {
      R.id.send -> {
        val entity = entity
        if (entity.saved) {
          // With no state yet, the click is reported as unhandled.
          val inviteData = viewModel.inviteState.value?.inviteData ?: return false
          sendInvite(inviteData, EntityAction(this, entity))
        } else {
          validateAndInvite()
        }
        true
      }

      else -> false
    }
  }

  private fun onInviteStateChanged(state: State) {
    if (state.isValid) {
      controller.inviteData = state.inviteData
      controller.requestModelBuild()
    }
  }

  private fun updateInviteData(inviteState: State) {
    controller.inviteData = inviteState.inviteData
    controller.requestModelBuild()
  }

  /**
   * Without an APP endpoint to send from, no invite can pass checkEndpoints, so the user is told
   * to contact an admin.
   */
  private fun showNoEndpointDialog(state: State) {
    if (state.inviteData.from == null) {
      MaterialDialog(requireContext()).show {
        dismissible(false)
        message(text = getString(R.string.no_app_endpoint_contact_admin))
        positiveButton(R.string.okay)
        onDismiss(DismissAction(this@InvitePatient))
        lifecycleOwner(viewLifecycleOwner)
      }
    }
  }

  /**
   * Nothing is sent unless checkEndpoints passes; the empty-string fallbacks below therefore never
   * reach the request. Each call gets a fresh clientMutationId, and the session must have an
   * entity id, otherwise the !! throws.
   */
  private fun sendInvite(inviteData: InviteData, onCompleted: () -> Unit) {
    if (checkEndpoints(inviteData)) {
      viewModel.sendSecureMessageInvite(
        SendSecureMessageInviteInput(
          message = Optional.presentIfNotNull(inviteData.inviteMessage),
          from = inviteData.from?.addressableValue ?: "",
          userId = Session.getEntityId()!!,
          to = inviteData.to?.addressableValue ?: "",
          clientMutationId = Optional.presentIfNotNull(BaymaxUtils.generatePrefixedId())
        ),
        sendSecureMessageInvite
      )
      // onCompleted runs when newThread changes after the request.
      viewModel.newThread.observeChanges(viewLifecycleOwner) { onCompleted() }
    }
  }

  /**
   * Example: with from "abc" and to null, the recipient is empty, so the bottom sheet offers to
   * edit the contact and the method returns false.
   */
  private fun checkEndpoints(inviteData: InviteData): Boolean {
    val to = inviteData.to?.addressableValue.orEmpty()
    val from = inviteData.from?.addressableValue.orEmpty()
    if (from.isEmpty() || to.isEmpty()) {
      MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
        title(R.string.edit_contact)
        message(R.string.invite_message_no_endpoint)
        positiveButton(R.string.edit_contact) { startEditActivity(inviteData.entity) }
        negativeButton(R.string.cancel)
        lifecycleOwner(viewLifecycleOwner)
      }
      return false
    }
    return true
  }

  /**
   * A new contact must be created before it can be invited. The observer on contactUpdated is
   * registered before createEntity starts, so the result reaches EntitySelectedHandler with the
   * current invite data.
   */
  private fun validateAndInvite() {
    binding.recyclerView.hideKeyboard()
    val inviteData = viewModel.inviteState.value?.inviteData ?: return
    val entity = inviteData.entity ?: return
    // At least one endpoint has to carry a value before the contact can be created
    if (entity.endpoints.none { it.displayValue.isNotEmpty() }) {
      MaterialDialog(requireContext()).show {
        message(R.string.empty_contact_information)
        positiveButton(R.string.okay)
        lifecycleOwner(viewLifecycleOwner)
      }
      return
    }
    viewModel.contactUpdated.observeChanges(viewLifecycleOwner, EventObserver(EntitySelectedHandler(inviteData, this)))
    viewModel.createEntity("", createEntity)
  }

  /**
   * Opens FrameActivity hosting Frame with CreateNewOrEdit for this entity. Request code 300 ties
   * the returned result to the branch in onActivityResult.
   */
  private fun startEditActivity(entity: SimpleEntity?) {
    val context = requireContext()
    val intent = Intent()
    val bundle = Bundle()
    bundle.putParcelable("entity", entity)
    bundle.putBoolean("requestPick", true)
    intent.setClass(context, FrameActivity::class.java)
    intent.putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
    intent.putExtra("fragment_class", Frame::class.java.name)
    bundle.putString("frame_class", CreateNewOrEdit::class.java.name)
    intent.putExtras(bundle)
    startActivityForResult(intent, 300)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // A cancelled edit or a result without data leaves the invite state untouched.
    if (resultCode != RESULT_OK || data == null) {
      return
    }
    when (requestCode) {
      300 -> {
        val entity = data.getParcelableExtra<SimpleEntity>("entity") ?: return
        val inviteData = viewModel.inviteState.value?.inviteData
        // Keep the previously chosen recipient if the edited contact still has it
        controller.inviteData = controller.inviteData.copy(
          entity = entity,
          to = entity.endpoints.find { it.calculateKey() == inviteData?.to?.calculateKey() }
            ?: entity.endpoints.find(endpointFilter)
        ).also { checkEndpoints(it) }
        controller.requestModelBuild()
        // The controller's data is written back to the view model so it survives view recreation.
        // The previous validity flag is kept, defaulting to true when there was no state.
        viewModel.inviteState.value = State(controller.inviteData, viewModel.inviteState.value?.isValid ?: true)
      }
    }
  }
}
