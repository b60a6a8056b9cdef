/*
 * Shows the members of the group passed in the fragment arguments, with an edit action for admins.
 * On view creation it wires up the toolbar, progress and error observers and attaches the
 * Controller to the RecyclerView. It then asks the activity-scoped ViewModel to fetch the members,
 * and the results arrive as a map keyed by group id. This group's entry is pushed into the
 * controller. Progress goes through the shared ProgressViewModel in custom mode, which this
 * fragment mirrors in its own progress bar.
 */
package com.zalrelin.messenger.team.usergroups.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.lifecycle.SavedStateViewModelFactory
import com.zalrelin.messenger.MessengerApplication as App
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.conversation.SimpleEntity
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.domain.interactor.FetchEntityMembersUseCase
import com.zalrelin.messenger.team.usergroups.edit.Edit
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.DividerItemDecoration
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.setVisibilityIfChanged
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class Detail : Hilt_Detail() {

   @Inject
   lateinit var userGroupMembers: FetchEntityMembersUseCase

   /**
    * Read on first access from the "entity" argument. If the argument is absent it stays null, and
    * the id used below falls back to an empty string.
    */
   private val entity: SimpleEntity? by lazy { readEntity() }

   val binding: FragmentSimpleListWithToolbarBinding by viewBinding { bindView(it) }

   /**
    * Activity scope means the fetched map outlives this fragment's view. A recreated view's
    * observer receives the last map right away.
    */
   private val viewModel: ViewModel by activityViewModels { SavedStateViewModelFactory(App.getInstance(), this) }

   private val activityViewModel: ProgressViewModel by activityViewModels()

   /**
    * Built lazily, so it reads entity and resources only once the fragment is attached.
    */
   private val controller by lazy { createController() }

   private fun bindView(view: View) = DataBindingUtil.bind<FragmentSimpleListWithToolbarBinding>(view)!!

   private fun createController(): Controller {
      return Controller(
            resources,
            entity?.isCurrentOrganization() ?: false,
            callBack = OpenMemberCallback(this)
      )
   }

   private fun readEntity(): SimpleEntity? {
      return requireArguments().getParcelable("entity")
   }

   private fun applyEntityMembers(map: Map<String, List<SimpleEntity>>) {
      // If the map has no entry for this id, for example when it holds only another group's
      // members, this yields null. The list then stays in its not-loaded state instead of showing
      // empty.
      controller.list = map[entity?.id.orEmpty()]
   }

   private fun handleMenuItem(item: MenuItem): Boolean {
      if (item.itemId == R.id.edit) {
         val args = Bundle().apply {
            putParcelable("entity", entity)
         }
         parentFragmentManager.commit {
            setReorderingAllowed(true)
            // Opens the edit screen in the parent's content container with the same entity.
            // addToBackStack lets Back return to this list.
            replace<Edit>(R.id.content, args = args)
            addToBackStack(null)
         }
         return true
      }
      return false
   }

   private fun updateProgressBar(show: Boolean) {
      binding.progressBar.setVisibilityIfChanged(if (show) View.VISIBLE else View.GONE)
   }

   private fun updateRefreshing(refreshing: Boolean) {
      // Forwards the view model's progress events to the activity-wide progress holder. In custom
      // mode that holder feeds back into updateProgressBar.
      if (refreshing) {
         activityViewModel.showProgress()
      } else {
         activityViewModel.hideProgress()
      }
   }

   private fun showError(exception: Exception) {
      DialogUtils.showErrorDialog(exception, requireContext())
   }

   override fun onCreateView(
         inflater: LayoutInflater,
         container: ViewGroup?,
         savedInstanceState: Bundle?
   ): View? {
      return FragmentSimpleListWithToolbarBinding
            .inflate(inflater, container, false)
            .root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      val toolbar = binding.toolbarInclude.toolbar as Toolbar
      setToolbar(toolbar, toolbarState = ToolbarConfig(title = getString(R.string._group_members, entity?.name.orEmpty())))
      // Edit is offered only to admins, and only for a group known not to be the current
      // organization. A null entity compares unequal to false, so it gets no menu.
      if (Session.getEntity()?.isAdmin == true) {
         if (entity?.isCurrentOrganization() == false) {
            binding.toolbarInclude.toolbar.inflateMenu(R.menu.edit)
            binding.toolbarInclude.toolbar.setOnMenuItemClickListener { item -> handleMenuItem(item) }
         }
      }

      // When custom progress bar is shown subscribe.
      activityViewModel.setMode(ProgressViewModel.Mode.CUSTOM)
      activityViewModel.getCustomProgressState().observe(viewLifecycleOwner, EventObserver {
         updateProgressBar(it)
      })

      // Subscribe to events necessary to manage progress state.
      viewModel.showProgress.observe(viewLifecycleOwner, EventObserver { updateRefreshing(it) })
      viewModel.error.observe(viewLifecycleOwner, EventObserver { showError(it) })

      binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), LinearLayout.VERTICAL).apply {
         setDivider(ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)!!)
      })
      binding.recyclerView.setController(controller)

      viewModel.entityMembersRes.observe(viewLifecycleOwner) { applyEntityMembers(it) }
      // Runs on every view creation, so coming back from the edit screen launches a new fetch. The
      // observer is registered just above, before the fetch starts.
      viewModel.entityMembers(userGroupMembers, entity?.id.orEmpty())
   }

   class OpenMemberCallback(
         private val detail: Detail
   ) : Controller.MemberCallback {
      override fun onMemberClicked(member: SimpleEntity) {
         // Opens the tapped member's teammate profile by the member's id.
         detail.startActivity(IntentFactory.teammateProfileIntent(detail.context, member.id))
      }
   }

}
