/*
 * Hosts a Compose screen for managing a conversation's participants inside a fragment view
 * inflated from a data-binding layout. The screen reads the view model's simpleDetail LiveData and
 * screenState flow, and calls back into this fragment to open a participant or to start adding
 * one. Adding opens a contact picker limited to a custom list built from the provider
 * organization's search template. The picked entity returns through contactPickerLauncher and must
 * be confirmed in a dialog before viewModel.addParticipant runs. Opening a participant with
 * potential duplicate contacts launches the multiple-matches screen through refreshLauncher, and
 * an OK result from it refetches the conversation detail.
 */
package com.zalrelin.messenger.conversation.detail.participants

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import com.zalrelin.messenger.contacts.list.ContactsList
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.openEntityDetail
import com.zalrelin.messenger.conversation.fromThreadDetailEntity as toSimpleEntityFromThreadDetail
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.utils.resolved
import com.zalrelin.messenger.utils.applyCancelable as setDismissible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManageParticipantsFragmentCompose : Hilt_ManageParticipantsFragmentCompose() {

  private val binding by viewBinding { DataBindingUtil.bind<FragmentWithComposeBinding>(it)!! }

  /**
   * Both launchers are registered in property initializers so they exist before the fragment is
   * created, which registerForActivityResult requires.
   */
  val refreshLauncher: ActivityResultLauncher<Intent> =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onRefreshResult(it)
      }
  val contactPickerLauncher: ActivityResultLauncher<Intent> =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onParticipantPicked(it)
      }

  /**
   * Returns without any dialog when the result has no data or no "entity" extra. Only an entity
   * with at least one APP-channel endpoint gets the confirmation dialog; any other entity gets an
   * error dialog with just an OK button.
   */
  private fun onParticipantPicked(result: ActivityResult) {
    val data = result.data ?: return
    // The typed getParcelableExtra overload exists only from API 33 (TIRAMISU), so older versions
    // use the untyped form.
    val pickedParticipant =
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          data.getParcelableExtra("entity", SimpleEntity::class.java)
        } else {
          data.getParcelableExtra<SimpleEntity>("entity")
        }) ?: return
    if (pickedParticipant.endpoints.any { endpoint -> endpoint.channelEnum == ChannelType.APP }) {
      MaterialDialog(requireContext())
          .title(text = getString(R.string.add_participant_to_this_conversation, pickedParticipant.name))
          .message(text = getString(R.string.add_participant_to_this_conversation_description))
          .positiveButton(R.string.add_to_this_conversation) {
            // The participant is added only from the positive button; cancel closes the dialog
            // with no change.
            viewModel.addParticipant(pickedParticipant)
          }
          .negativeButton(R.string.cancel)
          .also { it.setDismissible(false) }
          .lifecycleOwner(viewLifecycleOwner)
          .show()
    } else {
      MaterialDialog(requireContext())
          .message(text = getString(R.string.add_participant_error))
          .positiveButton(R.string.ok)
          .also { it.setDismissible(false) }
          .lifecycleOwner(viewLifecycleOwner)
          .show()
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {

    val b = FragmentWithComposeBinding.inflate(inflater, container, false)

    b.composeView.apply {
      // Disposes the composition when the view tree's lifecycle owner is destroyed, which ties it
      // to the fragment's view rather than to the fragment.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

      setContent {
        // observeAsState yields null until the LiveData emits, so threadDetail can be null on the
        // first compositions.
        val simpleDetailState = viewModel.simpleDetail.observeAsState()
        val screenState = viewModel.screenState.collectAsState().value

        ManageParticipantsFragmentScreen(
            screenState = screenState,
            viewModel = viewModel,
            threadDetail = simpleDetailState.value,
            onViewParticipant = { participant -> onParticipantClicked(participant) },
            onAddParticipant = { onAddParticipant(b.composeView) },
        )
      }
    }

    return b.root
  }

  /**
   * Only RESULT_OK refetches, with respectCache = false to bypass the cached detail; any other
   * result code leaves the shown detail as it is.
   */
  private fun onRefreshResult(result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
      viewModel.fetchConversationDetail(respectCache = false)
    }
  }

  private fun onParticipantClicked(participant: ThreadDetail.Participant) {
    // The resolved entity decides the route: possible duplicates go to the multiple-matches screen
    // via refreshLauncher, and otherwise the entity detail opens directly.
    if (participant.entity.resolved().hasPotentialDuplicateContacts) {
      refreshLauncher.launch(
          NavigationIntents.createMultipleMatchesIntent(requireContext(), participant.entity.resolved().id)
      )
    } else {
      participant.entity.resolved().toSimpleEntityFromThreadDetail().openEntityDetail(this)
    }
  }

  private fun onAddParticipant(view: ComposeView) {
    // Returns without launching the picker when the session organization is not a
    // ProviderOrganization, or when its template or list is null.
    val addSecureParticipantList =
        (Session.getOrganization() as? ProviderOrganization)
            ?.entitySearchTemplates
            ?.addSecureParticipantList
            ?: return

    contactPickerLauncher.launch(
        NavigationIntents.createContactsPickerIntent(requireContext(), null) {
          // The builder lambda's receiver bundle is passed to pickContact, which adds the custom
          // list to the picker's arguments.
          pickContact(view, addSecureParticipantList, this)
        }
    )
  }

  /**
   * Puts under "customList" a CustomContactList named with the add_participant string, with the
   * organization's list string as its spqlQueryFilter.
   */
  private fun pickContact(
      view: ComposeView,
      customList: String,
      args: Bundle,
  ) {
    val title = view.resources.getString(R.string.add_participant)
    args.putParcelable(
        "customList",
        ContactsList.CustomContactList(
            name = title,
            spqlQueryFilter = customList,
        ),
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
  }
}
