package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The app's theme: the light palette, or the dark one when [isDark] is true (null follows the
 * system's night mode), with the app's text styles and the Material theme built from them.
 */
@Composable
fun SpruceTheme(isDark: Boolean? = null, content: @Composable () -> Unit) {
    val dark = rememberUpdatedState(isDark ?: isSystemInDarkTheme())
    val colors = if (dark.value) darkPalette else lightPalette
    CompositionLocalProvider(
        localTextStyles provides textStyles,
        LocalContentColor provides colors.textPrimary,
    ) {
        SpruceThemeContent(colors, content, dark)()
    }
}

/**
 * Snackbars in the palette's inverse colours: light text on the primary text colour, the action
 * in the brand blue.
 */
@Composable
fun ThemedSnackbarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier) {
    val colors = SpruceColorProvider.colors
    SnackbarHost(hostState, modifier) { data ->
        Snackbar(
            snackbarData = data,
            backgroundColor = colors.textPrimary,
            contentColor = colors.background,
            actionColor = colors.primary,
        )
    }
}

/**
 * A Material scaffold on the palette's background that keeps its content clear of the system
 * bars: [content] gets the bars' insets in its padding (the top one only when there is no
 * [topBar], which pads itself).
 */
@Composable
fun ScaffoldWithInsets(
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable (SnackbarHostState) -> Unit = { ThemedSnackbarHost(it) },
    backgroundColor: Color = SpruceColorProvider.colors.background,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        backgroundColor = backgroundColor,
        contentColor = SpruceColorProvider.colors.textPrimary,
        content = content,
    )
}

/**
 * A flat top app bar on the palette's background, padded below the status bar.
 */
@Composable
fun SpruceTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
) {
    val colors = SpruceColorProvider.colors
    TopAppBar(
        title = title,
        windowInsets = WindowInsets.statusBars,
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        backgroundColor = colors.background,
        contentColor = colors.textPrimary,
        elevation = 0.dp,
    )
}

/**
 * A lazy column whose last item can scroll clear of the navigation bar.
 */
@Composable
fun LazyColumnWithInsets(modifier: Modifier = Modifier, content: LazyListScope.() -> Unit) {
    LazyColumn(modifier) {
        content()
        item { Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars)) }
    }
}
