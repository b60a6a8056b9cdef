/*
 * Builds the message detail screen from a ThreadItemDetailQuery result. MessageDetailsScreen wraps
 * the content in SpruceTheme and a scaffold with an empty top bar. The other composables draw
 * parts of that result: title-cased section headers, entity rows with an avatar, title, formatted
 * timestamp and an optional learn-more link, and text rows with a title, a combined value and an
 * optional timestamp. Text rows open an action URL when tapped, if one exists. Links open through
 * the uri handler from SpruceUriHandlerProvider, and ItemDivider and SectionDivider draw a thin
 * inset line and a 12dp band.
 */
package com.zalrelin.messenger.messageDetail

import android.text.TextUtils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.zalrelin.messenger.R
import com.zalrelin.messenger.clinic.myPreferences.SectionHeader as SectionTitleText
import com.zalrelin.messenger.conversation.toAvatar
import com.zalrelin.messenger.domain.apollo.ThreadItemDetailQuery
import com.zalrelin.messenger.utils.DateFormatter.formatWeekdayDateTimePublic as formatAsDateTime

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTheme
import app.theme.SpruceUriHandlerProvider
import app.theme.ScaffoldWithInsets as scaffoldWithInsets

@Composable
fun MessageDetailsScreen(
    threadItemDetail: ThreadItemDetailQuery.ThreadItemDetail?
) {
    // The state is remembered here so the scaffold keeps the same state when this screen
    // recomposes.
    val scaffoldState = rememberScaffoldState()
    SpruceTheme {
        // The scaffold fills the whole screen. The body is built from the detail, then called with
        // the value the scaffold passes to its content lambda.
        scaffoldWithInsets(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            scaffoldState = scaffoldState,
            topBar = {},
            content = { MessageDetailsBody(threadItemDetail)(it) },
        )
    }
}

@Composable
fun SectionHeader(title: String) {
    // Remembered per title, so a later title passed to this call site is recomputed and
    // shown.
    val sectionTitle by remember(title) {
        mutableStateOf(
            title.split(" ").joinToString(" ") {
                it.lowercase().replaceFirstChar { c -> c.titlecase() }
            }
        )
    }

    // This calls the imported preferences header under an alias, because this function has the
    // same name.
    SectionTitleText(sectionTitle)
}

@Composable
fun EntityItem(onEntityDetailItem: ThreadItemDetailQuery.OnEntityDetailItem) {
    val context = LocalContext.current
    // Avatar and title are remembered per their source fields, so they follow the item when it
    // changes.
    val avatar by
        remember(onEntityDetailItem.entity.avatarObject.avatar, context) { mutableStateOf(onEntityDetailItem.entity.avatarObject.avatar.toAvatar().avatar(context)) }
    // The entity's display name is used when the item has no activity title.
    val title by
        remember(onEntityDetailItem.activityTitle, onEntityDetailItem.entity.displayName) { mutableStateOf(onEntityDetailItem.activityTitle ?: onEntityDetailItem.entity.displayName) }
    // The timestamp is converted to Long before formatting, and it is formatted to a String once
    // for each timestamp value.
    val timestamp by
        remember(onEntityDetailItem.timestamp) {
            mutableStateOf(
                formatAsDateTime(
                    onEntityDetailItem.timestamp.toLong()
                ).toString()
            )
        }

    // Each row is at least 56dp tall, with the avatar and text column centered vertically.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(horizontal = 0.dp)
            .fillMaxWidth()
            .heightIn(min = 56.dp),
    ) {
        // A null content description marks the avatar as decorative for accessibility services.
        // The image is cropped to fill the 40dp square.
        AsyncImage(
            model = avatar.rememberCoilModel(),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .padding(start = 16.dp)
                .size(40.dp)
        )
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 12.dp,
                    vertical = 12.dp
                ),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                style = SpruceTextStyleProvider.textStyle.bodyLarge,
                color = SpruceColorProvider.colors.textPrimary,
                text = title
            )
            Text(
                style = SpruceTextStyleProvider.textStyle.bodySmall,
                color = SpruceColorProvider.colors.textSecondary,
                text = timestamp
            )

            // The learn-more link is added only when the item has a URL.
            onEntityDetailItem.learnMoreURL?.let { url ->
                // The "learnMore" annotation carries the URL opened when the link is tapped
                val annotatedText = buildAnnotatedString {
                    pushStringAnnotation(tag = "learnMore", annotation = url)
                    withStyle(
                        SpruceTextStyleProvider.textStyle.bodySmall
                            .copy(color = SpruceColorProvider.colors.primary)
                            .toSpanStyle()
                    ) {
                        append(stringResource(R.string.learn_more))
                    }
                    // pop closes the annotation, so it covers exactly the appended label.
                    pop()
                }
                val uriHandler = SpruceUriHandlerProvider.uriHandler

                // A tap's character offset is matched against the "learnMore" annotation. The
                // annotation covers the whole label, so any tap on it opens the URL.
                ClickableText(
                    text = annotatedText,
                    style = MaterialTheme.typography.caption,
                    onClick = { offset ->
                        annotatedText.getStringAnnotations(tag = "learnMore", start = offset, end = offset)
                            .firstOrNull()?.let {
                                uriHandler.openUri(it.item)
                            }
                    }
                )
            }
        }
    }
}

