/*
 * Builds an asynchronous Epoxy list of auto-responder groups, followed by a spacer, an add button
 * and a learn-more footer. Assigning autoResponders requests a rebuild. buildModels then derives
 * one isAutoWelcome flag from the first group. That flag goes to every tap callback and also picks
 * the button label and the footer link. A null or empty list renders no models at all.
 */
package com.zalrelin.messenger.normeMex.autoWelcome

import android.content.res.Resources
import app.normemex.ui.NormeMexModel_ as NormeMexGroupModel_
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.domain.apollo.AutoRespondersQuery
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup
import app.ui.models.CallToActionModel_ as CallToActionModel2_
import app.ui.models.FooterItem_ as FooterHolder_
import sections.BottomSpaceModel as AutoRepliesViewModel_
import androidx.core.text.HtmlCompat

class Controller(
  private val resources: Resources,
  private val callBack: Callback
) : AsyncEpoxyController() {

  /**
   * Receives taps from the list; the isAutoWelcome flag tells the host which kind of list was
   * tapped.
   */
  interface Callback {
    fun onGroupClicked(group: NormeMexGroup, isAutoWelcome: Boolean)
    fun onAddClicked(isAutoWelcome: Boolean)
  }

  /**
   * Every assignment, including null or an unchanged list, schedules a new model build.
   */
  var autoResponders: List<AutoRespondersQuery.NormeMexGroup>? = null
    set(value) {
      field = value
      requestModelBuild()
    }

  override fun buildModels() {
    val normeMexGroups = autoResponders?.map { it.normeMexGroup } ?: emptyList()

    // With no groups, even the add button and footer are omitted.
    normeMexGroups.takeUnless { it.isEmpty() }?.let { groups ->
      // A new-patient trigger on the first group marks the list as auto-welcome messages
      val triggers = groups.first().triggers
      // Only the first group's triggers are checked; for example, if its triggers include a
      // new-patient trigger, the flag is true for all groups, whatever their own triggers.
      val isAutoWelcome = triggers.mapNotNull { it.onNewPatientNormeMexTrigger }.any()

      groups.forEach { group ->
        NormeMexGroupModel_()
          .id(group.id + group.title)
          .normeMex(group)
          .onTap { callBack.onGroupClicked(group, isAutoWelcome) }
          .addTo(this)
      }

      AutoRepliesViewModel_()
        .id("space")
        .addTo(this)

      CallToActionModel2_()
        .id("add")
        .text(
          if (isAutoWelcome) {
            resources.getString(R.string.add_autowelcome_message)
          } else {
            resources.getString(R.string.add_auto_reply)
          }
        )
        .onTap { _, _, _, _ -> callBack.onAddClicked(isAutoWelcome) }
        .addTo(this)

      val footerLearMoreText = if (isAutoWelcome) {
        // The URL is passed as the format argument of the string resource.
        val supportLinks = SessionUtils.getProviderOrganization()?.supportLinks?.autoWelcomeMessageURL
        resources.getString(R.string.learn_more_auto_welcome, supportLinks)
      } else {
        val supportLinks = SessionUtils.getProviderOrganization()?.supportLinks?.autoRespondersURL
        resources.getString(R.string.learn_more_auto_replies, supportLinks)
      }
      FooterHolder_()
        .id("footer")
        .text(HtmlCompat.fromHtml(footerLearMoreText, HtmlCompat.FROM_HTML_MODE_LEGACY))
        .addTo(this)
    }
  }
}
