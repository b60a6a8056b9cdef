/*
 * Shows the patient's "my preferences" list and opens the dark-mode screen when that row is
 * picked. The list is drawn by a Controller, whose myPreferences value is fed from the
 * activity-scoped ViewModel. The first visit builds that value from DarkModeManager's current
 * preference, behind a full-screen progress indicator. Errors and theme-change events from the
 * same ViewModel become an error dialog or an immediate theme update.
 */
package com.zalrelin.messenger.patientSettings.myPreferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.recyclerview.widget.DividerItemDecoration
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.communication.network.responses.PatientOrganization
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.domain.apollo.type.DarkModePreference
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.EventObserver
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import darkmode.DarkModeManager

@AndroidEntryPoint
class PatientPreferences : Hilt_PatientPreferences() {

    /**
     * Binds to the view that onCreateView inflates rather than inflating again, so the view must
     * exist before this is read.
     */
    val binding by viewBinding {
        DataBindingUtil.bind<FragmentSimpleListWithToolbarBinding>(it)!!
    }
    private val settingsViewModel: ProgressViewModel by activityViewModels()
    /**
     * Activity-scoped, so loaded preferences outlive this fragment when it is replaced and later
     * popped back.
     */
    private val viewModel: ViewModel by activityViewModels()
    private val organization by lazy { Session.getOrganization() }
    /**
     * Lazy, so resources and parentFragmentManager are only read once the fragment is attached, on
     * first use in onViewCreated.
     */
    private val controller by lazy {
        Controller(resources, object : Controller.DarkModeCallback {
            override fun onDarkModeSelected(darkModePreference: DarkModePreference) {
                val args = Bundle()
                // Adding to the back stack lets Back return to this list, whose preferences
                // persist in the shared ViewModel.
                parentFragmentManager.commit {
                    setReorderingAllowed(true)
                    replace<DarkModePatientPrefCompose>(R.id.content, args = args)
                    addToBackStack(null)
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSimpleListWithToolbarBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DarkModeManager.applyPreference(requireContext())
        DarkModeManager.syncWithSystem(requireContext())

        setToolbar(binding.toolbarInclude.toolbar, ToolbarConfig(getString(R.string.my_preferences)))

        // Only patient organizations carry the entity needed to load preferences
        val patientOrganization = organization as? PatientOrganization
        // The entity is only used to decide whether loading may start.
        val entity = patientOrganization?.myEntity

        with(binding) {
            recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)!!)
            })
            recyclerView.setController(controller)
            // Builds the list once up front, before any preferences arrive.
            controller.requestModelBuild()
            viewModel.bindProgress(viewLifecycleOwner, settingsViewModel, progressBar)
            // Each new preferences value is handed to the controller, which redraws the list from
            // it.
            viewModel.myPreferences.observe(viewLifecycleOwner) { controller.myPreferences = it }
        }

        // Skips loading when the shared ViewModel already holds preferences, such as after
        // returning from the dark-mode screen.
        if (viewModel.myPreferences.value == null) {
            if (patientOrganization != null && entity != null) {

                // Progress is reported through settingsViewModel, the same one bound to
                // progressBar above.
                viewModel.launchWithFullScreenProgress(viewLifecycleOwner, settingsViewModel) {
                    viewModel.initMyPreferences(
                        ViewModel.MyPreferences(
                            darkModePreference = DarkModeManager.getDarkModePreference()
                        )
                    )
                }

            }
        }

        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            DialogUtils.showErrorDialog(it, requireContext())
        })

        // Applies the emitted preference right away, rather than waiting for the view to be
        // recreated.
        viewModel.changeThemeNow.observe(viewLifecycleOwner, EventObserver { preference ->
            DarkModeManager.applyPreference(requireContext(), preference)
        })

    }

}
