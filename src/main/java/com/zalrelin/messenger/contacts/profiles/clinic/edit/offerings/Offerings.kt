/*
 * Shows a checklist screen for choosing a clinic profile's practice offerings and saves the edits
 * through the shared edit view model. Available offerings and the currently saved ones arrive as
 * view-model LiveData and feed the controller's all and originalSelected lists. The Done menu item
 * and the back button both compare the controller's selection with the original. Done saves any
 * difference and pops the screen. Back asks whether to save only when there is a difference.
 */
package com.zalrelin.messenger.contacts.profiles.clinic.edit.offerings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.recyclerview.widget.DividerItemDecoration
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.R
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.base.BaseFragmentWithInsets
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.contacts.profiles.clinic.edit.ViewModel
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.showError
import androidx.core.content.ContextCompat
import app.ui.models.CheckedItemModel

class Offerings : BaseFragmentWithInsets() {

  private val binding: FragmentSimpleListWithToolbarBinding by viewBinding { DataBindingUtil.bind<FragmentSimpleListWithToolbarBinding>(it)!! }
  /**
   * Scoped to the activity, so this fragment shares one ViewModel instance with other fragments of
   * the same activity.
   */
  private val viewModel: ViewModel by activityViewModels { SavedStateViewModelFactory(MessengerApplication.getInstance(), this) }
  /**
   * Created on first use in onViewCreated; the tap callback does nothing with the clicked holder.
   */
  private val controller: Controller by lazy {
    Controller(
      resources,
      object : Controller.OfferingSelectionCallback {
        override fun onHolderClicked(holder: CheckedItemModel.Holder) {
          // Do Nothing
        }
      }
    )
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    FragmentSimpleListWithToolbarBinding.inflate(inflater, container, false).root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Done saves and leaves.
    val categoryToolBar = (binding.toolbarInclude.toolbar as Toolbar).also {
      setToolbar(it, ToolbarConfig(getString(R.string.offerings)))
      it.inflateMenu(R.menu.done_light)
      it.setOnMenuItemClickListener { menuItem ->
        when (menuItem.itemId) {
          R.id.done -> {
            saveAndExit()
            return@setOnMenuItemClickListener true
          }
          else -> return@setOnMenuItemClickListener false
        }
      }
    }

    binding.recyclerView.apply {
      // The non-null assertion throws if the divider drawable cannot be loaded.
      addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply { setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)!!) })
      setController(controller)
    }

    viewModel.error.observe(viewLifecycleOwner, EventObserver { it.showError(requireContext()) })
    viewModel.availablePracticeOfferingsRes.observe(viewLifecycleOwner) { offerings ->
      controller.all = offerings.toList()
      controller.requestModelBuild()
    }
    // Setting originalSelected also merges these offerings into the controller's selection, so
    // saved offerings show as ticked without losing ticks made earlier.
    viewModel.editedEntityProfileComponentRes.observe(viewLifecycleOwner) { component ->
      component
        .entityProfileData
        .entityProfileComponent
        .offerings
        .map { it.practiceOffering }
        .let { controller.originalSelected = it }
      controller.requestModelBuild()
    }

    // Bound to the view lifecycle, so this back handler is removed when the view is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        if (hasPendingChanges()) {
          MaterialDialog(requireContext()).apply {
            message(R.string.save_changes)
            positiveButton(R.string.save) { saveAndExit() }
            // Cancel leaves the screen without saving the selection.
            negativeButton(R.string.cancel) { parentFragmentManager.popBackStack() }
            show()
          }
        } else {
          parentFragmentManager.popBackStack()
        }
      }
    })
  }

  private fun hasPendingChanges(): Boolean {
    // True when the selection differs from the original in either direction, e.g. an offering was
    // ticked or unticked.
    return controller.getAdded().isNotEmpty() || controller.getRemoved().isNotEmpty()
  }

  private fun saveAndExit() {
    // The update is called only when something changed, but the screen is popped either way.
    if (hasPendingChanges()) {
      viewModel.updateOfferings(controller.getAdded(), controller.getRemoved())
    }

    parentFragmentManager.popBackStack()
  }
}
