/*
 * Holds the title, message, markup and button text and URL for a feature gate as a Realm object
 * keyed by its metadata id; the init block copies the constructor arguments into the stored
 * properties.
 */
package com.zalrelin.messenger.conversation.messages.repository

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class FeatureGateMetadata(
    metadataId: String? = null,
    title: String? = null,
    message: String? = null,
    messageMarkup: String? = null,
    buttonTitle: String? = null,
    buttonURL: String? = null,
) : RealmObject() {

    /**
     * Realm primary key, so its value must be unique among stored objects.
     */
    @PrimaryKey
    var metadataId: String? = null
    var title: String? = null
    var message: String? = null
    var messageMarkup: String? = null
    var buttonTitle: String? = null
    var buttonURL: String? = null

    init {
        this.metadataId = metadataId
        this.title = title
        this.message = message
        this.messageMarkup = messageMarkup
        this.buttonTitle = buttonTitle
        this.buttonURL = buttonURL
    }
}
