/*
 * Renders the body of a rating dialog: a title, a row of five stars, an optional comment field and
 * cancel and submit buttons. RateResourceDialogContent holds the rating and comment text and
 * passes them down to RatingContent, which draws them and reports every change back through
 * callbacks. A star can be chosen by tapping it or by dragging across the row, where the drag
 * position is turned into a star number using the row's measured width. Submitting hands back the
 * chosen rating and the comment text.
 */
package com.zalrelin.messenger.ui

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp

import com.zalrelin.messenger.R

import app.theme.SpruceButton as AppButton
import app.theme.SpruceTextField as AppTextField

@Composable
internal fun RateResourceDialogContent(
  titleRes: Int,
  commentOptional: Boolean = false,
  initialRating: Int = 0,
  onSubmit: (Int, String) -> Unit,
  onCancel: () -> Unit
) {
  // rememberSaveable keeps the rating across configuration changes, and initialRating is read only
  // when the state is first created, so a later change to that argument does not reset it.
  var rating by rememberSaveable { mutableIntStateOf(initialRating) }
  // The text stays in this state while the field is hidden, so anything typed at a low rating is
  // still submitted after switching to a higher one.
  var text by rememberSaveable { mutableStateOf("") }
  // The comment field is always shown when commentOptional is set, otherwise only for ratings of 1 to 3 stars
  val showComment = commentOptional || rating in 1..3

  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 16.dp)
  ) {
    Spacer(Modifier.height(16.dp))
    Text(
      stringResource(titleRes),
      style = SpruceTextStyleProvider.textStyle.titleLarge.copy(color = SpruceColorProvider.colors.textPrimary)
    )
    Spacer(Modifier.height(20.dp))
    RatingContent(
      rating = rating,
      onStarClicked = { rating = it },
      text = text,
      onTextChanged = { text = it },
      showComment = showComment
    )
    Spacer(Modifier.height(20.dp))
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.End
    ) {
      AppButton(onClick = onCancel) {
        Text(stringResource(android.R.string.cancel))
      }
      // Submit stays disabled until a star is chosen, so 0 is never sent; coerceIn also keeps an
      // out-of-range initialRating within 1 to 5, so 7 would be sent as 5.
      AppButton(
        onClick = { onSubmit(rating.coerceIn(1, 5), text) },
        enabled = rating > 0
      ) {
        Text(stringResource(R.string.submit))
      }
    }
    Spacer(Modifier.height(8.dp))
  }
}

@Composable
private fun RatingContent(
  rating: Int,
  onStarClicked: (Int) -> Unit,
  text: String,
  onTextChanged: (String) -> Unit,
  showComment: Boolean
) {
  val starSize = 36.dp
  // Row width in pixels from onSizeChanged, used by starAt; it is 0 until the row has first been
  // laid out.
  var width by remember { mutableIntStateOf(0) }

  // Maps a horizontal position inside the star row to a star number (0 when the row has no width yet)
  fun starAt(starCount: Int, x: Float): Int {
    if (width <= 0) {
      return 0
    }
    // Each star owns an equal slice of the width. With width 500 and 5 stars a slice is 100, so x
    // = 250 gives 2 + 1 = 3, and x = 500 gives 6, which is clamped to 5.
    return ((x / (width.toFloat() / starCount)).toInt() + 1).coerceIn(0, starCount)
  }

  Column(modifier = Modifier.fillMaxWidth()) {
    Box(
      modifier = Modifier.fillMaxWidth(),
      contentAlignment = Alignment.Center
    ) {
      Row(
        modifier = Modifier
          .onSizeChanged { width = it.width }
          .pointerInput(Unit) {
            // The change is consumed so that enclosing handlers do not also react to the drag. x
            // is clamped into the row first, and a result of 0 means the width is not known yet,
            // so it is ignored. The rating updates during the drag, which is why onDragEnd does
            // nothing.
            detectHorizontalDragGestures(
              onDragEnd = {},
              onHorizontalDrag = { change, _ ->
                change.consume()
                val star = starAt(5, change.position.x.coerceIn(0.0F, width.toFloat()))
                if (star > 0) {
                  onStarClicked(star)
                }
              }
            )
          },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
      ) {
        for (star in 1..5) {
          // The same text serves as the icon's content description and the click label for
          // accessibility services.
          val description = stringResource(R.string.rating_star_description, star)
          // Stars up to and including the current rating use the filled drawable.
          // Color.Unspecified keeps the drawable's own colors, and the null indication means a tap
          // shows no ripple.
          Icon(
            painter = if (star <= rating) {
              painterResource(R.drawable.ic_rating_star_filled)
            } else {
              painterResource(R.drawable.ic_rating_star_empty)
            },
            contentDescription = description,
            modifier = Modifier
              .clickable(
                interactionSource = null,
                indication = null,
                onClickLabel = description,
                role = Role.Button,
                onClick = { onStarClicked(star) }
              )
              .padding(horizontal = 8.dp)
              .size(starSize),
            tint = Color.Unspecified
          )
        }
      }
    }
    // Leaving the comment field out only removes it from the screen; its text stays in the parent
    // state.
    if (showComment) {
      Spacer(Modifier.height(20.dp))
      AppTextField(
        value = text,
        onValueChange = onTextChanged,
        modifier = Modifier.fillMaxWidth(),
        textStyle = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
        label = { Text(stringResource(R.string.rating_comment_hint)) },
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
        singleLine = false
      )
    }
  }
}
