/*
 * Builds a fixed sample screen state, one call recording with a loaded multi-speaker transcript,
 * and draws summaryTranscriptDetailContent from it so the detail layout can be viewed without real
 * data. Nothing is remembered or observed, so each composition builds fresh sample objects and
 * every user action goes to an empty lambda.
 */
package com.zalrelin.messenger.transcriptionDetail

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.conversation.messages.repository.AITranscription
import com.zalrelin.messenger.ui.compose.AudioFile

internal object SummaryPreviewContent : @Composable () -> Unit {
    @Composable
    private fun renderPreview() {
        // These are literal audio file values; nothing here loads or plays the url, it is only
        // stored in the screen state below.
        val sampleAudioFile =
            AudioFile(
                id = "sample_audio_id",
                url = "https://sample-audio-url.mp3",
                duration = 3000f,
                numberLabel = "Audio Message",
                mimeType = "audio/mp3"
            )
        // The sample text holds speaker turns marked with <b> tags, HTML entities such as &#39;
        // and blank lines between turns, so whatever renders the transcription is handed markup
        // and escapes rather than plain text.
        val sampleTranscription =
            AITranscription(
                transcription =
                    "<b>Speaker 1:</b> Hi, it&#39;s ChatGPT. This call may be reviewed for safety 5550100123.\n\n<b>Speaker 2:</b> How can I help www.google.com? Hi, can you tell me more about what you can help me with?\n\n<b>Speaker 1:</b> Sure. I can answer questions, help you understand or research topics, brainstorm ideas, assist with scheduling reminders, or just chat about something on your mind. I can also help with translations, math problems, and providing summaries of articles or books. What would you like to dive into?\n\n<b>Speaker 2:</b> Can you tell me more about what symptoms I should be looking out for if I think I might have anemia?\n\n<b>Speaker 1:</b> Of course, some common symptoms of anemia include feeling unusually tired or weak, having pale or yellowish skin, feeling short of breath, experiencing dizziness or lightheadedness, headaches or a fast heartbeat. Some people also notice cold hands and feet or brittle nails. If you&#39;re concerned that you might have anemia, it&#39;s important to see a healthcare professional for proper testing and advice. They can guide you on next steps.\n\n<b>Speaker 2:</b> Can you tell me what tests I should ask my doctor for?\n\n<b>Speaker 1:</b> Sure thing. Typically, doctors start with a complete blood count, often called a cbc. It checks your hemoglobin levels and the number and size of your red blood cells. They might also look at your iron levels, ferritin, vitamin B12 and folate to pinpoint the cause. Your doctor will decide which tests are appropriate based on your symptoms and medical history."
            )
        // isLoading false together with a non-null transcriptionData gives the finished state;
        // transcriptType is CALL_RECORDING with recording metadata filled in, while
        // summaryMetadata is null, so the summary part gets no data in this sample.
        val sampleScreenState =
            ViewModel.ScreenState(
                isLoading = false,
                isTranscriptCopied = false,
                audioFile = sampleAudioFile,
                transcriptionData = sampleTranscription,
                transcriptType = TranscriptsListViewModel.AudioType.CALL_RECORDING,
                navTitle = "Recording 1",
                recordingMetadata =
                    ViewModel.RecordingMetadata(
                        headerText = "Dial to (555) 010-0142",
                        timestamp = 1774957341000L
                    ),
                summaryMetadata = null
            )
        // Every callback is an empty lambda, so dismiss, play, expand, collapse, delete and rename
        // do nothing and the sample state never changes.
        summaryTranscriptDetailContent(
            state = sampleScreenState,
            onDismiss = {},
            onPlayPauseClick = {},
            onExpand = {},
            onCollapse = {},
            onDelete = {},
            onRename = {}
        )
    }

    @Composable
    override fun invoke() {
        renderPreview()
    }
}
