/*
 * Shows the organization's auto-responders, or its auto-welcome messages when the "AUTO_WELCOME"
 * argument is true, in an Epoxy-driven list. onViewCreated sets up the toolbar, progress, divider
 * and observers, then asks the activity-scoped view model to load. onAutoRespondersLoaded filters
 * the loaded groups by trigger type, then either hands them to Controller or shows a
 * user-education interstitial when none match. Edit and add clicks come back from Controller
 * through CallbackAdapter. Those clicks, the interstitial's action and the toolbar's add item all
 * end in showEditor, which swaps in EditNormeMex with that item's arguments.
 */
package com.zalrelin.messenger.normeMex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.normeMex.edit.EditNormeMex
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.domain.apollo.AutoRespondersQuery
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup
import com.zalrelin.messenger.domain.interactor.AutoRespondersUseCase
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducation
import com.zalrelin.messenger.ui.SharedViewModel
import com.zalrelin.messenger.userEducation.UserEducation.UserEducationManager
import com.zalrelin.messenger.userEducation.UserEducation.UserEducationManager.UserEducationClickListener
import com.zalrelin.messenger.userEducation.UserEducation.UserEducationManager.UserEducationType
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.DividerItemDecoration
import com.zalrelin.messenger.utils.ObserverAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AutorespondersBinding
import javax.inject.Inject

@AndroidEntryPoint
class AutoRespondersFragment : Hilt_AutoRespondersFragment() {
    /**
     * Scoped to the activity, so the loaded data and error state are shared with other fragments
     * of the same activity rather than owned by this fragment.
     */
    private val viewModel: ViewModel by activityViewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()

    @Inject
    lateinit var getAutoResponders: AutoRespondersUseCase

    @Inject
    lateinit var updateProviderUserEducation: UpdateProviderUserEducation

    /**
     * Created on first use, which happens in onViewCreated when it is attached to the recycler
     * view.
     */
    private val controller: Controller by lazy {
        Controller(
            resources,
            CallbackAdapter(this)
        )
    }

    /**
     * Binds the view already inflated in onCreateView; the !! requires that view to come from a
     * data-binding layout.
     */
    private val binding by viewBinding { DataBindingUtil.bind<AutorespondersBinding>(it)!! }
    /**
     * Read from the arguments on every access, so requireArguments throws if the fragment was
     * created without a Bundle; a missing key reads as false.
     */
    private val isAutoWelcome: Boolean
        get() = requireArguments().getBoolean("AUTO_WELCOME")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return AutorespondersBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbarLayout.toolbar as Toolbar

        setToolbar(
            toolbar,
            ToolbarConfig(
                title = getString(
                    if (isAutoWelcome) {
                        R.string.title_auto_welcome
                    } else {
                        R.string.auto_responders
                    }
                )
            )
        )

        toolbar.inflateMenu(R.menu.auto_responder)
        // Only the add item is handled in onMenuItemSelected; other ids return false.
        toolbar.setOnMenuItemClickListener(::onMenuItemSelected)

