/*
 * Builds the pieces of the new-recording screen as composable functions, each paired with a stored
 * lambda so it can be passed to slot parameters that expect a composable block.
 * RecordNewOrUploadBody builds a top app bar from two of these lambdas, using the bold title as
 * its title and the back icon as its navigation icon. The other labels each show one localized
 * string and are exposed the same way for callers to place.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.SpruceColorProvider
import app.theme.SpruceTopAppBar as spruceTopAppBar
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon

internal object RecordNewOrUploadComposables {
    @Composable
    private fun NewRecordingTitle() {
        // fillMaxWidth makes the title's column span the full width its slot allows, not just the
        // width of its text.
        Column(
            Modifier.fillMaxWidth(),
        ) {
            Text(
                text = stringResource(R.string.new_recording),
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }

    val newRecordingTitleLambda = @Composable { NewRecordingTitle() }

    @Composable
    private fun RecordNewOrUploadContent() {
        NavBackIcon()
    }

    /**
     * The navigation slot gets only the back icon, because this content draws nothing else.
     */
    val recordNewOrUploadContentLambda = @Composable { RecordNewOrUploadContent() }

    @Composable
    internal fun RecordNewOrUploadBody() {
        // Passes the stored lambdas rather than new inline blocks, and the bare Modifier adds no
        // sizing or styling.
        spruceTopAppBar(
            title = newRecordingTitleLambda,
            modifier = Modifier,
            navigationIcon = recordNewOrUploadContentLambda,
        )
    }

    val recordNewOrUploadBodyLambda = @Composable { RecordNewOrUploadBody() }

    @Composable
    internal fun NameLabel() {
        Text(text = stringResource(R.string.name))
    }

    /**
     * Each label lambda is created once with the object and reused on every access.
     */
    val nameLabelLambda = @Composable { NameLabel() }

    @Composable
    internal fun GiveRecordingNameLabel() {
        Text(text = stringResource(R.string.give_this_recording_a_name))
    }

    val giveRecordingNameLambda = @Composable { GiveRecordingNameLabel() }

    @Composable
    internal fun DescriptionLabel() {
        Text(text = stringResource(R.string.description))
    }

    val descriptionLambda = @Composable { DescriptionLabel() }

    @Composable
    internal fun OptionalLabel() {
        Text(text = stringResource(R.string.optional))
    }

    val optionalLabelLambda = @Composable { OptionalLabel() }
}
