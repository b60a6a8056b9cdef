/*
 * Builds the Compose pieces for phone-number configuration screens: status cards, titled cards,
 * rows, toggles, tag chips and a copy button. Every card goes through BasicCard, which draws a
 * full-width outlined Card inset 16dp. BasicStatusCard and BasicStatusCardNoTitle wrap that card
 * in a start-aligned Column, and the specific status cards only pick the background, border, text
 * and spacing. Override and voicemail cards swap in the surface color with a 1.5dp warning border,
 * while plain status cards keep the 1dp border default. No function here remembers state, so
 * callers own checked and override state and must recompose with new values.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.detail.ConversationDetail
import app.theme.SpruceButton
import app.theme.SpruceColorProvider
import app.theme.SpruceSwitch
import app.theme.SpruceTextStyleProvider
import app.theme.fontFamily as spruceFontFamily

/**
 * The title is padded 16dp horizontally, but content gets no padding and no trailing spacer, so
 * each caller adds its own horizontal padding and bottom spacing; the status cards below use 16dp
 * and 12dp. The 12dp spacer sits above the title only. The default title can read a string
 * resource because default values of composable parameters are evaluated during composition.
 */
@Composable
public fun BasicStatusCard(
  backgroundColor: Color = SpruceColorProvider.colors.background,
  border: BorderStroke? = ButtonDefaults.outlinedBorder.copy(
    width = 1.dp,
    brush = SolidColor(SpruceColorProvider.colors.border),
  ),
  title: String = stringResource(R.string.phone_number_status),
  content: @Composable () -> Unit,
) {
  BasicCard(backgroundColor, border) {
    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start,
    ) {
      Spacer(Modifier.height(12.dp))
      Text(
        text = title,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.textPrimary),
      )
      content()
    }
  }
}

/**
 * Same card as BasicStatusCard without the title and its top spacer, so callers supply all padding
 * and vertical spacing themselves.
 */
@Composable
public fun BasicStatusCardNoTitle(
  backgroundColor: Color = SpruceColorProvider.colors.background,
  border: BorderStroke? = ButtonDefaults.outlinedBorder.copy(
    width = 1.dp,
    brush = SolidColor(SpruceColorProvider.colors.border),
  ),
  content: @Composable () -> Unit,
) {
  BasicCard(backgroundColor, border) {
    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start,
    ) {
      content()
    }
  }
}

/**
 * A padded header block sits above a content slot. The header Column is always emitted, even when
 * all four header inputs are empty, so it still adds 24dp of vertical padding. The order is fixed:
 * title text, title slot, description text, description slot. A text is skipped when its string is
 * empty and a slot is skipped when it is null, so a string and a slot given for the same position
 * both render.
 */
@Composable
public fun CardWithTitleDescription(
  title: String = "",
  titleContent: (@Composable () -> Unit)? = null,
  description: String = "",
  descriptionContent: (@Composable () -> Unit)? = null,
  backgroundColor: Color = SpruceColorProvider.colors.background,
  border: BorderStroke? = ButtonDefaults.outlinedBorder.copy(
    width = 1.dp,
    brush = SolidColor(SpruceColorProvider.colors.border),
  ),
  content: @Composable () -> Unit,
) {
  BasicCard(backgroundColor, border) {
    Column {
      Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
      ) {
        if (title.isNotEmpty()) {
          Text(
            text = title,
            style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.textPrimary),
          )
        }
        titleContent?.invoke()
        if (description.isNotEmpty()) {
          Text(
            text = description,
            modifier = Modifier.fillMaxWidth(),
            style = SpruceTextStyleProvider.textStyle.bodySmall.copy(color = SpruceColorProvider.colors.textSecondary),
          )
        }
        descriptionContent?.invoke()
      }
      // Content sits outside the padded header column, so it spans the card's full inner width,
      // and rows passed in bring their own padding.
      content()
    }
  }
}

