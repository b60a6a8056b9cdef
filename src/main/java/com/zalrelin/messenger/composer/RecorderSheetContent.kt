/*
 * Composable content for a dialog-hosted recorder sheet: it renders RecorderSheet with the given
 * insets and wires its dismiss and save callbacks to the dialog and the composer.
 */
package com.zalrelin.messenger.composer

import android.net.Uri
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.manageNumbers.audioRecorder.RecorderSheet

class RecorderSheetContent(private val dialog: MaterialDialog, private val fragment: Composer) :
    @Composable (WindowInsets) -> Unit {

    private fun dismissSheet(dialog: MaterialDialog) {
        dialog.dismiss()
    }

    /**
     * Dismisses the dialog, then converts milliseconds to fractional seconds, e.g. 2500 ms becomes
     * 2500 / 1000.0 = 2.5f; the 1000.0 divisor avoids integer division, which would give 2.
     */
    private fun onRecordingSaved(
        dialog: MaterialDialog, composer: Composer,
        fileUri: Uri,
        durationMs: Long,
        mimeType: String
    ) {
        dialog.dismiss()
        // duration is handed over in seconds
        composer.attachRecording(fileUri, (durationMs / 1000.0).toFloat(), mimeType)
    }

    @Composable
    override fun invoke(it: WindowInsets) {
        RecorderSheet(
            it,
            { dismissSheet(dialog) },
            { fileUri: Uri, durationMs: Long, mimeType: String -> onRecordingSaved(dialog, fragment, fileUri, durationMs, mimeType) }
        )
    }
}
