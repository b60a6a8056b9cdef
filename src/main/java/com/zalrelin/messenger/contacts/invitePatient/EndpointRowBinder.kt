/*
 * Binds one row of the sender-choice sheet to an app endpoint and handles a tap on it. Each row
 * gets avatar and name values, plus a check icon selected only for the endpoint whose key equals
 * selectedKey. Tapping a row stores that endpoint as the invite's sender in the controller, asks
 * the controller to rebuild its models, then dismisses the sheet.
 */
package com.zalrelin.messenger.contacts.invitePatient

import android.view.View
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.R
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.utils.ContactNameUtils
import com.zalrelin.messenger.utils.ItemHolder
import databinding.ItemPersonBinding

internal class EndpointRowBinder(
        private val selectedKey: String,
        private val patient: InvitePatient,
        private val dialog: MaterialDialog
): (Endpoint, ItemHolder)-> Unit {
    override fun invoke(endpoint: Endpoint, holder: ItemHolder) = bindRow(endpoint, holder)

    private fun bindRow(endpoint: Endpoint, holder: ItemHolder) {
        val (first, second) = ContactNameUtils.names(endpoint)
        holder.binding.setVariable(9, endpoint.owner?.avatar?.avatar())
        holder.binding.setVariable(78, first)
        holder.binding.setVariable(108, second)

        // Returns early when the view has no ItemPersonBinding, so the row then has no check icon
        // and no click handler.
        val binding = DataBindingUtil.getBinding<ItemPersonBinding>(holder.itemView) ?: return
        // The check mark shows which endpoint is currently chosen as sender.
        binding.checkIcon.visibility = View.VISIBLE
        binding.checkIcon.setImageResource(R.drawable.check)
        // With selectedKey taken from the current sender, only that sender's row is marked
        // selected.
        binding.checkIcon.isSelected = endpoint.calculateKey() == selectedKey
        binding.root.setOnClickListener { view -> onRowClick(patient, endpoint, dialog, view) }
    }

    private fun onRowClick(patient: InvitePatient, endpoint: Endpoint, dialog: MaterialDialog, view: View) {
        InvitePatient.controllerOf(patient).inviteData = InvitePatient.controllerOf(patient).inviteData.copy(from = endpoint)
        InvitePatient.controllerOf(patient).requestModelBuild()
        dialog.dismiss()
    }
}