/**
 * Modifier order matters here: clip comes before clickable, so the press ripple is cut to the 8dp
 * corners. The border is drawn in the same shape. Padding comes last, so taps land anywhere in the
 * padded pill and not just on the label. The icon reuses the copy string as its content
 * description.
 */
@Composable
public fun CopyButton(onCopy: () -> Unit) {
  Row(
    modifier = Modifier
      .clip(RoundedCornerShape(8.dp))
      .clickable(onClick = onCopy)
      .border(1.dp, SpruceColorProvider.colors.primary, RoundedCornerShape(8.dp))
      .padding(horizontal = 12.dp, vertical = 8.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(
      text = stringResource(R.string.copy),
      style = SpruceTextStyleProvider.textStyle.labelLarge.copy(color = SpruceColorProvider.colors.primary),
    )
    Spacer(Modifier.width(16.dp))
    Icon(
      painter = painterResource(R.drawable.ic_copy),
      contentDescription = stringResource(R.string.copy),
      modifier = Modifier.size(24.dp),
      tint = SpruceColorProvider.colors.primary,
    )
  }
}

/**
 * The name is wrapped in curly quotes and joined with a literal " active until " and the end time.
 * For example, name "Office" and endTime "5:00 PM" give “Office” active until 5:00 PM. Together
 * with BasicStatusCard's 12dp top spacer, the 4dp and 12dp spacers frame the line.
 */
@Composable
public fun CurrentStatusCard(name: String, endTime: String) {
  BasicStatusCard(title = stringResource(R.string.current_status)) {
    Spacer(Modifier.height(4.dp))
    Text(
      text = "\u201c" + name + "\u201d active until " + endTime,
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
      style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.textSecondary),
    )
    Spacer(Modifier.height(12.dp))
  }
}

/**
 * The text column carries weight(1f, true), so it gets whatever width remains after the 8dp spacer
 * and the CopyButton are measured. Long endpoints therefore wrap instead of pushing the button out
 * of the row.
 */
@Composable
public fun EndpointWithCopy(endpoint: String, label: String, onCopy: () -> Unit) {
  Row(
    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Column(
      modifier = Modifier.fillMaxWidth().weight(1f, true),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start,
    ) {
      // The style is built from scratch instead of from the theme's text styles, so only the font
      // family carries over, and the color falls back to Text's defaults.
      Text(
        text = endpoint,
        style = TextStyle(
          fontSize = 24.sp,
          fontWeight = FontWeight.SemiBold,
          fontFamily = spruceFontFamily,
          letterSpacing = 0.28.sp,
          lineHeight = 30.sp,
        ),
      )
      Spacer(Modifier.height(4.dp))
      Text(
        text = label,
        style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.textSecondary),
      )
    }
    Spacer(Modifier.width(8.dp))
    CopyButton(onCopy)
  }
}

/**
 * At 16dp thick in the border color, this divider forms a band between blocks instead of a
 * hairline.
 */
@Composable
public fun ListDivider() {
  Divider(color = SpruceColorProvider.colors.border, thickness = 16.dp)
}

/**
 * The layout and text format match CurrentStatusCard; only the title resource and the warning
 * color of the status line differ.
 */
@Composable
public fun ManageOverrideCurrentStatusCard(name: String, endTime: String) {
  BasicStatusCard(title = stringResource(R.string.override_status)) {
    Spacer(Modifier.height(4.dp))
    Text(
      text = "\u201c" + name + "\u201d active until " + endTime,
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
      style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.warning),
    )
    Spacer(Modifier.height(12.dp))
  }
}

/**
 * Replaces the default background and border with the surface color and a 1.5dp warning border,
 * and formats the phone number into the title resource. A null resumeTime is passed to the format
 * as an empty string, so the sentence still renders with that slot blank.
 */
