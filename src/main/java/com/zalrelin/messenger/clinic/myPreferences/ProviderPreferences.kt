/*
 * Shows the provider's preference screen in Compose and turns its actions into fragment
 * navigation, bottom-sheet endpoint pickers and ViewModel update calls. When the view is created,
 * the fragment registers for push. Unless the shared ViewModel has already finished its first
 * load, or the session organization is not a provider organization with an entity, it then loads
 * endpoints and seeds the screen state from the organization and those endpoint lists. The member
 * editors are opened with a numeric request id, and their results return through the shared
 * endpoint-members ViewModel, where this fragment matches that id to pick which default list to
 * update. Toggle and picker changes go to the ViewModel together with the injected use cases that
 * carry out the update.
 */
package com.zalrelin.messenger.clinic.myPreferences

import android.Manifest.permission.POST_NOTIFICATIONS
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.binding.ComposeFragmentBinding
import app.binding.ListItemBaseBinding
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.customListAdapter
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.audioCall.AudioCallPermissionsHelper
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.communication.network.jobs.RegisterFCMTokenJob
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.communication.network.responses.Organization
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import com.zalrelin.messenger.conversation.getDefaultMembersForContacts
import com.zalrelin.messenger.conversation.getDefaultMembersForNotes
import com.zalrelin.messenger.domain.apollo.type.DarkModePreference
import com.zalrelin.messenger.domain.interactor.UpdateProviderPreferencesUseCase
import com.zalrelin.messenger.domain.interactor.SetDefaultOutboundEndpointUseCase
import com.zalrelin.messenger.endpointMembers.Edit
import com.zalrelin.messenger.endpointMembers.ViewModel as EndpointMembersViewModel
import com.zalrelin.messenger.ui.DialogQueue
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.ItemBindingAdapter
import com.zalrelin.messenger.utils.names
import com.zalrelin.messenger.utils.PermissionUtils
import dagger.hilt.android.AndroidEntryPoint
import darkmode.DarkModeManager
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Hilt-injected fragment; it holds no screen data of its own, and every preference value it shows
 * or edits lives in the activity-scoped ViewModels below.
 */
@AndroidEntryPoint
class ProviderPreferences : Hilt_ProviderPreferences() {

    companion object {}

    override fun getTransitionType(): BaseFragment.TransitionType =
        BaseFragment.TransitionType.SHARED_AXIS_X

    /**
     * Activity-scoped, so the same dialog queue is shared with the permission helper and the
     * softphone notice dialog shown from this fragment.
     */
    private val preferencesViewModel: DialogQueue by activityViewModels()
    /**
     * Activity-scoped, so its state outlives this fragment's view when an editor replaces it; that
     * is why onViewCreated checks initialLoadingComplete before reloading.
     */
    private val viewModel: ViewModel by activityViewModels()
    /**
     * Also activity-scoped; the member editor opened from this screen publishes its result here,
     * and onUpdatedMembers reads it back.
     */
    private val endpointMembersViewModel: EndpointMembersViewModel by activityViewModels()

    @Inject
    lateinit var updateProviderPreferences: UpdateProviderPreferencesUseCase
    @Inject
    lateinit var setDefaultOutboundEndpoint: SetDefaultOutboundEndpointUseCase

    /**
     * Read from Session on every access rather than cached, so it reflects whatever organization
     * the session holds at the moment of use.
     */
    private val organization: Organization
        get() = Session.getOrganization()

    /**
     * Created as a field initializer so the helper exists for the whole fragment lifetime; each
     * permission outcome it reports is passed as a name-to-granted map into onPermissionsResult.
     */
    private val permissionRequester: AudioCallPermissionsHelper =
        AudioCallPermissionsHelper.createForFragment(this) { onPermissionsResult(it) }

