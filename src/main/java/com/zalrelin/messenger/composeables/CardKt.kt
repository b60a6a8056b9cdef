/*
 * Wraps caller content in full-width boxes clipped to card segments, so a list of rows can be
 * drawn as one rounded card: a top piece rounds its upper corners, middle pieces stay square, and
 * a bottom piece rounds its lower corners. Each position comes in two forms. One draws an outline
 * through a shared border modifier, and the other fills a solid background in the same shape. The
 * pieces share no state and can be composed in any order. They only line up visually when stacked
 * top, middle, bottom.
 */
package com.zalrelin.messenger.composeables

import app.theme.SpruceColorProvider
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun CardTopItem(
  modifier: Modifier = Modifier,
  color: Color = SpruceColorProvider.colors.surface,
  borderWidth: Dp = 1.dp,
  cornerRadius: Dp = 12.dp,
  showBorder: Boolean = false,
  spacing: Dp = 0.dp,
  content: @Composable () -> Unit
) {
  // Only the two upper corners get the radius, so with the default 12.dp the shape is 12/12/0/0
  // and its flat lower edge meets the next piece flush.
  val shape = RoundedCornerShape(cornerRadius, cornerRadius, 0.dp, 0.dp)
  // The caller's modifier comes after clip and border, so padding it adds lands inside the clipped
  // outline, and any width it sets is still bounded by fillMaxWidth.
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .clip(shape)
      .topCardItemBorder(color = color, strokeWidth = borderWidth, radius = cornerRadius, rounded = showBorder)
      .then(modifier),
    contentAlignment = Alignment.TopCenter
  ) {
    content()
  }
}

@Composable
fun CardTopItemWithBackground(
  modifier: Modifier = Modifier,
  color: Color = SpruceColorProvider.colors.background,
  cornerRadius: Dp = 12.dp,
  content: @Composable () -> Unit
) {
  // The same shape is used for both clip and background, so the fill's rounded corners match the
  // clipped edge.
  val shape = RoundedCornerShape(cornerRadius, cornerRadius, 0.dp, 0.dp)
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .clip(shape)
      .background(color, shape)
      .then(modifier),
    contentAlignment = Alignment.TopCenter
  ) {
    content()
  }
}

@Composable
fun CardMiddleItem(
  modifier: Modifier = Modifier,
  color: Color = SpruceColorProvider.colors.surface,
  borderWidth: Dp = 1.dp,
  content: @Composable () -> Unit
) {
  // A zero radius keeps all four corners square, so middle pieces stack between top and bottom
  // pieces without breaking the outline.
  val shape = RoundedCornerShape(0.dp)
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .clip(shape)
      .middleCardItemBorder(color = color, strokeWidth = borderWidth)
      .then(modifier),
    contentAlignment = Alignment.TopCenter
  ) {
    content()
  }
}

@Composable
fun CardMiddleItemWithBackground(
  modifier: Modifier = Modifier,
  color: Color = SpruceColorProvider.colors.background,
  cornerRadius: Dp = 12.dp,
  content: @Composable () -> Unit
) {
  val shape = RoundedCornerShape(0.dp)
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .clip(shape)
      .background(color, shape)
      .then(modifier),
    contentAlignment = Alignment.TopCenter
  ) {
    content()
  }
}

@Composable
fun CardBottomItem(
  modifier: Modifier = Modifier,
  color: Color = SpruceColorProvider.colors.surface,
  borderWidth: Dp = 1.dp,
  cornerRadius: Dp = 12.dp,
  showBorder: Boolean = false,
  content: @Composable () -> Unit
) {
  // This mirrors the top piece: the default 12.dp gives 0/0/12/12, rounding only the closing edge
  // of the card.
  val shape = RoundedCornerShape(0.dp, 0.dp, cornerRadius, cornerRadius)
  // Content here is aligned TopStart, unlike the TopCenter used by the top and middle pieces.
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .clip(shape)
      .bottomCardItemBorder(color = color, strokeWidth = borderWidth, radius = cornerRadius, closed = showBorder)
      .then(modifier),
    contentAlignment = Alignment.TopStart
  ) {
    content()
  }
}

@Composable
fun CardBottomItemWithBackground(
  modifier: Modifier = Modifier,
  color: Color = SpruceColorProvider.colors.background,
  cornerRadius: Dp = 12.dp,
  content: @Composable () -> Unit
) {
  val shape = RoundedCornerShape(0.dp, 0.dp, cornerRadius, cornerRadius)
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .clip(shape)
      .background(color, shape)
      .then(modifier),
    contentAlignment = Alignment.TopStart
  ) {
    content()
  }
}
