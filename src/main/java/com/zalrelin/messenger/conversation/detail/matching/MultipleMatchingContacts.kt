/*
 * A fragment that lists the contacts which may duplicate one entity's number, with a bottom-sheet
 * menu on each contact to view it, remove the number from it, or delete it. It reads the entity id
 * from its arguments and asks the activity-scoped view model to load that entity. When the entity
 * LiveData emits, it hands the potential duplicates to the Controller. Edits and deletes go
 * through the view model with the injected use cases. The contactUpdated and entityDeleted events
 * that follow, like a successful return from the opened contact, trigger a reload so the list
 * stays current.
 */
package com.zalrelin.messenger.conversation.detail.matching

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.conversation.fromDuplicates
import com.zalrelin.messenger.conversation.openEntityDetail
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.domain.apollo.EntityQuery
import com.zalrelin.messenger.domain.apollo.fragment.DuplicateEntity
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.DividerItemDecoration
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.isPhoneNumber
import com.zalrelin.messenger.domain.interactor.DeleteEntityUseCase
import com.zalrelin.messenger.domain.interactor.EntityQueryInteractor
import com.zalrelin.messenger.domain.interactor.UpdateEntityUseCase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MultipleMatchingContacts : Hilt_MultipleMatchingContacts() {

    /**
     * Scoped to the activity, so this state outlives the fragment's view and is shared with
     * anything else using the same activity's view model.
     */
    private val viewModel: ViewModel by activityViewModels()
    private val contactViewModel: ProgressViewModel by activityViewModels()
    private val binding by viewBinding { DataBindingUtil.bind<FragmentSimpleListWithToolbarBinding>(it)!! }

    /**
     * Lazy because requireContext and resources only work once the fragment is attached; it is
     * first touched in onViewCreated.
     */
    private val controller by lazy {
        // The tag chip is inflated with no parent and given wrap-content params, then handed over
        // as ellipsisMeasureView; it is not attached to any view hierarchy here.
        Controller(
            context = requireContext(),
            resources = resources,
            ellipsisMeasureView = LayoutInflater.from(requireContext()).inflate(R.layout.tag_chip, null).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) },
            callBack = ContactMenuListener(this),
        )
    }

    /**
     * Hilt injects these fields when the fragment is attached, so they are set before
     * onViewCreated starts loads or edits.
     */
    @Inject lateinit var getEntity: EntityQueryInteractor
    @Inject lateinit var updateEntity: UpdateEntityUseCase
    @Inject lateinit var deleteEntity: DeleteEntityUseCase

    private fun getDuplicateEntityId() =
        requireArguments().getString("duplicateEntityId")

    /**
     * The !! throws when the argument is missing; onViewCreated returns before any load or
     * observer setup in that case.
     */
    private fun loadDuplicateEntity() = viewModel.getEntity(getDuplicateEntityId()!!, getEntity)

    /**
     * Only the root view is returned; this local binding is not kept.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSimpleListWithToolbarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no entity id there is nothing to load, so the toolbar, list, observers and activity
        // result are all left unset.
        if (getDuplicateEntityId() == null) {
            return
        }

        setToolbar(toolbar = binding.toolbarInclude.toolbar, ToolbarConfig(getString(R.string.multiple_matching_contacts)))

        binding.recyclerView.apply {
            addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                    ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)?.let { setDrawable(it) }
                },
            )
            setController(controller)
        }

        viewModel.bindProgress(viewLifecycleOwner, contactViewModel, binding.progressBar)
        // Every entity emission rebuilds the duplicate list, and each reload below ends up here.
        viewModel.entity.observe(viewLifecycleOwner) {
            showDuplicates(it)
        }
        // Both events lead to a fresh load of the duplicate entity, so the list reflects the edit
        // or deletion.
        viewModel.contactUpdated.observe(viewLifecycleOwner, EventObserver { onContactUpdated(it) })
        viewModel.entityDeleted.observe(viewLifecycleOwner, EventObserver { onEntityDeleted(it) })
        loadDuplicateEntity()
        // RESULT_OK is set as soon as the view is created, whether or not anything is later
        // changed.
        activity?.setResult(Activity.RESULT_OK)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not OK, and request codes other than 210, are ignored; 210 is the code
        // the menu passes to openEntityDetail.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // back from the contact opened through the menu
                210 -> {
                    loadDuplicateEntity()
                }
                else -> {}
            }
        }
    }

    private fun showDuplicates(entity: EntityQuery.Entity) {
        // When the entity has no potential duplicates, duplicateData is set to null rather than
        // keeping the old list.
        if (!entity.hasPotentialDuplicateContacts) {
            controller.duplicateData = null
            return
        }
        // Entries whose duplicateEntity is null are dropped. For example, three potential
        // duplicates with one null entry give two rows. The entity's display name is passed as the
        // duplicate number.
        val duplicates = entity.potentialDuplicateContacts.map { it.duplicateEntity }
        controller.duplicateData =
            Controller.DuplicateData(
                duplicateNumber = entity.displayName,
                duplicateEntities = duplicates.filterNotNull(),
            )
    }

    /**
     * allowDelete picks the dialog. When true, a confirm dialog deletes only on its positive
     * button. When false, an informational dialog shows deleteDisallowedReason if it is non-empty,
     * or a generic message otherwise.
     */
    fun showDeleteDialog(entity: DuplicateEntity) {
        when (entity.allowDelete) {
            true -> {
                MaterialDialog(requireContext()).apply {
                    message(text = getString(R.string.delete_contact_message, entity.displayName))
                    positiveButton(R.string.delete) {
                        confirmDelete(entity)
                    }
                    negativeButton(R.string.cancel)
                    // Binding the dialog to the view lifecycle dismisses it when the view is
                    // destroyed.
                    lifecycleOwner(viewLifecycleOwner)
                    show()
                }
            }
            false -> {
                MaterialDialog(requireContext()).apply {
                    message(text = if (entity.deleteDisallowedReason.isNotEmpty()) entity.deleteDisallowedReason else getString(R.string.can_not_delete_contact))
                    positiveButton(R.string.okay)
                    lifecycleOwner(viewLifecycleOwner)
                    show()
                }
            }
        }
    }

    /**
     * Input that passes isPhoneNumber is parsed with US as the default region and formatted as
     * E.164, so "(415) 555-0123" becomes "+14155550123". Other input, or a parse failure, keeps
     * the original string.
     */
    fun editNumber(entity: DuplicateEntity, duplicateNumber: String) {
        // standardize the number if we can
        val standardizedNumber = duplicateNumber.takeIf { it.isPhoneNumber }?.let {
            try {
                val phoneUtil = PhoneNumberUtil.getInstance()
                phoneUtil.parse(it, "US").let { parsedNumber ->
                    phoneUtil.format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
                }
            } catch (e: NumberParseException) {
                e.printStackTrace()

                null
            }
        } ?: duplicateNumber

        viewModel.removeContactNumber(entity.id, standardizedNumber, updateEntity, getEntity)
    }

    /**
     * The updated detail itself is unused; a fresh load of the duplicate entity replaces it.
     */
    private fun onContactUpdated(it: EntityDetail) {
        loadDuplicateEntity()
    }

    private fun onEntityDeleted(it: Unit) {
        loadDuplicateEntity()
    }

    /**
     * Reached only from the confirm dialog's positive button.
     */
    private fun confirmDelete(it: DuplicateEntity) {
        viewModel.deleteEntity(it.id, deleteEntity)
    }

    /**
     * Holds the fragment to reach its context, resources and actions. It is created inside the
     * lazy controller.
     */
    private class ContactMenuListener(
        private val contacts: MultipleMatchingContacts,
    ) : Controller.EntityClickCallback {
        /**
         * show returns the dialog, which is not needed here.
         */
        @SuppressLint("CheckResult")
        override fun onEntityClick(duplicateNumber: String, entity: DuplicateEntity) {
            MaterialDialog(contacts.requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                title(text = entity.displayName)

                val remove = contacts.resources.getString(R.string.remove_, duplicateNumber)

                // The array entry equal to the plain remove_ string is replaced by the label
                // formatted with the number. The click handler matches items by text, so these
                // strings must stay in step with the array.
                val menuLabels = contacts.resources.getStringArray(R.array.multiple_matching_contact_menu)
                    .toList()
                    .map { menuLabel ->
                        when (menuLabel) {
                            contacts.getString(R.string.remove_) -> {
                                remove
                            }
                            else -> menuLabel
                        }
                    }

                // A tap acts at once, without a positive button. Selection matches on label text,
                // not index, so a label that matches none of the three cases does nothing.
                listItems(items = menuLabels, waitForPositiveButton = false) { _, index, text ->
                    when (text) {
                        contacts.getString(R.string.view_contact) -> {
                            // 210 is the request code that onActivityResult checks before
                            // reloading on return.
                            entity.fromDuplicates().openEntityDetail(contacts, 210)
                        }
                        remove -> {
                            contacts.editNumber(entity, duplicateNumber)
                        }
                        contacts.getString(R.string.delete_contact) -> {
                            contacts.showDeleteDialog(entity)
                        }
                    }
                }
            }
        }
    }

    companion object
}
