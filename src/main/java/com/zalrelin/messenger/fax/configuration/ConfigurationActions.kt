/*
 * Turns each callback from the fax number settings screen into a navigation, a clipboard copy or
 * an outside intent. Most handlers pack arguments into a Bundle and replace the fragment in
 * R.id.content through the parent fragment manager, adding the step to the back stack so Back
 * returns here. The other handlers copy the number, open the contacts app or show an entity's
 * details. All state and view models come from the wrapped FaxConfiguration.
 */
package com.zalrelin.messenger.fax.configuration

import android.content.ClipData
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.strings.StringsList
import com.zalrelin.messenger.domain.apollo.ProvisionedNumberSettingsScreenQuery
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact
import com.zalrelin.messenger.endpointMembers.Edit
import com.zalrelin.messenger.endpointOwner.EditOwner
import com.zalrelin.messenger.ui.fragments.EditTextExpanded
import com.zalrelin.messenger.utils.ClipboardHelper
import com.zalrelin.messenger.utils.IntentFactory
import app.ui.models.TextItem

class ConfigurationActions(private val configuration: FaxConfiguration): Controller.Callback {
    override fun onEntityClick(entity: SimpleEntity) {
        // Opens the detail screen for the tapped entity, building the intent with the
        // configuration's context.
        configuration.startActivity(IntentFactory.entityDetailIntent(configuration.context, entity))
    }

    /**
     * Opens a full-screen text editor seeded with the row's current text and a label string.
     */
    override fun onToggleChanged(holder: TextItem.Holder) {
        val label = configuration.getString(R.string.label)
        val bundle = Bundle()
        bundle.putString("text", holder.textView.text.toString())
        bundle.putString("label", label)
        val transaction = configuration.parentFragmentManager.beginTransaction()
        // Reordering lets the fragment manager optimise the replace and back stack steps together;
        // the navigating handlers below all repeat this sequence.
        transaction.setReorderingAllowed(true)
        transaction.replace(R.id.content, EditTextExpanded::class.java, bundle, null)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onFaxNumberClick(settings: ProvisionedNumberSettingsScreenQuery.Data) {
        // contactFragment is resolved with configuration as the receiver scope, giving the
        // contact's label and value.
        val fragmentContact = with(configuration) { settings.contactFragment() }
        val clipData =
            ClipData.newPlainText(fragmentContact.label, fragmentContact.value)
        // The params tie the confirmation message to the screen's root view.
        val params = ClipboardHelper.ClipboardParams(configuration.binding.root, R.string.number_copied_clipboard)
        configuration.requireContext().let { context ->
            val helper = ClipboardHelper(context)
            helper.copy(clipData, params)
        }
    }

    override fun onChangeOwner(contact: Fragment_contact) {
        // The owner is read from the view model's current settings, not from the contact argument;
        // if the settings entry or the owner id is missing, the handler returns without
        // navigating.
        val peekValue = configuration.faxViewModel.provisionedNumberSettings.value
        val model2 = if (peekValue != null) peekValue[configuration.faxViewModel.inputContactId] else null
        if (model2 == null) {
            return
        }
        val ownerId = model2.contact?.fragment_contact?.owner?.plainEntity?.id
        if (ownerId == null) {
            return
        }
        val bundle = Bundle()
        bundle.putString("currentOwner", ownerId)
        // Only the auto-assign flag is taken from the passed contact.
        bundle.putBoolean("autoAssignConversations", contact.autoAssignConversations)
        val transaction = configuration.parentFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.replace(R.id.content, EditOwner::class.java, bundle, null)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onFaxNumberLongClick(settings: ProvisionedNumberSettingsScreenQuery.Data) {
        // ACTION_INSERT_OR_EDIT with the contact item type lets the user add the number to a new
        // or an existing contact.
        val intent = Intent(Intent.ACTION_INSERT_OR_EDIT)
        intent.putExtra(
            ContactsContract.Intents.Insert.PHONE,
            with(configuration) { settings.contactFragment() }.value
        )
        intent.type = ContactsContract.Contacts.CONTENT_ITEM_TYPE
        configuration.startActivity(intent)
    }

    override fun onEditMembers(contact: Fragment_contact) {
        // The member entity ids become selectedIDs, and the owner id is passed separately under
        // idsToHide.
        val members = contact.memberEntities
        val destination = mutableListOf<String>()
        val iterator = members.iterator()
        while (iterator.hasNext()) {
            destination.add(iterator.next().entityDetail.id)
        }
        val owner = contact.owner
        // Without an owner, an empty string is used so that idsToHide still holds exactly one
        // element.
        val id = owner?.plainEntity?.id ?: ""
        val bundle = Bundle()
        bundle.putStringArrayList("selectedIDs", ArrayList(destination))
        bundle.putStringArrayList("idsToHide", ArrayList(listOf(id)))
        val transaction = configuration.parentFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.replace(R.id.content, Edit::class.java, bundle, null)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onAddTags(root: View, settings: ProvisionedNumberSettingsScreenQuery.Data) {
        // The thread tag fetch is started before the list screen is shown, with
        // configuration.threadTags passed along; the bundle key selects the thread-tags list.
        val viewModel = configuration.threadTagsViewModel
        viewModel.getAllThreadTags(Session.getOrganizationId(), configuration.threadTags)
        val bundle = Bundle()
        bundle.putString("key", "thread-tags")
        val transaction = configuration.parentFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.replace(R.id.content, StringsList::class.java, bundle, null)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onEditTags(root: View, settings: ProvisionedNumberSettingsScreenQuery.Data) {
        // Same flow as onAddTags, but it fetches entity tags and opens the list with the
        // entity-tags key.
        val viewModel = configuration.entityTagsViewModel
        viewModel.getAllEntityTags(Session.getOrganizationId(), configuration.entityTags)
        val bundle = Bundle()
        bundle.putString("key", "entity-tags")
        val transaction = configuration.parentFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.replace(R.id.content, StringsList::class.java, bundle, null)
        transaction.addToBackStack(null)
        transaction.commit()
    }
}
