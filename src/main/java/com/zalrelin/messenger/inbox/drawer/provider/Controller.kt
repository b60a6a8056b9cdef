/*
 * Builds the drawer list with Epoxy: an inbox header, one row per saved thread query with its
 * unread badge and selection state, then a more header with fixed settings and help center rows.
 * savedThreadQueries must be set before the first build, and changing selectedSavedThreadQueryId
 * requests a rebuild.
 */
package com.zalrelin.messenger.inbox.drawer.provider

import android.content.res.Resources

import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries

import app.ui.models.HeaderItem_ as HeaderHolder
import folders.SavedThreadModel

class Controller(
    private val resources: Resources,
    callBack: Callback,
) : AsyncEpoxyController() {
    interface Callback {

    }
    /**
     * Read on every build, so a build before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var savedThreadQueries: List<SavedThreadQueries.SavedThreadQuery>
    var selectedSavedThreadQueryId: String? = null
        set(value) {
            // Setting the same id again skips the rebuild.
            if (field != value) {
                field = value
                requestModelBuild()
            }
        }

    // Assigned from the constructor callback, which the click handlers below rely on.
    private var callBack: Callback? = callBack

    override fun buildModels() {
        add(HeaderHolder().apply {
            id("inbox")
            label(resources.getString(R.string.inbox))
        })

        savedThreadQueries.forEach { savedThreadQuery ->
            add(SavedThreadModel().apply {
                // Query ids share one id space with the fixed ids inbox, more, setting and
                // help_center, so they should not collide with those.
                id(savedThreadQuery.id)
                text(savedThreadQuery.title)
                setBadge(savedThreadQuery.unread)
                // At most the rows whose id equals the selected id are marked, and a null
                // selection marks none of these rows.
                setSelected((savedThreadQuery.id == selectedSavedThreadQueryId))
                setOnTapListener { _, _, _, _ -> callBack!! }
            })
        }

        add(HeaderHolder().apply {
            id("more")
            label(resources.getString(R.string.more))
        })
        add(SavedThreadModel().apply {
            id("setting")
            text(resources.getString(R.string.settings))
            setBadge(0)
            setSelected(false)
            setOnTapListener { _, _, _, _ -> callBack!! }
        })
        add(SavedThreadModel().apply {
            id("help_center")
            text(resources.getString(R.string.help_center))
            setBadge(0)
            setSelected(false)
            setOnTapListener { _, _, _, _ -> callBack!! }
        })
    }
}
