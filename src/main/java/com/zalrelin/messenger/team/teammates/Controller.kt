/*
 * Turns a list of teammates into Epoxy rows, one per teammate keyed by entity id, and rebuilds
 * them in the background each time the list is replaced. Tapping a row or its avatar calls the
 * callback's openProfile. When the info tap is enabled, it calls showOptionsMenu with the row's
 * holder.
 */
package com.zalrelin.messenger.team.teammates

import android.content.res.Resources
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.conversation.SimpleEntity
import app.ui.models.PersonWithSubtitleModel
import app.ui.models.PersonWithSubtitleModel_ as PersonWithSubtitleModel2_
class Controller(
    private val showMore: Boolean,
    private val res: Resources,
    private val callBack: TeammateCallback
) :
    AsyncEpoxyController() {

    /**
     * Any assignment schedules a fresh build, even the same list or null, and null builds no rows.
     */
    var list: List<TeammateItem>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        var displayMore = showMore
        // Elvis binds tighter than <=, so this reads (count ?: 0) <= 1: a null list or a single
        // teammate, such as the user alone, turns off the options icon even when showMore is true.
        if (list?.count() ?: 0 <= 1) {
            displayMore = false
        }

        list?.let {
            for (item in it) {
                val entity = item.entity
                // The signed-in user's own row never gets an info tap, so nobody opens the options
                // menu on themselves.
                val currentUser = entity.id == Session.getEntityId()
                val model = PersonWithSubtitleModel2_()
                    .key(entity.id)
                    .name(entity.name)
                    .transitionName(res.getString(if (item.isAdmin) R.string.admin else R.string.empty))
                    .avatar(entity.avatar())
                    .infoIcon(R.drawable.ic_more_vert)
                    .onTap { _, _, _, _ ->
                        callBack.openProfile(entity)
                    }
                    .onTapAvatar { _, _, _, _ ->
                        callBack.openProfile(entity)
                    }
                if (displayMore && !currentUser) {
                    model.onTapInfo { _, holder, _, _ ->
                        callBack.showOptionsMenu(item, holder!!)
                    }
                }
                add(model)
            }
        }
    }

    interface TeammateCallback {
        fun openProfile(entity: SimpleEntity)
        fun showOptionsMenu(
            item: TeammateItem,
            view: PersonWithSubtitleModel.PersonWithSubtitleHolder
        )
    }

    data class TeammateItem(val isAdmin: Boolean, val entity: SimpleEntity)
}
