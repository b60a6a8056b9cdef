/*
 * Shows the settings screen for one provisioned phone number in Compose and turns each user action
 * into a settings update or a move to another screen. Fetched settings live in the activity-scoped
 * ManageNumbersViewModel as a map keyed by contact id. onViewCreated copies the entry for this
 * contact into the per-contact ViewModel, whose screenState the Compose screen collects. Edits
 * made in child screens (tag lists, members, owner, label) come back as one-shot events through
 * shared activity-scoped view models, and each becomes an updateProvisionedNumberSettings call.
 * Activities started through activityLauncher trigger a re-fetch when they return RESULT_OK.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.BaseFragment.TransitionType
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.communication.network.responses.ContactInfo
import com.zalrelin.messenger.communication.network.responses.ContactType
import com.zalrelin.messenger.contacts.edit.Frame
import com.zalrelin.messenger.conversation.strings.StringsList
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.domain.apollo.ProvisionedNumberSettingsScreenQuery
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact
import com.zalrelin.messenger.domain.interactor.EntityTagsInteractor
import com.zalrelin.messenger.domain.interactor.FetchPhoneNumbersDataUseCase
import com.zalrelin.messenger.domain.interactor.ProvisionedNumberSettingsUseCase
import com.zalrelin.messenger.domain.interactor.ThreadTagsInteractor
import com.zalrelin.messenger.domain.interactor.UpdateProvisionedNumberSettingsInteractor
import com.zalrelin.messenger.endpointMembers.Edit
import com.zalrelin.messenger.endpointOwner.EditOwner
import com.zalrelin.messenger.manageNumbers.ManageNumbersViewModel
import com.zalrelin.messenger.manageNumbers.phoneTrees.ManagePhoneTreeFragmentCompose
import com.zalrelin.messenger.manageNumbers.phoneTrees.override.ManageOverrideFragmentCompose
import com.zalrelin.messenger.manageNumbers.phoneTrees.override.PhoneTreeOverrideFragmentCompose
import com.zalrelin.messenger.mediaPlayer.toMediaItem as toSimpleUserMedia
import com.zalrelin.messenger.numberTranscription.AudioType
import com.zalrelin.messenger.veltaVo.SimpleVoicemailSetting
import com.zalrelin.messenger.veltaVo.VoicemailMedia
import com.zalrelin.messenger.veltaVo.VoiceGreetingNew
import com.zalrelin.messenger.ui.fragments.EditTextExpanded
import com.zalrelin.messenger.utils.ClipboardHelper
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.ContactUtils.findProvisionedContact as findContactOfType
import com.zalrelin.messenger.utils.IntentFactory.createRingListIntent as ringListIntent
import com.zalrelin.messenger.utils.showError
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import com.zalrelin.messenger.utils.NavigationIntents

@AndroidEntryPoint
class PhoneConfigurationFragmentCompose : Hilt_PhoneConfigurationFragmentCompose() {

    @Inject
    lateinit var fetchData: FetchPhoneNumbersDataUseCase

    /**
     * Handed to ManageNumbersViewModel.fetchPhoneConfiguration as the use case that runs
     * ProvisionedNumberSettingsScreenQuery.
     */
    @Inject
    lateinit var provisionedNumberSettingsUseCase: ProvisionedNumberSettingsUseCase

    /**
     * Passed to entityTagsViewModel.getAllEntityTags when the entity tag list is opened.
     */
    @Inject
    lateinit var entityTags: EntityTagsInteractor

    /**
     * Passed to threadTagsViewModel.getAllThreadTags when the thread tag list is opened.
     */
    @Inject
    lateinit var threadTags: ThreadTagsInteractor

    /**
     * Most edits on this screen go through this interactor, passed to
     * updateProvisionedNumberSettings together with a block that sets only the changed fields.
     */
    @Inject
    lateinit var updateProvisionedNumberSettingsUseCase: UpdateProvisionedNumberSettingsInteractor

    // Keyed per contact so each number keeps its own screen state in the activity
    internal val viewModel: ViewModel by lazy {
        // A null contactId falls back to the same key, so every screen opened without an id shares
        // one instance.
        ViewModelProvider(requireActivity()).get(contactId ?: "", ViewModel::class.java)
    }

    /**
     * Activity-scoped, so the cached settings map outlives this fragment's view while a child
     * fragment replaces it; the check before the first fetch in onViewCreated relies on this.
     */
    internal val provisionedNumberViewModel by activityViewModels<ManageNumbersViewModel>()

    /**
     * The same "thread-tags" string is passed as the "key" argument when StringsList is opened in
     * openThreadTags, so change the two together.
     */
    private val threadTagsViewModel: com.zalrelin.messenger.conversation.strings.ViewModel by lazy {
        ViewModelProvider(requireActivity())
            .get("thread-tags", com.zalrelin.messenger.conversation.strings.ViewModel::class.java)
    }

    /**
     * Uses the "entity-tags" string that openEntityTags also passes as the "key" argument; keep
     * the two in step.
     */
    private val entityTagsViewModel: com.zalrelin.messenger.conversation.strings.ViewModel by lazy {
        ViewModelProvider(requireActivity())
            .get("entity-tags", com.zalrelin.messenger.conversation.strings.ViewModel::class.java)
    }

    /**
     * Activity-scoped, so the member and owner results observed in onViewCreated reach this
     * fragment after the Edit and EditOwner screens are popped.
     */
    private val endpointMembersViewModel by activityViewModels<com.zalrelin.messenger.endpointMembers.ViewModel>()
    /**
     * Carries the text entered in the EditTextExpanded screen opened by onLabelClicked back to
     * this fragment.
     */
    private val editTextViewModel by activityViewModels<EditTextExpanded.EditTextViewModel>()

    val binding: FragmentWithComposeBinding by viewBinding {
        // Binds the root view returned by onCreateView; the !! throws if that view is not a
        // data-binding layout.
        DataBindingUtil.bind<FragmentWithComposeBinding>(it)!!
    }

    /**
     * Null when the "CONTACT_ID" argument is absent; onViewCreated then stops before registering
     * any observer.
     */
    private val contactId by lazy { getArgumentsOrEmpty().getString("CONTACT_ID") }

    private val phoneLabel by lazy { getArgumentsOrEmpty().getString("PHONE_LABEL") }

    // Falls back to the organization's first phone contact when the id is not found
    private val contactInfo: ContactInfo? by lazy {
        // Lazy, so Session is read once, on first access in onCreate; later organization changes
        // are not picked up.
        val organization = Session.getOrganization()
        organization?.contacts?.firstOrNull { it.id == contactId }
            ?: findContactOfType(organization?.contacts, ContactType.PHONE)
    }

    /**
     * Registered while the fragment is constructed, because the Activity Result API requires
     * registration before the fragment is started. Cancelled or other result codes are ignored.
     * RESULT_OK posts a refresh event, and the refresh observer then re-fetches the configuration.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            provisionedNumberViewModel.refresh.value = Event(Unit)
        }

    override fun getTransitionType(): TransitionType {
        return TransitionType.SHARED_AXIS_X
    }

    /**
     * Used by openVoiceGreeting to reach the contact fragment inside the query data.
     */
    fun ProvisionedNumberSettingsScreenQuery.Data.toFragmentContact(): Fragment_contact {
        return contact.fragment_contact
    }

    /**
     * Defaults to false when the argument is missing; openPhoneTree passes false explicitly.
     */
    fun isInitialVeltaVo(): Boolean {
        return getArgumentsOrEmpty().getBoolean("INITIAL_PHONE_SETUP", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no resolvable contact the activity is closed. View creation still proceeds, and
        // onViewCreated returns early on the same null.
        contactInfo ?: requireActivity().finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = FragmentWithComposeBinding.inflate(inflater, container, false)
        val composeView = view.composeView
        // Disposes the composition when the view tree's lifecycle is destroyed, which happens
        // while this fragment sits on the back stack behind a child screen.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // collectAsState recomposes the screen on every screenState emission; the callbacks
            // below read this state, so openTranscription and openCallRecording see the value from
            // the latest composition.
            val state by viewModel.screenState.collectAsState()
            // The callbacks are positional and must stay in the same order as the parameters of
            // PhoneConfigurationFragmentScreen.
            PhoneConfigurationFragmentScreen(
                state,
                { copyNumber(it) },
                { openVoiceGreeting(composeView, it) },
                { onRingListSelected(composeView, it) },
                { sendToVoicemail, provisionedNumber ->
                    onSendCallsToVoicemailChanged(sendToVoicemail, provisionedNumber)
                },
                { onLabelClicked(it) },
                { onOwnerClicked(it) },
                { onMembersClicked(it) },
                { openThreadTags() },
                { openEntityTags() },
                { openPhoneTree(it) },
                { openPhoneTreeOverride(it) },
                { openOverride(it) },
                { onAllowModifyChanged(it) },
                { openPhoneSettings() },
                { openTranscription(state) },
                { openCallRecording(state) },
                { requireActivity().finish() },
            )
        }
        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing is wired when no contact was found; onCreate has already asked the activity to
        // finish.
        val contactInfo = contactInfo ?: return

        // Runs before any observer is registered, so cached settings replayed by the LiveData
        // observers below arrive after the screen is initialized.
        viewModel.initialize(isInitialVeltaVo(), contactInfo.displayValue.orEmpty())

        // Without a contact id none of the observers or fetches below are set up.
        provisionedNumberViewModel.inputContactId = contactId ?: return

        viewModel.error.observe(viewLifecycleOwner, EventObserver { it.showError(requireContext()) })

        provisionedNumberViewModel.showProgress.observe(viewLifecycleOwner, EventObserver { viewModel.updateLoading(it) })

        // An empty label becomes null, so presentIfNotNull yields Absent. For example, "" sends no
        // label, while "Sales" sends Present("Sales").
        editTextViewModel.readOnlyResults.observe(viewLifecycleOwner, EventObserver { data ->
            val text = data.text
            provisionedNumberViewModel.updateProvisionedNumberSettings(updateProvisionedNumberSettingsUseCase) {
                setLabel(Optional.presentIfNotNull(text.ifEmpty { null }))
            }
        })

        // The map holds settings for several numbers; entries for other contact ids are ignored.
        // The current tags seed both tag view models, so the list screens start with the right
        // selection.
        provisionedNumberViewModel.provisionedNumberSettings.observe(viewLifecycleOwner) { contactSettings ->
            val data = contactSettings[contactId] ?: return@observe
            threadTagsViewModel.setSelectedStrings(data.contact.fragment_contact.tags)
            entityTagsViewModel.setSelectedStrings(data.contact.fragment_contact.entityTags)
            viewModel.updateNumberData(data)
        }
        provisionedNumberViewModel.contactsData.observe(viewLifecycleOwner) {
            viewModel.initializeData(it, contactId)
        }

        // Only the diff is sent. Added and removed strings map to add and remove fields, and a
        // null list becomes Absent, leaving that field out of the update.
        threadTagsViewModel.stringsUpdate.observe(viewLifecycleOwner, EventObserver {
            provisionedNumberViewModel.updateProvisionedNumberSettings(updateProvisionedNumberSettingsUseCase) {
                setAddTags(Optional.presentIfNotNull(it.addedStrings))
                setRemoveTags(Optional.presentIfNotNull(it.removedStrings))
            }
        })

        entityTagsViewModel.stringsUpdate.observe(viewLifecycleOwner, EventObserver {
            provisionedNumberViewModel.updateProvisionedNumberSettings(updateProvisionedNumberSettingsUseCase) {
                setAddEntityTags(Optional.presentIfNotNull(it.addedStrings))
                setRemoveEntityTags(Optional.presentIfNotNull(it.removedStrings))
            }
        })

        // Member entities are reduced to their ids before sending; a null added or removed list is
        // left out.
        endpointMembersViewModel.updatedMembers.observe(viewLifecycleOwner, EventObserver {
            provisionedNumberViewModel.updateProvisionedNumberSettings(updateProvisionedNumberSettingsUseCase) {
                setAddMemberEntityIDs(Optional.presentIfNotNull(it.addedMembers?.map { entity -> entity.id }))
                setRemoveMemberEntityIDs(Optional.presentIfNotNull(it.removedMembers?.map { entity -> entity.id }))
            }
        })

        // An owner change also writes the auto-assign flag chosen on the owner screen.
        endpointMembersViewModel.newOwner.observe(viewLifecycleOwner, EventObserver {
            provisionedNumberViewModel.updateProvisionedNumberSettings(updateProvisionedNumberSettingsUseCase) {
                setSetOwner(Optional.presentIfNotNull(it.newOwner.id))
                setAutoAssignConversations(it.autoAssignment)
            }
        })

        // Fired by activityLauncher when a launched activity returns RESULT_OK.
        provisionedNumberViewModel.refresh.observe(viewLifecycleOwner, EventObserver {
            fetchPhoneConfiguration(contactInfo)
        })

        // Fetches only when this contact has no cached entry, so coming back from a child
        // fragment, which recreates this view, does not refetch; the refresh event forces a fetch.
        if (provisionedNumberViewModel.provisionedNumberSettings.value?.get(contactId) == null) {
            fetchPhoneConfiguration(contactInfo)
        }

        // Launched in the fragment's lifecycleScope. flowWithLifecycle limits collection to when
        // the view lifecycle is at least STARTED.
        lifecycleScope.launch {
            FilteredFlow(viewModel.screenState)
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect(PollingCollector(this@PhoneConfigurationFragmentCompose))
        }
    }

    /**
     * The organization id fills two query arguments, with "" when the session has none, and the
     * contact value is optional. fetchNumbersData runs after every configuration fetch.
     */
    private fun fetchPhoneConfiguration(contactInfo: ContactInfo) {
        provisionedNumberViewModel.fetchPhoneConfiguration(
            provisionedNumberSettingsUseCase,
            ProvisionedNumberSettingsScreenQuery(
                contactInfo.id,
                Session.getOrganizationId() ?: "",
                Session.getOrganizationId() ?: "",
                Optional.presentIfNotNull(contactInfo.value)
            )
        )
        provisionedNumberViewModel.fetchNumbersData()
    }

    /**
     * The toggle's value is written as silenceUnknownCallers.
     */
    private fun onAllowModifyChanged(allow: Boolean) {
        provisionedNumberViewModel.updateProvisionedNumberSettings(updateProvisionedNumberSettingsUseCase) {
            setSilenceUnknownCallers(allow)
        }
    }

    /**
     * Loads all thread tags for the organization before the list opens. The list replaces this
     * fragment in R.id.content and goes on the back stack, so Back returns here.
     */
    private fun openThreadTags() {
        val organizationId = Session.getOrganizationId()
        threadTagsViewModel.getAllThreadTags(organizationId, threadTags)
        val args = Bundle().apply {
            putString("key", "thread-tags")
        }
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace<StringsList>(R.id.content, args = args)
            addToBackStack(null)
        }
    }

    /**
     * Same flow as openThreadTags, using entity tags and the "entity-tags" view model.
     */
    private fun openEntityTags() {
        val organizationId = Session.getOrganizationId()
        entityTagsViewModel.getAllEntityTags(organizationId, entityTags)
        val args = Bundle().apply {
            putString("key", "entity-tags")
        }
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace<StringsList>(R.id.content, args = args)
            addToBackStack(null)
        }
    }

    /**
     * Opens the override screen for this number, keyed by its contact id.
     */
    private fun openOverride(provisionedNumber: Fragment_contact) {
        val args = Bundle().apply {
            putString("CONTACT_ID", provisionedNumber.id)
        }
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace<ManageOverrideFragmentCompose>(R.id.content, args = args)
            addToBackStack(null)
        }
    }

    /**
     * Opens the phone tree override screen for this number with its contact id.
     */
    private fun openPhoneTreeOverride(provisionedNumber: Fragment_contact) {
        val args = Bundle().apply {
            putString("CONTACT_ID", provisionedNumber.id)
        }
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace<PhoneTreeOverrideFragmentCompose>(R.id.content, args = args)
            addToBackStack(null)
        }
    }

    /**
     * The number's label becomes the clip label and its value the copied text; the confirmation
     * message is anchored to the binding root.
     */
    private fun copyNumber(provisionedNumber: Fragment_contact) {
        val clipData = ClipData.newPlainText(provisionedNumber.label, provisionedNumber.value)
        val root = binding.root
        val confirmation = ClipboardHelper.ClipboardParams(root, R.string.number_copied_clipboard)
        ClipboardHelper(requireContext()).copy(clipData, confirmation)
    }

    /**
     * Opens ManagePhoneTreeFragmentCompose inside the Frame host, named by class in "frame_class",
     * with a vertical transition and as the primary navigation fragment.
     */
    private fun openPhoneTree(provisionedNumber: Fragment_contact) {
        val args = Bundle().apply {
            putBoolean("INITIAL_PHONE_SETUP", false)
            putString("CONTACT_ID", provisionedNumber.id)
            putSerializable("transition_type", TransitionType.SHARED_AXIS_Y)
        }
        val fragment: Fragment = Frame()
        fragment.arguments = args
        fragment.arguments = fragment.arguments ?: Bundle()
        fragment.requireArguments().putString("frame_class", ManagePhoneTreeFragmentCompose::class.java.name)
        parentFragmentManager.beginTransaction()
            .replace(R.id.content, fragment)
            .addToBackStack(null)
            .setPrimaryNavigationFragment(fragment)
            .commit()
    }

    private fun openPhoneSettings() {
        // Leaves this screen for a separate activity; its result is not observed, so no refresh
        // follows.
        startActivity(NavigationIntents.createPhoneSmsSettingsIntent(requireContext()))
    }

    /**
     * Needs loaded data with a non-empty contact id; otherwise it only logs. A RESULT_OK return
     * refreshes the settings.
     */
    private fun openTranscription(state: ViewModel.ScreenState) {
        val provisionedNumber = state.data?.contact?.fragment_contact
        val id = provisionedNumber?.id
        if (provisionedNumber != null && !id.isNullOrEmpty()) {
            activityLauncher.launch(
                NavigationIntents.createNumberTranscriptionIntent(
                    requireContext(),
                    provisionedNumber.value,
                    AudioType.VOICEMAIL,
                    id,
                    state.orgAdvancedAITranscriptionLevel
                )
            )
        } else {
            Timber.e("contact id not present")
        }
    }

    /**
     * Same as openTranscription but opens the screen with AudioType.CALL_RECORDING.
     */
    private fun openCallRecording(state: ViewModel.ScreenState) {
        val provisionedNumber = state.data?.contact?.fragment_contact
        val id = provisionedNumber?.id
        if (provisionedNumber != null && !id.isNullOrEmpty()) {
            activityLauncher.launch(
                NavigationIntents.createNumberTranscriptionIntent(
                    requireContext(),
                    provisionedNumber.value,
                    AudioType.CALL_RECORDING,
                    id,
                    state.orgAdvancedAITranscriptionLevel
                )
            )
        } else {
            Timber.e("contact id not present")
        }
    }

    /**
     * Uses modifyBooleanSetting with the "send_calls_to_voicemail" key and the number's value
     * instead of the settings interactor.
     */
    private fun onSendCallsToVoicemailChanged(sendToVoicemail: Boolean, provisionedNumber: Fragment_contact) {
        val organizationId = Session.getOrganizationId()
        provisionedNumberViewModel.modifyBooleanSetting(
            "send_calls_to_voicemail",
            sendToVoicemail,
            organizationId,
            provisionedNumber.value
        )
    }

    private fun onOwnerClicked(provisionedNumber: Fragment_contact) {
        // A number without an owner opens nothing.
        val ownerId = provisionedNumber.owner?.plainEntity?.id ?: return
        val args = Bundle().apply {
            putString("currentOwner", ownerId)
            putBoolean("autoAssignConversations", provisionedNumber.autoAssignConversations)
        }
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace<EditOwner>(R.id.content, args = args)
            addToBackStack(null)
        }
    }

    /**
     * The members screen starts with the current member ids selected; the owner's id, or "" when
     * there is no owner, is passed as the id to hide.
     */
    private fun onMembersClicked(provisionedNumber: Fragment_contact) {
        val memberIds = provisionedNumber.memberEntities.map { it.entityDetail.id }
        val ownerId = provisionedNumber.owner?.plainEntity?.id ?: ""
        val args = Bundle().apply {
            putStringArrayList("selectedIDs", ArrayList(memberIds))
            // The current owner is not offered as a member
            putStringArrayList("idsToHide", ArrayList(listOf(ownerId)))
        }
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace<Edit>(R.id.content, args = args)
            addToBackStack(null)
        }
    }

    /**
     * Only the two known option ids are kept and other ids are dropped. Without a select setting,
     * default and custom labels come from string resources. The selected option is the first
     * selected item's id, else the first option. For example, a selected item
     * "voicemail_option_custom" picks custom; with no item, default is picked. An empty server
     * option list makes options.first() throw.
     */
    private fun openVoiceGreeting(composeView: ComposeView, data: ProvisionedNumberSettingsScreenQuery.Data) {
        val provisionedNumber = data.toFragmentContact()
        val voicemailSetting = provisionedNumber.voicemailMedia?.let { media ->
            VoicemailMedia(media.id, media.url, media.userMedia?.userMedia?.toSimpleUserMedia())
        }
        val onSelectSetting = data.voicemailOption.setting.onSelectSetting
        val options: List<VoiceGreetingNew.VoicemailLabel> = onSelectSetting?.options?.mapNotNull { option ->
            when (option.id) {
                "voicemail_option_default" -> VoiceGreetingNew.VoicemailLabel.DefaultVoicemailLabel(option.id, option.label)
                "voicemail_option_custom" -> VoiceGreetingNew.VoicemailLabel.CustomVoicemailLabel(option.id, option.label)
                else -> null
            }
        } ?: listOf(
            VoiceGreetingNew.VoicemailLabel.DefaultVoicemailLabel(
                "voicemail_option_default",
                composeView.resources.getString(R.string._default)
            ),
            VoiceGreetingNew.VoicemailLabel.CustomVoicemailLabel(
                "voicemail_option_custom",
                composeView.resources.getString(R.string.custom)
            )
        )
        val selectedId = onSelectSetting?.value?.settingValue?.onSelectableSettingValue?.items?.firstOrNull()?.id
        val selected = options.firstOrNull { it.getId() == selectedId } ?: options.first()
        val config = SimpleVoicemailSetting(
            options,
            selected,
            provisionedNumber.value,
            provisionedNumber.id,
            voicemailSetting
        )
        activityLauncher.launch(NavigationIntents.createVoiceGreetingIntent(requireContext(), config))
    }

    /**
     * Opens the ring list with the contact's display value; a RESULT_OK return refreshes the
     * settings.
     */
    private fun onRingListSelected(composeView: ComposeView, ringListId: String) {
        activityLauncher.launch(
            ringListIntent(composeView.context, ringListId, contactInfo?.displayValue.orEmpty())
        )
    }

    /**
     * The edited text comes back through editTextViewModel.readOnlyResults and is saved by the
     * label observer in onViewCreated.
     */
    private fun onLabelClicked(currentLabel: String) {
        val label = getString(R.string.label)
        val args = Bundle().apply {
            putString("text", currentLabel)
            putString("label", label)
        }
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace<EditTextExpanded>(R.id.content, args = args)
            addToBackStack(null)
        }
    }

    companion object
}
