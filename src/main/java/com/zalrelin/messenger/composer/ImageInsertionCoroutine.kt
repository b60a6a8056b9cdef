/*
 * Coroutine body that loads the picked content into local media items and then calls c() on the
 * given content info. Once the fragment is ready, it adds every loaded item to the compose view
 * model.
 */
package com.zalrelin.messenger.composer

import com.zalrelin.messenger.ui.MediaBrokerActivity
import com.zalrelin.messenger.utils.LocalContentLoader
import androidx.core.view.inputmethod.InputContentInfoCompat as c
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the picked content and adds it to the composer.
 */
internal class ImageInsertionCoroutine internal constructor(
    private val listener: ImagePasteListener,
    private val pickedContent: List<Any?>,
    private val image: c,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading finishes before c() is called and before the view model is touched.
        val localContent: List<MediaBrokerActivity.LocalContent> = LocalContentLoader.load(pickedContent)
        image.c()
        // Deferred through runWhenReady so the view model is reached only when the fragment
        // permits. The list is spread into addMedia's vararg.
        listener.fragment.runWhenReady {
            val viewModel: ComposeViewModel = listener.fragment.composeViewModel
            viewModel.addMedia(*localContent.toTypedArray<MediaBrokerActivity.LocalContent>())
        }
    }
}
