/*
 * Shows a patient conversation's details screen. It reads the thread id from its arguments,
 * fetches the details through an injected use case, and passes them to the Epoxy controller. Data
 * flows from the activity-scoped view model's threadDetails into the controller's property, which
 * rebuilds the list. Errors arrive as one-shot events and are shown in the current context. A
 * tapped participant opens an entity profile only when that participant has one.
 */
package com.zalrelin.messenger.conversation.detailPatient

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import app.binding.SimpleListWithToolbarFragmentBinding as FragmentSimpleListWithToolbarBinding
import com.zalrelin.messenger.domain.apollo.ThreadDetailPatientQuery
import com.zalrelin.messenger.domain.interactor.FetchThreadDetailPatientUseCase
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import com.zalrelin.messenger.utils.showError
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ConversationDetailPatient : Hilt_ConversationDetailPatient() {
  @Inject
  lateinit var getThreadDetailPatient: FetchThreadDetailPatientUseCase
  /**
   * Binds to the view already inflated in onCreateView; the non-null assertion throws if that view
   * has no data binding.
   */
  val binding by viewBinding {
    DataBindingUtil.bind<FragmentSimpleListWithToolbarBinding>(it)!!
  }
  /**
   * Scoped to the activity, so this and the progress view model outlive a recreated fragment view
   * and can be shared with the activity's other fragments.
   */
  private val viewModel: ViewModel by activityViewModels { createViewModelFactory() }

  private val sharedViewModel: ProgressViewModel by activityViewModels()
  /**
   * Built lazily because it needs the fragment's resources, which are only available once the
   * fragment is attached.
   */
  private val controller: Controller by lazy { createController() }

  val threadId: String?
    get() = getArgumentsOrEmpty().getString("thread_id")

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return FragmentSimpleListWithToolbarBinding.inflate(inflater, container, false).root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Without a thread id the method stops here, so there is no toolbar, controller, observer or
    // request.
    val threadId = threadId ?: return

    setToolbar(
      binding.toolbarInclude.toolbar,
      ToolbarConfig(
        title = resources.getString(R.string.details)
      )
    )

    binding.recyclerView.addItemDecoration(
      DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
        setDrawable(
          ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)!!
        )
      }
    )
    binding.recyclerView.setController(controller)

    // Observers are tied to the view lifecycle and registered before the fetch starts, so its
    // progress, result and error all have receivers.
    viewModel.bindProgress(viewLifecycleOwner, sharedViewModel, binding.progressBar)
    viewModel.threadDetails.observe(viewLifecycleOwner) { applyThreadDetails(it) }
    viewModel.error.observe(viewLifecycleOwner, EventObserver { showError(it) })
    viewModel.fetchPatientConversationDetails(getThreadDetailPatient, threadId)
  }

  private fun createViewModelFactory(): ViewModelProvider.Factory {
    val application = MessengerApplication.getInstance()
    return SavedStateViewModelFactory(application, this)
  }

  private fun createController(): Controller {
    return Controller(resources, object : Controller.ParticipantClickListener {
      override fun onParticipantClick(participant: ThreadDetailPatientQuery.Entity) {
        // Participants without a profile are ignored on tap.
        if (participant.entityProfile != null) {
          startActivity(
            ScreenIntents.entityProfileIntent(
              context,
              participant.id,
            )
          )
        }
      }
    })
  }

  private fun applyThreadDetails(details: ViewModel.PatientThreadDetails) {
    controller.patientThreadDetails = details
  }

  private fun showError(exception: Exception) {
    exception.showError(requireContext())
  }
}
