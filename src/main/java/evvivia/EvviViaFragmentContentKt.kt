/*
 * Builds a static informational Compose screen: a themed scaffold with a title bar and back icon,
 * over a scrolling column that shows an illustration, a headline and a description.
 * EvviViaFragmentScreen is the public entry point and wraps the private content in spruceTheme.
 * The preview applies the same wrapping, so the design tool renders what the screen shows. The
 * screen keeps no data of its own beyond remembered scaffold and scroll state, and all its text
 * comes from string resources.
 */
package evvivia

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import app.theme.SpruceTheme as spruceTheme
import app.theme.SpruceTopAppBar as spruceTopAppBar

/**
 * Applies the theme around the content; callers use this rather than the private content function.
 */
@Composable
fun EvviViaFragmentScreen() {
    spruceTheme {
        EvviViaFragmentContent()
    }
}

@Composable
private fun EvviViaFragmentContent() {
    // Remembered so the scaffold keeps its state across recompositions instead of being recreated.
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    // Fills the whole window; the lambda's paddingValues mark the area left below the top bar,
    // which the Box applies to the body.
    scaffoldWithInsets(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        scaffoldState = scaffoldState,
        topBar = {
            spruceTopAppBar(
                title = {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // Sized with a fixed 20sp and semibold weight rather than one of the
                        // theme's text styles.
                        Text(
                            text = stringResource(R.string.call_flows_phone_trees),
                            color = SpruceColorProvider.colors.textPrimary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                },
                modifier = Modifier,
                navigationIcon = {
                    NavBackIcon()
                },
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues = paddingValues),
        ) {
            // Modifier order matters: the horizontal padding and the bottom navigation-bar inset
            // come after verticalScroll, so they sit inside the scrolled content and the last text
            // can scroll clear of the navigation bar.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp)
                    .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Spacing runs 24dp above the image, 24dp below it and 12dp between headline and
                // description.
                Spacer(modifier = Modifier.height(24.dp))
                // A null content description marks the image as decorative for accessibility
                // services.
                Image(
                    painter = painterResource(R.drawable.ic_web_schedules),
                    contentDescription = null,
                    modifier = Modifier.size(80.dp),
                )
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.call_flows_switch_to_web_title),
                    modifier = Modifier,
                    textAlign = TextAlign.Center,
                    style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.textPrimary),
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Unlike the headline, this sets no textAlign, so wrapped lines keep the default
                // alignment.
                Text(
                    text = stringResource(R.string.call_flows_description),
                    modifier = Modifier,
                    style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
                )
            }
        }
    }
}

/**
 * Only the preview tooling uses this; it renders the same themed content as EvviViaFragmentScreen.
 */
@Preview(name = "Android Phone")
@Composable
fun EvviViaFragmentPreview() {
    spruceTheme {
        EvviViaFragmentContent()
    }
}
