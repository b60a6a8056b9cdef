/*
 * Renders the voicemail greeting settings screen in Compose. It shows a greeting-type radio list
 * built from the setting's types. When the selected type is custom, it also shows the recording's
 * title, an audio player card and a row for choosing another recording. Choosing a radio option
 * only forwards the type to the model's updateGreetingType, and the checked option is re-derived
 * from voicemailSetting. The recording rows report back through the two constructor callbacks, and
 * any other selected type pauses the shared media player state.
 */
package com.zalrelin.messenger.veltaVo

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.header2
import com.zalrelin.messenger.audioCall.ui.RadioButtonOption
import com.zalrelin.messenger.audioCall.ui.GeneralRadioButton
import com.zalrelin.messenger.audioCall.ui.TextItem
import com.zalrelin.messenger.audioCall.ui.TextWithTitleActionItem
import com.zalrelin.messenger.mediaPlayer.MediaPlayerState
import com.zalrelin.messenger.mediaPlayer.SimpleUserMedia
import com.zalrelin.messenger.mediaPlayer.AudioItemCard as audioItemCard
import com.zalrelin.messenger.veltaVo.VoiceGreetingNew.VoicemailLabel
import app.theme.SpruceColorProvider

/**
 * Holds the screen's inputs. Context resolves the option label strings and model receives greeting
 * type changes, while the two callbacks are called with the recording currently shown, or null.
 */
