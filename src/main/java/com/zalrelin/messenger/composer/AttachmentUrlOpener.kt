/*
 * Forwards each open-file request from the attachments controller to the composer view model
 * store's download, using the composer's context.
 */
package com.zalrelin.messenger.composer

import android.os.Bundle

/**
 * Wrapper to encapsulate opening attachments
 */
internal class AttachmentUrlOpener(
    val composer: Composer,
) : AttachmentsController.OpenFileCallback {
    override fun onOpenFile(url: String, args: Bundle) {
        composer.composerViewModelStore.download(composer.requireContext(), url, args)
    }
}