    /**
     * Inflates a binding whose only content is a ComposeView and returns its root, so the whole
     * screen is drawn by ProviderPreferencesScreen.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeFragmentBinding.inflate(inflater, container, false).apply {
        composeView.apply {
            // Disposes the composition when the view's lifecycle is destroyed, so replacing this
            // fragment with an editor tears the composition down, and returning from the back
            // stack builds a fresh one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each new screen state recomposes the screen, and the editor and picker lambdas
                // below capture that latest state, so they always start from the current defaults.
                val state by viewModel.screenState.collectAsState()
                ProviderPreferencesScreen(
                    screenState = state,
                    viewModel = viewModel,
                    openContactsEditor = { openContactsEditor(state) },
                    openNotesEditor = { openNotesEditor(state) },
                    showAppPicker = { showAppPicker(state) },
                    showPhonePicker = { showSmsPicker(state) },
                    showFaxPicker = { showFaxPicker(state) },
                    onComposeBarInternalNoteChanged = ::onComposeBarInternalNoteChanged,
                    openDarkModeSettings = ::openDarkModeSettings
                )
            }
        }
    }.root

    // region preference events
    private fun onComposeBarInternalNoteChanged(checked: Boolean) {
        // The use case is handed to the ViewModel, which performs the update; the fragment keeps
        // no copy of the toggle value.
        viewModel.updateDefaultComposeBarToInternalNote(updateProviderPreferences, checked)
    }

    private fun openDarkModeSettings() {
        // Replaces the content container and adds the transaction to the back stack, so back
        // navigation returns to this screen.
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.content, DarkModeProviderPrefCompose::class.java, Bundle(), null)
            addToBackStack(null)
        }
    }

    /**
     * Passes the ids of the current default contact members as "selectedIDs" and tags the request
     * with 200; when the editor reports back, onUpdatedMembers sends id 200 to the contacts
     * update. Example: defaults with ids a and b open the editor with [a, b] preselected.
     */
    private fun openContactsEditor(state: ViewModel.ScreenState) {
        parentFragmentManager.commit {
            val selectedIds = arrayListOf<String>()
            selectedIds.addAll(state.myPreferences.defaultMembersForContacts.map { it.id })
            val bundle = Bundle().apply {
                putStringArrayList("selectedIDs", selectedIds)
                putInt("requestId", 200)
            }
            setReorderingAllowed(true)
            replace(R.id.content, Edit::class.java, bundle, null)
            addToBackStack(null)
        }
    }

    /**
     * Same flow as the contacts editor, but it preselects the default notes members and uses
     * request id 100, which onUpdatedMembers sends to the notes update.
     */
    private fun openNotesEditor(state: ViewModel.ScreenState) {
        parentFragmentManager.commit {
            val selectedIds = arrayListOf<String>()
            selectedIds.addAll(state.myPreferences.defaultMembersForNotes.map { it.id })
            val bundle = Bundle().apply {
                putStringArrayList("selectedIDs", selectedIds)
                putInt("requestId", 100)
            }
            setReorderingAllowed(true)
            replace(R.id.content, Edit::class.java, bundle, null)
            addToBackStack(null)
        }
    }
    //endregion

    // region Bottom Sheets

