/*
 * Composable lambdas are kept as top-level values, so each one is a single instance that can be
 * handed out as a content slot without being rebuilt. Most take a LazyItemScope receiver and build
 * list rows: horizontally padded top, middle and bottom cards, spacers, a divider and a section
 * header. The rest render one text or category title from string resources, using the shared text
 * style and the primary text color.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.merge
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.normeMex.autoReply.edit.CategoryTitle
import com.zalrelin.messenger.normeMex.autoReply.edit.SectionHeader
import com.zalrelin.messenger.clinic.myPreferences.ListDivider as listDivider
import com.zalrelin.messenger.composeables.CardBottomItemWithBackground as cardBottomItemWithBackground
import com.zalrelin.messenger.composeables.CardMiddleItemWithBackground as cardMiddleItemWithBackground
import com.zalrelin.messenger.composeables.CardTopItemWithBackground as cardTopItemWithBackground
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

/**
 * Only the color is merged onto bodyLarge, so the rest of the style stays as it is.
 */
internal val lambda3: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.delete_auto_reply_),
        style = SpruceTextStyleProvider.textStyle.bodyLarge
            .merge(color = SpruceColorProvider.colors.textPrimary)
    )
}

/**
 * The Box insets the card 16dp on each side, and the card also receives its own horizontal padding
 * modifier.
 */
internal val lambda20: @Composable LazyItemScope.() -> Unit = {
    Box(Modifier.padding(horizontal = 16.dp)) {
        cardMiddleItemWithBackground(
            Modifier.padding(horizontal = 16.dp),
            content = ViewAutoReplyComposableSingletons.middleCardContent
        )
    }
}

internal val lambda21: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(16.dp))
}

internal val lambda22: @Composable () -> Unit = {
    CategoryTitle(R.string.tags)
}

/**
 * The Divider sits in the same Column as the top card, so it is drawn under the card, across the
 * full padded width.
 */
internal val lambda23: @Composable LazyItemScope.() -> Unit = {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        cardTopItemWithBackground(
            Modifier.padding(16.dp),
            content = ViewAutoReplyComposableSingletons.topCardContent
        )
        Divider()
    }
}

/**
 * fillMaxWidth makes the text take the whole row width rather than wrapping its own content.
 */
internal val lambda24: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.no_tags),
        modifier = Modifier.fillMaxWidth(),
        style = SpruceTextStyleProvider.textStyle.bodyLarge
            .merge(color = SpruceColorProvider.colors.textPrimary)
    )
}

/**
 * Passed positionally, the 48dp goes to defaultMinSize's minWidth, and minHeight is left
 * unspecified.
 */
internal val lambda25: @Composable LazyItemScope.() -> Unit = {
    Box(Modifier.padding(horizontal = 16.dp)) {
        // Bottom card row keeps a minimum size of 48dp
        cardBottomItemWithBackground(
            Modifier.padding(horizontal = 16.dp).defaultMinSize(48.dp),
            content = ViewAutoReplyComposableSingletons.bottomCardContent
        )
    }
}

internal val lambda26: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(16.dp))
}

internal val lambda27: @Composable LazyItemScope.() -> Unit = {
    listDivider()
}

/**
 * The 16dp spacers before and after the header separate it from the neighboring rows.
 */
internal val lambda28: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(16.dp))
    SectionHeader(stringResource(R.string.auto_reply_message))
    Spacer(Modifier.height(16.dp))
}

internal val lambda29: @Composable () -> Unit = {
    CategoryTitle(R.string.sender)
}
