/*
 * Builds, off the main thread, an Epoxy list of user groups: one person row per entity in list,
 * then a fixed explanatory text row. Assigning list schedules a rebuild, and row and avatar taps
 * go to onItemClick, while the more control goes to onItemAction with the row's holder. The
 * editable flag reads the session's admin state at build time.
 */
package com.zalrelin.messenger.team.usergroups

import android.content.Context
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.conversation.SimpleEntity
import app.ui.models.PersonWithSubtitleModel.PersonWithSubtitleHolder
import app.ui.models.PersonWithSubtitleModel_
import app.ui.models.TextItem_ as TextHolder_
import androidx.core.content.ContextCompat

class Controller(private val context: Context, private val callBack: SelectionCallback) : AsyncEpoxyController() {
    interface SelectionCallback {
        fun onItemClick(entity: SimpleEntity)

        fun onItemAction(entity: SimpleEntity, view: PersonWithSubtitleHolder)
    }

    /**
     * Every assignment requests a rebuild, even when the value is unchanged; null builds only the
     * description row.
     */
    var list: List<SimpleEntity>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun  buildModels() {
        // A local copy lets the mutable property smart-cast to non-null and keeps one snapshot for
        // the whole loop.
        val list = list
        if (list != null) {
            for (item in list) {
                // Each row is keyed by item.id so Epoxy can match rows between builds and diff
                // them.
                add(
                    PersonWithSubtitleModel_()
                        .key(item.id)
                        .name(item.name)
                        .avatar(item.avatar())
                        // Admins may edit every entry except the current organization
                        .editable(Session.getEntity()?.isAdmin == true && !item.isCurrentOrganization())
                        .onTap { model, parentView, clickedView, position ->
                            callBack.onItemClick(item)
                        }
                        .onTapAvatar { model, parentView, clickedView, position ->
                            callBack.onItemClick(item)
                        }
                        .onTapMore {
                                // The row's holder is asserted non-null and handed on together
                                // with the item.
                                model, parentView, clickedView, position -> callBack.onItemAction(item, parentView!!)
                        }
                )
            }
        }

        // The description row is appended after the group rows on every build, including when list
        // is null or empty; its color is set through also because it is a field, not a builder
        // method.
        add(
            TextHolder_()
                .id("description")
                .text(context.getString(R.string.teams_explanation))
                .also { it.textColor = ContextCompat.getColor(context, R.color.neutral_5) }
                .textSizeOverride(14f)
                .drawDivider(false)
        )
    }
}
