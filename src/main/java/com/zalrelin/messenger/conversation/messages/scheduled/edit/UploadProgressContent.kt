/*
 * Renders an upload status block in Compose: while uploading, a percentage label and an animated
 * linear bar, and otherwise an optional indeterminate spinner. The three constructor values are
 * fixed per instance, so the caller changes what is shown by supplying a new instance, and
 * renderContent reads them on each composition. progress is read as a percentage from 0 to 100:
 * the label truncates it and the bar divides it by 100.
 */
package com.zalrelin.messenger.conversation.messages.scheduled.edit

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

class UploadProgressContent(
    private val isUploading: Boolean,
    private val progress: Float,
    private val showSpinner: Boolean,
) {

    @Composable
    fun renderContent() {
        val uploadModifiers =
            Modifier
                .padding(vertical = 12.dp)
                .fillMaxWidth()
        Column(
            uploadModifiers,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(8.dp))

            if (isUploading) {
                // toInt truncates rather than rounds, so a progress of 42.9 shows as "Uploading 42
                // %".
                Text("Uploading ${progress.toInt()} %")
                Spacer(Modifier.height(12.dp))

                // Progress bar
                val animatedProgress by animateFloatAsState(
                    targetValue = progress / 100,
                    animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
                )
                // The bar gets the animated fraction, so a jump from 10 to 42.9 eases from 0.1
                // toward 0.429 instead of snapping.
                LinearProgressIndicator(
                    progress = animatedProgress,
                    modifier =
                        Modifier
                            .padding(
                                horizontal = 8.dp,
                            )
                            .fillMaxWidth()
                            .clip(CircleShape),
                )
            } else {
                // With neither uploading nor spinner, only the two 8dp spacers and the vertical
                // padding remain, keeping the block's height.
                if (showSpinner) {
                    CircularProgressIndicator()
                }
            }
            Spacer(Modifier.height(8.dp))
        }
    }
}
