/*
 * Hosts a Compose screen inside a fragment and feeds it state from two view models. The
 * fragment-scoped view model and an activity-scoped configuration view model, keyed by the contact
 * id, each expose a state flow. onCreateView collects both and passes them to
 * PhoneTreeOverrideFragmentScreen. When the screen's callback fires, the fragment asks the
 * activity-scoped numbers view model to reload its data and then goes back. Errors from the
 * fragment's view model are shown as dialogs once the view exists.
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
import com.zalrelin.messenger.communication.network.responses.ContactInfo
import com.zalrelin.messenger.communication.network.responses.ContactType
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.domain.apollo.ProvisionedNumberSettingsScreenQuery
import com.zalrelin.messenger.domain.interactor.FetchPhoneNumbersDataUseCase
import com.zalrelin.messenger.domain.interactor.ProvisionedNumberSettingsUseCase
import com.zalrelin.messenger.manageNumbers.ManageNumbersViewModel
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class PhoneTreeOverrideFragmentCompose : Hilt_PhoneTreeOverrideFragmentCompose() {

    @Inject lateinit var fetchData: ProvisionedNumberSettingsUseCase
    @Inject lateinit var phoneTreeInteractor: FetchPhoneNumbersDataUseCase
    private val viewModel: com.zalrelin.messenger.manageNumbers.phoneTrees.override.ViewModel by viewModels()
    private val numbersViewModel: ManageNumbersViewModel by activityViewModels()
    private val binding: FragmentWithComposeBinding by viewBinding { view ->
        DataBindingUtil.bind<FragmentWithComposeBinding>(view)!!
    }

    private val contactId by lazy {
        // Read lazily on first use; null when the arguments hold no such key.
        getArgumentsOrEmpty().getString("CONTACT_ID")
    }
    private val configurationViewModel: com.zalrelin.messenger.manageNumbers.configuration.ViewModel
            by lazy {
                // Keyed by contact id within the activity, so each contact gets its own instance;
                // a missing id maps to the empty key, which all such fragments share.
                ViewModelProvider(requireActivity())[
                    contactId ?: "",
                    com.zalrelin.messenger.manageNumbers.configuration.ViewModel::class.java
                ]
            }

    // Falls back to the organization's phone contact when no contact matches the id.
    private val contact: ContactInfo? by lazy {
        // Resolved once from Session on first access, so later changes to the organization are not
        // seen by this fragment.
        Session.getOrganization().let { organization ->
            organization?.contacts?.firstOrNull { it.id == contactId }
                ?: ContactUtils.findProvisionedContact(organization?.contacts, ContactType.PHONE)
        }
    }

    override fun getTransitionType(): BaseFragment.TransitionType = BaseFragment.TransitionType.SHARED_AXIS_X

    private fun fetchConfiguration() {
        // With no resolved contact the configuration query is skipped and only the numbers data
        // reloads; a missing organization id becomes an empty string in both slots.
        contact?.let { contact ->
            val data = ProvisionedNumberSettingsScreenQuery(
                contact.id,
                Session.getOrganizationId() ?: "",
                Session.getOrganizationId() ?: "",
                Optional.present(contact.value)
            )
            numbersViewModel.fetchPhoneConfiguration(fetchData, data)
        }
        numbersViewModel.fetchNumbersData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Ties the composition to the view's lifecycle rather than the fragment's, so it is
            // disposed when the view is torn down, even if the fragment is kept.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val viewState = viewModel.screenState.collectAsState().value
                val configurationState = configurationViewModel.screenState.collectAsState().value
                PhoneTreeOverrideFragmentScreen(viewState, configurationState, viewModel) {
                    // The reload targets activity-scoped view models that outlive this fragment,
                    // so it starts before the back navigation and its results can reach the screen
                    // being returned to.
                    fetchConfiguration()
                    requireActivity().onBackPressed()
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered against the view lifecycle, so the observer is removed with the view and
        // added again when the view is recreated.
        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            DialogUtils.showErrorDialog(it, requireContext())
        })
    }
}
