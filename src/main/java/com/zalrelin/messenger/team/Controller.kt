/*
 * Builds the team menu from one organization result. Assigning data schedules an asynchronous
 * rebuild, and each row hands its tap to the Callback given at construction. While data is null,
 * no rows are built.
 */
package com.zalrelin.messenger.team

import android.content.res.Resources
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.TeamQuery
import app.ui.models.TextWithIconModel_ as TextWithIconModel2

class Controller(private val resources: Resources, private val callBack: Callback) : AsyncEpoxyController() {
    var data: TeamQuery.OnProviderOrganization? = null
        set(value) {
            field = value
            // Every assignment rebuilds, including null (which empties the list) or a repeat of
            // the same value.
            requestModelBuild()
        }

    override fun buildModels() {
        val teamIcon = R.drawable.ic_team_filled
        data?.let {
            // The ring groups row appears only when the organization has at least one entry in
            // ralriRoLists.
            if (it.ralriRoLists.isNotEmpty()) {
                add(TextWithIconModel2().apply {
                    // These string ids let Epoxy match rows across rebuilds, so they must stay
                    // distinct.
                    id("contact_groups")
                    text(resources.getString(R.string.ring_groups))
                    icon(0)
                    onTap { _, _, _, _ -> callBack.onRingGroupsClicked() }
                })
            }
            add(TextWithIconModel2().apply {
                id("teammates")
                text(resources.getString(R.string.teammates))
                icon(teamIcon)
                onTap { _, _, _, _ -> callBack.onTeammatesClicked() }
            })
            add(TextWithIconModel2().apply {
                id("user_groups")
                text(resources.getString(R.string.user_groups))
                icon(teamIcon)
                onTap { _, _, _, _ -> callBack.onUserGroupsClicked() }
            })
        }
    }

    interface Callback {
        fun onRingGroupsClicked()

        fun onTeammatesClicked()

        fun onUserGroupsClicked()
    }
}