class VoiceGreetingContent(
    val voicemailSetting: SimpleVoicemailSetting?,
    val onUseDifferentRecording: (SimpleUserMedia?) -> Unit,
    val mediaPlayerState: MediaPlayerState,
    val context: Context,
    val model: ViewModel,
    val onRecordingClicked: (SimpleUserMedia?) -> Unit,
){
    @Composable
    fun renderGreetingScreen(it: PaddingValues) {
        Box(modifier = Modifier.padding(it)) {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
                    .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                header2(stringResource( R.string.greeting_type))

                if (voicemailSetting != null) {
                    // Options are rebuilt only when voicemailSetting changes, so each
                    // recomposition with an equal setting reuses the stored list.
                    val voicemailOptions = remember(voicemailSetting) { mutableStateOf(getOptionsValue(voicemailSetting)) }
                    // Saved copy of the options, keyed on their count; its value is not read here
                    rememberSaveable(getOptionsValue(voicemailOptions).size.toString()) { deriveOptionsState(voicemailOptions) }
                    // The selection is never written here, because a click goes only to the model.
                    // The checked option changes only when a different voicemailSetting arrives
                    // and this key recomputes.
                    val selectedValue = remember(voicemailSetting) {
                        mutableStateOf(getSelectedOptionValue(voicemailSetting, getOptionsValue(voicemailOptions)))
                    }

                    Column(modifier = Modifier.selectableGroup()) {
                        for (option in getOptionsValue(voicemailOptions)) {
                            // A click passes the clicked option to onGreetingOptionSelected, which
                            // forwards its id (the VoicemailLabel itself) to the model.
                            GeneralRadioButton(
                                null, option, getSelectedOptionValue(selectedValue), radioButtonClickAction = {selectedRadioOption ->
                                    onGreetingOptionSelected(model, selectedRadioOption)
                                }
                            )
                            // A divider follows every option, the last one included.
                            Divider()
                        }
                    }
                }

                // Media
                when (voicemailSetting?.selectedType) {
                    is VoicemailLabel.CustomVoicemailLabel -> {
                        // Prefers the already resolved user media, and otherwise builds one from
                        // the stored id and parsed url. For example, a media with id g1 and no
                        // user media yields SimpleUserMedia(g1, Uri.parse(url)). The result is
                        // null only when voicemailMedia itself is null.
                        val simpleUserMedia =
                            voicemailSetting.voicemailMedia?.userMedia ?: voicemailSetting.voicemailMedia?.let { SimpleUserMedia(it.id, Uri.parse(it.url)) }

                        if (simpleUserMedia == null) {
                            // With no recording available, the callback fires with null once per
                            // voicemailSetting value rather than on every recomposition.
                            LaunchedEffect(voicemailSetting) {
                                notifyUseDifferentRecording(onUseDifferentRecording, simpleUserMedia)
                            }
                        }

                        if (simpleUserMedia != null) {
                            // Keyed on Unit, this effect starts once while the branch stays in
                            // composition and is not restarted when later media arrives.
                            LaunchedEffect(Unit, PlaybackStartCoroutine(mediaPlayerState, simpleUserMedia))

                            header2(stringResource( R.string.recording))

                            // An empty name drops the title row and leaves a 16dp gap, since the
                            // audio card below has no top padding of its own.
                            if (simpleUserMedia.name.isNotEmpty()) {
                                TextWithTitleActionItem(
                                    modifier = Modifier.padding(16.dp),
                                    title = simpleUserMedia.name,
                                    subtitleColor = SpruceColorProvider.colors.textPrimary,
                                    subtitle = simpleUserMedia.description,
                                    onClick = {
                                        notifyRecordingClicked(onRecordingClicked, simpleUserMedia)
                                    }
                                )
                            } else {
                                Spacer(Modifier.height(16.dp))
                            }

                            audioItemCard(modifier = Modifier.padding(16.dp, 0.dp, 16.dp, 16.dp), userMedia = simpleUserMedia, playerState = mediaPlayerState)
                        }

                        Divider()

                        // This row is shown even without a recording, so one can be picked. The
                        // callback receives the current media, which may be null.
                        TextItem(
                            modifier = Modifier.padding(16.dp),
                            text = stringResource( R.string.use_a_different_recording),
                            textColor = SpruceColorProvider.colors.primary,
                            onClick = {
                                notifyUseDifferentRecording(onUseDifferentRecording, simpleUserMedia)
                            },
                            hasStartSpacer = true,
                        )

                        Divider()
                    }

                    else -> {
                        // Reached for a null setting and for every non-custom type. It runs on
                        // each composition of this branch, stopping playback left over from the
                        // custom recording.
                        mediaPlayerState.pause()
                    }
                }
            }
        }
    }

    private fun onGreetingOptionSelected(model: ViewModel, selectedRadioOption: RadioButtonOption<VoicemailLabel>) {
        model.updateGreetingType(selectedRadioOption.id)
    }

    private fun getOptionsValue(mutableState: MutableState<List<RadioButtonOption<VoicemailLabel>>>) = mutableState.value

    private fun getOptionsValue(voicemailSetting: SimpleVoicemailSetting): List<RadioButtonOption<VoicemailLabel>> =
        voicemailSetting.types.map {
            // The label resource is resolved through context here, so the string stays fixed until
            // the options are rebuilt for a new setting.
            RadioButtonOption(it.getTitle(), context.getString(it.getLabelResId()), it)
        }

    /**
     * Wraps a copy of the current list in new state, so the saved value does not share its list
     * object with voicemailOptions.
     */
    private fun deriveOptionsState(mutableState: MutableState<List<RadioButtonOption<VoicemailLabel>>>) = mutableStateOf(getOptionsValue(mutableState).toList())

    private fun getSelectedOptionValue(mutableState: MutableState<RadioButtonOption<VoicemailLabel>>) = mutableState.value

    private fun getSelectedOptionValue(
        voicemailSetting: SimpleVoicemailSetting,
        options: List<RadioButtonOption<VoicemailLabel>>
    ): RadioButtonOption<VoicemailLabel> {
        // Matches by getId() rather than by object equality. Throws NoSuchElementException if no
        // option has the selected type's id, for example when types omits selectedType.
        return options.first { it.id.getId() == voicemailSetting.selectedType.getId() }
    }

    /**
     * Passes the media straight to the given callback, with no checks.
     */
    private fun notifyRecordingClicked(notify: (SimpleUserMedia?) -> Unit, userMedia: SimpleUserMedia?) {
        notify(userMedia)
    }

    /**
     * Used both by the explicit row click and by the effect that reports a missing recording, so
     * the callback must accept null.
     */
    private fun notifyUseDifferentRecording(notify: (SimpleUserMedia?) -> Unit, userMedia: SimpleUserMedia?) {
        notify(userMedia)
    }
}
