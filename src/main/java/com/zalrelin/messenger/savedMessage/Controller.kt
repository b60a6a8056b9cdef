/*
 * Turns saved-message sections into an Epoxy model list: a create row first, then for each section
 * a title row followed by one row per message. Taps on these rows are passed to
 * SavedMessageCallback. buildModels only reads savedMessages, so callers must set it before
 * requesting a model build.
 */
package com.zalrelin.messenger.savedMessage

import android.content.res.Resources
import android.view.View
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.SavedMessagesQuery
import profile.sections.SectionTitleModel_ as ContactGroupsWithRings
import ui.CreateRowModel
import ui.MessageRowModel

class Controller(
    private val resources: Resources,
    private val callBack: SavedMessageCallback
) : AsyncEpoxyController() {

    interface SavedMessageCallback {
        fun onMessageClicked(message: SavedMessagesQuery.Message)
        fun onMessageOptionsClicked(message: SavedMessagesQuery.Message, view: View)
        fun create()
    }

    /**
     * While null, nothing is built, not even the create row; an empty list yields the create row
     * alone.
     */
    var savedMessages: List<SavedMessagesQuery.SavedMessageSection>? = null

    override fun buildModels() {
        savedMessages?.let { sections ->
            CreateRowModel().apply {
                // A fixed id keeps the create row stable across rebuilds.
                id("create")
                text(resources.getString(R.string.saved_messages_description))
                buttonText(resources.getString(R.string.create_a_saved_message))
                onTap { _, _, _, _ ->
                    callBack.create()
                }
            }.let(this::add)
            sections.forEach { section ->
                // The section header is shown even when the section has no messages
                ContactGroupsWithRings().apply {
                    // The title serves as the id, so each section title needs to differ from the
                    // others and from message ids for Epoxy to tell rows apart.
                    id(section.title)
                    title(section.title)
                }.let { row -> add(row) }

                // A null messages list is skipped, leaving just the header for that section.
                section.messages?.let { messages ->
                    messages.forEach { message ->
                        MessageRowModel().apply {
                            id(message.id)
                            savedMessage(message)
                            onTap { _, _, _, _ ->
                                callBack.onMessageClicked(message)
                            }
                            // The callback receives the tapped view along with the message.
                            onTapMore { _, _, view, _ ->
                                callBack.onMessageOptionsClicked(message, view)
                            }
                        }.let(this::add)
                    }
                }
            }
        }
    }
}
