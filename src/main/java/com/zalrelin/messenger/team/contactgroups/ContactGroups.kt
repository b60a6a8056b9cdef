/*
 * Shows the organization's contact groups from the team query as a list, and opens a ring list
 * screen when one is tapped. The activity-scoped team ViewModel loads the data and reports
 * progress and errors. Its progress events are passed to the shared ProgressViewModel, whose
 * loading events then toggle this screen's spinner. Rows and a footer come from Controller, which
 * is fed by the ralriRoLists LiveData.
 */
package com.zalrelin.messenger.team.contactgroups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.SavedStateViewModelFactory
import com.zalrelin.messenger.MessengerApplication as MessengerApp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.domain.apollo.TeamQuery
import com.zalrelin.messenger.domain.interactor.TeamInteractor
import com.zalrelin.messenger.team.ViewModel
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.ui.ProgressViewModel as LoadingViewModel
import com.zalrelin.messenger.utils.DividerItemDecoration
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.DimensionUtils as ViewVisibilityUtils
import com.zalrelin.messenger.utils.showError
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.binding.SimpleListWithToolbarBinding

@AndroidEntryPoint
class ContactGroups : Hilt_ContactGroups() {
  @Inject
  lateinit var team: TeamInteractor

  /**
   * Binds to the root that is already inflated; the !! assumes that view is the root of a data
   * binding layout.
   */
  private object BindingFactory : (View) -> SimpleListWithToolbarBinding {
    override fun invoke(p1: View): SimpleListWithToolbarBinding {
      return DataBindingUtil.bind<SimpleListWithToolbarBinding>(p1)!!
    }
  }

  val binding: SimpleListWithToolbarBinding by viewBinding(BindingFactory)
  /**
   * Activity scope shares this ViewModel and its loaded lists with other fragments of the same
   * activity.
   */
  private val viewModel: ViewModel by activityViewModels { SavedStateViewModelFactory(MessengerApp.getInstance(), this) }
  private val sharedViewModel: ProgressViewModel by activityViewModels()

  /**
   * Lazy, so resources are read only on first use in onViewCreated, when the fragment is attached.
   */
  private val controller by lazy {
    Controller(
      resources,
      object : Controller.ItemClickListener {
        override fun onItemClick(item: TeamQuery.RalriRoList) {
          startActivity(IntentFactory.createRingListIntent(context, item.id, item.name))
        }
      }
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return SimpleListWithToolbarBinding.inflate(inflater, container, false).root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setToolbar(binding.toolbarInclude.toolbar, ToolbarConfig(getString(R.string.ring_groups)))

    sharedViewModel.mode = ProgressViewModel.Mode.CUSTOM
    // GONE hides the spinner without keeping its layout space.
    sharedViewModel.loading.observe(viewLifecycleOwner, EventObserver { isLoading ->
      ViewVisibilityUtils.setVisibilityIfChanged(binding.spinner, if (isLoading) View.VISIBLE else View.GONE)
    })
    // Progress goes through the shared ProgressViewModel rather than straight to the spinner, so
    // the spinner changes only through the loading observer above.
    viewModel.showProgress.observe(viewLifecycleOwner, EventObserver { isLoading ->
      if (isLoading) {
        sharedViewModel.show()
      } else {
        sharedViewModel.hide()
      }
    })
    viewModel.error.observe(viewLifecycleOwner, EventObserver { error -> error.showError(requireContext()) })
    binding.list.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
      setDivider(ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)!!)
    })
    binding.list.setController(controller)
    // Each new list triggers a model rebuild through Controller's list setter.
    viewModel.ralriRoLists.observe(viewLifecycleOwner) { controller.list = it }
    // Requests the team data for the current session's organization; the results arrive through
    // the observers registered above.
    viewModel.team(team, Session.getOrganizationId())
  }
}