@Composable
public fun ManageOverrideStatusCard(phoneNumber: String, endTime: String, resumeTime: String?) {
  BasicStatusCard(
    backgroundColor = SpruceColorProvider.colors.surface,
    border = ButtonDefaults.outlinedBorder.copy(
      width = 1.5.dp,
      brush = SolidColor(SpruceColorProvider.colors.warning),
    ),
    title = stringResource(R.string.temporary_override_enabled_for, phoneNumber),
  ) {
    Spacer(Modifier.height(6.dp))
    Text(
      text = stringResource(R.string.the_regular_schedule_will_resume_on, resumeTime ?: ""),
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
      style = SpruceTextStyleProvider.textStyle.bodySmall.copy(color = SpruceColorProvider.colors.textPrimary),
    )
    Spacer(Modifier.height(12.dp))
  }
}

/**
 * A warning-styled card with no title and a single resource message, padded 12dp above and below.
 */
@Composable
public fun RalriRoListEmptyStatusCard() {
  BasicStatusCardNoTitle(
    backgroundColor = SpruceColorProvider.colors.surface,
    border = ButtonDefaults.outlinedBorder.copy(
      width = 1.5.dp,
      brush = SolidColor(SpruceColorProvider.colors.warning),
    ),
  ) {
    Spacer(Modifier.height(12.dp))
    Text(
      text = stringResource(R.string.numbers_to_ring_list_empty),
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
      style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.warning),
    )
    Spacer(Modifier.height(12.dp))
  }
}

/**
 * Uses the same spacing as the empty-list card but keeps the default background and border and
 * uses the secondary text color.
 */
@Composable
public fun RalriRoOnStatusCard() {
  BasicStatusCardNoTitle {
    Spacer(Modifier.height(12.dp))
    Text(
      text = stringResource(R.string.numbers_to_ring_active),
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
      style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.textSecondary),
    )
    Spacer(Modifier.height(12.dp))
  }
}

/**
 * Formats the name into the resource string and keeps the default card look.
 */
@Composable
public fun PhoneTreeOn247OnStatusCard(name: String) {
  BasicStatusCardNoTitle {
    Spacer(Modifier.height(12.dp))
    Text(
      text = stringResource(R.string.the_call_flow_is_active_24_7, name),
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
      style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.textSecondary),
    )
    Spacer(Modifier.height(12.dp))
  }
}

/**
 * The status text is followed by a full-width tappable override strip under a divider. Because
 * card content has no padding, the default Divider runs edge to edge, unlike the padded text.
 */
@Composable
public fun PhoneTreeOnScheduleOnStatusCard(name: String, endTime: String, override: () -> Unit) {
  BasicStatusCardNoTitle {
    Spacer(Modifier.height(12.dp))
    Text(
      text = stringResource(R.string.the_call_flow_is_active_until, name, endTime),
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
      style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.textSecondary),
    )
    Spacer(Modifier.height(16.dp))
    Divider()
    // Clickable comes before padding, so the whole 12dp-padded strip responds to taps and calls
    // override on each one.
    Text(
      text = stringResource(R.string.override),
      modifier = Modifier
        .fillMaxWidth()
        .clickable { override() }
        .padding(horizontal = 16.dp, vertical = 12.dp),
      style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.primary),
    )
  }
}

/**
 * Shows a warning status line with the name and end time, then a resume line in which a null
 * resumeTime becomes an empty format argument, then a manage-override button. The button is given
 * a transparent background, a 1.5dp primary border and 8dp corners, and manageOverride is passed
 * straight through as its click handler.
 */
@Composable
public fun PhoneTreeOverrideOn(name: String, endTime: String, resumeTime: String?, manageOverride: () -> Unit) {
  BasicStatusCardNoTitle(
    backgroundColor = SpruceColorProvider.colors.surface,
    border = ButtonDefaults.outlinedBorder.copy(
      width = 1.5.dp,
      brush = SolidColor(SpruceColorProvider.colors.warning),
    ),
  ) {
    Spacer(Modifier.height(12.dp))
    Text(
      text = stringResource(R.string.override_enabled_tree_menu_active_until, name, endTime),
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
      style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.warning),
    )
    Text(
      text = stringResource(R.string.the_regular_schedule_will_resume_on_, resumeTime ?: ""),
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
      style = SpruceTextStyleProvider.textStyle.bodySmall.copy(color = SpruceColorProvider.colors.textPrimary),
    )
    Spacer(Modifier.height(16.dp))
    SpruceButton(
      onClick = manageOverride,
      modifier = Modifier.fillMaxWidth().height(44.dp).padding(horizontal = 16.dp),
      border = BorderStroke(1.5.dp, SpruceColorProvider.colors.primary),
      colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent),
      shape = RoundedCornerShape(8.dp),
    ) {
      Text(stringResource(R.string.manage_override))
    }
    Spacer(Modifier.height(12.dp))
  }
}

