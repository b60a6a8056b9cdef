package app.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A row of buttons across the screen's width, laid out from the end and spaced by
 * [Paddings.small].
 */
@Composable
fun SpruceButtonBar(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Paddings.small, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

/**
 * A [ScaffoldWithInsets] whose top bar shows [title] after a back arrow that sends a back press
 * ([LeadingContent]); [bottomBar] sits under the content, which gets both bars' padding.
 */
@Composable
fun ScaffoldWithBackIcon(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    bottomBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    ScaffoldWithInsets(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = { SpruceTopAppBar(title = title, navigationIcon = { LeadingContent() }) },
        bottomBar = bottomBar,
        content = content,
    )
}
