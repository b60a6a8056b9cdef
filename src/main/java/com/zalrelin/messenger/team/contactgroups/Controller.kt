/*
 * Builds the contact group rows for an Epoxy list: each group becomes a text row keyed by its id
 * that reports taps to the listener, and one description footer follows.
 */
package com.zalrelin.messenger.team.contactgroups

import android.content.res.Resources
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.TeamQuery
import app.ui.models.footerItem as footerText
import app.ui.models.textItem as simpleItem

class Controller(private val res: Resources, private val callBack: ItemClickListener) : AsyncEpoxyController() {

  interface ItemClickListener {
    fun onItemClick(item: TeamQuery.RalriRoList)
  }

  var list: List<TeamQuery.RalriRoList>? = null
    set(value) {
      field = value
      // Assigning null still rebuilds, which leaves only the footer.
      requestModelBuild()
    }

  override fun buildModels() {
    list?.forEach { item ->
      simpleItem {
        id(item.id)
        text(item.name)
        onTap { model, parentView, clickedView, position ->
          callBack.onItemClick(item)
        }
      }
    }

    footerText {
      id("footer")
      text(res.getString(R.string.contact_groups_description))
    }
  }
}
