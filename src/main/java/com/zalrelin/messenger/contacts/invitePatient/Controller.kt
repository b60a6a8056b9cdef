/*
 * Builds the rows of an invite screen with Epoxy from the mutable InviteData held in the
 * controller, which must be assigned before the first build. For an unsaved entity it shows a
 * device-contact picker and name fields; for a saved one it shows headings and an edit-contact
 * row. Email and SMS endpoints show as editable fields while no recipient is set and the entity is
 * unsaved, and as checkable rows otherwise. Every edit writes into inviteData and calls
 * requestModelBuild, which commits the bound rows, rebuilds, and then reports the data through
 * Callbacks.
 */
package com.zalrelin.messenger.contacts.invitePatient

import android.content.res.Resources
import android.graphics.Typeface
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputType
import android.text.TextWatcher
import android.widget.TextView
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.ContactType
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.contacts.edit.Controller.Companion.sIdGenerator
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.endpoints.EndpointRepository
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.ContactNameUtils
import com.zalrelin.messenger.utils.EndpointListUtils
import app.editor.item.editText
import forms.BindableModel
import models.checkedContact
import models.contactPicker
import models.heading
import models.member
import app.ui.models.headerItem as sectionHeader
import phonecontacts.ContactRecord
import java.util.WeakHashMap

