/*
 * Shows upload progress as a card with a percentage label above an animated linear bar. progress
 * is treated as a 0–100 value: the label truncates it to an integer, and the bar receives it
 * divided by 100.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings.edit

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R

@Composable
internal fun UploadProgressCard(
    progress: Float,
) {
    Card(
        modifier = Modifier,
        shape = RoundedCornerShape(4.dp),
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            // toInt() truncates, so a progress of 99.9 is shown as 99.
            Text(
                text = stringResource(R.string.uploading_percent, progress.toInt()),
            )
            Spacer(modifier = Modifier.height(12.dp))
            // For example, a progress of 45 targets 0.45. animateFloatAsState then eases the bar
            // from its previous value using the standard progress animation spec, so it does not
            // jump.
            val progressAnim = animateFloatAsState(
                targetValue = progress / 100,
                animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
            )
            // clip(CircleShape) rounds both ends of the bar, which fills the card width less 8 dp
            // on each side.
            LinearProgressIndicator(
                progress = progressAnim.value,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth()
                    .clip(CircleShape),
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
