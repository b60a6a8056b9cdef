/*
 * Shows a list-based form for creating a new contact, editing an existing one, or inviting a
 * patient, and saves it through injected interactors. The fragment arguments set the starting
 * entity and mode. The form state lives in a Controller that the recycler view renders, fed by the
 * parent-scoped view model's edited entity info and by picker, tag and date events. Saving checks
 * for an empty form, shows progress, and then asks the view model to update or create. The
 * contactUpdated event then either launches a secure invite or reloads the entity through the
 * activity-scoped detail view model before the screen returns, finishes or opens the new contact.
 */
package com.zalrelin.messenger.contacts.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding as bind
import com.zalrelin.messenger.contacts.ContactPicker
import com.zalrelin.messenger.contacts.ContactPickerViewModel
import com.zalrelin.messenger.contacts.list.ContactsList
import com.zalrelin.messenger.contacts.list.EntityPlacer
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.toSimpleEntity
import com.zalrelin.messenger.conversation.fromDetail as toSimpleEntity
import com.zalrelin.messenger.conversation.fromEntityQueryEntity as toSimpleEntity
import com.zalrelin.messenger.domain.apollo.ManagedCustomFieldsQuery
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.interactor.CreateEntityInteractor
import com.zalrelin.messenger.domain.interactor.EntityQueryInteractor
import com.zalrelin.messenger.domain.interactor.EntityTagsInteractor
import com.zalrelin.messenger.domain.interactor.FetchManagedCustomFields
import com.zalrelin.messenger.domain.interactor.SendSecureMessageInviteUseCase
import com.zalrelin.messenger.domain.interactor.UpdateEntityUseCase
import com.zalrelin.messenger.ui.NavMessageDialog
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.ui.fragments.DatePickerViewModel
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.EventBus
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.FragmentEventObserver
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import com.zalrelin.messenger.utils.hideKeyboard as hide
import com.zalrelin.messenger.utils.observeOnce
import com.zalrelin.messenger.utils.hideKeyboard as prepareView
import com.zalrelin.messenger.utils.realmListOf
import com.zalrelin.messenger.utils.showError
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Fragment that wires the form controller to several view models with different owners: this
 * activity, the parent fragment, and its own lifecycle.
 */
@AndroidEntryPoint
class CreateNewOrEdit : Hilt_CreateNewOrEdit() {
    /**
     * Binds the already inflated root view, and the !! turns a null binding into an exception.
     */
    private val binding by bind { DataBindingUtil.bind<FragmentSimpleListWithToolbarBinding>(it)!! }

    /**
     * Passed to the detail view model both for the first load when editing and for the reload
     * after a save.
     */
    @Inject
    lateinit var getEntity: EntityQueryInteractor

    /**
     * Used only when the starting entity is not marked saved.
     */
    @Inject
    lateinit var createEntity: CreateEntityInteractor

    /**
     * Used only when the starting entity is marked saved.
     */
    @Inject
    lateinit var updateEntity: UpdateEntityUseCase

    @Inject
    lateinit var sendSecureMessageInvite: SendSecureMessageInviteUseCase

    /**
     * Source of the organization's full tag list, which seeds the tag picker through allTags.
     */
    @Inject
    lateinit var entityTags: EntityTagsInteractor

    /**
     * Fetched only for new contacts, to add the organization's managed custom fields to the form.
     */
    @Inject
    lateinit var managedCustomFields: FetchManagedCustomFields

    /**
     * When true, a successful save hands the entity back as the activity result instead of
     * navigating.
     */
    private val requestPick: Boolean by lazy {
        requireArguments().getBoolean("requestPick", false)
    }
    /**
     * Activity scoped, so the entity it loads and the selected outbound endpoint are shared with
     * other screens of the same activity.
     */
    internal val detailViewModel by activityViewModels<com.zalrelin.messenger.contacts.detail.ViewModel> {
        SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
    }
    private val stringsViewModel by activityViewModels<com.zalrelin.messenger.conversation.strings.ViewModel>()
    /**
     * Owned by the parent fragment, so the edited form survives this fragment's view being
     * recreated; requireParentFragment throws if there is no parent.
     */
    internal val viewModel by viewModels<ViewModel>(ownerProducer = { requireParentFragment() }) {
        SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
    }
    /**
     * Also scoped to the parent fragment, so picks made in the contact picker reach this form as
     * events.
     */
    private val contactPickerViewModel: ContactPickerViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    private val datePickerViewModel by viewModels<DatePickerViewModel>(
        ownerProducer = { requireParentFragment() },
    )

    private val progress by activityViewModels<ProgressViewModel>()
    private val navMessageViewModel by activityViewModels<NavMessageDialog.NavMessageDialogViewModel>()

