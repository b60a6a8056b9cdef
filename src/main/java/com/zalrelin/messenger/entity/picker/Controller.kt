/*
 * Turns a list of search results into Epoxy person rows, one per entity that passes `filter`, each
 * showing a title, a subtitle and an avatar. Assigning `entitiesData` schedules a rebuild.
 * `buildModels` then drops entities the predicate rejects and adds one model per survivor. Row and
 * avatar taps go to the `EntityListener` with the tapped `SimpleEntity`. Titles and subtitles are
 * parsed at most once per `SearchEntity`.
 */
package com.zalrelin.messenger.entity.picker

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.domain.apollo.fragment.ContactEntity
import com.zalrelin.messenger.utils.toSpannableFromHtml
import app.ui.models.PersonWithSubtitleModel
import app.ui.models.PersonWithSubtitleModel_
class Controller(
    private val resources: Resources,
    private val callBack: EntityListener
) : AsyncEpoxyController() {

    var entitiesData: EntitiesData? = null
        set(value) {
            field = value
            // Only this setter requests a rebuild, so changing `filter` alone leaves the list as
            // it is until new data is assigned.
            requestModelBuild()
        }
    var filter: (SearchEntity) -> Boolean = { true }

    override fun buildModels() {
        entitiesData
            ?.entities
            ?.filter { filter(it) }
            ?.forEachIndexed { index: Int, entity ->
                addItem(entity, index)
            }
    }

    private fun addItem(item: SearchEntity, index: Int) {
        val model = PersonWithSubtitleModel_()
        // Joins the entity id, both texts and the position, e.g. id "7", title "Ann", empty
        // subtitle, index 0 gives "7Ann0"; the same entity at another position or with other
        // markup gets a different id.
        model.id("${item.entity.id}${item.titleSpannable}${item.subtitleSpannable}$index")
        model.name(item.titleSpannable)
        model.subtitle(item.subtitleSpannable)
        model.avatar = item.entity.avatar()
        model.onTap { _, holder, _, _ ->
            callBack.onEntityClick(item.entity, holder)
        }
        model.onTapAvatar { _, holder, _, _ ->
            callBack.onEntityInfoClick(item.entity, holder)
        }
        add(model)
    }

    interface EntityListener {
        fun onEntityClick(entity: SimpleEntity, holder: PersonWithSubtitleModel.PersonWithSubtitleHolder)

        fun onEntityInfoClick(entity: SimpleEntity, holder: PersonWithSubtitleModel.PersonWithSubtitleHolder)
    }

    data class SearchEntity(
        val entity: SimpleEntity,
        val contactEntity: ContactEntity,
        private val title: String?,
        private val subtitle: String?,
    ) {
        /**
         * Properties declared in the class body are left out of the data class's equals and
         * hashCode, and the lazy delegate parses on first read only.
         */
        private val titleLazy by lazy { buildTitle() }
        private val subtitleLazy by lazy { buildSubtitle() }

        val titleSpannable get() = titleLazy
        val subtitleSpannable get() = subtitleLazy

        // Markup from the search result wins; otherwise fall back to the entity's own subtitle
        private fun buildSubtitle(): Spannable {
            return subtitle?.let {
                // An empty markup string is treated like null, so it falls back to the entity's
                // own text.
                if (it.isEmpty()) null
                else toSpannableFromHtml(it)
            } ?: SpannableString.valueOf(entity.subtitle ?: "")
        }

        // Markup from the search result wins; otherwise fall back to the entity's name
        private fun buildTitle(): Spannable {
            return title?.let {
                if (it.isEmpty()) null
                else toSpannableFromHtml(it)
            } ?: SpannableString.valueOf(entity.name)
        }
    }

    /**
     * A null list, like an empty one, yields no rows.
     */
    data class EntitiesData(val entities: List<SearchEntity>?)
}
