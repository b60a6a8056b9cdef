/*
 * Handles Controller events for the saved-thread-query editor, either by opening another screen in
 * R.id.content or by writing into the editor's view model. Each screen is opened by a replace
 * transaction on the parent fragment manager, with reordering allowed and an unnamed back-stack
 * entry, so pressing Back returns to the query editor. The filter name, the assignee and the two
 * tag lists each get their own screen. Filter changes are written straight into
 * query.viewModel.filterData.
 */
package com.zalrelin.messenger.inbox.lists.create

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.strings.StringsList
import com.zalrelin.messenger.inbox.lists.assignment.EditAssignment
import com.zalrelin.messenger.ui.fragments.EditTextExpanded
import com.zalrelin.messenger.userEducation.UserEducationManager
import app.ui.models.CallToActionModel
import app.ui.models.TextItem
import chips.ChipListModel as TagListBase

class ThreadQueryListener(private val query: CreateOrEditSavedThreadQuery) : Controller.ControllerListener {
    /**
     * Passes the current filter name and the localized label to the text editor. The "text" value
     * is null when there is no filter data yet.
     */
    override fun onFilterNameChanged(holder: TextItem.Holder) {
        val hint = query.getString(R.string.filter_name)
        val args = Bundle().apply {
            putString("text", query.viewModel.filterData?.filterName)
            putString("label", hint)
        }
        query.parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace<EditTextExpanded>(R.id.content, args = args)
            addToBackStack(null)
        }
    }

    /**
     * A null item stores a null currentlyAssignedTo value, so the assignment screen receives no
     * current assignee.
     */
    override fun onAssignedToItemClicked(item: Controller.AssignedToItem?) {
        val args = Bundle().apply {
            putString("currentlyAssignedTo", item?.dataID)
        }
        query.parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace<EditAssignment>(R.id.content, args = args)
            addToBackStack(null)
        }
    }

    /**
     * Shows the tags info interstitial over the host activity instead of opening a screen.
     * requireActivity throws if the query fragment is detached.
     */
    override fun onManageTags() {
        query.requireActivity().run {
            UserEducationManager.UserEducationInterstitial.show(
                this,
                UserEducationManager.UserEducationInterstitial.InterstitialType.CONVERSATION_TAGS_INFO_MODAL,
            )
        }
    }

    /**
     * Replaces the whole filter data object; it is not merged with the earlier values.
     */
    override fun onFilterDataChanged(filterData: Controller.FilterData) {
        query.viewModel.filterData = filterData
    }

    /**
     * Tag chips and add buttons lead to the same two helpers, one for thread tags and one for
     * contact tags.
     */
    override fun onThreadTagClicked(holder: TagListBase.TagListBinding) {
        showThreadTags(holder.binding.root)
    }

    override fun onContactTagClicked(holder: TagListBase.TagListBinding) {
        showEntityTags(holder.binding.root)
    }

    override fun onAddContactTags(holder: CallToActionModel.CallToActionHolder) {
        showEntityTags(holder.binding.root)
    }

    override fun onAddThreadTags(holder: CallToActionModel.CallToActionHolder) {
        showThreadTags(holder.binding.root)
    }

    /**
     * The two helpers build the same transaction; they differ only in the "key" argument given to
     * StringsList, "entity-tags" here and "thread-tags" below.
     */
    private fun showEntityTags(view: View) {
        val args = Bundle().apply { putString("key", "entity-tags") }
        query.parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace<StringsList>(R.id.content, args = args)
            addToBackStack(null)
        }
    }

    private fun showThreadTags(view: View) {
        val args = Bundle().apply { putString("key", "thread-tags") }
        query.parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace<StringsList>(R.id.content, args = args)
            addToBackStack(null)
        }
    }
}
