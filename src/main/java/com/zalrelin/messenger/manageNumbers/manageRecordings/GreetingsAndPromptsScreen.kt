package com.zalrelin.messenger.manageNumbers.manageRecordings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme.ScaffoldWithInsets
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTheme
import app.theme.SpruceTopAppBar
import app.theme.SpruceUriHandlerProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.ui.GeneralRadioButtonNew
import com.zalrelin.messenger.mediaPlayer.MediaPlayerState
import com.zalrelin.messenger.mediaPlayer.PlayerControls
import com.zalrelin.messenger.mediaPlayer.SimpleUserMedia
import com.zalrelin.messenger.mediaPlayer.rememberPlayerState

/**
 * The audio library: the organization's recordings, each playable in place. While picking, each row
 * is a radio choice and Select hands the chosen recording to [onAttach]; otherwise a tap opens the
 * recording through [onMediaClick]. The search icon swaps the bar for a search field that filters
 * the list by name. A null [userMediaState] means the list has not loaded yet.
 */
@Composable
fun GreetingsAndPromptsScreen(
    greetingsAndPromptsPicking: Boolean,
    preselectedUserMedia: SimpleUserMedia?,
    userMediaState: List<SimpleUserMedia>?,
    onRecordNewOrUpload: () -> Unit,
    onMediaClick: (SimpleUserMedia) -> Unit,
    onAttach: (SimpleUserMedia) -> Unit,
) {
    val playerState = rememberPlayerState()
    DisposableEffect(playerState) { ReleasePlayerEffect(playerState) }
    var searching by rememberSaveable { mutableStateOf(false) }
    val query = rememberSaveable { mutableStateOf("") }
    var selected by remember(preselectedUserMedia) { mutableStateOf(preselectedUserMedia) }
    val media = userMediaState.orEmpty()

    SpruceTheme {
        ScaffoldWithInsets(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                if (searching) {
                    SearchBar(query) {
                        query.value = ""
                        searching = false
                    }
                } else {
                    SpruceTopAppBar(
                        title = GreetingsAndPromptsComposables.audioLibraryTitle,
                        navigationIcon = GreetingsAndPromptsComposables.promptsSection,
                        actions = {
                            IconButton(onClick = { searching = true }, content = GreetingsAndPromptsComposables.searchIcon)
                            if (greetingsAndPromptsPicking) {
                                TextButton(onClick = { selected?.let(onAttach) }, enabled = selected != null) {
                                    Text(stringResource(R.string.select))
                                }
                            }
                        },
                    )
                }
            },
        ) { padding ->
            val shown = if (searching) media.filter { it.name.contains(query.value, ignoreCase = true) } else media
            LazyColumn(Modifier.fillMaxSize().padding(padding)) {
                if (!searching) {
                    item(key = "add_audio") { AddAudio(onRecordNewOrUpload) }
                }
                items(shown, key = { it.id }) { item ->
                    MediaListItem(
                        item = item,
                        radioMode = greetingsAndPromptsPicking,
                        selected = selected?.id == item.id,
                        playerState = playerState,
                        onSelect = { selected = it },
                        onOpen = onMediaClick,
                    )
                }
                if (searching && shown.isEmpty()) {
                    item(key = "no_results") {
                        Text(
                            text = stringResource(R.string.no_results),
                            modifier = Modifier.padding(16.dp),
                            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textSecondary),
                        )
                    }
                }
            }
        }
    }
}

/**
 * The library's description with its learn-more link to the help page, and the button that starts
 * recording or uploading a new file.
 */
@Composable
private fun AddAudio(onRecordNewOrUpload: () -> Unit) {
    val context = LocalContext.current
    val uriHandler = SpruceUriHandlerProvider.uriHandler
    val descriptionColor = SpruceColorProvider.colors.textSecondary
    val linkColor = SpruceColorProvider.colors.primary
    val description = remember {
        buildAnnotatedString {
            withStyle(SpanStyle(color = descriptionColor)) {
                append(context.getString(R.string.greeting_prompts_description))
                append(" ")
            }
            pushStringAnnotation("learnMore", context.getString(R.string.greetings_prompts_help_url))
            withStyle(SpanStyle(color = linkColor)) {
                append(context.getString(R.string.learn_more))
            }
            pop()
        }
    }
    ClickableText(
        text = description,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        style = SpruceTextStyleProvider.textStyle.bodyMedium,
        onClick = { offset ->
            description.getStringAnnotations("learnMore", offset, offset).firstOrNull()?.let { uriHandler.openUri(it.item) }
        },
    )
    Divider()
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onRecordNewOrUpload).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(R.drawable.ic_plus_new), contentDescription = null, tint = SpruceColorProvider.colors.primary)
        Spacer(Modifier.width(12.dp))
        Text(
            text = stringResource(R.string.add_audio_file),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.primary),
        )
    }
    Divider()
}

/**
 * One recording, its name with its player: a radio choice while picking, otherwise a card that opens it.
 */
@Composable
private fun MediaListItem(
    item: SimpleUserMedia,
    radioMode: Boolean,
    selected: Boolean,
    playerState: MediaPlayerState,
    onSelect: (SimpleUserMedia) -> Unit,
    onOpen: (SimpleUserMedia) -> Unit,
) {
    if (radioMode) {
        GeneralRadioButtonNew(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
            selected = selected,
            onClick = RecordingClickAction(onSelect, item),
        ) {
            PlayerControls(playerState, item)
        }
    } else {
        Surface(
            modifier = Modifier.fillMaxWidth().clickable(onClick = RecordingTapAction(onOpen, item)),
            color = SpruceColorProvider.colors.surface,
        ) {
            PlayerControls(playerState, item)
        }
    }
    Divider()
}

/**
 * The bar shown while searching: a field bound to [query] and a button that leaves the search.
 */
@Composable
private fun SearchBar(query: MutableState<String>, onClose: () -> Unit) {
    SpruceTopAppBar(
        title = {
            TextField(
                value = query.value,
                onValueChange = { query.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(stringResource(R.string.search_audio_library)) },
                singleLine = true,
            )
        },
        actions = {
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.search))
            }
        },
    )
}
