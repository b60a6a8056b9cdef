/*
 * Turns edit-form events from the controller into actions on the owning CreateNewOrEdit screen.
 * These actions show dialogs or pickers on its parent fragment manager, update its view model, or
 * replace the frame container with an editor or tag list. Every method goes through edit, so edit
 * must be attached to a fragment manager and context when a callback fires.
 */
package com.zalrelin.messenger.contacts.edit

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import com.zalrelin.messenger.R
import com.zalrelin.messenger.contacts.ContactPicker
import com.zalrelin.messenger.conversation.strings.StringsList
import com.zalrelin.messenger.ui.fragments.DatePickerFragment
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment
import com.zalrelin.messenger.ui.showMessageDialog

class EditFormCallbacks internal constructor(
    private val edit: CreateNewOrEdit
) : Controller.Callbacks {

    /**
     * Opens a date picker preset to the given date rather than storing the date here.
     */
    override fun onDateSelected(year: Int, month: Int, day: Int) {
        DatePickerFragment.newInstance(year, month, day)
            .show(edit.parentFragmentManager, "DatePickerFragment")
    }

    override fun onEntityChanged(entityInfo: Controller.EntityInfo) {
        edit.viewModel.apply {
            // The new info replaces whatever is held, always paired with false as the second
            // argument.
            editedEntityInfo.value = ViewModel.EditedEntityInfo(entityInfo, false)
        }
    }

    override fun onPickedChanged(picked: Boolean) {
        // A contact that is already picked is replaced only after the user confirms the dialog;
        // otherwise the alternate picker opens straight away.
        if (picked) {
            MessageDialogFragment.MessageDialogBuilder().setRequestCode(-200)
                .setTitle(edit.getString(R.string.replace_contact_description))
                .setPositiveText(edit.getString(R.string.replace))
                .setNegativeText(edit.getString(R.string.cancel))
                .showMessageDialog(edit.parentFragmentManager, edit, "replace_contact")
        } else {
            ContactPicker.showAlternateContactPicker(edit.parentFragmentManager)
        }
    }

    override fun onCustomFieldMenu(root: View, customField: Controller.CustomField) {
        val frag = EditCustomField()
        val args = Bundle()
        // EditCustomField has to read the field back under this same key.
        args.putParcelable("customField", customField)
        frag.arguments = args
        // The tapped row is shared with the editor screen for the transition
        edit.parentFragmentManager.beginTransaction()
            .addSharedElement(root, ViewCompat.getTransitionName(root) ?: "")
            .replace(R.id.frame, frag)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Uses the same frame container and back stack as the custom-field editor, so Back restores
     * what the frame held before.
     */
    override fun onTagsClicked() {
        edit.parentFragmentManager.beginTransaction()
            .replace(R.id.frame, StringsList())
            .addToBackStack(null)
            .commit()
    }
}
