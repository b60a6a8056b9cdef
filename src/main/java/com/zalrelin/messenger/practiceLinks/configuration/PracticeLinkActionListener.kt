/*
 * Handles user actions on a practice link configuration screen by turning each callback into a
 * share sheet, a clipboard copy, a view model update or a fragment navigation. Every navigation
 * replaces the content of R.id.frame in the configuration's parent fragment manager and adds the
 * transaction to the back stack, so Back returns here. Edit screens receive their inputs as Bundle
 * arguments under string keys, and the two EditTextExpanded uses differ by requestId. Each tag
 * screen is opened only after a view model load of the organization's tags.
 */
package com.zalrelin.messenger.practiceLinks.configuration

import android.content.ClipData
import android.os.Bundle
import android.view.View
import androidx.core.app.ShareCompat
import androidx.fragment.app.commit
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.openEntityDetail as openEntity
import com.zalrelin.messenger.conversation.strings.StringsList
import com.zalrelin.messenger.endpointMembers.Edit
import com.zalrelin.messenger.endpointOwner.EditOwner
import com.zalrelin.messenger.practiceLinks.configuration.qr.ViewQR
import com.zalrelin.messenger.ui.fragments.EditTextExpanded
import com.zalrelin.messenger.utils.ClipboardHelper
import app.ui.models.TextItem

class PracticeLinkActionListener(
    private val configuration: PracticeLinkConfiguration,
) : Controller.CallBack {

    /**
     * Delegates to the openEntityDetail extension on the entity, giving it the configuration.
     */
    override fun onEntityClick(entity: SimpleEntity) {
        entity.openEntity(configuration)
    }

    /**
     * Opens the system share chooser with the link URL as plain text and a subject formatted with
     * the current organization's name.
     */
    override fun onShareLink(link: Controller.PracticeLinkConfigurations) {
        ShareCompat.IntentBuilder.from(configuration.requireActivity())
            .setType("text/plain")
            .setSubject(configuration.getString(R.string.invite_click_header, Session.getOrganization().name))
            .setText(link.url)
            .setChooserTitle(configuration.getString(R.string.share))
            .startChooser()
    }

    /**
     * Opens EditTextExpanded pre-filled with the holder's current text; requestId 200 differs from
     * the 100 that onLabelClick sends to the same screen.
     */
    override fun onLabelChanged(holder: TextItem.Holder) {
        val text = holder.textView.text.toString()
        val label = configuration.getString(R.string.label)
        val bundle = Bundle().apply {
            putString("text", text)
            putString("label", label)
            putInt("requestId", 200)
        }
        // Reordering lets the fragment manager optimize the replace, and the null back-stack name
        // means Back simply pops this entry.
        configuration.parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.frame, EditTextExpanded::class.java, bundle, null)
            addToBackStack(null)
        }
    }

    /**
     * Copies the link URL, used as both clip label and clip text, and gives ClipboardHelper the
     * binding root and the copied-message resource.
     */
    override fun onCopyLink(link: Controller.PracticeLinkConfigurations) {
        val linkPath = link.url
        val clipData = ClipData.newPlainText(linkPath, linkPath)
        val clipboardParams = ClipboardHelper.ClipboardParams(
            view = configuration.binding.root,
            resId = R.string.spruce_link_copied_clipboard,
        )
        ClipboardHelper(configuration.requireContext()).copy(
            clipData = clipData,
            params = clipboardParams
        )
    }

    /**
     * Starts loading the organization's thread tags into the view model, then opens StringsList
     * with the key thread-tags.
     */
    override fun onThreadTagsBound(root: View, link: Controller.PracticeLinkConfigurations) {
        configuration.selectedThreadTagsViewModel.getAllThreadTags(Session.getOrganizationId(), configuration.threadTags)
        val bundle = Bundle().apply {
            putString("key", "thread-tags")
        }
        configuration.parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.frame, StringsList::class.java, bundle, null)
            addToBackStack(null)
        }
    }

    /**
     * Opens EditOwner with the current owner's id and the link's auto-assign flag as arguments.
     */
    override fun onChangeOwner(link: Controller.PracticeLinkConfigurations) {
        val bundle = Bundle().apply {
            putString("currentOwner", link.owner.id)
            putBoolean("autoAssignConversations", link.autoAssignConversations)
        }
        configuration.parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.frame, EditOwner::class.java, bundle, null)
            addToBackStack(null)
        }
    }

    /**
     * Opens EditTextExpanded to edit the link path, shown after a prefix made of the invite domain
     * plus a slash; a domain d gives the prefix d/.
     */
    override fun onLabelClick(link: Controller.PracticeLinkConfigurations) {
        val editText = configuration.resources.getString(R.string.edit_link)
        val prefix = configuration.resources.getString(R.string.invite_domain) + "/"
        val bundle = Bundle().apply {
            putString("prefix", prefix)
            putString("text", link.path)
            putString("label", editText)
            putInt("requestId", 100)
        }
        configuration.parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.frame, EditTextExpanded::class.java, bundle, null)
            addToBackStack(null)
        }
    }

    /**
     * Publishes the updated link to the view model's editedPracticeLink as a PracticeLinkEdit with
     * the flag false.
     */
    override fun onLinkUpdated(link: Controller.PracticeLinkConfigurations) {
        configuration.viewModel.editedPracticeLink.value = ViewModel.PracticeLinkEdit(link, false)
    }

    /**
     * Passes the member ids as selectedIDs and only the owner's id as idsToHide; with no members,
     * selectedIDs is an empty list.
     */
    override fun onEditMembers(link: Controller.PracticeLinkConfigurations) {
        val bundle = Bundle().apply {
            val list = arrayListOf<String>().apply {
                addAll(link.memberEntities.map { it.id })
            }
            putStringArrayList("selectedIDs", list)
            val idsToHide = arrayListOf<String>().apply {
                addAll(listOf(link.owner.id))
            }
            putStringArrayList("idsToHide", idsToHide)
        }
        configuration.parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.frame, Edit::class.java, bundle, null)
            addToBackStack(null)
        }
    }

    /**
     * Follows the thread-tag flow for entity tags: load them into the view model, then open
     * StringsList keyed entity-tags.
     */
    override fun onEntityTagsBound(root: View, link: Controller.PracticeLinkConfigurations) {
        configuration.selectedEntityTagsViewModel.getAllEntityTags(Session.getOrganizationId(), configuration.entityTags)
        val bundle = Bundle().apply {
            putString("key", "entity-tags")
        }
        configuration.parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.frame, StringsList::class.java, bundle, null)
            addToBackStack(null)
        }
    }

    /**
     * Opens ViewQR with no argument bundle, placed on the back stack like the other screens.
     */
    override fun onViewQrCode(link: Controller.PracticeLinkConfigurations) {
        configuration.parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.frame, ViewQR::class.java, null, null)
            addToBackStack(null)
        }
    }
}
