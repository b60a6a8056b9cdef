/*
 * Drives a screen for viewing and submitting a brand registration form. The edited registration
 * data lives in a view model scoped to the activity. On first display the fragment shows the
 * shared progress indicator and asks the view model to load the registration. After that, each
 * emission of the edited info rebinds the layout, sets field visibility and editability, and
 * rebuilds five spinners, each wired to a listener that receives the edited info. The toolbar's
 * register action validates the form for the registration type and, if it passes, starts the
 * register call; errors and results come back through observed view model streams.
 */
package com.zalrelin.messenger.brandRegistration

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.R.id as ViewIds
import com.zalrelin.messenger.api.mutation.BrandRegistrationRequest
import com.zalrelin.messenger.api.mutation.RegisterBrandUseCase
import com.zalrelin.messenger.api.query.mutationInput.BrandRegistrationType
import com.zalrelin.messenger.api.query.mutationInput.OwnershipType
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.brandRegistration.ViewModel.BrandInfo
import com.zalrelin.messenger.brandRegistration.ViewModel.EditedInfo
import com.zalrelin.messenger.communication.network.responses.Message
import com.zalrelin.messenger.databinding.FragmentBrandRegistrationBinding
import app.error.display.ErrorMapper
import com.zalrelin.messenger.ui.ProgressViewModel as BrandRegistrationViewModel
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.appendDollar
import androidx.core.view.forEachIndexed as forEach
import com.zalrelin.messenger.utils.observeNonNull
import com.zalrelin.messenger.utils.validWebAddress
import com.zalrelin.messenger.utils.verifyViewDoesNotStartWithDollarSymbol
import javax.inject.Inject

class BrandRegistrationFragment : BaseFragment() {
    /**
     * Passed to the view model only when no edited info exists yet, to load the registration.
     */
    @Inject
    lateinit var getBrandRegistration: BrandRegistrationRequest
    /**
     * Passed to the view model's registerBrand call when the toolbar register action passes
     * validation.
     */
    @Inject
    lateinit var registerBrand: RegisterBrandUseCase

    /**
     * Assigned in onCreateView, so it must not be read before the view has been created.
     */
    lateinit var binding: FragmentBrandRegistrationBinding

    /**
     * Scoped to the activity rather than the fragment, so the edited form data outlives this
     * fragment's view and is still there when the view is recreated.
     */
    internal val viewModel: ViewModel by viewModels(
        ownerProducer = {requireActivity()},
        factoryProducer = { SavedStateViewModelFactory(MessengerApplication.getInstance(), this) }
    )
    /**
     * Activity-scoped progress view model, so showProgress and hideProgress here drive an
     * indicator owned outside this fragment.
     */
    internal val sharedViewModel: BrandRegistrationViewModel by activityViewModels()

    /**
     * Set again on every edited-info emission and handed to the binding, so the layout reads the
     * brand fields through it.
     */
    var brandInfoObservable = ObservableField<BrandInfo>()

    /**
     * Shared by all five spinners: any touch hides the soft keyboard, and on ACTION_UP the spinner
     * is made focusable in touch mode only for the duration of performClick. Returning false lets
     * the spinner's own touch handling run as well. The cast holds because this listener is only
     * attached to spinners here.
     */
    private val onTouchListener = { v: View, event: MotionEvent ->
        (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            v.windowToken,
            0
        )
        if (event.action == MotionEvent.ACTION_UP) {
            (v as Spinner).isFocusableInTouchMode = true
            v.performClick()
            v.isFocusableInTouchMode = false
        }
        false
    }