class Controller(
    private val resources: Resources,
    private val callBack: Callbacks
) : AsyncEpoxyController() {

    /**
     * Hooks the host screen supplies; onInviteDataChanged fires after every requestModelBuild, so
     * it sees each name, message and recipient change.
     */
    interface Callbacks {
        fun onInviteDataChanged(inviteData: InviteData)
        fun onEndpointSelected(endpoint: Endpoint)
        fun onUserSelected(uuid: String)
        fun onEditContact(entity: SimpleEntity)
        fun setSaveEnabled(enabled: Boolean)
    }

    /**
     * Must be assigned before buildModels or requestModelBuild runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inviteData: InviteData

    /**
     * Keyed weakly by the field view, so entries do not keep recycled views alive, while a rebind
     * of the same view can still find and remove the watcher it added before.
     */
    private val phoneWatchers = WeakHashMap<TextView, TextWatcher>()

    /**
     * The default sender is the first current endpoint on the APP channel, looked up once when the
     * data is built; it is null when the repository has none.
     */
    data class InviteData(
        val simpleEntity: SimpleEntity,
        var lastName: String = "",
        val from: Endpoint? = EndpointRepository.instance().currentEndpoints()
            ?.firstOrNull { it.channelEnum == ChannelType.APP },
        var to: Endpoint? = null,
        var inviteMessage: String = ""
    ) {
        // Computed once from the sender at construction and null when there is no sender; since
        // from is a val, it cannot go stale.
        val memberIds = from?.get_membersIds()

        // Recomputed on every read, so it always pairs the entity's current name with the current
        // lastName.
        val namePair: Pair<String, String>
            get() = Pair(simpleEntity.name, lastName)
    }

    override fun buildModels() {
        val entity = inviteData.simpleEntity
        // Each heading has its own id.
        if (entity.saved) {
            heading {
                id("invite-heading")
                text(resources.getString(R.string.invite_x_to_spruce, entity.name))
                hasIcon(false)
                textSize(25f)
                // Bold is applied on each bind and keeps the view's existing typeface family.
                onBind { model, view, position ->
                    val textView = view.textView
                    textView.setTypeface(textView.typeface, Typeface.BOLD)
                }
            }

            heading {
                id("invite-heading-content")
                text(resources.getText(R.string.invite_header_content))
            }
        } else {
            contactPicker {
                id("use_phone_contact")
                title(resources.getString(R.string.select_from_device_contacts))
                backgroundResource(5)
                onClick { model, parentView, clickedView, position ->
                    val editedContacts = entity.endpoints.filter(InvitePatient.contactEndpointFilter())
                    // Save is enabled only if the unsaved entity has at least one endpoint that
                    // passes the invite filter.
                    callBack.setSaveEnabled(editedContacts.isNotEmpty() && !entity.saved)
                }
            }

            sectionHeader {
                id("patient-name")
                headerText(resources.getString(R.string.name))
            }

            val namePair = inviteData.namePair
            val firstName = namePair.first
            val lastName = namePair.second
            editText {
                id("first_name")
                hint(resources.getString(R.string.first_name))
                text(firstName)
                // Comparing first skips the rebuild and the onInviteDataChanged call when the text
                // has not changed.
                callback { s ->
                    if (inviteData.simpleEntity.name != s) {
                        inviteData.simpleEntity.name = s
                        requestModelBuild()
                    }
                }
            }

            editText {
                id("last_name")
                hint(resources.getString(R.string.last_name))
                text(lastName)
                callback { s ->
                    if (inviteData.lastName != s) {
                        inviteData.lastName = s
                        requestModelBuild()
                    }
                }
            }
        }

        sectionHeader {
            id("patient-contact")
            headerText(resources.getString(R.string.phone_or_email))
        }

        // Sorting comes before filtering, so email and SMS rows keep the comparator's order and a
        // stable index for their ids.
        val contacts = entity.endpoints
            .sortedWith(EndpointChannelComparator())
            .filter { it.channelEnum == ChannelType.EMAIL || it.channelEnum == ChannelType.SMS }
        // With no recipient chosen on an unsaved entity the addresses stay editable; once a
        // recipient is set or the entity is saved, they turn into selectable rows.
        if (inviteData.to == null && !entity.saved) {
            addEditTextItems(contacts)
        } else {
            contacts.forEachIndexed { i, contact ->
                addCheckedContactInfo(i, contact)
            }
        }

        if (entity.saved) {
            contactPicker {
                id("edit-contact")
                title(resources.getString(R.string.edit_contact))
                onClick { model, parentView, clickedView, position ->
                    callBack.onEditContact(entity)
                }
            }
        }

        val from = inviteData.from
        val user = from?.owner
        val fromAvatar = user?.avatar()
        val availableEndpoints = EndpointRepository.instance().availableEndpoints()
        // The sender section appears only when more than one APP endpoint is available: with two
        // it shows, and with one it stays hidden because there is nothing to choose.
        val multipleFromOptions = availableEndpoints.filter { it.channelEnum == ChannelType.APP }.size > 1
        if (from != null && user != null && multipleFromOptions) {
            sectionHeader {
                id("from-for-invite-header")
                headerText(resources.getString(R.string.invite_from))
            }

            val fromName = ContactNameUtils.nameParts(from)
            val first = fromName.first
            val last = fromName.second
            member {
                id("from-${user.id}")
                avatar(fromAvatar)
                firstName(first)
                lastName(last)
                onClick { model, parentView, clickedView, position ->
                    callBack.onEndpointSelected(from)
                }
                withDrawableOnClick { model, parentView, clickedView, position ->
                    callBack.onEndpointSelected(from)
                }
            }
        }

        sectionHeader {
            id("invite-message")
            headerText(resources.getString(R.string.message))
        }

        editText {
            id("invite-message-content")
            hint(resources.getString(R.string.invite_message_hint))
            text(inviteData.inviteMessage)
            // Multi-line entry depends on the organization flag and is off when there is no
            // organization; the input type carries the multi-line flags either way.
            multiline(Session.getOrganization()?.allowCustomSecureInviteMessage ?: false)
            inputType(
                InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                        InputType.TYPE_TEXT_FLAG_MULTI_LINE or
                        InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE
            )
            callback { s ->
                if (inviteData.inviteMessage != s) {
                    inviteData.inviteMessage = s
                    requestModelBuild()
                }
            }
        }

        user?.let {
            val userName = ContactNameUtils.nameParts(from)
            val first = userName.first
            val last = userName.second
            member {
                // Initials and image URL are part of the id, so an avatar change gives a new id
                // and forces a rebind.
                id("member-${it.id}-${it.avatar?.initials}-${it.avatar?.imageURL}")
                avatar(fromAvatar)
                firstName(first)
                lastName(last)
                // Clicks report the session entity's id, not the id of the sender's owner shown in
                // the row.
                onClick { model, parentView, clickedView, position ->
                    callBack.onUserSelected(Session.getEntity().id)
                }
                withDrawableOnClick { model, parentView, clickedView, position ->
                    callBack.onUserSelected(Session.getEntity().id)
                }
            }
        }
    }

    private fun addEditTextItems(endpoints: List<Endpoint>) {
        endpoints.forEachIndexed { i, contact ->
            editText {
                // Index plus endpoint id keeps ids distinct: index 0 and id "42" give
                // "contact_+0+42", with a literal plus sign.
                id("contact_+$i+${contact.id}")
                hint(
                    when (contact.channelEnum) {
                        ChannelType.SMS -> resources.getString(R.string.mobile_phone_number)
                        ChannelType.EMAIL -> resources.getString(R.string.email)
                        else -> ""
                    }
                )
                text(contact.displayValue)
                callback(DisplayValueUpdater(contact, this@Controller))
                inputType(
                    when (contact.channelEnum) {
                        ChannelType.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        else -> InputType.TYPE_CLASS_PHONE
                    }
                )
                // A watcher left by an earlier bind is removed; a new one is added only for SMS fields.
                onBind { model, view, position ->
                    val field = view.dataBinding.editText
                    // The old watcher is removed first, so a recycled view never stacks formatters
                    // or keeps phone formatting once it is bound to an email field.
                    phoneWatchers.remove(field)?.let { field.removeTextChangedListener(it) }
                    if (contact.channelEnum == ChannelType.SMS) {
                        val watcher = PhoneNumberFormattingTextWatcher()
                        field.addTextChangedListener(watcher)
                        phoneWatchers[field] = watcher
                    }
                }
            }
        }
    }

    private fun addCheckedContactInfo(i: Int, contact: Endpoint) {
        checkedContact {
            // Appending the index keeps ids distinct when two endpoints share a key.
            id(contact.calculateKey() + i)
            title(contact.label)
            addressText(contact.displayValue)
            addressDrawable(R.drawable.check)
            // Keys are compared rather than object identity, so a recipient rebuilt with the same
            // key still shows as checked.
            checked(inviteData.to?.calculateKey() == contact.calculateKey())
            // Tapping a row makes it the recipient, and the rebuild moves the check mark to it.
            onClick { model, parentView, clickedView, position ->
                inviteData.to = contact
                requestModelBuild()
            }
        }
    }

    /**
     * Bound rows are committed first, so text typed but not yet written back reaches inviteData
     * before the rebuild reads it and before the host is told of the change.
     */
    override fun requestModelBuild() {
        commitNow()
        super.requestModelBuild()
        callBack.onInviteDataChanged(inviteData)
    }

    /**
     * Only rows whose model is a BindableModel are committed; each one commits from its holder's
     * item view.
     */
    fun commitNow() {
        adapter.boundViewHolders.forEach { holder ->
            val epoxyModel = holder.model
            if (epoxyModel is BindableModel) {
                epoxyModel.commit(holder.itemView)
            }
        }
    }

    fun mergeWith(contact: ContactRecord) {
        val entity = inviteData.simpleEntity ?: return
        mergeWith(entity, contact)
        // Rebuilding shows the merged name and addresses and reports them through
        // onInviteDataChanged.
        requestModelBuild()
    }

    private fun mergeWith(entity: SimpleEntity, contact: ContactRecord) {
        with(entity) {
            // First name and middle initial are joined with a space and trimmed, so missing parts
            // leave no stray spaces at the ends, e.g. first "Ann" with no initial gives "Ann".
            name = "${contact.entityInfo.firstName ?: ""} ${contact.entityInfo.middleInitial ?: ""}".trim()
            inviteData.lastName = contact.entityInfo.lastName ?: ""
            // Marking the entity unsaved makes the next build show the picker and the editable
            // name fields.
            saved = false
            // A device contact with no contact infos leaves the existing endpoints and recipient
            // as they were.
            if (contact.entityInfo.contactInfos.isNotEmpty()) {
                val contacts = contact.entityInfo.contactInfos.map { contactInfo ->
                    val contactId = sIdGenerator.incrementAndGet().toString()
                    val channel =
                        when (contactInfo.type) {
                            ContactType.EMAIL -> "EMAIL"
                            ContactType.PHONE -> "SMS"
                            else -> if (BaymaxUtils.isValidEmail(contactInfo.value)) "EMAIL" else "SMS"
                        }
                    // Only PHONE-typed values are normalized, so an untyped value that falls back
                    // to SMS keeps its raw text.
                    val rawValue = if (contactInfo.type == ContactType.PHONE) {
                        BaymaxUtils.normalizePhoneNumber(contactInfo.value)
                    } else {
                        contactInfo.value
                    }
                    Endpoint(contactId, channel, rawValue, contactInfo.label, "")
                }
                endpoints = EndpointListUtils.toEndpointList(contacts)
                // The entity here is inviteData's own, so this picks the first endpoint that
                // passes the filter; a non-null recipient makes the next build show checked rows
                // instead of edit fields.
                inviteData.to = inviteData.simpleEntity.endpoints.firstOrNull(InvitePatient.contactEndpointFilter())
            }
        }
    }
}
