/*
 * Coroutine body that copies picked media into a local directory, releases the input content
 * permission, then hands the local copies to the composer.
 */
package com.zalrelin.messenger.composer

import com.zalrelin.messenger.ui.MediaBrokerActivity
import com.zalrelin.messenger.utils.IOUtils
import androidx.core.view.inputmethod.InputContentInfoCompat
import kotlinx.coroutines.CoroutineScope

class ImageInsertCoroutine(private val pickedContent: List<MediaBrokerActivity.PickedMedia>, private val image: InputContentInfoCompat, private val composer: Composer) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val localizedMedia: List<MediaBrokerActivity.PickedMedia> = IOUtils.copyToLocalDirectory(pickedContent)
        // Released only after the copy, since reading the content URI relies on the temporary
        // grant.
        image.releasePermission()
        composer.addPickedMedia(localizedMedia.toTypedArray())
    }
}