    /**
     * Fills the businessType spinner with business type names and preselects the name matching the
     * edited businessName.
     */
    private fun populateStateSpinner(editedInfo: EditedInfo) {
        // One lazy map is shared by the three helpers below, so it is built at most once per call,
        // on first use.
        val businessTypeNamesMap = lazy { BusinessTypeNamesMap() }

        val businessTypeNames = BusinessTypeNames(businessTypeNamesMap)
        val businessNameLookup = BusinessTypeToName(businessTypeNamesMap)
        val businessTypeFromName = BusinessTypeFromName(businessTypeNamesMap)
        val businessNamesList = businessTypeNames()

        binding.businessType.apply {
            adapter = ArrayAdapter(
                context, R.layout.spinner_address_state,
                    businessNamesList
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
            // A null lookup falls back to the first name, giving index 0; a name missing from the
            // list makes indexOf return -1.
            val position = businessNamesList.indexOf(
                businessNameLookup(editedInfo.brandInfo.businessName)
                    ?: businessNamesList[0]
            )
            // Clamps to 0..size-1, so the -1 case selects the first entry; with 5 names, -1
            // becomes 0 and 7 would become 4.
            setSelection(position.coerceAtLeast(0).coerceAtMost(businessNamesList.size - 1))
            // Each render replaces the previous listener with one carrying the editedInfo that was
            // just displayed.
            onItemSelectedListener = BusinessTypeSpinnerListener(
                businessNamesList,
                this@BrandRegistrationFragment,
                businessTypeNames,
                businessNameLookup,
                editedInfo,
                businessTypeFromName
            )
            setOnTouchListener(onTouchListener)
        }
    }

    /**
     * Fills the companyIdType spinner from company ID type labels, preselecting the label for the
     * edited companyNumber. It uses the same null fallback and clamping as the business type
     * spinner.
     */
    private fun populateCountrySpinner(editedInfo: EditedInfo) {
        val companyIdTypeLabels = lazy { CompanyIdTypeLabels() }

        val companyIdTypeNamesProvider = CompanyIdTypeNames(companyIdTypeLabels, null)
        val companyIdTypeToName = CompanyIdTypeToName(companyIdTypeLabels, null)
        val nameToCompanyIdType = NameToCompanyIdType(companyIdTypeLabels, null)
        val companyIdTypeNames = companyIdTypeNamesProvider()

        binding.companyIdType.apply {
            adapter = ArrayAdapter(
                context, R.layout.spinner_address_state,
                    companyIdTypeNames
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }

            val selectedCompanyNumber = companyIdTypeToName(editedInfo.brandInfo.companyNumber)
                ?: companyIdTypeNames[0]

            val position = companyIdTypeNames.indexOf(selectedCompanyNumber).coerceAtLeast(0)
                .coerceAtMost(companyIdTypeNames.size - 1)
            setSelection(position)
            onItemSelectedListener = StockExchangeSpinnerListener(
                companyIdTypeNames,
                this@BrandRegistrationFragment,
                companyIdTypeNamesProvider,
                companyIdTypeToName,
                editedInfo,
                nameToCompanyIdType
            )
            setOnTouchListener(onTouchListener)
        }
    }

    /**
     * Same pattern for the companyStatus spinner.
     */
    private fun populateRegionSpinner(editedInfo: EditedInfo) {
        val companyStatusLabels = lazy { CompanyStatusLabels() }

        val companyStatusNamesProvider = CompanyStatusNames(companyStatusLabels, null)
        val companyStatusToName = CompanyStatusToName(companyStatusLabels, null)
        val nameToCompanyStatus = NameToCompanyStatus(companyStatusLabels, null)
        val companyStatusNames = companyStatusNamesProvider()

        binding.companyStatus.apply {
            adapter = ArrayAdapter(
                context, R.layout.spinner_address_state,
                    companyStatusNames
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
            // The preselected label here comes from companyNumberTypeEnum, not from a status
            // field.
            val companyStatus = companyStatusToName(editedInfo.brandInfo.companyNumberTypeEnum)
                ?: companyStatusNames[0]
            val position =
                companyStatusNames.indexOf(companyStatus).coerceAtLeast(0)
                    .coerceAtMost(companyStatusNames.size - 1)
            setSelection(position)
            onItemSelectedListener = CompanyStatusSpinnerListener(
                companyStatusNames,
                this@BrandRegistrationFragment,
                companyStatusNamesProvider,
                companyStatusToName,
                editedInfo,
                nameToCompanyStatus
            )
            setOnTouchListener(onTouchListener)
        }
    }

    /**
     * Fills the state spinner; unlike the others, the preselection comes from
     * userMessage.companyNumber.
     */
    private fun populateProvinceSpinner(editedInfo: EditedInfo) {
        val statesByCode = lazy { StatesByCode() }

        // These codes are passed to StateSpinnerListener alongside the name list, while the lookup
        // helpers work from statesByCode.
        val stateCodes =
            listOf("AB", "BC", "MB", "NB", "NL", "NS", "NT", "NU", "ON", "PE", "QC", "SK", "YT")

        val stateNames = StateNames(statesByCode, null)
        val stateCodeToName = StateCodeToName(statesByCode, null)
        val stateNameToCode = StateNameToCode(statesByCode, null)
        val stateNameList = stateNames()

        binding.state.apply {
            adapter = ArrayAdapter(
                context, R.layout.spinner_address_state,
                    stateNameList
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
            // A null companyNumber falls straight back to the first name without calling
            // stateCodeToName.
            val provinceName =
                editedInfo.brandInfo.userMessage.companyNumber?.let { stateCodeToName(it) }
                    ?: stateNameList[0]
            val position =
                stateNameList.indexOf(provinceName).coerceAtLeast(0)
                    .coerceAtMost(stateNameList.size - 1)
            setSelection(position)
            onItemSelectedListener = StateSpinnerListener(
                stateNameList,
                this@BrandRegistrationFragment,
                stateNames,
                editedInfo,
                stateCodeToName,
                stateNameToCode,
                stateCodes
            )
            setOnTouchListener(onTouchListener)
        }
    }

    /**
     * Fills the stockExchange spinner, preselecting by companyStatusEnum only when that is
     * non-null.
     */
    private fun populateOwnershipSpinner(editedInfo: EditedInfo) {
        val stockExchangeNamesMap = lazy { StockExchangeNamesMap() }

        val stockExchangeListProvider = StockExchangeList(stockExchangeNamesMap, null)
        val stockExchangeNameLookup = StockExchangeNameLookup(stockExchangeNamesMap)
        val stockExchangeFromName = StockExchangeFromName(stockExchangeNamesMap)
        val stockExchangeList = stockExchangeListProvider()

        binding.stockExchange.apply {
            adapter = ArrayAdapter(
                context, R.layout.spinner_address_state,
                    stockExchangeList
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
            val ownership =
                editedInfo.brandInfo.companyStatusEnum?.let { stockExchangeNameLookup(it) }
                    ?: stockExchangeList[0]
            val position =
                stockExchangeList.indexOf(ownership).coerceAtLeast(0)
                    .coerceAtMost(stockExchangeList.size - 1)
            setSelection(position)
            onItemSelectedListener = ViewModelSpinnerListener(
                stockExchangeList,
                this@BrandRegistrationFragment,
                stockExchangeListProvider,
                editedInfo,
                stockExchangeNameLookup,
                stockExchangeFromName
            )
            setOnTouchListener(onTouchListener)
        }
    }

    /**
     * Runs on every edited-info emission, so visibility, enabled state, menu visibility and all
     * spinner adapters, selections and listeners are recomputed from the latest data each time.
     */
    private fun renderEditedBrandInfo(editedInfo: EditedInfo) {
        // Fields that don't apply to starter registrations are hidden
        binding.nonStarter.visibility =
            if (editedInfo.brandRegistrationType == BrandRegistrationType.STARTER)
                View.GONE
            else View.VISIBLE
        // The message text is replaced only when a stock ticker exists; otherwise the current text
        // stays as it is.
        if (editedInfo.brandInfo.stockTicker != null) {
            val stockTicker = Message.processTags(editedInfo.brandInfo.stockTicker)
            binding.userMessage.text = stockTicker
        }
        // Both dollar-symbol calls run whether or not the text was just replaced.
        binding.userMessage.appendDollar()
        binding.userMessage.verifyViewDoesNotStartWithDollarSymbol()
        // Only the direct children of parentLayout are disabled, and nothing here re-enables them
        // if a later emission allows editing.
        if (!editedInfo.allowEdit) {
            binding.parentLayout.forEach { _, view ->
                view.isEnabled = false
            }
        }
        (view?.findViewById<View>(ViewIds.toolbar) as? Toolbar)?.let {
            // The register action was hidden in onViewCreated and becomes visible only here, once
            // edited info exists and allowEdit is true.
            it.menu?.findItem(R.id.register)?.isVisible = editedInfo.allowEdit
        }
        populateStateSpinner(editedInfo)
        populateCountrySpinner(editedInfo)
        populateRegionSpinner(editedInfo)
        populateOwnershipSpinner(editedInfo)
        populateProvinceSpinner(editedInfo)
    }

    /**
     * Returns true only when the type-specific check passes and, for STANDARD registrations, the
     * website URL is also valid. On failure it marks fields, shows a dialog and returns false.
     */
    private fun validateForm(editedInfo: EditedInfo): Boolean {
        val formValidityCheck = FormValidityCheck(editedInfo)
        val addressFieldsFilledCheck = AddressFieldsFilledCheck(editedInfo)
        // STANDARD uses the full form check; every other type, including STARTER, only needs the
        // address fields filled.
        val isValid =
                if (editedInfo.brandRegistrationType == BrandRegistrationType.STANDARD)
                    formValidityCheck.isFormValid()
                else
                    addressFieldsFilledCheck.areAddressFieldsFilled()
        if (!isValid) {
            // Errors are applied only after the overall check has failed, and only to fields in
            // this list whose text is empty.
            val allRequiredFields = mutableListOf(
                binding.businessName,
                binding.companyId,
                binding.stockSticker,
                binding.websiteAddress,
                binding.addressLine1,
                binding.city,
                binding.zip
            )
            // For STARTER this leaves addressLine1, city and zip.
            if (editedInfo.brandRegistrationType == BrandRegistrationType.STARTER) {
                allRequiredFields.removeAll(
                    listOf(
                        binding.businessName,
                        binding.companyId,
                        binding.websiteAddress,
                        binding.stockSticker
                    )
                )
            }
            // PRIVATE ownership drops the stock ticker field whatever the registration type.
            if (editedInfo.brandInfo.companyNumberTypeEnum == OwnershipType.PRIVATE) {
                allRequiredFields.remove(binding.stockSticker)
            }
            // The short-circuit stops calling requestFocus once a field has taken focus, so the
            // first empty field that accepts focus keeps it. For example, if city and zip are both
            // empty, only city is asked to focus, though both get the error.
            var firstMissingFieldIsFocused = false
            allRequiredFields.forEach { field ->
                if (field.text.isEmpty()) {
                    field.error = getString(R.string.required)
                    firstMissingFieldIsFocused =
                        firstMissingFieldIsFocused || field.requestFocus()
                }
            }

            // Shown whenever the check failed, even if no field in the list turned out to be
            // empty. Passing viewLifecycleOwner ties the dialog to the fragment view's lifecycle.
            MaterialDialog(requireContext()).apply {
                message(R.string.provide_required_fields)
                positiveButton(R.string.okay)
                lifecycleOwner(viewLifecycleOwner)
                show()
            }
            return false
        } else if (editedInfo.brandRegistrationType == BrandRegistrationType.STANDARD && !validWebAddress(editedInfo.brandInfo.websiteURL)) {
            // Reached only when the required-field check passed, so this message never appears
            // together with the required-fields dialog.
            MaterialDialog(requireContext()).apply {
                message(R.string.provide_valid_website)
                positiveButton(R.string.okay)
                lifecycleOwner(viewLifecycleOwner)
                show()
            }
            binding.websiteAddress.error = getString(R.string.invalid_web_address)
            binding.websiteAddress.requestFocus()
            return false
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_brand_registration,
            container,
            false
        )
        return binding.root
    }

    /**
     * Sets up the toolbar and observers each time the view is created. The load request is issued
     * only when the view model holds no edited info yet.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(ViewIds.toolbar)?.let {
            setToolbar(
                it, ToolbarConfig(
                    title = getString(R.string.phone_registration),
                    homeAsUp = true,
                    navigationIcon = R.drawable.abc_ic_clear_material
                )
            )
            it.inflateMenu(R.menu.register)
            // Hidden until renderEditedBrandInfo sets its visibility from allowEdit.
            it.menu?.findItem(R.id.register)?.isVisible = false
            it.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.register -> {
                        // If no edited info has loaded yet nothing happens, but the click is still
                        // reported as handled by the true below.
                        viewModel.editedBrandInfo.value?.let { editedInfo ->
                            if (validateForm(editedInfo)) {
                                // Progress is shown before the call; the error observer below
                                // hides it on failure.
                                sharedViewModel.showProgress()
                                viewModel.registerBrand(
                                    registerBrand,
                                    ApplyRegistrationTypeAction(editedInfo)
                                )
                            }
                        }
                        true
                    }
                    else -> false
                }
            }
        }

        // Each exception event from the view model hides progress and shows a message mapped from
        // that exception.
        viewModel.error.observe(viewLifecycleOwner, EventObserver<Exception> {
            sharedViewModel.hideProgress()
            ErrorMapper.getErrorMessage(context, it).let { message ->
                BaymaxUtils.showError(this, message)
            }
        })

        // Register results are handed to a SubmissionResultHandler built with this fragment.
        viewModel.registerBrandResult.observe(
            viewLifecycleOwner, EventObserver(
                SubmissionResultHandler(
                    this
                )
            )
        )

        // Because the view model is activity-scoped, a recreated view whose edited info already
        // exists skips the reload and is rendered from the existing value by the observer below.
        // brandRegistration is observed only in this branch.
        if (viewModel.editedBrandInfo.value == null) {
            sharedViewModel.showProgress()
            viewModel.getBrandRegistration(getBrandRegistration)
            viewModel.brandRegistration.observeNonNull(viewLifecycleOwner, BrandRegistrationObserver(this))
        }

        // Each non-null emission updates the observable field, rebinds it and re-renders the whole
        // form.
        viewModel.editedBrandInfo.observeNonNull(viewLifecycleOwner, Observer { editedInfo ->
            brandInfoObservable.set(editedInfo.brandInfo)
            binding.brandInfo = brandInfoObservable
            renderEditedBrandInfo(editedInfo)
        })
    }
}
