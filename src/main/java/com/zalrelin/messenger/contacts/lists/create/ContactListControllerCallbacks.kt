/*
 * Handles taps and edits on the contact list create or edit screen by swapping in other screens or
 * writing into the screen's view model. Tag taps and the filter-name tap each replace the
 * R.id.content container in the parent fragment manager and push that change on the back stack, so
 * Back returns to this screen. A selection change overwrites the view model's filter options, and
 * the contact tags action opens an interstitial over the host activity.
 */
package com.zalrelin.messenger.contacts.lists.create

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.strings.StringsList
import com.zalrelin.messenger.ui.fragments.EditTextExpanded
import com.zalrelin.messenger.userEducation.UserEducationManager.UserEducationInterstitial
import app.ui.models.CallToActionModel
import app.ui.models.TextItem
import chips.ChipListModel as TagListBase

class ContactListControllerCallbacks internal constructor(
        private val contactList: CreateOrEditContactList,
) : Controller.Callback {

    private fun showStringsList(view: View) {
        contactList.parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.content, StringsList::class.java, null, null)
            addToBackStack(null)
        }
    }

    override fun onAddTagClicked(holder: CallToActionModel.CallToActionHolder) {
        showStringsList(holder.binding.root)
    }

    override fun onTagChipClicked(holder: TagListBase.TagListBinding) {
        showStringsList(holder.binding.root)
    }

    override fun onFilterNameChanged(holder: TextItem.Holder) {
        val label = contactList.getString(R.string.filter_name)
        val bundle = Bundle()
        // A missing filter name is sent as an empty string, so the editor always receives a text
        // value under the "text" key.
        bundle.putString("text", contactList.contactListViewModel.filterName.value ?: "")
        bundle.putString("label", label)
        contactList.parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.content, EditTextExpanded::class.java, bundle, null)
            addToBackStack(null)
        }
    }

    override fun onSelectionChanged(filterOptions: List<Controller.FilterOption>) {
        // toMutableList stores a new list, so later changes to the caller's list do not reach the
        // view model.
        contactList.contactListViewModel.listFilterOptions = filterOptions.toMutableList()
    }

    override fun onContactTagsClicked() {
        UserEducationInterstitial.show(contactList.requireActivity(), UserEducationInterstitial.InterstitialType.CONTACT_TAGS_INFO_MODAL)
    }
}
