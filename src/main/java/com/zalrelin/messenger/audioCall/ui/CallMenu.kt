/*
 * Draws call-menu controls in Compose: AudioMenuItem shows one audio output choice, MenuItem shows
 * one action built from a MenuItemData, and CallMenuVerticalGrid lays items out three per row.
 * Each item first picks DarkColors or LightColors through ProvideAudioColors. It then reads
 * AudioCallColorProvider.colors inside that scope to choose the icon tint, icon background and
 * label colour from its flags. The grid takes a composable lambda per item, so the caller decides
 * which item composable fills each cell.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.SpruceTextStyleProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.audioCall.AudioSinkDetail as AudioSink
import com.zalrelin.messenger.videoCall.AudioRoute

@Composable
fun AudioMenuItem(
  modifier: Modifier = Modifier,
  enabled: Boolean = false,
  highlighted: Boolean,
  audioSink: AudioSink,
  onClick: () -> Unit = {},
) {

  // Here enabled only chooses the palette; whether the icon can be tapped depends on highlighted.
  val theme =
    when (enabled) {
      true -> DarkColors
      false -> LightColors
    }

  ProvideAudioColors(theme) {
    // Despite its name this is the icon tint. Highlighted picks the normal colours and otherwise
    // the Disabled ones, and an earpiece sink takes the inactive colour while any other sink takes
    // the active one; for example, a non-highlighted earpiece gets inactiveIconTintDisabled.
    val backgroundColor =
      when (highlighted) {
        true ->
          when (audioSink.sinkType != AudioRoute.EARPIECE) {
            true -> AudioCallColorProvider.colors.activeIconTint
            false -> AudioCallColorProvider.colors.inactiveIconTint
          }

        false ->
          when (audioSink.sinkType != AudioRoute.EARPIECE) {
            true -> AudioCallColorProvider.colors.activeIconTintDisabled
            false -> AudioCallColorProvider.colors.inactiveIconTintDisabled
          }
      }

    val iconBackground =
      when (highlighted) {
        true ->
          when (audioSink.sinkType != AudioRoute.EARPIECE) {
            true -> AudioCallColorProvider.colors.activeIconBackground
            false -> AudioCallColorProvider.colors.inactiveIconBackground
          }

        false ->
          when (audioSink.sinkType != AudioRoute.EARPIECE) {
            true -> AudioCallColorProvider.colors.activeIconBackgroundDisabled
            false -> AudioCallColorProvider.colors.inactiveIconBackgroundDisabled
          }
      }

    Column(
      modifier = modifier,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // An earpiece is shown with the speaker drawable and the generic audio label instead of its
      // own icon and name.
      val iconRes =
        when (audioSink.sinkType == AudioRoute.EARPIECE) {
          true -> R.drawable.ic_speaker_filled
          false -> audioSink.icon
        }

      // For a sink other than the earpiece, a null name makes the !! throw a NullPointerException.
      val name =
        when (audioSink.sinkType == AudioRoute.EARPIECE) {
          true -> LocalContext.current.getString(R.string.audio)
          false -> audioSink.name
        }!!

      // Audio Icons
      Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier =
          Modifier
            .clip(shape = CircleShape)
            .clickable(
              enabled = highlighted,
              onClick = onClick,
            )
            .size(56.dp)
            .background(color = iconBackground)
            .padding(all = 12.dp),
        tint = backgroundColor,
      )

      // Clip comes before clickable so the click ripple stays circular; the 56dp box with 12dp
      // padding leaves a 32dp glyph.
      Spacer(modifier = Modifier.height(height = 10.dp))

      Text(
        text = name,
        modifier = Modifier,
        style =
          SpruceTextStyleProvider.textStyle.bodySmall
            .copy(color = AudioCallColorProvider.colors.labelColor),
      )
    }
  }
}

@Composable
fun CallMenuVerticalGrid(
  modifier: Modifier = Modifier,
  items: List<MenuItemData>,
  menuItem: @Composable (MenuItemData) -> Unit,
) {
  // Keyed only on the list size, so this index is recomputed when the count changes; for 7 items
  // it is 6.
  val maxThreeListIndex by rememberSaveable(items.size) { mutableStateOf(items.lastIndex) }

  // A single item left over in the last row is shown centered between two empty cells
  val isGreaterThanOrThree by remember(items.size) {
    // Examples: 4 or 7 items give true, 3, 5 or 6 give false, and 0 gives false, so an empty list
    // renders nothing. A single item gives true, then subList(0, 0) is empty and that item appears
    // alone in the middle.
    mutableStateOf(items.size.mod(3) == 1)
  }

  // When the last item is shown separately, it is dropped here so it does not appear twice.
  val splicedItems by remember(isGreaterThanOrThree, items) {
    mutableStateOf(
      if (isGreaterThanOrThree) {
        items.subList(0, maxThreeListIndex)
      } else {
        items
      }
    )
  }
  LazyVerticalGrid(
    columns = GridCells.Fixed(3),
    modifier = modifier,
    contentPadding = PaddingValues(
      horizontal = 0.dp,
      vertical = 0.dp,
    ),
    verticalArrangement = Arrangement.spacedBy(12.dp),
    horizontalArrangement = Arrangement.Center,
  ) {
    items(splicedItems) {
      menuItem(it)
    }

    // Three cells fill the final row so the leftover item lands in the middle column; with 7 items
    // the rows are 3, 3 and then empty, item 7, empty.
    if (isGreaterThanOrThree) {
      item { }
      item { menuItem(items.last()) }
      item { }
    }
  }
}

/**
 * The onClick parameter is not the item's action: it receives that action and is called instead of
 * it in the signed-out case below.
 */
