/*
 * Launches the given picker intent through the activity result launcher; a null intent throws
 * NullPointerException at the non-null assertion.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

internal suspend fun pickAudioFileAction(
    pickAudioFile: ManagedActivityResultLauncher<Intent, ActivityResult>,
    pickAudioIntent: Intent?,
) {
    pickAudioFile.launch(pickAudioIntent!!)
}