    /**
     * Any missing or non-SimpleEntity argument gives a blank patient with a fresh local client id,
     * which the editing check then treats as new.
     */
    private val initialEntity by lazy {
        requireArguments().getParcelable<Parcelable>("entity") as? SimpleEntity ?: SimpleEntity(
            ContactUtils.newClientId(),
            "",
            "",
            "",
            false,
            false,
            false,
            null,
            false,
            false,
            categoryArg = EntityCategory.PATIENT,
            endpoints = realmListOf(),
        )
    }

    /**
     * New contacts are given an id from ContactUtils.newClientId(), so any id that is not local
     * means an existing entity is being edited.
     */
    private val editing by lazy {
        !ContactUtils.isLocalIdentifier(initialEntity.id)
    }

    /**
     * Chooses the invite title and menu, and after a save allows the secure invite path.
     */
    private val inviting by lazy { requireArguments().getBoolean("inviting") }

    /**
     * Created on first use, which needs a context and so must come after the fragment is attached.
     */
    private val controller: Controller by lazy {
        Controller(requireContext(), resources, EditFormCallbacks(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentSimpleListWithToolbarBinding.inflate(inflater, container, false).root

    override fun onStop() {
        super.onStop()
        binding.recyclerView.hide()
    }

    @Suppress("DEPRECATION", "MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbarInclude.toolbar as Toolbar
        setToolbar(
            toolbar,
            ToolbarConfig(
                when {
                    inviting -> R.string.invite_patient
                    editing -> R.string.edit_contact
                    else -> R.string.new_contact
                }.let(::getString),
            ),
        )
        toolbar.inflateMenu(
            if (inviting) {
                R.menu.invite
            } else {
                R.menu.save
            },
        )
        // Both the save and the invite items run the same save path; returning true consumes the
        // click.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.save, R.id.invite -> {
                    save()

                    true
                }

                else -> false
            }
        }

        navMessageViewModel.liveEvent.observe(
            viewLifecycleOwner,
            FragmentEventObserver(this) {
                // Only an OK result with request code -200 opens the picker; other dialog results
                // are ignored here.
                if (it.event == Activity.RESULT_OK && it.requestCode == -200) {
                    ContactPicker.showContactPicker(parentFragmentManager)
                }
            },
        )

        controller.inviting = inviting
        binding.recyclerView.setController(controller)

        // Updates whose applyChange flag is false leave the controller's current info untouched.
        viewModel.editedEntityInfo.observe(viewLifecycleOwner) {
            if (it.applyChange) {
                controller.entityInfo = it.info
                controller.requestModelBuild()
            }
        }

        viewModel.linkContacts.observe(
            viewLifecycleOwner,
            EventObserver {
                // If no info is loaded yet, the links are dropped but the models are still
                // rebuilt.
                controller.entityInfo?.addLinkedEntities(it)
                controller.requestModelBuild()
            },
        )

        stringsViewModel.stringsUpdate.observe(
            viewLifecycleOwner,
            EventObserver { update ->
                controller.updateTags(
                    inserted = update.addedStrings,
                    removed = update.removedStrings,
                )
            },
        )

        // Hides the progress that save showed, so a failed save returns control to the form.
        viewModel.error.observe(
            viewLifecycleOwner,
            EventObserver { exception ->
                progress.hideProgress()

                exception.showError(requireContext())
            },
        )

        // Fires after a create or update succeeds; the entity is queued for placement before
        // choosing what happens next.
        viewModel.contactUpdated.observe(
            viewLifecycleOwner,
            EventObserver { newEntity ->
                EntityPlacer.enqueuePlacement(entityId = newEntity.id)

                val appEndpoint = newEntity.endpoints.firstOrNull()?.endpoint?.addressableValue
                val registerEndpoint = detailViewModel.selectedAppOutboundEndpoint.value?.addressableValue

                // The invite runs only when all three are present. For example, if no outbound
                // endpoint is selected, the registerEndpoint value is null and the entity is
                // simply refreshed. The coroutine runs in the detail view model's scope, so it is
                // not tied to this view.
                if (inviting && registerEndpoint != null && appEndpoint != null) {
                    detailViewModel.viewModelScope.launch(
                        block = SendSecureInviteCoroutine(this, registerEndpoint, appEndpoint, newEntity),
                    )
                } else {
                    refreshEntity(newEntity)
                }
            },
        )

        detailViewModel.error.observe(
            viewLifecycleOwner,
            EventObserver { exception ->
                progress.hideProgress()

                exception.showError(requireContext())
            },
        )

        // Both the original and current selections start from the edited info's tags, or empty if
        // that info has not arrived yet.
        viewModel.allTags.observe(viewLifecycleOwner) { tags ->
            stringsViewModel.setStringsData(
                com.zalrelin.messenger.conversation.strings.ViewModel.StringsData(
                    originallySelectedStrings = viewModel.editedEntityInfo.value?.info?.tags.orEmpty(),
                    currentlySelectedStrings = viewModel.editedEntityInfo.value?.info?.tags.orEmpty(),
                    allStrings = tags.items.orEmpty(),
                ),
            )
        }
        // Results arrive through allTags above.
        viewModel.getAllTags(Session.getOrganizationId(), entityTags)

        contactPickerViewModel.contactPicked.observe(
            viewLifecycleOwner,
            EventObserver { contact ->
                controller.mergeWith(contact)
            },
        )

        datePickerViewModel.onDateSet.observe(
            viewLifecycleOwner,
            EventObserver { date ->
                controller.updateDateOfBirth(date.year, date.monthOfYear, date.dayOfMonth)
            },
        )

        detailViewModel.entity.observe(viewLifecycleOwner) {
            controller.allowEditCategory = it.allowEditCategory
        }

        // Fills the form from the first edited info value, such as state kept by the parent-scoped
        // view model across view recreation.
        viewModel.editedEntityInfo.observeOnce(viewLifecycleOwner) {
            controller.entityInfo = it.info
            controller.requestModelBuild()
        }

        // Runs only on a first open, when the view model holds no edited info yet.
        if (viewModel.editedEntityInfo.value == null) {
            // The original entity follows the detail view model's entity, and its first derived
            // info fills the form.
            viewModel.originalEntity = detailViewModel.entity.map { it!! }
            viewModel.originalEntityInfo.observeOnce(viewLifecycleOwner) {
                controller.entityInfo = it
                controller.requestModelBuild()
            }

            // Existing contacts are loaded remotely; new ones get a form built from the blank
            // entity right away.
            if (editing) {
                detailViewModel.getEntity(initialEntity.id, getEntity)
            } else {
                controller.entityInfo = initialEntity.buildContactForm()
                controller.requestModelBuild()

                viewModel.getFields(
                    id = Session.getOrganizationId(),
                    managedCustomFields = managedCustomFields,
                )

                // Each managed custom field starts with an empty value. The copy keeps the other
                // entity info already placed in the controller, with the text still held in a
                // focused field committed to it first.
                viewModel.fields.observeOnce(viewLifecycleOwner) { fields ->
                    controller.commitNow()
                    controller.entityInfo = controller.entityInfo?.copy(
                        customFields = fields.managedCustomFields
                            .map(ManagedCustomFieldsQuery.ManagedCustomField::managedCustomField)
                            .map { field ->
                                Controller.CustomField(field.id, field.name, "", false, false)
                            }
                            .toMutableList(),
                    )
                    controller.requestModelBuild()
                }
            }
        }
    }

