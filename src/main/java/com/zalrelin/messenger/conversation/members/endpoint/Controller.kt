/*
 * Renders a members header followed by one row per entity showing name, avatar and a more-vertical
 * info icon. The rows are rebuilt whenever entities is assigned.
 */
package com.zalrelin.messenger.conversation.members.endpoint

import android.content.res.Resources
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.SimpleEntity
import app.ui.models.HeaderItem_ as HeaderHolder
import app.ui.models.PersonWithSubtitleModel_ as PersonWithSubtitleModel2

class Controller(
    private val resources: Resources,
    private val callBack: CallBack,
) : AsyncEpoxyController() {
    interface CallBack

    var entities: List<SimpleEntity> = listOf()
        set(value) {
            field = value
            // Assigning the same list again still schedules a rebuild.
            requestModelBuild()
        }

    override fun buildModels() {
        add(
            HeaderHolder().apply {
                id("members")
                label(resources.getString(R.string.members))
            },
        )

        entities.forEach { entity ->
            add(
                PersonWithSubtitleModel2().apply {
                    // The entity id keys each row so Epoxy's diff can match rows across rebuilds.
                    key(entity.id)
                    name(entity.name)
                    avatar(entity.avatar())
                    infoIcon(R.drawable.ic_more_vert)
                    onTap { _, _, _, _ -> }
                    onTapAvatar { _, _, _, _ -> }
                },
            )
        }
    }
}
