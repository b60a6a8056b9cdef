/*
 * Builds Compose pieces for an auto-reply screen: a card that reports an active override, a
 * section header, and tag chips laid out in a wrapping row. The override card reads no state of
 * its own beyond a remembered on/off label, and its button passes control back through the
 * manageOverride callback. TagsFlowRow draws one TagChip per string, and each chip picks its icons
 * from the TagType through the private TagIcon. Colors and text styles are read from the Spruce
 * theme providers at each call.
 */
package autoreply.composables

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceOutlinedButton as spruceOutlinedButton
import com.zalrelin.messenger.manageNumbers.configuration.BasicCard
import com.zalrelin.messenger.R
import com.zalrelin.messenger.R as StripeR
import java.util.Locale

@Composable
fun AutoReplyOverrideOn(
    isEnabled: Boolean,
    endTime: String,
    resumeDate: String?,
    manageOverride: () -> Unit,
) {
    // The context is captured here because the on/off label is resolved inside remember, where the
    // composable stringResource cannot be called.
    val context = LocalContext.current
    val backgroundColor = SpruceColorProvider.colors.surface

    BasicCard(
        backgroundColor = backgroundColor,
        border = BorderStroke(1.5.dp, SolidColor(SpruceColorProvider.colors.border))
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            // Recomputed only when isEnabled changes. Locale.ROOT keeps the uppercase mapping
            // independent of the device locale, so a Turkish locale does not turn "i" into a
            // dotted capital.
            val onOffText = remember(isEnabled) {
                context.getString(if (isEnabled) StripeR.string.on else StripeR.string.off).uppercase(Locale.ROOT)
            }
            // The label and endTime fill the string's two format slots in that order, for example
            // "ON" and "5:00 PM".
            Text(
                text = stringResource(R.string.override_enabled_auto_reply_is_off_until, onOffText, endTime),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(
                    color = SpruceColorProvider.colors.textPrimary
                )
            )
            // A null resumeDate becomes an empty string, so the sentence still renders with
            // nothing in the date slot.
            Text(
                text = stringResource(R.string.the_regular_schedule_will_resume_on_, resumeDate ?: ""),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                style = SpruceTextStyleProvider.textStyle.bodySmall.copy(
                    color = SpruceColorProvider.colors.textSecondary
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The transparent background lets the card's surface show inside the primary-colored
            // outline. The padding comes after the height, so the 16dp is taken from inside the
            // 44dp box.
            spruceOutlinedButton(
                onClick = manageOverride,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .padding(horizontal = 16.dp),
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(1.5.dp, SpruceColorProvider.colors.primary),
                colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent),
            ) {
                Text(text = stringResource(R.string.manage_override), style = SpruceTextStyleProvider.textStyle.labelLarge)
            }

            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/**
 * The caller's modifier is applied first and the fixed padding is appended after it, so any
 * padding the caller adds sits outside this spacing.
 */
@Composable
fun ItemHeader(modifier: Modifier = Modifier, @StringRes titleRes:Int) {
    Text(
        text = stringResource(titleRes),
        modifier = modifier
            .padding(top = 20.dp, bottom = 8.dp, start = 16.dp, end = 16.dp),
        style = SpruceTextStyleProvider.textStyle.titleSmall.copy(
            color = SpruceColorProvider.colors.textSecondary
        )
    )
}

@Composable
fun TagChip(tagText: String, tagType: TagType) {
    // Clipping comes before the border and background so that the fill stays inside the 4dp
    // rounded corners. The padding comes last, so it becomes inner space between the border and
    // the content.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .border(
                width = 0.5.dp,
                color = SpruceColorProvider.colors.border,
                shape = RoundedCornerShape(4.dp)
            )
            .background(
                SpruceColorProvider.colors.surface
            )
            .padding(horizontal = 6.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        when (tagType) {
            TagType.CONTACT_TAG -> {
                TagIcon(tagText, R.drawable.ic_contact_tag_chip_icon)
            }
            TagType.CONVERSATION_TAG -> {
                TagIcon(tagText, R.drawable.ic_conversation_tag_chip_icon)
            }
            // The combined type shows both icons, conversation first, 4dp apart.
            TagType.CONTACT_AND_CONVERSATION_TAG -> {
                TagIcon(tagText, R.drawable.ic_conversation_tag_chip_icon)
                Spacer(modifier = Modifier.width(4.dp))
                TagIcon(tagText, R.drawable.ic_contact_tag_chip_icon)
            }
        }
        // This gap before the text is added for every tag type, after whichever icons were drawn.
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = tagText,
            style = SpruceTextStyleProvider.textStyle.labelSmall.copy(
                color = SpruceColorProvider.colors.textSecondary
            )
        )
    }
}

@Composable
private fun TagIcon(
    text: String,
    @DrawableRes iconRes: Int
) {
    // The tag text doubles as the icon's content description, and the tint matches the chip's
    // secondary text color.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = text,
        modifier = Modifier.size(12.dp),
        tint = SpruceColorProvider.colors.textSecondary,
    )
}

/**
 * Opt-in is required because FlowRow carries the ExperimentalLayoutApi marker.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagsFlowRow(
    modifier: Modifier = Modifier,
    tags: List<String>,
    tagType: TagType
) {
    // Chips wrap onto a new line when the width runs out, with 8dp gaps both across and between
    // lines. An empty tags list gives an empty row, and every chip shares the single tagType.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        tags.forEach { tagText ->
            TagChip(tagText, tagType)
        }
    }
}