    /**
     * Returns without doing anything when there is no edited info to save.
     */
    private fun save() {
        binding.recyclerView.prepareView()
        // Text still held in a focused field (committed only on focus loss) is pushed into the info read below.
        controller.commitNow()
        val entityInfo = viewModel.editedEntityInfo.value?.info ?: return

        // Rejects a form whose last name, type and every contact value are all empty. For example,
        // a form with only a first name shows the dialog and saves nothing.
        if (entityInfo.lastName.isEmpty() &&
            entityInfo.type.rawValue.isEmpty() &&
            entityInfo.contactInfos.none { it.value.isNotEmpty() }
        ) {
            MaterialDialog(requireContext()).show {
                message(res = R.string.empty_contact_fields)
                positiveButton(R.string.okay)
                lifecycleOwner(viewLifecycleOwner)
            }

            return
        }

        // The error observers or refreshEntity hide this progress again.
        progress.showProgress()

        // The saved flag, not the editing flag, decides between update and create.
        when {
            initialEntity.saved -> {
                viewModel.updateEntity(
                    entityId = initialEntity.id,
                    updateEntity = updateEntity,
                )
            }

            else -> {
                viewModel.createEntity(
                    entityId = if (editing) {
                        initialEntity.id
                    } else {
                        ""
                    },
                    createEntity = createEntity,
                )
            }
        }
    }

    /**
     * Runs after a successful save. It attaches a one-time observer to the detail entity and then
     * requests a reload below, so the reloaded entity decides the next step.
     */
    internal fun refreshEntity(detail: EntityDetail) {
        val entities = detailViewModel.entity

        // Progress is hidden and a list event is posted before any exit path, so each exit branch
        // hides the progress and notifies the list.
        entities.observeOnce(viewLifecycleOwner) { result ->
            progress.hideProgress()

            // Post a global event

            EventBus.post(ContactsList.EntityEvent(result.id))

            if (requestPick) {
                // Jam all the extra info in the activity result intent so we know who the user added.

                requireActivity().apply {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            putExtra("entity", detail.toSimpleEntity())
                        },
                    )

                    finish()
                }

                return@observeOnce
            }

            // Return or go to this new contact

            if (editing) {
                // An edited contact returns to the previous screen.
                requireActivity().onBackPressed()
            } else {
                // A new contact opens its detail screen, and this activity closes so that going
                // back skips the form.
                startActivity(ScreenIntents.entityDetailIntent(context, result!!.toSimpleEntity()))
                requireActivity().finish()
            }
        }

        // Reloads by the id the server returned, not the starting entity's id.
        detailViewModel.getEntity(detail.id, getEntity)
    }

    companion object
}