@Composable
fun TextItem(onTextDetailItem: ThreadItemDetailQuery.OnTextDetailItem) {
    val uriHandler = SpruceUriHandlerProvider.uriHandler

    // The column is clickable only when an action URL exists, so rows without one give no press
    // feedback.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = onTextDetailItem.actionURL != null) {
                onTextDetailItem.actionURL?.let { uriHandler.openUri(it) }
            }
            .heightIn(min = 56.dp)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center
    ) {
        // Shows "value (subtext)" when both are present, otherwise whichever one exists
        val value by remember(onTextDetailItem.value, onTextDetailItem.valueSubtext) {
            mutableStateOf(
                when {
                    !TextUtils.isEmpty(onTextDetailItem.value) && !TextUtils.isEmpty(onTextDetailItem.valueSubtext) -> "${onTextDetailItem.value} (${onTextDetailItem.valueSubtext})"
                    // A null or empty value switches to a non-null subtext; an empty value with a
                    // null subtext yields "", which is still rendered as an empty line.
                    TextUtils.isEmpty(onTextDetailItem.value) && onTextDetailItem.valueSubtext != null -> onTextDetailItem.valueSubtext
                    else -> onTextDetailItem.value
                }
            )
        }
        Text(
            style = SpruceTextStyleProvider.textStyle.bodySmall,
            color = SpruceColorProvider.colors.textSecondary,
            text = onTextDetailItem.title
        )
        // When value is null, the value line is left out entirely.
        value?.let {
            Text(
                style = SpruceTextStyleProvider.textStyle.bodyLarge,
                color = SpruceColorProvider.colors.textPrimary,
                text = it
            )
        }
        val detailItemTimestamp = onTextDetailItem.detailItemTimestamp
        // The timestamp line appears only when the item has one. It is formatted the same way as
        // entity timestamps.
        if (detailItemTimestamp != null) {
            Text(
                style = SpruceTextStyleProvider.textStyle.bodySmall,
                color = SpruceColorProvider.colors.textSecondary,
                text = formatAsDateTime(
                    detailItemTimestamp.toLong()
                ).toString()
            )
        }
    }
}

@Composable
fun ItemDivider() {
    // The 16dp start inset matches the horizontal padding of text rows and the avatar's start
    // padding in entity rows.
    Divider(
        modifier = Modifier.padding(start = 16.dp)
    )
}

@Composable
fun SectionDivider() {
    // The band is 12dp thick, uses the border color and spans the full width.
    Divider(color = SpruceColorProvider.colors.border, thickness = 12.dp)
}
