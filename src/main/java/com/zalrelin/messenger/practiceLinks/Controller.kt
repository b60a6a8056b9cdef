/*
 * Builds an asynchronous Epoxy list of practice links, one row per link, followed by a footer. The
 * caller assigns links and asks Epoxy to rebuild, because assigning the property alone starts no
 * build. Each row shows the owner's avatar with a label and URL from DialogUtils. A tap passes the
 * row's root view and the link to OnLinkClickListener. The footer renders an HTML tip that
 * includes the organisation's support links URL.
 */
package com.zalrelin.messenger.practiceLinks

import android.content.res.Resources
import android.view.View
import app.ui.models.FooterItem_ as FooterHolder
import app.ui.models.PersonWithSubtitleModel_ as PersonWithSubtitleModel2
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.conversation.toAvatar
import com.zalrelin.messenger.domain.apollo.fragment.PracticeLink
import com.zalrelin.messenger.utils.DialogUtils
import androidx.core.text.HtmlCompat

class Controller(resources: Resources, callBack: OnLinkClickListener) :
    AsyncEpoxyController() {
    /**
     * A null value produces no rows, and the footer is still added.
     */
    var links: List<PracticeLink>? = null
    private val resources: Resources
    private val callBack: OnLinkClickListener

    override fun buildModels() {
        // The local copy keeps the whole build on one list even if the property is reassigned
        // while models are being built.
        val links = links
        if (links != null) {
            var i = 0
            for (link in links) {
                val contact = link.owner.plainEntity
                // Index-prefixed so links sharing a URL still get distinct keys.
                val key = i.toString() + "+" + link.url
                // first is shown as the row title; second is used as both the transition name and
                // the subtitle.
                val labelAndUrl: Pair<String, String> = DialogUtils.getLinkLabelAndUrl(link)
                PersonWithSubtitleModel2()
                    .key(key)
                    .avatar(
                        contact.avatarObject.avatar.toAvatar(
                        ).avatar()
                    )
                    .name(labelAndUrl.first)
                    .transitionName(labelAndUrl.second)
                    .subtitle2(labelAndUrl.second)
                    .onTap { _, holder, _, _ ->
                        callBack.onLinkClick(
                            holder.binding.getRoot(),
                            link
                        )
                    }
                    .onVisibilityStateChanged { _, holder, _ ->
                        holder.binding.getRoot().setContentDescription(
                            resources.getString(
                                R.string.spruce_link_labelled,
                                link.label
                            )
                        )
                    }
                    .addTo(this)
                // Incremented only after a row is added, so the first link gets key 0+ followed by
                // its URL, the second 1+ followed by its URL, and so on.
                i++
            }
        }
        val url = SessionUtils.getProviderOrganization()?.supportLinks?.spruceLinksURL
        val footerString = resources.getString(R.string.spruce_links_tip, url)
        // The footer has the fixed id footer, and it is added after every link row, so it is
        // always last.
        FooterHolder().text(HtmlCompat.fromHtml(footerString, HtmlCompat.FROM_HTML_MODE_LEGACY)).id("footer")
            .addTo(this)
    }

    interface OnLinkClickListener {
        fun onLinkClick(view: View, link: PracticeLink)
    }

    init {
        this.resources = resources
        this.callBack = callBack
    }
}
