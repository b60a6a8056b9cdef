/*
 * Shows the detail screen for one recorded audio item. It has a top bar with the item's name and
 * back and edit buttons, and below it a scrollable column holding a player card, the description,
 * where the item is used, and help text with two tappable links. The media player state is created
 * once at the top of the screen. The item is loaded into it when the column enters composition and
 * released when it leaves. Link targets are stored as string annotations inside the help text and
 * looked up by character offset when the text is tapped.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings

import android.net.Uri
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.SpruceTheme as SpruceAppTheme
import app.theme.SpruceColorProvider
import app.theme.SpruceTopAppBar
import app.theme.SpruceUriHandlerProvider
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.audioCall.ui.LabeledValue
import com.zalrelin.messenger.mediaPlayer.AudioItemCard as Audio
import com.zalrelin.messenger.mediaPlayer.SimpleUserMedia
import com.zalrelin.messenger.mediaPlayer.rememberPlayerState as rememberMediaPlayerState

@Composable
fun RecordingDetailScreen(userMedia: SimpleUserMedia, editMedia: (SimpleUserMedia) -> Unit) {
    val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    val scaffoldState = rememberScaffoldState()
    // Remembered across recompositions, so the load at the DisposableEffect and the player card
    // below work on one shared player instance.
    val mediaPlayerState = rememberMediaPlayerState()
    SpruceAppTheme {
        scaffoldWithInsets(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            scaffoldState = scaffoldState,
            topBar = {
                SpruceTopAppBar(
                    {
                        Column(modifier = Modifier.fillMaxWidth()) {
                            Text(
                                text = userMedia.name,
                                color = SpruceColorProvider.colors.textPrimary,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    },
                    Modifier,
                    {
                        val dispatcherOwner = LocalOnBackPressedDispatcherOwner.current
                        // The owner is read inside the composable lambda and invoked through safe
                        // calls. With no dispatcher owner in scope, tapping back does nothing.
                        IconButton(onClick = { dispatcherOwner?.onBackPressedDispatcher?.onBackPressed() }) {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    {
                        IconButton(onClick = { editMedia(userMedia) }) {
                            Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
                        }
                    },
                )
            },
        ) { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                        .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
                ) {
                    // Keyed on Unit, so the media loads once when this column first composes and
                    // is disposed when it leaves composition. A different userMedia passed while
                    // the column stays composed is not reloaded.
                    DisposableEffect(Unit) {
                        mediaPlayerState.loadMedia(userMedia.id, userMedia.uri, userMedia.duration)
                        onDispose {
                            mediaPlayerState.dispose()
                        }
                    }
                    Audio(
                        Modifier.padding(start = 16.dp, top = 21.dp, end = 16.dp, bottom = 16.dp),
                        userMedia,
                        mediaPlayerState,
                    )
                    // An empty description falls back to the localized placeholder, so the row is
                    // always shown.
                    val description = userMedia.description.ifEmpty { stringResource(R.string.no_description) }
                    LabeledValue(
                        Modifier.padding(16.dp),
                        stringResource(R.string.description),
                        description,
                        showDivider = false,
                    )
                    Divider()
                    // joinToString uses ", " as its separator, so a usage list of "Main" and
                    // "Sales" reads "Main, Sales". An empty list yields "", which hides both this
                    // row and its divider.
                    val inUseOn = userMedia.usage.joinToString()
                    if (inUseOn.isNotEmpty()) {
                        LabeledValue(
                            Modifier.padding(16.dp),
                            stringResource(R.string.in_use_on),
                            inUseOn,
                            showDivider = false,
                        )
                        Divider()
                    }
                    val context = LocalContext.current
                    val uriHandler = SpruceUriHandlerProvider.uriHandler
                    // Remembered without keys, so the URL is built once from the session's
                    // organization ID at first composition. For ID "42" the path is
                    // /org/42/settings/phone-numbers under the configured deeplink domain.
                    val phoneSettingsUrl by remember {
                        mutableStateOf(
                            Uri.parse("https://" + MessengerApplication.getStringById(R.string.deeplink_domain))
                                .buildUpon()
                                .appendPath("org")
                                .appendPath(Session.getOrganizationId())
                                .appendPath("settings")
                                .appendPath("phone-numbers")
                                .toString()
                        )
                    }
                    val helpTextColor = SpruceColorProvider.colors.textSecondary
                    val linkColor = SpruceColorProvider.colors.primary
                    // Built once and cached, so the colors and strings captured at first
                    // composition stay fixed even if the theme changes later. Pushes and pops must
                    // stay balanced: each annotation is closed by its own pop, and the final pop
                    // closes the base style.
                    val helpText by remember {
                        mutableStateOf(
                            buildAnnotatedString {
                                pushStyle(SpanStyle(color = helpTextColor, fontSize = 14.sp, fontWeight = FontWeight.Normal))
                                append(context.getString(R.string.voice_greeting_help_1))
                                append(" ")
                                // Tags only the "phone numbers" span with the settings URL. The
                                // click handler looks up this tag by name.
                                pushStringAnnotation("phoneSettings", phoneSettingsUrl)
                                withStyle(SpanStyle(color = linkColor)) {
                                    append(context.getString(R.string.phone_numbers))
                                }
                                // Ends the phoneSettings annotation so the period and the
                                // following sentence are not clickable.
                                pop()
                                append(".")
                                // Appended right after the period with no space, so any separating
                                // space must come from the string resource.
                                append(context.getString(R.string.voice_greeting_help_2))
                                append(" ")
                                // The second link carries the help URL from resources under its
                                // own tag, which is disjoint from the first.
                                pushStringAnnotation("learnMore", context.getString(R.string.greetings_prompts_help_url))
                                withStyle(SpanStyle(color = linkColor)) {
                                    append(context.getString(R.string.learn_more))
                                }
                                pop()
                                // Closes the base style pushed at the start, matching that opening
                                // pushStyle.
                                pop()
                            }
                        )
                    }
                    // ClickableText reports the tapped character offset. Text outside an annotated
                    // range opens nothing.
                    ClickableText(
                        text = helpText,
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        style = MaterialTheme.typography.body2.copy(textAlign = TextAlign.Start),
                        onClick = { offset ->
                            helpText.getStringAnnotations("phoneSettings", offset, offset).firstOrNull()?.let {
                                uriHandler.openUri(it.item)
                            }
                            helpText.getStringAnnotations("learnMore", offset, offset).firstOrNull()?.let {
                                uriHandler.openUri(it.item)
                            }
                        },
                    )
                    // Closes the list with a divider under the help text, matching the dividers
                    // after the description and usage rows.
                    Divider()
                }
            }
        }
    }
}