        viewModel.bindProgress(viewLifecycleOwner, sharedViewModel, binding.progress)

        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                1
            ).apply {
                setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!)
            }
        )

        viewModel.error.observe(viewLifecycleOwner, ObserverAdapter(::showLoadError))
        viewModel.autoRespondersData.observe(viewLifecycleOwner, ::onAutoRespondersLoaded)

        binding.recyclerView.setController(controller)

        // Loading starts on each view creation; results arrive through the autoRespondersData
        // observer registered above, and failures through the error observer.
        loadAutoResponders()
    }

    private fun loadAutoResponders() {
        viewModel.autoResponders(
            getAutoResponders,
            Session.getOrganizationId()
        )
    }

    private fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.AddNormeMex -> {
                // Passes the screen's mode so a newly created item is of the same kind as the list
                // it was added from.
                showEditor(null, isAutoWelcome)
                true
            }
            else -> false
        }
    }

    /**
     * Called with null data to create a new item; with a group, its id and title go into the
     * arguments so the editor opens that item.
     */
    private fun showEditor(
        data: NormeMexGroup? = null,
        isAutowelcome: Boolean = false
    ) {
        val args = Bundle().apply {
            putString("AUTO_RESPONDER_ID", data?.id)
            putString("AUTO_RESPONDER_TITLE", data?.title)
            putBoolean("AUTO_WELCOME", isAutowelcome)
            // Existing items reuse their id as the key; new ones get a freshly generated id, so
            // "key" is never null.
            putString("key", data?.id ?: BaymaxUtils.generateId())
        }

        // replace plus addToBackStack lets back navigation return to this list;
        // setReorderingAllowed lets the fragment manager optimise the transaction.
        parentFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(
                R.id.a_container,
                EditNormeMex::class.java,
                args
            )
            .addToBackStack(null)
            .commit()
    }

    private fun showLoadError(error: Exception) = BaymaxUtils.showThrowable(this, error)

    /**
     * Null data or a null list yields an empty result, which takes the interstitial branch.
     */
    private fun onAutoRespondersLoaded(data: ViewModel.AutoRespondersData?) {
        val autoResponders: List<AutoRespondersQuery.NormeMexGroup>?

        if (isAutoWelcome) {
            autoResponders = data?.autoResponders?.filter {
                // Only the first trigger of each group decides its kind, and first() needs every
                // group to have at least one trigger; for example, a group whose first trigger is
                // an away-message trigger is dropped from the auto-welcome list.
                val trigger = it.normeMexGroup.triggers.first()
                val onNewPatientNormeMexTrigger = trigger.onNewPatientNormeMexTrigger
                onNewPatientNormeMexTrigger != null
            }

            if (autoResponders.isNullOrEmpty()) {
                UserEducationManager.show(
                    binding = binding.userEducationStub,
                    activity = requireActivity(),
                    updateProviderUserEducation = updateProviderUserEducation,
                    type = UserEducationType.AUTO_WELCOME_INTERSTITIAL,
                    clickListener = object : UserEducationClickListener() {
                        override fun onActionClick(view: View) {
                            super.onActionClick(view)
                            // The action opens the editor in this screen's mode with no existing
                            // item.
                            showEditor(isAutowelcome = isAutoWelcome)
                        }
                    }
                )
            } else {
                // Hides the stub if an earlier empty load showed it; the ?. skips this when root
                // is null.
                binding.userEducationStub.root?.visibility = View.GONE
            }
            // Setting the list makes Controller schedule a rebuild of its models.
            controller.autoResponders = autoResponders ?: emptyList()
        } else {
            // Same rule as the auto-welcome branch, but keeps groups whose first trigger is an
            // away-message trigger.
            autoResponders = data?.autoResponders?.filter {
                val trigger = it.normeMexGroup.triggers.first()
                val onAwayMessageNormeMexTrigger = trigger.onAwayMessageNormeMexTrigger
                onAwayMessageNormeMexTrigger != null
            }

            if (autoResponders.isNullOrEmpty()) {
                UserEducationManager.show(
                    binding = binding.userEducationStub,
                    activity = requireActivity(),
                    updateProviderUserEducation = updateProviderUserEducation,
                    type = UserEducationType.AUTO_RESPONDER_INTERSTITIAL,
                    clickListener = object : UserEducationClickListener() {
                        override fun onActionClick(view: View) {
                            super.onActionClick(view)
                            showEditor(isAutowelcome = isAutoWelcome)
                        }
                    }
                )
            } else {
                binding.userEducationStub.root?.visibility = View.GONE
            }
            controller.autoResponders = autoResponders ?: emptyList()
        }
    }

    /**
     * Forwards Controller's clicks to the fragment's private showEditor, holding the fragment for
     * as long as the controller lives.
     */
    private class CallbackAdapter(
        private val fragment: AutoRespondersFragment
    ) : Controller.ResponderCallback {
        override fun onEditClick(normeMex: NormeMexGroup, autoWelcome: Boolean) {
            fragment.showEditor(normeMex, autoWelcome)
        }

        override fun onAddClick(autoWelcome: Boolean) {
            fragment.showEditor(isAutowelcome = autoWelcome)
        }
    }
}
