package app.theme

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R

/**
 * The spacing steps of the design system, smallest first.
 */
object Paddings {
    val smaller: Dp = 4.dp
    val small: Dp = 8.dp
    val medium: Dp = 16.dp
    val large: Dp = 24.dp
}

/**
 * A screen column under a top bar: the scaffold holds the bar and its snackbar host, and the
 * content is laid out top to bottom inside the scaffold's padding.
 */
@Composable
fun SpruceColumn(
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    topBar: @Composable () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    ScaffoldWithInsets(scaffoldState = scaffoldState, topBar = topBar) { padding ->
        Column(modifier = modifier.padding(padding), content = content)
    }
}

/**
 * Body text on one line; a null text shows nothing.
 */
@Composable
fun SpruceBody2Text(
    text: String?,
    modifier: Modifier = Modifier,
    color: Color = SpruceColorProvider.colors.textPrimary,
) {
    Text(
        text = text.orEmpty(),
        modifier = modifier,
        style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = color),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * A section headline.
 */
@Composable
fun SpruceHeadlineText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = SpruceColorProvider.colors.textPrimary,
) {
    Text(
        text = text,
        modifier = modifier,
        style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = color),
    )
}

/**
 * A drawable resource drawn at a square size, optionally tinted; decorative, so it has no content
 * description.
 */
@Composable
fun ImageView(
    @DrawableRes icon: Int,
    size: Dp,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
) {
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = modifier.size(size),
        colorFilter = colorFilter,
    )
}

/**
 * A list of recipients (people, teams, numbers); the caller adds the rows.
 */
@Composable
fun RecipientList(
    modifier: Modifier = Modifier,
    content: LazyListScope.() -> Unit,
) {
    LazyColumn(modifier = modifier, content = content)
}

/**
 * The leading (navigation) slot of a top bar: a back arrow that sends a back press to the
 * screen's dispatcher.
 */
@Composable
fun LeadingContent() {
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    IconButton(onClick = { dispatcher?.onBackPressed() }) {
        Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.navigate_up))
    }
}
