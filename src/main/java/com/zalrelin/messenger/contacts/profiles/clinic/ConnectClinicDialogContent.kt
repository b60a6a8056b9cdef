/*
 * Draws the body of a dialog for connecting two clinics, as a composable lambda: an avatar, a
 * title and subtitle built from the two names, a connect button and a cancel text button. The
 * object is built once with its data and callbacks and then invoked inside composition. It holds
 * no state of its own, and what the buttons do is left entirely to the two callbacks it was given.
 */
package com.zalrelin.messenger.contacts.profiles.clinic

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.ImageRequest
import app.theme.SpruceButton as AppButton
import app.theme.SpruceTextButton as AppTextButton

internal class ConnectClinicDialogContent(
    private val imageRequest: ImageRequest,
    private val firstName: String,
    private val secondName: String,
    private val onConnect: () -> Unit,
    private val onCancel: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(16.dp))

            // The request builds its image model inside composition. The avatar has no content
            // description, and Crop fills the 72dp square by cropping the image rather than
            // leaving empty bands.
            AsyncImage(
                model = imageRequest.rememberCoilModel(),
                contentDescription = null,
                modifier = Modifier.size(72.dp),
                contentScale = ContentScale.Crop,
            )

            Spacer(Modifier.height(16.dp))

            // The title string takes firstName, then secondName, as its two format arguments, in
            // that order.
            Text(
                stringResource(R.string.clinic_to_clinic_connect_title, firstName, secondName),
                textAlign = TextAlign.Center,
                style = SpruceTextStyleProvider.textStyle.titleLarge.copy(
                    color = SpruceColorProvider.colors.textPrimary,
                ),
            )

            Spacer(Modifier.height(16.dp))

            // The subtitle formats with firstName in both argument positions.
            Text(
                stringResource(R.string.clinic_to_clinic_connect_subtitle, firstName, firstName),
                textAlign = TextAlign.Center,
                style =
                    SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                        color = SpruceColorProvider.colors.textSecondary,
                    ),
            )

            Spacer(Modifier.height(16.dp))

            // The last size modifier fixes the button at 40dp tall, stretched to the full width of
            // the column.
            AppButton(
                onClick = onConnect,
                modifier = Modifier.fillMaxWidth().wrapContentHeight().height(40.dp),
            ) {
                Text(stringResource(R.string.clinic_to_clinic_connect_button_connect))
            }
            Spacer(Modifier.height(8.dp))

            // Cancel is a text button placed below the main action, and it runs onCancel exactly
            // as given.
            AppTextButton(
                onClick = onCancel,
            ) {
                Text(stringResource(R.string.clinic_to_clinic_connect_button_cancel))
            }
        }
    }
}