    private fun showAppPicker(state: ViewModel.ScreenState) {
        // Keeps only APP-channel endpoints and copies them into a mutable list so the current
        // default can be moved to the front.
        val endpoints = viewModel.endpoints.availableOutboundEndpoints.filter { it.channelEnum == ChannelType.APP }
            .toMutableList()
        // With exactly one APP endpoint there is nothing to choose, so no sheet is shown; this
        // matches showDefaultSecureOutboundEndpoint, which onViewCreated sets only when the count
        // is above one.
        if (endpoints.size == 1) return
        val endpoint = state.myPreferences.defaultSecureOutboundEndpoint
        // Endpoints are compared by their calculated key rather than by object identity, so the
        // stored default matches its entry in the freshly loaded list.
        val keys = endpoint?.calculateKey()
        val selected = endpoints.find { it.calculateKey() == keys }
        // Moves the current default to the top of the sheet. Example: the list [A, B, C] with C as
        // the default becomes [C, A, B].
        selected?.let {
            endpoints.remove(it)
            endpoints.add(0, it)
        }
        // A wrap-content bottom sheet listing the endpoints, one row per endpoint.
        MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            title(R.string.select_default)
            // Each row shows the check icon, and the icon is marked selected only on the row whose
            // key equals the current default's key.
            customListAdapter(
                ItemBindingAdapter(
                    layoutId = R.layout.item_person_with_subtitle,
                    items = endpoints,
                    bind = { item, holder ->
                        val (title, subtitle) = item.names
                        val image = item.owner?.avatar?.avatar()
                        // binding variables: image, title, subtitle
                        holder.viewDataBinding.setVariable(9, image)
                        holder.viewDataBinding.setVariable(79, title)
                        holder.viewDataBinding.setVariable(106, subtitle)

                        val binding = DataBindingUtil.getBinding<ListItemBaseBinding>(
                            holder.itemView
                        )

                        binding?.icon?.visibility = View.VISIBLE
                        binding?.icon?.setImageResource(R.drawable.check)
                        binding?.icon?.isSelected =
                            item.calculateKey() == keys

                        binding?.root?.setOnClickListener {
                            // A tap sends the chosen endpoint, together with the session entity
                            // id, to the ViewModel, which applies it through the outbound-endpoint
                            // use case.
                            viewModel.updateDefaultSecureEndpoint(
                                setDefaultOutboundEndpoint,
                                Session.getEntityId() ?: "",
                                item,
                            )
                            // The sheet closes right after the update is requested, without
                            // waiting for the update to finish.
                            dismiss()
                        }
                    }
                )
            )
            // Binds the dialog to the view lifecycle, so it is dismissed when this fragment's view
            // is destroyed.
            lifecycleOwner(viewLifecycleOwner)
        }
    }

    /**
     * Same flow as the APP picker, restricted to SMS endpoints and to the stored SMS default; a
     * tap goes to updateDefaultSMSEndpoint.
     */
    private fun showSmsPicker(state: ViewModel.ScreenState) {
        val endpoints = viewModel.endpoints.availableOutboundEndpoints.filter { it.channelEnum == ChannelType.SMS }
            .toMutableList()
        if (endpoints.size == 1) return
        val endpoint = state.myPreferences.defaultSMSOutboundEndpoint
        val keys = endpoint?.calculateKey()
        val selected = endpoints.find { it.calculateKey() == keys }
        selected?.let {
            endpoints.remove(it)
            endpoints.add(0, it)
        }
        MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            title(R.string.select_default)
            customListAdapter(
                ItemBindingAdapter(
                    layoutId = R.layout.item_person_with_subtitle,
                    items = endpoints,
                    bind = { item, holder ->
                        val (title, subtitle) = item.names
                        val image = item.owner?.avatar?.avatar()
                        // binding variables: image, title, subtitle
                        holder.viewDataBinding.setVariable(9, image)
                        holder.viewDataBinding.setVariable(79, title)
                        holder.viewDataBinding.setVariable(106, subtitle)

                        val binding = DataBindingUtil.getBinding<ListItemBaseBinding>(
                            holder.itemView
                        )

                        binding?.icon?.visibility = View.VISIBLE
                        binding?.icon?.setImageResource(R.drawable.check)
                        binding?.icon?.isSelected =
                            item.calculateKey() == keys

                        binding?.root?.setOnClickListener {
                            viewModel.updateDefaultSMSEndpoint(
                                setDefaultOutboundEndpoint,
                                Session.getEntityId() ?: "",
                                item,
                            )
                            dismiss()
                        }
                    }
                )
            )
            lifecycleOwner(viewLifecycleOwner)
        }
    }

    /**
     * Same flow as the APP picker, restricted to FAX endpoints and to the stored fax default; a
     * tap goes to updateDefaultFaxEndpoint.
     */
    private fun showFaxPicker(state: ViewModel.ScreenState) {
        val endpoints = viewModel.endpoints.availableOutboundEndpoints.filter { it.channelEnum == ChannelType.FAX }
            .toMutableList()
        if (endpoints.size == 1) return
        val endpoint = state.myPreferences.defaultFaxOutboundEndpoint
        val keys = endpoint?.calculateKey()
        val selected = endpoints.find { it.calculateKey() == keys }
        selected?.let {
            endpoints.remove(it)
            endpoints.add(0, it)
        }
        MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            title(R.string.select_default)
            customListAdapter(
                ItemBindingAdapter(
                    layoutId = R.layout.item_person_with_subtitle,
                    items = endpoints,
                    bind = { item, holder ->
                        val (title, subtitle) = item.names
                        val image = item.owner?.avatar?.avatar()
                        // binding variables: image, title, subtitle
                        holder.viewDataBinding.setVariable(9, image)
                        holder.viewDataBinding.setVariable(79, title)
                        holder.viewDataBinding.setVariable(106, subtitle)

                        val binding = DataBindingUtil.getBinding<ListItemBaseBinding>(
                            holder.itemView
                        )

                        binding?.icon?.visibility = View.VISIBLE
                        binding?.icon?.setImageResource(R.drawable.check)
                        binding?.icon?.isSelected =
                            item.calculateKey() == keys

                        binding?.root?.setOnClickListener {
                            viewModel.updateDefaultFaxEndpoint(
                                setDefaultOutboundEndpoint,
                                Session.getEntityId() ?: "",
                                item,
                            )
                            dismiss()
                        }
                    }
                )
            )
            lifecycleOwner(viewLifecycleOwner)
        }
    }
    //endregion

    // region endpoint members events
    private fun onUpdatedMembers(it: EndpointMembersViewModel.UpdatedMembers) {
        // The request id set when the editor was opened chooses which default list to update: 100
        // for notes, 200 for contacts. Any other id is ignored.
        when (it.requestId) {
            100 -> {
                viewModel.updateDefaultMembersForNotes(updateProviderPreferences, it)
            }

            200 -> {
                viewModel.updateDefaultMembersForContacts(updateProviderPreferences, it)
            }

            else -> {}
        }
    }

    // endregion

    // region Permissions result
    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        // Turns the raw permission map into a result that gives both the overall status and
        // per-permission detail.
        val result = PermissionUtils.fromPermissionMap(requireActivity(), permissions)
        // The dialog is shown only when at least one permission was refused while notifications
        // were either granted or still allow a rationale. Example: microphone refused but
        // notifications granted opens the app status dialog; if notifications were refused with no
        // rationale, nothing is shown.
        if (!result.isAllGranted) {
            val postNotificationGranted = result.getDetail(POST_NOTIFICATIONS)?.isGranted
            val postNotificationPartiallyGranted =
                result.getDetail(POST_NOTIFICATIONS)?.shouldShowRationale

            // Not every permission was granted: show the app status dialog
            if (postNotificationGranted == true ||
                postNotificationPartiallyGranted == true
            ) {
                AudioCallPermissionsHelper.showOpenAppStatusDialog(requireContext(), this, preferencesViewModel)
            }
        }
    }

    /**
     * Starts the helper's permission request flow. It is wired as the positive button of the
     * softphone device notice, and it does nothing further once the flow ends.
     */
    private fun showPermissionRationale() {
        permissionRequester.requestPermissions(
            fragment = this,
            activity = requireActivity(),
            onFlowFinished = ::noop
        )
    }

    private fun noop() {}
    // endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the stored dark mode preference, then aligns it with the system setting, each
        // time the view is created.
        DarkModeManager.applyPreference(requireContext())
        DarkModeManager.syncWithSystem(requireContext())

        // The safe cast yields null for any organization that is not a provider organization; a
        // null here, or a null entity, ends the load early below.
        val providerOrg = organization as? ProviderOrganization
        val myEntity = providerOrg?.myEntity

        endpointMembersViewModel.updatedMembers.observe(
            viewLifecycleOwner,
            EventObserver(::onUpdatedMembers)
        )

        // Runs in the view lifecycle scope, so the load is cancelled if the view is destroyed
        // before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            // Sets the loading flag; both return paths below clear it again.
            viewModel.loadingData(true)

            // Push registration runs before the early exit, so it happens on every view creation,
            // even when preferences are already loaded.
            registerForPush()

            // The ViewModel outlives the view, so after the first full load the preferences are
            // not rebuilt when returning from an editor or picker.
            if (viewModel.screenState.value.initialLoadingComplete || providerOrg == null || myEntity == null) {
                viewModel.loadingData(false)
                return@launch
            }

            val isApp: (Endpoint) -> Boolean = { it.channelEnum == ChannelType.APP }
            val isSms: (Endpoint) -> Boolean = { it.channelEnum == ChannelType.SMS }
            val isFax: (Endpoint) -> Boolean = { it.channelEnum == ChannelType.FAX }

            // load endpoints
            listOf(
                launch { viewModel.loadEndpoints() }
            ).joinAll()


            // Read only after the endpoint load has been joined, so both lists reflect the
            // completed load.
            val endpoints = viewModel.endpoints.defaultOutboundEndpoints
            val list = viewModel.endpoints.availableOutboundEndpoints

            // The per-channel counts decide which picker rows are shown: a row appears only when
            // its channel has more than one available endpoint.
            val appEndpointsCount = list.count(isApp)
            val smsEndpointsCount = list.count(isSms)
            val faxEndpointsCount = list.count(isFax)

            val myPreferences = viewModel.screenState.value.myPreferences

            val defaultComposeBarToInternalNote =
                providerOrg.defaultComposeBarToInternalNote

            // The default for each channel is the first default outbound endpoint of that channel,
            // or null when none exists.
            val defaultSecureOutboundEndpoint = endpoints.firstOrNull(isApp)
            // Example: two available APP endpoints give true, so the secure default row is shown;
            // a single endpoint gives false, which matches the early return in showAppPicker.
            val hasMultipleSecureOutboundEndpoints = appEndpointsCount > 1

            val defaultSMSOutboundEndpoint =
                endpoints.find(isSms)
            val hasMultipleSMSOutboundEndpoints = smsEndpointsCount > 1

            val defaultFaxOutboundEndpoint =
                endpoints.find(isFax)
            val hasMultipleFaxOutboundEndpoints = faxEndpointsCount > 1

            // A null member list from the organization becomes an empty immutable list, so the
            // screen state never holds null here.
            val defaultMembersForNotes =
                providerOrg.getDefaultMembersForNotes()?.toImmutableList()
                    ?: persistentListOf()

            val defaultMembersForContacts =
                providerOrg.getDefaultMembersForContacts()?.toImmutableList()
                    ?: persistentListOf()

            // Built with copy from the current preferences, so fields not named here keep their
            // existing values.
            viewModel.initMyPreferences(
                myPreferences.copy(
                    defaultComposeBarToInternalNote = defaultComposeBarToInternalNote,
                    defaultSecureOutboundEndpoint = defaultSecureOutboundEndpoint,
                    showDefaultSecureOutboundEndpoint = hasMultipleSecureOutboundEndpoints,

                    defaultSMSOutboundEndpoint = defaultSMSOutboundEndpoint,
                    showDefaultSMSOutboundEndpoint = hasMultipleSMSOutboundEndpoints,

                    defaultFaxOutboundEndpoint = defaultFaxOutboundEndpoint,
                    showDefaultFaxOutboundEndpoint = hasMultipleFaxOutboundEndpoints,

                    defaultMembersForNotes = defaultMembersForNotes,
                    defaultMembersForContacts = defaultMembersForContacts,

                    darkModePreference = DarkModeManager.getDarkModePreference(),
                )
            )
            // Clears the loading flag only after the preferences have been handed to the
            // ViewModel.
            viewModel.loadingData(false)
        }

        // Theme change events from the ViewModel are applied right away through onDarkModeChanged.
        viewModel.changeThemeNow.observe(viewLifecycleOwner, EventObserver(::onDarkModeChanged))
    }

    /**
     * Applies the given preference directly, unlike onViewCreated, which applies the stored value.
     */
    private fun onDarkModeChanged(it: DarkModePreference) {
        DarkModeManager.applyPreference(requireContext(), it)
    }

    /**
     * Fetches and registers the push token, then, if the server response asks for it, shows the
     * softphone device change notice.
     */
    private suspend fun registerForPush() {
        val response = RegisterFCMTokenJob.fetchFCMTokenAndRegister()

        // The notice is raised only when the server asks for it and names the previous device.
        val previousSoftphoneDevice = response?.previousSoftphoneDevice
        if (response?.showSoftphoneDeviceChangedNotification == true &&
            previousSoftphoneDevice != null
        ) {
            RegisterFCMTokenJob.showSoftphoneDeviceChangedNotification(
                context = requireContext(),
                owner = this,
                previousSoftphoneDevice = previousSoftphoneDevice,
                onPositiveButton = ::showPermissionRationale,
                dialogViewModel = preferencesViewModel
            )

            // Records that the notice was shown for this device id, once the notice has been
            // requested.
            viewModel.updateSoftphoneDeviceChangeNotificationShown(previousSoftphoneDevice.deviceID)
        }
    }
}
