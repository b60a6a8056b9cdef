/*
 * Drives an asynchronous Epoxy list of search results. Assigning entitiesData schedules a model
 * rebuild, and addItem turns one SearchEntity into a person row whose taps report that entity
 * through SearchCallback. The filter predicate accepts every entity by default.
 */
package com.zalrelin.messenger.contacts.search

import android.content.res.Resources
import android.text.Spannable
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.domain.apollo.fragment.ContactEntity
import app.ui.models.PersonWithSubtitleModel_ as PersonWithSubtitleModel2_
class Controller(
    private val resources: Resources,
    private var callBack: SearchCallback
) :
    AsyncEpoxyController() {

    class EntitiesData

    var entitiesData: EntitiesData? = null

        set(value) {
            field = value
            // Every assignment, including null, schedules a fresh buildModels pass.
            requestModelBuild()
        }

    var filter: (SearchEntity) -> Boolean = { true }

    interface SearchCallback {
        fun onEntityClicked(entity: SimpleEntity)
    }

    override fun buildModels() {
    }

    data class SearchEntity(
        val entity: SimpleEntity,
        val contactEntity: ContactEntity,
        val title: String?,
        val subtitle: String?
    ) {
        /**
         * Read only through the getters below; reading either before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var titleSpannableLazy: Lazy<Spannable>
        private lateinit var subtitleSpannableLazy: Lazy<Spannable>

        val subtitleSpannable: Spannable
            get() {
                return this.subtitleSpannableLazy.value
            }

        val titleSpannable: Spannable
            get() {
                return titleSpannableLazy.value
            }


    }

    private fun addItem(controller: Controller, c : SearchEntity) {
        PersonWithSubtitleModel2_().run {
            // The id joins the entity id with both spannable texts, so the same entity with
            // different title or subtitle text gets a different model id.
            id(c.entity.id + c.titleSpannable + c.subtitleSpannable)
            name(c.titleSpannable)
            subtitle(c.subtitleSpannable)
            avatar(c.entity.avatar())
            // The row and its avatar report the same entity when tapped.
            onTap { _, _, _, _ -> controller.callBack.onEntityClicked(c.entity) }
            onTapAvatar { _, _, _, _ -> controller.callBack.onEntityClicked(c.entity) }
            controller.add(this)
        }
    }

}
