/*
 * Lets the user enter an area code and asks the backend to provision a new phone or fax number for
 * the current organization. The "is_fax" extra on the host activity's intent picks the toolbar
 * title, the fax flag sent in the request and what happens after success. Tapping submit hands a
 * ProvisionPhoneNumberInput to a view model shared across the provision-number navigation graph.
 * The fragment then observes that model's error and result events. A successful result marks the
 * activity RESULT_OK and finishes it, first opening fax configuration when a fax number was
 * created.
 */
package com.zalrelin.messenger.provisionNumber

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import app.binding.AreaCodeBinding2 as FragmentAreaCodeNewBinding
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.apollo.type.ProvisionPhoneNumberInput
import com.zalrelin.messenger.domain.interactor.ProvisionPhoneNumber
import com.zalrelin.messenger.fax.configuration.FaxConfiguration
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.SimpleTextWatcher
import com.zalrelin.messenger.utils.ContactUtils.newUuid as clientContext
import com.zalrelin.messenger.utils.showError
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects provisionPhoneNumber, which provisionNumber passes to the view model on each
 * submit.
 */
@AndroidEntryPoint
class AreaCode : Hilt_AreaCode() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentAreaCodeNewBinding.inflate(inflater, container, false).root
    }

    /**
     * Binds the view already inflated in onCreateView instead of inflating a second time; the !!
     * throws if that view carries no data binding.
     */
    val binding by viewBinding { DataBindingUtil.bind<FragmentAreaCodeNewBinding>(it)!! }
    /**
     * Scoped to provision_number_graph, so every destination in that graph shares this instance
     * and its pending events.
     */
    private val provisionViewModel by navGraphViewModels<ViewModel>(R.id.provision_number_graph)
    private val sharedViewModel by activityViewModels<ProgressViewModel>()

    @Inject
    lateinit var provisionPhoneNumber: ProvisionPhoneNumber

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsetsToContent(binding.layout)

        // A missing extra falls back to phone setup.
        val isFax = requireActivity().intent.getBooleanExtra("is_fax", false)

        with(binding) {
            setToolbar(
                header.toolbar as Toolbar,
                ToolbarConfig(
                    if (isFax) getString(R.string.fax_setup) else getString(R.string.phone_setup)
                )
            )

            searchField.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    // Area codes are three digits long
                    val nextEnabled = s.toString().length == 3
                    // The check counts characters, not digits: "212" enables the button, while
                    // "21" or "2125" disables it.
                    submitButton.isEnabled = nextEnabled
                }
            })

            submitButton.setOnClickListener {
                provisionNumber(isFax)
            }

            provisionViewModel.bindProgress(viewLifecycleOwner, sharedViewModel, progressBar)
        }

        // Both observers are bound to viewLifecycleOwner, so they stop receiving updates once this
        // view is destroyed.
        provisionViewModel.error.observe(viewLifecycleOwner, EventObserver { showError(it) })

        provisionViewModel.provisionNumberData.observe(
            viewLifecycleOwner,
            EventObserver { handleProvisionData(isFax, it) }
        )
    }

    /**
     * Each tap builds a fresh clientMutationId from clientContext() and sends the raw field text;
     * the only validation is the three-character rule that enables the button.
     */
    private fun provisionNumber(isFax: Boolean) = with(binding) {
        provisionViewModel.provisionPhoneNumber(
            provisionPhoneNumber,
            ProvisionPhoneNumberInput(
                organizationID = Session.getOrganizationId(),
                clientMutationId = Optional.presentIfNotNull(clientContext()),
                areaCode = searchField.text.toString(),
                fax = Optional.presentIfNotNull(isFax)
            )
        )
    }

    private fun showError(exception: Exception) {
        exception.showError(requireContext())
    }

    private fun handleProvisionData(
        isFax: Boolean,
        provisionNumberData: ViewModel.ProvisionNumberData
    ) {
        // A null newNumber returns early, so the activity stays open and no result is set.
        val newNumber = provisionNumberData.newNumber ?: return
        requireActivity().setResult(Activity.RESULT_OK)
        if (isFax) {
            // Matches the new number against the organization's fax contacts by displayValue. If
            // nothing matches, RESULT_OK has already been set but the activity is not finished.
            val contactId = provisionNumberData.orgNumbers.find {
                it.type == ContactType.FAX && it.displayValue == newNumber
            }?.id ?: return
            // These keys and values are read by the fax configuration destination, which starts in
            // initial-setup mode.
            val navArgs = Bundle().apply {
                putString("CONTACT_ID", contactId)
                putBoolean("INITIAL_FAX_SETUP", true)
                putInt("theme", R.style.AppTheme_LightGrayWindow)
                putString("fragment_class", FaxConfiguration::class.java.name)
            }
            findNavController().navigate(
                R.id.action_areCodeFragment_to_faxConfigurationFragment,
                navArgs
            )
            // Finishes right after navigating, so back navigation cannot return to area-code
            // entry.
            requireActivity().finish()
        } else {
            requireActivity().finish()
        }
    }
}
