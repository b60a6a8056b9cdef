/*
 * Realm-stored upload status for each primary key, holding the upload progress, a retry flag and a
 * failure code.
 */
package com.zalrelin.messenger.composer.models.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class State(
    @PrimaryKey
    var key: String = ""
) : RealmObject() {

    var uploadProgress: Int = 0
    var failedReason: Int = NOT_FAILED
    var retrying: Boolean = false

    /**
     * Any value other than -1, including UPLOAD_FAILED (500), counts as failed.
     */
    val isFailed: Boolean
        get() = failedReason != NOT_FAILED

    companion object {
        const val UPLOAD_FAILED = 500
        const val NOT_FAILED = -1
    }
}