/**
 * Puts a voicemail heading and description first, then after 16dp repeats PhoneTreeOverrideOn's
 * override line, resume line and manage button. A null resumeTime is handled the same way, as an
 * empty format argument.
 */
@Composable
public fun PhoneTreeOverrideOnVoicemailOn(name: String, endTime: String, resumeTime: String?, manageOverride: () -> Unit) {
  BasicStatusCardNoTitle(
    backgroundColor = SpruceColorProvider.colors.surface,
    border = ButtonDefaults.outlinedBorder.copy(
      width = 1.5.dp,
      brush = SolidColor(SpruceColorProvider.colors.warning),
    ),
  ) {
    Spacer(Modifier.height(12.dp))
    Text(
      text = stringResource(R.string.sending_calls_to_voicemail),
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
      style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.warning),
    )
    Text(
      text = stringResource(R.string.tree_override_voicemail_on_description),
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
      style = SpruceTextStyleProvider.textStyle.bodySmall.copy(color = SpruceColorProvider.colors.textPrimary),
    )
    Spacer(Modifier.height(16.dp))
    Text(
      text = stringResource(R.string.override_enabled_tree_menu_active_until, name, endTime),
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
      style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.warning),
    )
    Text(
      text = stringResource(R.string.the_regular_schedule_will_resume_on_, resumeTime ?: ""),
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
      style = SpruceTextStyleProvider.textStyle.bodySmall.copy(color = SpruceColorProvider.colors.textPrimary),
    )
    Spacer(Modifier.height(16.dp))
    SpruceButton(
      onClick = manageOverride,
      modifier = Modifier.fillMaxWidth().height(44.dp).padding(horizontal = 16.dp),
      border = BorderStroke(1.5.dp, SpruceColorProvider.colors.primary),
      colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent),
      shape = RoundedCornerShape(8.dp),
    ) {
      Text(stringResource(R.string.manage_override))
    }
    Spacer(Modifier.height(12.dp))
  }
}

/**
 * Top padding (24dp) is larger than bottom padding (16dp). Without fillMaxWidth, the header is
 * only as wide as its text plus padding.
 */
@Composable
public fun SectionHeader(text: String) {
  Text(
    text = text,
    modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
    style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.textPrimary),
  )
}

/**
 * The modifier order is clip, border, background, padding, so the surface fill is clipped to the
 * 4dp corners and the padding sits inside the border. The icon and the label share the iconTint
 * color.
 */
