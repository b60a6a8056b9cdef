/*
 * Shows and saves a patient's own profile: name, date of birth, gender detail and pronouns. On
 * first display it refreshes the session and copies the session entity into the activity-scoped
 * view model's patientData. The first value is then handed to the Controller that drives the list,
 * and the Controller's callback writes each edit back into patientData. Date changes go out to a
 * DatePickerFragment and come back through the parent fragment's DatePickerViewModel. Saving
 * checks the names, then calls the injected use case, and the view model's updated event closes
 * the activity.
 */
package com.zalrelin.messenger.patientSettings.aboutMe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.domain.apollo.type.DateInput
import com.zalrelin.messenger.domain.apollo.type.Gender
import com.zalrelin.messenger.domain.interactor.UpdatePatientEntityInfoUseCase
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.ui.fragments.DatePickerFragment
import com.zalrelin.messenger.ui.fragments.DatePickerViewModel
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.ContactUtils.getAge
import com.zalrelin.messenger.utils.DialogUtils.showErrorDialog as handleError
import com.zalrelin.messenger.utils.KeyboardUtils.hideKeyboard
import com.zalrelin.messenger.utils.observeOnce
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class AboutMePatient : Hilt_AboutMePatient() {
    /**
     * Binds to the root inflated in onCreateView, so the binding is only valid while that view
     * exists.
     */
    val binding by viewBinding { DataBindingUtil.bind<FragmentSimpleListWithToolbarBinding>(it)!! }

    /**
     * Scoped to the activity, so patientData and any unsaved edits outlive this fragment's view.
     */
    private val viewModel by activityViewModels<ViewModel> {
        SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
    }

    private val progressViewModel by activityViewModels<ProgressViewModel>()
    /**
     * The picker is shown through parentFragmentManager, and its result is read from this instance
     * owned by the parent fragment.
     */
    private val datePickerViewModel by viewModels<DatePickerViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Lazy and held by the fragment, so one Controller serves every view this fragment creates.
     * Its callback opens the picker with the current date and pushes each edit into patientData.
     */
    private val controller by lazy {
        Controller(resources, object : Controller.DateOfBirthCallBack {
            override fun onDateOfBirthChanged(year: Int, month: Int, day: Int) {
                DatePickerFragment.newInstance(year, month, day)
                    .show(parentFragmentManager, "DatePickerFragment")
            }

            override fun onPatientDataChanged(patientData: ViewModel.PatientData) {
                viewModel.patientData.value = patientData
            }

        })
    }

    @Inject
    lateinit var updatePatientEntityInfo: UpdatePatientEntityInfoUseCase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentSimpleListWithToolbarBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarInclude.toolbar.apply {
            setToolbar(
                this,
                ToolbarConfig(getString(R.string.about_me))
            )
            inflateMenu(R.menu.save)
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.save -> {
                        savePatient()
                        true
                    }
                    else -> false
                }
            }
        }

        binding.recyclerView.apply {
            addItemDecoration(
                DividerItemDecoration(requireContext(), RecyclerView.VERTICAL).apply {
                    setDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.simple_list_divider
                        )!!
                    )
                }
            )

            setController(controller)
        }

        // Ties the view model's busy state to the shared progress view model and this screen's
        // progress bar.
        viewModel.bindProgress(viewLifecycleOwner, progressViewModel, binding.progressBar)
        // EventObserver passes each error on only once, so a rotation does not show the same
        // dialog again.
        viewModel.error.observe(
            viewLifecycleOwner,
            EventObserver(onEventUnhandledContent = { throwable ->
                handleError(throwable, requireContext())
            })
        )
        // Loads only when nothing is held yet, so recreating the view keeps the edits instead of
        // reloading them from the session.
        if (viewModel.patientData.value == null) {
            viewModel.launchWithFullScreenProgress(viewLifecycleOwner, progressViewModel) {
                // The session is refreshed before Session.getEntity() is read. If the entity is still
                // null, patientData stays null and saving does nothing.
                SessionUtils.updateMeSilent()
                Session.getEntity()?.let {
                    // The stored month is reduced by one to make it zero-based; a stored month of
                    // 3 becomes 2. DateInput takes day, month, year in that order.
                    val dateOfBirth = it.dob?.let { dateOfBirth ->
                        DateInput(dateOfBirth.day, dateOfBirth.month - 1, dateOfBirth.year)
                    }
                    // Missing names become empty strings, which validateName then reports.
                    viewModel.patientData.value = ViewModel.PatientData(
                        it.firstName ?: "", it.middleInitial ?: "", it.lastName ?: "",
                        dateOfBirth, Gender.safeValueOf(it.gender.name),
                        it.genderDetail ?: "", it.pronouns ?: ""
                    )
                }
            }
        }
        // monthOfYear is set straight into Calendar.MONTH, so the picker's month is treated as
        // zero-based.
        datePickerViewModel.onDateSet.observe(
            viewLifecycleOwner,
            EventObserver(onEventUnhandledContent = { dateOfBirthSelection ->
                val selectedCalendar = Calendar.getInstance().apply {
                    set(Calendar.YEAR, dateOfBirthSelection.year)
                    set(Calendar.MONTH, dateOfBirthSelection.monthOfYear)
                    set(Calendar.DATE, dateOfBirthSelection.dayOfMonth)
                }
                // Dates of birth below the minimum age are rejected with a dialog
                if (getAge(selectedCalendar) < 13) {
                    // Bound to the view's lifecycle, so the dialog closes when the view is
                    // destroyed. The date that was picked is not applied.
                    MaterialDialog(requireContext()).apply {
                        title(R.string.title_age_limit)
                        message(R.string.msg_age_limit)
                        positiveButton(R.string.okay)
                        lifecycleOwner(this@AboutMePatient.viewLifecycleOwner)
                        show()
                    }
                } else {
                    // Only a date that passes the age check reaches the Controller.
                    controller.updateDateOfBirth(
                        dateOfBirthSelection.year,
                        dateOfBirthSelection.monthOfYear,
                        dateOfBirthSelection.dayOfMonth
                    )
                }
            })
        )
        // Only the first value is handed to the Controller. Later values come from the Controller
        // itself through onPatientDataChanged, so they are not sent back to it.
        viewModel.patientData.observeOnce(viewLifecycleOwner) {
            controller.patientData = it
        }
        // Fires after a successful update and closes the whole activity, not only this fragment.
        viewModel.updated.observe(viewLifecycleOwner, EventObserver { requireActivity().finish() })
    }

    /**
     * Checks the trimmed first name before the last name, so only one message appears at a time.
     * For example, a first name of "  " trims to empty and shows please_enter_first_name.
     * R.string.empty marks success, and only then is true returned. Otherwise the dialog is shown
     * and false is returned.
     */
    private fun validateName(patientData: ViewModel.PatientData): Boolean {
        var firstName = patientData.firstName.trim()
        var lastName = patientData.lastName.trim()
        val resId = when {
            firstName.isEmpty() -> {
                R.string.please_enter_first_name
            }
            lastName.isEmpty() -> {
                R.string.please_enter_last_name
            }
            else -> {
                R.string.empty
            }
        }
        var valid = resId == R.string.empty
        return if (valid) {
            return valid
        } else {
            MaterialDialog(requireContext()).apply {
                message(resId)
                positiveButton(R.string.okay)
                lifecycleOwner(this@AboutMePatient.viewLifecycleOwner)
                show()
            }
            valid
        }
    }

    private fun savePatient() {
        // The keyboard is hidden before any validation dialog appears. The fields hand their text over as they lose focus:
        // the one typed in last does so now.
        binding.recyclerView.clearFocus()
        hideKeyboard(binding.recyclerView)
        // When no patient data has been loaded, the save button does nothing.
        viewModel.patientData.value?.let {
            var valid = validateName(it)
            if (valid) {
                // The view model is handed the use case here. The names checked above are trimmed
                // only for the check, not changed in patientData.
                viewModel.updatePatientEntityInfo(updatePatientEntityInfo)
            }
        }
    }
}
