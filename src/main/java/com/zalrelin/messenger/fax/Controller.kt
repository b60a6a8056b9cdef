/*
 * Builds the Epoxy rows for the fax numbers screen from contactData. The rows are an optional
 * transfer-in-progress section, the fax contacts with an add button and a tip footer, and then
 * spacers and a blocked-numbers row. Every tap goes to the Callback2 supplied by the host.
 * contactData is a plain property, so assigning it does not by itself trigger a rebuild.
 */
package com.zalrelin.messenger.fax

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.fromPlainEntity as toSimpleEntityFromPlain
import com.zalrelin.messenger.domain.apollo.fragment.ContactLight
import com.zalrelin.messenger.utils.RegexPatterns
import com.zalrelin.messenger.utils.toStyledText
import app.ui.models.CallToActionModel_ as CallToActionModel2
import app.ui.models.FooterItem_ as FooterHolder
import app.ui.models.HeaderHolder
import app.ui.models.PersonWithSubtitleModel_ as PersonWithSubtitleModel2
import app.ui.models.TitleSubtitleItem.TitleSubtitleHolder
import app.ui.models.TitleSubtitleItem_ as TitleSubtitleModel
import profile.sections.SpaceSectionModel

class Controller(
    private val resources: Resources,
    private val context: Context,
    private val callBack: Callback2) : AsyncEpoxyController() {

  /**
   * Receives every tap from the built rows. Both transfer callbacks are passed the draft request
   * id as number, together with the row holder.
   */
  interface Callback2 {
    fun onFaxTransferPrimary(number: String, holder: TitleSubtitleHolder)
    fun onFaxTransferSecondary(number: String, holder: TitleSubtitleHolder)
    fun onBlockedNumbersClicked()
    fun onAddNumberClicked()
    fun onContactClicked(source: View, contactLight: ContactLight)
  }

  /**
   * While this is null, buildModels adds nothing. After assigning it, call requestModelBuild for
   * the list to change.
   */
  var contactData: ViewModel.ContactsData? = null

  override fun buildModels() {
    val contactData = this.contactData ?: return

    // An empty draft id counts as no request, so "" becomes null and the transfer section is
    // skipped.
    var requestId = contactData.portFaxDraftRequestId
    if (requestId != null && requestId.isEmpty()) {
      requestId = null
    }

    if (requestId != null) {
      HeaderHolder().also {
        it.id("fax_transfer_request")
        it.setLabel(resources.getString(R.string.fax_transfer_request))
        it.addTo(this)
      }

      TitleSubtitleModel().apply {
        id("fax_number_transfer_request")
        title(resources.getString(R.string.in_progress))
        textColor(ContextCompat.getColor(context, R.color.orange_7))
        subtitle(resources.getString(R.string.step_1_of_2_completed))
        onTap { _, holder, _, _ ->
          callBack.onFaxTransferPrimary(requestId, holder)
        }
        onMoreTap { _, holder, _, _ ->
          callBack.onFaxTransferSecondary(requestId, holder)
        }
      }.addTo(this)

      // No fax number yet: offer to add one.
      if (contactData.contacts.isEmpty()) {
        HeaderHolder().also {
          it.id("fax_numbers")
          it.setLabel(resources.getString(R.string.fax_numbers))
          it.addTo(this)
        }

        // This add button appears only with a pending transfer and no contacts. With no pending
        // transfer and no contacts, no add button is built at all.
        CallToActionModel2().apply {
          contentDescription("add_new_phone_number")
          text(resources.getString(R.string.add_new_fax_number))
          onTap { _, _, _, _ -> callBack.onAddNumberClicked() }
        }.addTo(this)
      }
    }
    val contacts = contactData.contacts
    if (contacts.isNotEmpty()) {
      HeaderHolder().also {
        it.id("fax_numbers")
        it.setLabel("Fax Numbers")
        it.addTo(this)
      }

      // The index prefix keeps keys unique when two contacts share a display value. For example,
      // entries at index 0 and 1 that both show "abc" get the keys "0+abc" and "1+abc".
      contacts.forEachIndexed { index, light ->
        val entity = light.owner?.plainEntity?.toSimpleEntityFromPlain()
        // splitDisplay gives the name shown on the row and the number used as its transition name.
        val (displayName, displayNumber) = RegexPatterns.splitDisplay(light)
        PersonWithSubtitleModel2().apply {
          key("$index+${light.displayValue}")
          avatar(entity?.avatar())
          name(displayName)
          transitionName(displayNumber)
          // The row's root view is passed along with the contact, so the callback knows which view
          // was tapped.
          onTap { _, holder, _, _ ->
            callBack.onContactClicked(holder.binding.root, light)
          }
        }.addTo(this)
      }
      CallToActionModel2().apply {
        contentDescription("provision_new_fax_number")
        text(resources.getString(R.string.add_new_fax_number))
        onTap { _, _, _, _ -> callBack.onAddNumberClicked() }
      }.addTo(this)
      // The tip string is formatted with provisionFaxNumberURL and then styled. Like the list, it
      // appears only when there is at least one contact.
      FooterHolder().also { header ->
        val text = resources.getString(R.string.fax_number_tip, contactData.provisionFaxNumberURL)
        header.id("footer")
        header.text(text.toStyledText())
      }.addTo(this)
    }

    // space1 and space3 hide their divider while space2 keeps the default.
    SpaceSectionModel().apply { id("space1") }.setDrawDivider(false).addTo(this)
    SpaceSectionModel().apply { id("space2") }.addTo(this)

    // The blocked-numbers row is built for every non-null contactData, whatever the transfer or
    // contact state.
    CallToActionModel2().apply {
      contentDescription("blocked_number")
      text(resources.getString(R.string.blocked_fax_numbers))
      textColor(R.color.neutral_10)
      onTap { _, _, _, _ -> callBack.onBlockedNumbersClicked() }
    }.addTo(this)

    SpaceSectionModel().apply { id("space3") }.setDrawDivider(false).addTo(this)

  }
}