@Composable
public fun TagChip(tagText: String, tagType: ConversationDetail.TagType) {
  Row(
    modifier = Modifier
      .clip(RoundedCornerShape(4.dp))
      .border(0.5.dp, SpruceColorProvider.colors.border, RoundedCornerShape(4.dp))
      .background(SpruceColorProvider.colors.surface)
      .padding(horizontal = 6.dp, vertical = 4.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Because this when is used as an expression, it must cover every TagType. A new entry
    // therefore needs a drawable mapped here before the file compiles.
    val iconRes: Int = when (tagType) {
      ConversationDetail.TagType.CONVERSATION_TAG -> R.drawable.ic_conversation_tag_chip_icon
      ConversationDetail.TagType.CONTACT_TAG -> R.drawable.ic_contact_tag_chip_icon
    }
    Icon(
      painter = painterResource(iconRes),
      contentDescription = tagText,
      modifier = Modifier.size(12.dp),
      tint = SpruceColorProvider.colors.iconTint,
    )
    Spacer(Modifier.width(4.dp))
    Text(
      text = tagText,
      style = SpruceTextStyleProvider.textStyle.labelMedium.copy(color = SpruceColorProvider.colors.iconTint),
    )
  }
}

/**
 * FlowRow is experimental layout API, which is why the opt-in is needed. Chips wrap onto new lines
 * with 8dp gaps in both directions. Each list entry gets its own chip, duplicates included, and an
 * empty list leaves an empty FlowRow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
public fun TagsFlowRow(tags: List<String>, tagType: ConversationDetail.TagType) {
  FlowRow(
    modifier = Modifier,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    for (tag in tags) {
      TagChip(tag, tagType)
    }
  }
}

@Composable
public fun TitleBodyWithContentHolder(
  title: String = "",
  body: String = "",
  bodyColor: Color = SpruceColorProvider.colors.textPrimary,
  footer: String = "",
  content: @Composable () -> Unit = {},
  onClick: (() -> Unit)? = null,
) {
  // The clickable is added only when onClick is non-null, so read-only rows get neither a ripple
  // nor click semantics. It is chained after fillMaxWidth and before padding, so the whole row,
  // padding included, responds to taps.
  val clickableModifier: Modifier = if (onClick != null) {
    Modifier.clickable { onClick() }
  } else {
    Modifier
  }
  Row(
    modifier = Modifier.fillMaxWidth().then(clickableModifier).padding(horizontal = 16.dp, vertical = 12.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The weighted column takes the width left after the footer and its spacer are measured, so a
    // long body wraps and the footer stays visible.
    Column(modifier = Modifier.weight(1f)) {
      if (title.isNotEmpty()) {
        Text(
          text = title,
          style = SpruceTextStyleProvider.textStyle.titleLarge.copy(color = SpruceColorProvider.colors.textSecondary),
        )
      }
      if (body.isNotEmpty()) {
        // The 2dp gap appears only when both title and body are present. For example, body alone
        // starts flush at the top of the column.
        if (title.isNotEmpty()) {
          Spacer(Modifier.height(2.dp))
        }
        Text(
          text = body,
          style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = bodyColor),
        )
      }
      // Content is always invoked; its default is an empty lambda, so omitting it adds nothing.
      content()
    }
    if (footer.isNotEmpty()) {
      Spacer(Modifier.width(4.dp))
      Text(
        text = footer,
        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.primary),
      )
    }
  }
}

/**
 * The title block is kept separate from the toggle row, so only the row reacts to taps. The row's
 * toggleable with Role.Switch calls onCheckedChange with the negated value. Since nothing is
 * remembered here, the switch and the on/off label change only when the caller passes a new
 * checked value.
 */
@Composable
public fun ToggleWithTitleDescription(
  title: String,
  description: String = "",
  checked: Boolean,
  onCheckedChange: (Boolean) -> Unit,
) {
  Column(modifier = Modifier.fillMaxWidth()) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
      Text(
        text = title,
        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
      )
      // The 2dp spacer is emitted even when the description is empty.
      Spacer(Modifier.height(2.dp))
      if (description.isNotEmpty()) {
        Text(
          text = description,
          style = SpruceTextStyleProvider.textStyle.bodySmall.copy(color = SpruceColorProvider.colors.textSecondary),
        )
      }
    }
    Spacer(Modifier.height(2.dp))
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .toggleable(value = checked, role = Role.Switch, onValueChange = onCheckedChange)
        .padding(horizontal = 16.dp, vertical = 12.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
        text = if (checked) stringResource(R.string.on) else stringResource(R.string.off),
        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
      )
      // The whole row handles toggling, so the switch itself takes no callback.
      SpruceSwitch(checked = checked, onCheckedChange = null)
    }
  }
}

/**
 * A warning card holding one voicemail line with 12dp above and below.
 */
