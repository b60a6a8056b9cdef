/*
 * Shows a Compose override screen driven by this fragment's ViewModel and the contact's
 * configuration ViewModel, and shows that ViewModel's error events as dialogs. On confirm, it
 * starts a settings query for the resolved contact and a numbers refresh on the activity-scoped
 * ManageNumbersViewModel, then navigates back. Contact id and contact are resolved lazily from the
 * arguments and the Session organization on first use.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees.override

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.communication.network.responses.ContactType
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.domain.apollo.ProvisionedNumberSettingsScreenQuery
import com.zalrelin.messenger.domain.interactor.FetchPhoneNumbersDataUseCase
import com.zalrelin.messenger.domain.interactor.ProvisionedNumberSettingsUseCase
import com.zalrelin.messenger.manageNumbers.ManageNumbersViewModel
import com.zalrelin.messenger.manageNumbers.configuration.ViewModel as ConfigurationViewModel
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ManageOverrideFragmentCompose : Hilt_ManageOverrideFragmentCompose() {
    private val viewModel by viewModels<ViewModel>()

    // Shared per contact: keyed by the contact id in the activity's store
    private val configViewModel by lazy {
        val requireActivity = requireActivity()
        val viewModel = ViewModelProvider(requireActivity)

        viewModel.get(contactId ?: "", ConfigurationViewModel::class.java)
    }

    /**
     * Scoped to the activity, so the fetches started in submitOverride run on a view model that
     * outlives this fragment after it is popped.
     */
    private val numbersViewModel by activityViewModels<ManageNumbersViewModel>()
    private val binding by viewBinding {
        DataBindingUtil.bind<FragmentWithComposeBinding>(it)!!
    }

    @Inject
    lateinit var fetchData: ProvisionedNumberSettingsUseCase

    /**
     * Lazy, so it is read on first use, once arguments are attached; a missing key gives null,
     * which makes contact fall back to the provisioned phone contact.
     */
    private val contactId: String? by lazy {
        this.getArgumentsOrEmpty().getString("CONTACT_ID")
    }

    // Falls back to the organization's phone contact when no contact matches the id
    private val contact by lazy {
        val organization = Session.getOrganization()
        organization?.contacts?.firstOrNull { it.id == contactId }
            ?: ContactUtils.findProvisionedContact(organization?.contacts, ContactType.PHONE)
    }

    @Inject
    lateinit var interactor: FetchPhoneNumbersDataUseCase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it goes away with
            // the fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Both states are collected here, so the screen recomposes when either view model
                // emits; the trailing lambda is the confirm action.
                ManageOverrideFragmentScreen(
                    viewModel.screenState.collectAsState().value,
                    configViewModel.screenState.collectAsState().value,
                    viewModel,
                ) {
                    // Submitting before popping starts the requests on the activity-scoped view
                    // model while this fragment is still attached.
                    submitOverride()
                    requireActivity().onBackPressed()
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is removed with the view and does not stack
        // up when the view is recreated.
        viewModel.error.observe(
            viewLifecycleOwner,
            EventObserver {
                DialogUtils.showErrorDialog(it, requireContext())
            },
        )
    }

    private fun submitOverride() {
        // With no resolved contact the settings query is skipped, but the numbers refresh below
        // still runs.
        contact?.let {
            numbersViewModel.fetchPhoneConfiguration(
                fetchData,
                ProvisionedNumberSettingsScreenQuery(
                    it.id,
                    Session.getOrganizationId().orEmpty(),
                    Session.getOrganizationId().orEmpty(),
                    Optional.presentIfNotNull(
                        it.value,
                    ),
                ),
            )
        }
        numbersViewModel.fetchNumbersData()
    }

    override fun getTransitionType(): BaseFragment.TransitionType = BaseFragment.TransitionType.SHARED_AXIS_X
}
