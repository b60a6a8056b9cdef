/*
 * Realm record of a button's text plus the title, message and button text of its confirmation,
 * keyed by metadataId.
 */
package com.zalrelin.messenger.conversation.messages.repository

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ConfirmableButtonMetadata(
    metadataId: String? = null,
    buttonText: String? = null,
    confirmationButtonText: String? = null,
    confirmationMessage: String? = null,
    confirmationTitle: String? = null
) : RealmObject() {
    /**
     * As primary key, no two stored rows can share a value, null included.
     */
    @PrimaryKey
    var metadataId: String? = metadataId
    var buttonText: String? = buttonText
    var confirmationButtonText: String? = confirmationButtonText
    var confirmationMessage: String? = confirmationMessage
    var confirmationTitle: String? = confirmationTitle
}
