/*
 * Implements the controller's callbacks for the invite screen, turning each event into a dialog,
 * navigation or view model update on patient. Invite data changes are pushed into the view model's
 * state. Choosing a sender opens a bottom sheet of app endpoints whose rows, through
 * EndpointRowBinder, write the chosen endpoint back into the controller.
 */
package com.zalrelin.messenger.contacts.invitePatient

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.customListAdapter
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.contacts.ContactPicker
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.endpoint.EndpointRepository
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.LayoutItems

class InviteCallbacks(private val patient: InvitePatient): Controller.Callbacks {
    override fun setSaveEnabled(enabled: Boolean) {
        // When enabled, a confirmation dialog comes first and only its replace button opens the
        // picker, through ReplaceConfirmAction; otherwise the picker opens at once.
        if (enabled) {
            MaterialDialog(patient.requireContext()).apply {
                message(R.string.replace_data_description)
                positiveButton(R.string.replace, click = ReplaceConfirmAction(patient))
                negativeButton(R.string.cancel)
                lifecycleOwner(patient.viewLifecycleOwner)
                show()
            }
        } else {
            ContactPicker.show(patient.parentFragmentManager)
        }
    }

    override fun onInviteDataChanged(inviteData: Controller.InviteData) {
        // This path always sets the second State argument to false.
        InvitePatient.viewModelOf(patient).state.value = InvitePatientViewModel.State(inviteData, false)
    }

    override fun onEndpointSelected(from: Endpoint) {
        // Sender choices are the app endpoints, with the current one listed first.
        EndpointRepository.instance().all.filter { it.channelEnum == ChannelType.APP }.toMutableList().let { copy ->
            if (copy.size == 1) return

            val key = from.calculateKey()
            val selected = copy.find { it.calculateKey() == key }
            // Moves the current sender to the front: [B, A, C] with A current becomes [A, B, C].
            // If no key matches, the order stays unchanged.
            if (selected != null) {
                copy.remove(selected)
                copy.add(0, selected)
            }

            MaterialDialog(patient.requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
                title(R.string.from_)
                // The binder gets the current key to mark the selected row and this dialog so that
                // it can dismiss the sheet after a pick.
                val binder = EndpointRowBinder(key, patient, this)
                customListAdapter(LayoutItems(R.layout.item_person_with_subtitle, copy, binder))
                lifecycleOwner(patient.viewLifecycleOwner)
                show()
            }
        }
    }

    override fun onUserSelected(orgID: String) {
        patient.startActivity(IntentFactory.entityProfileIntent(patient.context, orgID))
    }

    override fun onEditContact(simpleEntity: SimpleEntity) {
        InvitePatient.editContact(patient, simpleEntity)
    }
}
