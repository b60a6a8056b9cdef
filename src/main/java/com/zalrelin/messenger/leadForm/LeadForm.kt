/*
 * Shows a form where the user picks a practice category and type plus other options shown by a
 * controller, then submits them to create a lead. The controller holds the live form data and
 * reports each change through its listener. The listener copies that data into the activity-scoped
 * view model and refreshes the submit button. A practice type is picked through two bottom sheets,
 * category first and then type, and the pair is written back into the controller before it
 * rebuilds. Submitting validates the data, asks the view model to create the lead, and on success
 * launches the signup restart.
 */
package com.zalrelin.messenger.leadForm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.recyclerview.widget.DividerItemDecoration
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.customListAdapter
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.domain.apollo.type.LeadFeatures
import com.zalrelin.messenger.domain.interactor.CreateLeadInteractor
import com.zalrelin.messenger.leadForm.ViewModel.LeadFormData
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.ItemBindingAdapter
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import com.zalrelin.messenger.utils.SharedPrefs
import com.zalrelin.messenger.utils.showError
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LeadFormBinding
import javax.inject.Inject
import app.ui.models.TextWithLabelModel

@AndroidEntryPoint
class LeadForm : Hilt_LeadForm() {
    /**
     * These four overrides give the base class a colour resource pair and three views of the
     * layout, all read through the binding.
     */
    override val colorRange: Pair<Int, Int>
        get() = Pair(R.color.neutral_2, R.color.surface)

    override val contentView: View
        get() = binding.contentLayout
    override val motionLayout: MotionLayout
        get() = binding.motionLayout
    override val backgroundView: View
        get() = binding.footerView

    val binding: LeadFormBinding by viewBinding { DataBindingUtil.bind<LeadFormBinding>(it)!! }

    /**
     * Built on first use, inside onViewCreated either by the restore branch or by
     * setupRecyclerView; requireContext means it cannot be built before the fragment is attached.
     */
    private val controller by lazy {
        Controller(resources, requireContext(), object : Controller.ControllerListener {
            override fun showCategorySheet(holder: TextWithLabelModel.TextWithLabelHolder) {
                val categories = Controller.ContactItem.values().toList()
                MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
                    .show {
                        title(res = R.string.practice_area)

                        customListAdapter(
                            ItemBindingAdapter(R.layout.item_text_separated, categories) { category, itemHolder ->
                                itemHolder.viewDataBinding.setVariable(67, category.categoryLabel())
                                // Opens the type sheet for the tapped category and closes this
                                // one, so the two sheets follow each other.
                                itemHolder.itemView.setOnClickListener {
                                    showPracticeTypeSheet(category)
                                    dismiss()
                                }
                            }
                        )
                        // Ties the sheet to the view lifecycle, so it is dismissed along with the
                        // view.
                        lifecycleOwner(viewLifecycleOwner)
                    }
            }

            // Each change is mirrored into the view model, which outlives the view and is read on
            // submit and after restore; the button refresh shows no dialog.
            override fun onFormDataChanged(leadFormData: LeadFormData) {
                leadFormViewModel.leadFormData = leadFormData
                updateSubmitEnabled(leadFormData)
            }

        })
    }

    /**
     * Scoped to the activity, so the form data survives recreation of this fragment; this fragment
     * is the factory's saved-state owner.
     */
    private val leadFormViewModel: ViewModel by activityViewModels {
        SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
    }

    private val sharedViewModel: ProgressViewModel by activityViewModels()

    @Inject
    lateinit var createLead: CreateLeadInteractor