@Composable
public fun VoicemailOnRalriRoActive() {
  BasicStatusCardNoTitle(
    backgroundColor = SpruceColorProvider.colors.surface,
    border = ButtonDefaults.outlinedBorder.copy(
      width = 1.5.dp,
      brush = SolidColor(SpruceColorProvider.colors.warning),
    ),
  ) {
    Spacer(Modifier.height(12.dp))
    Text(
      text = stringResource(R.string.sending_calls_to_voicemail),
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
      style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.warning),
    )
    Spacer(Modifier.height(12.dp))
  }
}

/**
 * Renders the same card as VoicemailOnRalriRoActive.
 */
@Composable
public fun VoicemailOnPhoneTreeActiveStatusCard() {
  BasicStatusCardNoTitle(
    backgroundColor = SpruceColorProvider.colors.surface,
    border = ButtonDefaults.outlinedBorder.copy(
      width = 1.5.dp,
      brush = SolidColor(SpruceColorProvider.colors.warning),
    ),
  ) {
    Spacer(Modifier.height(12.dp))
    Text(
      text = stringResource(R.string.sending_calls_to_voicemail),
      modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
      style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.warning),
    )
    Spacer(Modifier.height(12.dp))
  }
}

/**
 * The 16dp padding is part of the Card's own modifier, so the inset lies outside the border and
 * background, and the card ends up 32dp narrower than its parent. wrapContentHeight sizes the card
 * to its content. A null border draws no outline.
 */
@Composable
public fun BasicCard(
  backgroundColor: Color = SpruceColorProvider.colors.background,
  border: BorderStroke? = ButtonDefaults.outlinedBorder.copy(
    width = 1.dp,
    brush = SolidColor(SpruceColorProvider.colors.border),
  ),
  content: @Composable () -> Unit,
) {
  Card(
    modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 16.dp),
    shape = RoundedCornerShape(8.dp),
    backgroundColor = backgroundColor,
    border = border,
    content = content,
  )
}

/**
 * A titled section card: the description slot sits under the title, and the content slot spans
 * the card below them.
 */
@Composable
public fun SpruceSection(
  title: String,
  descriptionContent: @Composable () -> Unit,
  contentContent: @Composable () -> Unit,
) {
  // The description is passed only as a slot with no string, so just the slot renders under the
  // title. The title slot stays null.
  CardWithTitleDescription(
    title = title,
    descriptionContent = descriptionContent,
    content = contentContent,
  )
}

/**
 * A row with a title over a description (text, slot or both) and an action label on the right.
 * Without onButtonClick the label is not shown, so a read-only row offers no action.
 */
@Composable
public fun SpruceRow(
  title: String,
  description: String = "",
  descriptionContent: (@Composable () -> Unit)? = null,
  buttonLabel: String,
  onButtonClick: (() -> Unit)?,
) {
  // Top alignment keeps the action label level with the title when the description wraps onto
  // several lines.
  Row(
    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.Top,
  ) {
    // With weight 1f, the text column fills whatever the label and its spacer leave.
    Column(modifier = Modifier.weight(1f)) {
      Text(
        text = title,
        style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.textPrimary),
      )
      if (description.isNotEmpty()) {
        Text(
          text = description,
          style = SpruceTextStyleProvider.textStyle.bodySmall.copy(color = SpruceColorProvider.colors.textSecondary),
        )
      }
      descriptionContent?.invoke()
    }
    // buttonLabel is still required when onButtonClick is null but is ignored in that case. When
    // shown, the label is clipped before clickable so its ripple follows the 8dp corners, and its
    // 8dp padding enlarges the tap area.
    if (onButtonClick != null) {
      Spacer(Modifier.width(8.dp))
      Text(
        text = buttonLabel,
        modifier = Modifier.clip(RoundedCornerShape(8.dp)).clickable(onClick = onButtonClick).padding(8.dp),
        style = SpruceTextStyleProvider.textStyle.labelLarge.copy(color = SpruceColorProvider.colors.primary),
      )
    }
  }
}
