/*
 * Shows and edits the settings of one provisioned fax number. The contact comes from the
 * "CONTACT_ID" argument or a fallback lookup, and the activity is finished when neither yields
 * one. onViewCreated connects several activity-scoped view models: fetched settings go into the
 * list controller and seed the tag pickers, while edits coming back from the tag, member, owner
 * and label screens each become one update call on faxViewModel. A refresh event sends the query
 * again, and the done button returns RESULT_OK to the caller.
 */
package com.zalrelin.messenger.fax.configuration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.communication.network.responses.ContactInfo
import com.zalrelin.messenger.communication.network.responses.ContactType
import com.zalrelin.messenger.conversation.strings.ViewModel as StringsViewModel
import app.binding.PhoneConfigurationBinding as FragmentPhoneConfigurationBinding
import com.zalrelin.messenger.domain.apollo.ProvisionedNumberSettingsScreenQuery
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact
import com.zalrelin.messenger.domain.interactor.ProvisionedNumberSettingsUseCase
import com.zalrelin.messenger.domain.interactor.UpdateProvisionedNumberSettingsInteractor
import com.zalrelin.messenger.domain.interactor.ThreadTagsInteractor
import com.zalrelin.messenger.domain.interactor.EntityTagsInteractor
import com.zalrelin.messenger.endpointMembers.ViewModel as EndpointMembersViewModel
import com.zalrelin.messenger.fax.ViewModel
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.ui.fragments.EditTextExpanded
import com.zalrelin.messenger.ui.fragments.EditTextExpanded.EditTextViewModel
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.KeyboardUtils
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import com.zalrelin.messenger.utils.showError
import com.zalrelin.messenger.utils.trimOrNull

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FaxConfiguration : Hilt_FaxConfiguration() {
    /**
     * Passed to fetchPhoneConfiguration each time requestPhoneConfiguration runs.
     */
    @Inject lateinit var fetchData: ProvisionedNumberSettingsUseCase

    /**
     * Shared by every update path below; each applyXxx method passes it along with a builder
     * lambda that fills in only the fields it changes.
     */
    @Inject lateinit var updateProvisionedNumberSettingsUseCase: UpdateProvisionedNumberSettingsInteractor

    @Inject lateinit var threadTags: ThreadTagsInteractor

    @Inject lateinit var entityTags: EntityTagsInteractor
    /**
     * Binds to the view already inflated in onCreateView; the !! throws if that view is not a
     * data-binding layout.
     */
    val binding: FragmentPhoneConfigurationBinding by viewBinding {
        DataBindingUtil.bind<FragmentPhoneConfigurationBinding>(it)!!
    }

    /**
     * Built by SavedStateViewModelFactory with the application and this fragment as the
     * saved-state owner.
     */
    internal val faxViewModel: ViewModel by
        createViewModelLazy(
            ViewModel::class,
            ActivityStoreSupplierSecond(this),
            ActivityExtrasSupplierSecond(null, this),
        ) { SavedStateViewModelFactory(MessengerApplication.getInstance(), this) }
    /**
     * The "thread-tags" and "entity-tags" keys give two separate StringsViewModel instances in the
     * activity's store, so the two tag lists never mix; requireActivity means these must not be
     * read before the fragment is attached.
     */
    internal val threadTagsViewModel: StringsViewModel by lazy {
        ViewModelProvider(requireActivity())["thread-tags", StringsViewModel::class.java]
    }
    internal val entityTagsViewModel: StringsViewModel by lazy {
        ViewModelProvider(requireActivity())["entity-tags", StringsViewModel::class.java]
    }
    private val uiViewModel: ProgressViewModel by
        createViewModelLazy(
            ProgressViewModel::class,
            ActivityStoreSupplierThird(this),
            ActivityExtrasSupplierThird(null, this),
            ActivityFactorySupplierSecond(this),
        )
    private val endpointMembersViewModel: EndpointMembersViewModel by
        createViewModelLazy(
            EndpointMembersViewModel::class,
            ActivityStoreSupplierFourth(this),
            ActivityExtrasSupplierFourth(null, this),
            ActivityFactorySupplierThird(this),
        )
    private val editTextViewModel: EditTextViewModel by
        createViewModelLazy(
            EditTextViewModel::class,
            ActivityStoreSupplierFirst(this),
            ActivityExtrasSupplierFirst(null, this),
            ActivityFactorySupplierFirst(this),
        )
    /**
     * Null when the argument is absent, which sends contact to its fallback lookup.
     */
    internal val contactId: String? by lazy {
        requireArguments().getString("CONTACT_ID")
    }

    /**
     * Falls back to the organization's first fax contact when no contact matches contactId, so
     * contact can be non-null while contactId is null; the fallback contact's id is then used.
     */
    private val contact: ContactInfo? by lazy {
        // Evaluated once, on first access, from the Session state at that moment.
        val organization = Session.getOrganization()
        organization?.contacts?.find { it.id == contactId }
            ?: ContactUtils.findProvisionedContact(organization?.contacts, ContactType.FAX)
    }
    /**
     * Lazy because resources need an attached fragment; ConfigurationActions receives this
     * fragment.
     */
    private val controller: Controller by lazy {
        Controller(
            resources,
            ConfigurationActions(this),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() does not stop the lifecycle at once, so onViewCreated can still run and checks
        // contact again.
        if (contact == null) {
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentPhoneConfigurationBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets are attached before the null check, so the bottom bar is padded even on the path
        // that returns early.
        binding.applyWindowInsets()
        if (contact == null) {
            return
        }
        // Same key expression as at 174 and 190, so the settings map is written and read under one
        // id.
        faxViewModel.inputContactId = contactId ?: contact!!.id
        // A contact without displayValue gets an empty toolbar title.
        setToolbar(binding.includedBinding.toolbar, ToolbarConfig(contact!!.displayValue ?: ""))
        val initialSetup =
            requireArguments().getBoolean("INITIAL_FAX_SETUP", false)
        KeyboardUtils.hideKeyboard(binding.root)
        // The bottom bar with the done button appears only when "INITIAL_FAX_SETUP" is true, and
        // it defaults to hidden.
        binding.bottomBar.setVisibilityIfChanged(if (!initialSetup) View.GONE else View.VISIBLE)
        binding.button.isEnabled = true
        binding.button.setOnClickListener { onDoneClicked(this, it) }
        faxViewModel.bindProgress(viewLifecycleOwner, uiViewModel, binding.progress)
        // EventObserver delivers each error only once, so re-observing after view recreation does
        // not show old errors again.
        faxViewModel.error.observe(viewLifecycleOwner, EventObserver { showError(it) })
        val itemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)
        // The !! throws if the divider drawable cannot be loaded.
        itemDecoration.setDrawable(drawable!!)
        binding.list.addItemDecoration(itemDecoration)
        binding.list.setController(controller)
        // Receives the text confirmed on the expanded edit-text screen and saves it as the
        // number's label.
        editTextViewModel.readOnlyResults.observe(viewLifecycleOwner, EventObserver { applyEditTextChange(it) })
        // Runs for every new settings map, including the current value when observing starts, and
        // rebuilds the list each time.
        faxViewModel.provisionedNumberSettings.observe(viewLifecycleOwner) {
            applyProvisionedSettings(it)
        }
        threadTagsViewModel.stringsUpdate.observe(
            viewLifecycleOwner,
            EventObserver { applyThreadTagsUpdate(it) },
        )
        entityTagsViewModel.stringsUpdate.observe(
            viewLifecycleOwner,
            EventObserver { applyEntityTagsUpdate(it) },
        )
        endpointMembersViewModel.updatedMembers.observe(
            viewLifecycleOwner,
            EventObserver { applyMembersUpdate(it) },
        )
        endpointMembersViewModel.newOwner.observe(
            viewLifecycleOwner,
            EventObserver { applyOwnerUpdate(it) },
        )
        // The event payload is ignored; every refresh sends the full query again.
        faxViewModel.refresh.observe(viewLifecycleOwner, EventObserver { onRefreshRequested(it) })
        // Sends the query only when no settings are held for this contact, so a recreated view
        // (for example after rotation) reuses settings already loaded.
        if (faxViewModel.provisionedNumberSettings.value?.get(contactId ?: contact!!.id) == null) {
            requestPhoneConfiguration()
        }
    }

    /**
     * Only delegates to super; no request codes are handled here.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun ProvisionedNumberSettingsScreenQuery.Data.contactFragment(): Fragment_contact =
        contact.fragment_contact

    private fun applyProvisionedSettings(
        settings: Map<String, ProvisionedNumberSettingsScreenQuery.Data>
    ) {
        // Returns without changes when the map has no entry for this contact, leaving the list as
        // it was.
        val data = settings[contactId ?: contact!!.id] ?: return
        // Seeds both pickers with the tags the server returned, so their later updates start from
        // the saved selection.
        threadTagsViewModel.setSelectedStrings(data.contact.fragment_contact.tags)
        entityTagsViewModel.setSelectedStrings(data.contact.fragment_contact.entityTags)
        // Setting the data alone does not redraw; requestModelBuild makes the controller rebuild
        // its rows from it.
        controller.provisionedNumberSettings = data
        controller.requestModelBuild()
    }

    private fun applyThreadTagsUpdate(it: StringsViewModel.TagsUpdate) {
        // Add and remove lists are both sent as present values, even when one of them is empty.
        faxViewModel.updateProvisionedNumberSettings(updateProvisionedNumberSettingsUseCase) {
            setAddTags(Optional.present(it.addedStrings))
            setRemoveTags(Optional.present(it.removedStrings))
        }
    }

    private fun applyEntityTagsUpdate(it: StringsViewModel.TagsUpdate) {
        faxViewModel.updateProvisionedNumberSettings(updateProvisionedNumberSettingsUseCase) {
            setAddEntityTags(Optional.present(it.addedStrings))
            setRemoveEntityTags(Optional.present(it.removedStrings))
        }
    }

    private fun applyMembersUpdate(it: EndpointMembersViewModel.UpdatedMembers) {
        faxViewModel.updateProvisionedNumberSettings(updateProvisionedNumberSettingsUseCase) {
            // A null addedMembers or removedMembers maps to null, which is still sent as
            // Optional.present(null) rather than being left out.
            setAddMemberEntityIDs(Optional.present(it.addedMembers?.map { member -> member.id }))
            setRemoveMemberEntityIDs(Optional.present(it.removedMembers?.map { member -> member.id }))
        }
    }

    private fun applyOwnerUpdate(it: EndpointMembersViewModel.UpdatedOwner) {
        faxViewModel.updateProvisionedNumberSettings(updateProvisionedNumberSettingsUseCase) {
            // Owner and auto-assignment flag go in one update, so both change together.
            setSetOwner(Optional.present(it.newOwner.id))
            setAutoAssignConversations(it.autoAssignment)
        }
    }

    private fun applyEditTextChange(it: EditTextExpanded.EditTextViewModel.Text) {
        val text = it.text
        faxViewModel.updateProvisionedNumberSettings(updateProvisionedNumberSettingsUseCase) {
            // Whatever trimOrNull returns, including null, is sent as a present label.
            setLabel(Optional.present(text.trimOrNull()))
        }
    }

    private fun onRefreshRequested(any: Any) {
        requestPhoneConfiguration()
    }

    private fun requestPhoneConfiguration() {
        // contact!! depends on onViewCreated having returned early for a null contact. Both
        // organization arguments come from Session, and a missing id is replaced by "".
        faxViewModel.fetchPhoneConfiguration(
            fetchData,
            ProvisionedNumberSettingsScreenQuery(
                contact!!.id,
                Session.getOrganizationId() ?: "",
                Session.getOrganizationId() ?: "",
                Optional.present(contact!!.value),
            ),
        )
    }

    private fun showError(it: Exception) {
        it.showError(requireContext())
    }

    /**
     * The clicked view is unused; the result is set before finish so the caller receives
     * RESULT_OK.
     */
    private fun onDoneClicked(fragment: Fragment, view: View) {
        fragment.requireActivity().setResult(Activity.RESULT_OK)
        fragment.requireActivity().finish()
    }

    // Keeps the bottom bar clear of system bars, the keyboard and display cutouts.
    private fun FragmentPhoneConfigurationBinding.applyWindowInsets() {
        // Horizontal and bottom padding follow the largest of the three inset types on each side,
        // while top padding is kept. The insets are returned unconsumed, so other listeners
        // further along still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(bottomBar) { _: View, insets: WindowInsetsCompat ->
            val systemInsets =
                insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.ime() or
                        WindowInsetsCompat.Type.displayCutout()
                )
            bottomBar.setPadding(
                systemInsets.left,
                bottomBar.paddingTop,
                systemInsets.right,
                systemInsets.bottom,
            )
            insets
        }
    }

    companion object
}