    private fun showPracticeTypeSheet(category: Controller.ContactItem) {
        val practiceTypes = category.sortedPracticeTypes
        MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT))
            .show {
                title(text = category.categoryLabel())
                // A row is checked only when both its category and its type match the current
                // data, so the same type under another category shows unchecked.
                customListAdapter(
                    ItemBindingAdapter(R.layout.item_checked_separated, practiceTypes) { practiceType, holder ->
                        val checked = category == controller.leadFormData.practiceCategory &&
                                practiceType == controller.leadFormData.practiceType
                        holder.viewDataBinding.setVariable(67, practiceType.practiceTypeLabel())
                        holder.viewDataBinding.setVariable(22, checked)
                        holder.itemView.setOnClickListener {
                            // Sets both fields in one copy and rebuilds the list so the new choice
                            // shows.
                            controller.leadFormData = controller.leadFormData.copy(practiceCategory = category, practiceType = practiceType)
                            controller.requestModelBuild()
                            dismiss()
                        }
                    }
                )
                lifecycleOwner(viewLifecycleOwner)

            }
    }

    /**
     * Valid needs a linked entity option, a practice type and at least one feature option. With
     * showAlert false it just returns the result; otherwise it shows a dialog naming the first
     * missing item, checked in that order.
     */
    private fun isFormValid(
        leadFormData: LeadFormData,
        showAlert: Boolean = true
    ): Boolean {
        val property = leadFormData.selectedOptions.filterIsInstance<Controller.LinkedEntityItem>().firstOrNull()
        val practiceType = leadFormData.practiceType
        // Only the count of FeatureItem options matters here; the mapped values are not inspected.
        val features = leadFormData.selectedOptions.filterIsInstance<Controller.FeatureItem>().map{LeadFeatures.safeValueOf(it.value)}
        if(property != null && practiceType != null && features.isNotEmpty()) {
            return true
        }
        if(!showAlert) return false
        // Example: entity chosen, no practice type and no features gives the practice-type
        // message, since type is checked before features.
        val message: Int = when {
            property == null -> {
                R.string.error_select_care_team_size
            }
            practiceType == null -> {
                R.string.error_select_practice_type
            }
            features.isEmpty() -> {
                R.string.error_select_feature
            }
            else -> R.string.empty
        }

        MaterialDialog(requireContext()).apply {
            message(res = message)
            positiveButton(res = R.string.okay)
            lifecycleOwner(viewLifecycleOwner)
        }.show()

        return false
    }

    private fun updateSubmitEnabled(leadFormData: LeadFormData) {
        binding.submitButton.isEnabled = isFormValid(leadFormData, false)
    }

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = LeadFormBinding.inflate(inflater, container, false)


        return binding.root
    }

    // Pads the bottom bar by the system insets.
    private fun applyWindowInsets(view: View) {
        // Pads the header by the combined system bar, cutout and keyboard insets on left, right
        // and bottom, keeping its top padding, so an open keyboard lifts the content above it. The
        // insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.headerLayout) { _, windowInsetsCompat ->
            val insets = windowInsetsCompat.getInsets(
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime()
            )
            val bottomBar = binding.headerLayout
            bottomBar.setPadding(insets.left, bottomBar.paddingTop, insets.right, insets.bottom)
            windowInsetsCompat
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyWindowInsets(view)
        super.onViewCreated(view, savedInstanceState)

        // Validates with the alert on, so tapping an incomplete form explains what is missing.
        binding.submitButton.setOnClickListener {
            if(isFormValid(leadFormViewModel.leadFormData)) {
                leadFormViewModel.createLead(createLead)
            }
        }

        leadFormViewModel.leadCreated.observe(
            viewLifecycleOwner,
            EventObserver { navigateToSignup() }
        )

        // After recreation the controller starts from its own defaults, so it is loaded from the
        // view model and the button state recomputed; on a first launch neither happens.
        if(savedInstanceState != null) {
            controller.leadFormData = leadFormViewModel.leadFormData
            updateSubmitEnabled(leadFormViewModel.leadFormData)
        }

        leadFormViewModel.bindProgress(viewLifecycleOwner, sharedViewModel)

        leadFormViewModel.error.observe(viewLifecycleOwner, EventObserver {
            it.showError(requireContext())
        })

        setupRecyclerView()
    }

    private fun navigateToSignup() {
        // The signup time and first-session flag are stored before the activity starts.
        val intent = ScreenIntents.restartAppIntent(context)
        SharedPrefs.putLong("signup_time", System.currentTimeMillis())
        Session.setFirstSessionFlag(true)
        startActivity(intent)
    }

    /**
     * Adds the divider, attaches the controller and builds the first models; it runs last so
     * restored data is already in the controller.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                ).apply {
                    val drawable =
                        ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)
                    setDrawable(drawable!!)
                })
            setController(controller)
            controller.requestModelBuild()
        }
    }

}