@Composable
fun MenuItem(
  modifier: Modifier = Modifier,
  menuItemData: MenuItemData,
  active: Boolean,
  enabled: Boolean = true,
  highlighted: Boolean = false,
  onClick: (() -> Unit) -> Unit = {},
) {
  // The highlighted parameter only picks the palette; menuItemData.highlighted separately chooses
  // the Surface layout further down.
  val theme =
    when (highlighted) {
      true -> DarkColors
      false -> LightColors
    }

  // The click lambda below is remembered once, so it reads enabled and onClick through these state
  // holders to see their latest values on every recomposition.
  val highlightedDarkMode by rememberUpdatedState(menuItemData.enabled)

  val onClickAction by rememberUpdatedState(menuItemData.onClick)

  // If the item's data is enabled and SessionUtils reports a signed-out session, the action is
  // passed to the caller's onClick wrapper; otherwise it runs directly.
  val clickAction = remember {
    {
      if (
        highlightedDarkMode &&
        SessionUtils.isSignedOut()
      ) {
        onClick(onClickAction)
      } else {
        onClickAction()
      }
    }
  }

  val onItemClick by rememberUpdatedState(clickAction)

  ProvideAudioColors(theme) {
    Column(
      modifier = modifier,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // Active switches both the icon and, below, the label to their active variants, which
      // default to the plain ones.
      val iconRes =
        when (active) {
          true -> menuItemData.enabledIconRes
          false -> menuItemData.defaultIconRes
        }

      val tintOverride = menuItemData.iconTintOverride()

      // The enabled parameter picks the enabled or disabled colour, and an override from the item
      // data beats the palette. For example, enabled false, no override and active true gives
      // activeIconTintDisabled.
      val backgroundColor =
        when (enabled) {
          true ->
            when (tintOverride != null) {
              true -> tintOverride.enabled
              false ->
                when (active) {
                  true -> AudioCallColorProvider.colors.activeIconTint
                  false -> AudioCallColorProvider.colors.inactiveIconTint
                }
            }

          false ->
            when (tintOverride != null) {
              true -> tintOverride.disabled
              false ->
                when (active) {
                  true -> AudioCallColorProvider.colors.activeIconTintDisabled
                  false -> AudioCallColorProvider.colors.inactiveIconTintDisabled
                }
            }
        }

      // Follows the same order as the tint: enabled first, then the override, then active.
      val backgroundOverride = menuItemData.iconBackgroundOverride()

      val iconBackground =
        when (enabled) {
          true ->
            when (backgroundOverride != null) {
              true -> backgroundOverride.enabled
              false ->
                when (active) {
                  true -> AudioCallColorProvider.colors.activeIconBackground
                  false -> AudioCallColorProvider.colors.inactiveIconBackground
                }
            }

          false ->
            when (backgroundOverride != null) {
              true -> backgroundOverride.disabled
              false ->
                when (active) {
                  true -> AudioCallColorProvider.colors.activeIconBackgroundDisabled
                  false -> AudioCallColorProvider.colors.inactiveIconBackgroundDisabled
                }
            }
        }

      val titleRes =
        when (active) {
          true -> menuItemData.longNameRes
          false -> menuItemData.shortNameRes
        }

      // The label colour depends only on enabled, not on active.
      val tint =
        when (enabled) {
          true -> AudioCallColorProvider.colors.labelColor
          false -> AudioCallColorProvider.colors.labelColorDisabled
        }

      // Highlighted items draw their circle with a Surface so they can cast a 4.5dp shadow while
      // active; the icon inside stays transparent and carries the click.
      if (menuItemData.highlighted) {
        Surface(
          modifier = Modifier,
          shape = CircleShape,
          color = iconBackground,
          elevation = if (active) 4.5.dp else 0.dp,
        ) {
          Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier =
              Modifier
                .clickable(
                  enabled = enabled,
                  onClick = onItemClick,
                )
                .size(56.dp)
                .padding(all = 12.dp),
            tint = backgroundColor,
          )
        }
      } else {
        // Without the Surface, the icon clips and paints its own circular background.
        Icon(
          painter =
            painterResource(id = iconRes),
          contentDescription = null,
          modifier =
            Modifier
              .clip(shape = CircleShape)
              .clickable(
                enabled = enabled,
                onClick = onItemClick,
              )
              .size(56.dp)
              .background(color = iconBackground)
              .padding(all = 12.dp),
          tint = backgroundColor,
        )
      }

      Spacer(modifier = Modifier.height(height = 10.dp))

      Text(
        text = stringResource(titleRes),
        modifier = Modifier,
        style = SpruceTextStyleProvider.textStyle.bodySmall.copy(color = tint),
      )
    }
  }
}

/**
 * One item of the call menu: its label and icon, each with a second one for the active state, and
 * its action. Subclasses may override the icon's background and tint colours.
 */
sealed class MenuItemData(
  val enabled: Boolean = false,
  @StringRes val shortNameRes: Int,
  @StringRes val longNameRes: Int = shortNameRes,
  @DrawableRes val defaultIconRes: Int,
  @DrawableRes val enabledIconRes: Int = defaultIconRes,
  val highlighted: Boolean = false,
  val onClick: () -> Unit = {},
) {
  // Returning null means no override; MenuItem then uses the palette's colours.
  @Composable
  open fun iconBackgroundOverride(): OverrideColors? = null

  // Returning null keeps the palette tint; when an override is returned, MenuItem's enabled
  // parameter decides whether its enabled or disabled colour is used.
  @Composable
  open fun iconTintOverride(): OverrideColors? = null
}
