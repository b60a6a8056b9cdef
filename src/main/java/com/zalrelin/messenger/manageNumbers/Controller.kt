/*
 * Builds the list for a phone-number management screen with an asynchronous Epoxy controller,
 * drawing everything from the ContactsData held in contactData. When data is present, it adds a
 * help text and an add-number action. It then adds an optional in-progress transfer row, the first
 * contact under its own header, and the remaining contacts under a second header. Taps on rows are
 * passed to the ControllerCallback given at construction, so the host handles every action.
 */
package com.zalrelin.messenger.manageNumbers

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.fromPlainEntity as toSimpleEntityFromPlain
import com.zalrelin.messenger.domain.apollo.fragment.ContactLight
import com.zalrelin.messenger.utils.toSpannableFromHtml as formatHelpText
import com.zalrelin.messenger.utils.RegexPatterns
import app.ui.models.CallToActionModel_
import app.ui.models.HeaderItem_ as HeaderHolder_
import app.ui.models.PersonWithSubtitleModel_
import app.ui.models.TextItem_ as TextHolder_
import app.ui.models.TitleSubtitleItem
import app.ui.models.TitleSubtitleItem_ as TitleSubtitleModel_
class Controller(
    private val resources: Resources,
    private val context: Context,
    private val callBack: ControllerCallback
) : AsyncEpoxyController() {

    /**
     * Tap handlers the host implements; the transfer callbacks also receive the tapped row's
     * holder along with the request id.
     */
    interface ControllerCallback {
        fun onTransferAction(requestId: String, model: TitleSubtitleItem.TitleSubtitleHolder)
        fun onTransferCancel(requestId: String, model: TitleSubtitleItem.TitleSubtitleHolder)
        fun onAddNumberClick()
        fun onNumberClick(view: View, contact: ContactLight)
    }

    /**
     * While null, buildModels adds no models at all. This is a plain property with no custom
     * setter, so assigning it does not by itself rebuild the list.
     */
    var contactData: ManageNumbersViewModel.ContactsData? = null

    override fun buildModels() {
        contactData?.let {
            TextHolder_()
                .id("phone_help_header")
                .text(formatHelpText(resources.getString(R.string.phone_numbers_help, context.getString(R.string.manage_spruce_phone_number_url))))
                .textColor(ContextCompat.getColor(context, R.color.neutral_7))
                .textSizeOverride(14f)
                .drawDivider(true)
                .addTo(this)

            // Shown whenever data is set, even with no contacts, and forwards taps to
            // onAddNumberClick.
            CallToActionModel_()
                .contentDescription("add_new_phone_number")
                .text(resources.getString(R.string.add_new_phone_number))
                .onTap { _, _, _, _ -> callBack.onAddNumberClick() }
                .addTo(this)

            // The transfer section appears only for a non-null, non-empty draft request id. Both
            // the tap and the more-tap on the row receive that same id.
            it.portNumberDraftRequestId
                ?.takeIf { rid -> rid.isNotEmpty() }
                ?.let { requestId ->

                    HeaderHolder_()
                        .id("number_transfer_request")
                        .label(resources.getString(R.string.number_transfer_request))
                        .addTo(this)

                    // The subtitle depends on registrationRequired: true picks the "1 of 3" text,
                    // false picks "1 of 2".
                    TitleSubtitleModel_()
                        .id("phone_number_transfer_request")
                        .title(resources.getString(R.string.in_progress))
                        .textColor(ContextCompat.getColor(context, R.color.orange_7))
                        .subtitle(
                            if (it.registrationRequired)
                                resources.getString(R.string.step_1_of_3_completed)
                            else
                                resources.getString(R.string.step_1_of_2_completed)
                        )
                        .onTap { _, holder, _, _ -> callBack.onTransferAction(requestId, holder) }
                        .onMoreTap { _, holder, _, _ -> callBack.onTransferCancel(requestId, holder) }
                        .addTo(this)
                }

            // With an empty list, neither number header is added.
            if (it.contacts.isNotEmpty()) {
                // Add header and first contact
                it.contacts.firstOrNull()?.let { primary ->
                    HeaderHolder_()
                        .id("phone_label_primary")
                        .label(resources.getString(R.string.your_number))
                        .addTo(this)

                    // The avatar comes from the owner's plain entity. A missing owner or entity
                    // leaves the avatar null.
                    val coworkerModel = primary.contact.owner?.plainEntity?.toSimpleEntityFromPlain()
                    val (name, transitionName) = RegexPatterns.splitDisplay(primary.contact)

                    // The literal "$0+" prefix, with its escaped dollar sign, keeps this key
                    // distinct from the other rows. The next contact gets index 0 in restList, so
                    // its key is "0+value" while this one is "$0+value".
                    PersonWithSubtitleModel_()
                        .key("\$0+${primary.contact.displayValue}")
                        .avatar(coworkerModel?.avatar())
                        .name(name)
                        .transitionName(transitionName)
                        .subtitle(if (primary.isOverrideActive) resources.getString(R.string.override_active) else null)
                        .subtitle2Color(ContextCompat.getColor(context, R.color.orange_7))
                        .onTap { _, holder, _, _ ->
                            callBack.onNumberClick(holder.binding.root, primary.contact)
                        }
                        .addTo(this)
                }


                // Add all other contacts
                val restList = it.contacts.size.let { size ->
                    if (size > 1) {
                        // With 3 contacts, subList(1, 3) yields the last two, which are indexed 0
                        // and 1 below.
                        it.contacts.subList(1, size)
                    } else {
                        // A single contact makes this null, so return@let leaves the whole
                        // contactData block and the "other numbers" header is never added.
                        null
                    }
                } ?: return@let

                HeaderHolder_()
                    .id("phone_label_others")
                    .label(resources.getString(R.string.other_numbers))
                    .addTo(this)

                // The index is relative to restList, not to the full contacts list, and serves
                // only to keep keys unique when display values repeat.
                for (item in restList.withIndex()) {
                    val coworkerModel = item.value.contact.owner?.plainEntity?.toSimpleEntityFromPlain()
                    val (name, transitionName) = RegexPatterns.splitDisplay(item.value.contact)

                    PersonWithSubtitleModel_()
                        .key("${item.index}+${item.value.contact.displayValue}")
                        .avatar(coworkerModel?.avatar())
                        .name(name)
                        .transitionName(transitionName)
                        .subtitle(if (item.value.isOverrideActive) resources.getString(R.string.override_active) else null)
                        .subtitle2Color(ContextCompat.getColor(context, R.color.orange_7))
                        .onTap { _, holder, _, _ ->
                            callBack.onNumberClick(holder.binding.root, item.value.contact)
                        }
                        .addTo(this)
                }
            }
        }
    }

}
